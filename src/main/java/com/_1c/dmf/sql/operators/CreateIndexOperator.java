/*
 * Carries the parts of a CREATE INDEX for the back end evaluators. On MS SQL all flags render in
 * one statement, e.g. CREATE UNIQUE CLUSTERED INDEX IX ON T (A, B) WITH (DROP_EXISTING = ON); on
 * PostgreSQL, clustering becomes a second ALTER TABLE statement.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlName;

import java.util.List;

/**
 * CREATE INDEX operator.
 */
public class CreateIndexOperator {

    private final SqlName indexName;
    private final SqlName tableName;
    /**
     * Key columns in list order, rendered comma-separated; the list is stored as passed.
     */
    private final List<SqlName> columnNames;
    private final boolean unique;
    private final boolean clustered;
    private final boolean dropExisting;

    public CreateIndexOperator(SqlName indexName, SqlName tableName, List<SqlName> columnNames,
            boolean unique, boolean clustered, boolean dropExisting) {
        this.indexName = indexName;
        this.tableName = tableName;
        this.columnNames = columnNames;
        this.unique = unique;
        this.clustered = clustered;
        this.dropExisting = dropExisting;
    }

    public SqlName getIndexName() {
        return indexName;
    }

    public SqlName getTableName() {
        return tableName;
    }

    public List<SqlName> getColumnNames() {
        return columnNames;
    }

    public boolean isUnique() {
        return unique;
    }

    public boolean isClustered() {
        return clustered;
    }

    public boolean isDropExisting() {
        return dropExisting;
    }
}
