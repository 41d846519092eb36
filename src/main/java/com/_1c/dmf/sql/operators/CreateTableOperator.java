/*
 * Carries a table name and its columns for CREATE TABLE; each column pairs a name with its
 * definition and renders as the name, the type, then NULL or NOT NULL.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.ColumnDefinition;
import com._1c.dmf.sql.SqlName;

import java.util.List;

/**
 * CREATE TABLE operator.
 */
public class CreateTableOperator {

    private final SqlName tableName;
    /**
     * Columns render in list order, e.g. A VARCHAR(10) NULL, B VARCHAR(5) NOT NULL; the list is
     * stored as passed.
     */
    private final List<Column> columns;

    public CreateTableOperator(SqlName tableName, List<Column> columns) {
        this.tableName = tableName;
        this.columns = columns;
    }

    public SqlName getTableName() {
        return tableName;
    }

    public List<Column> getColumns() {
        return columns;
    }

    /**
     * Column of the created table.
     */
    public static class Column {

        private final SqlName name;
        private final ColumnDefinition definition;

        public Column(SqlName name, ColumnDefinition definition) {
            this.name = name;
            this.definition = definition;
        }

        public SqlName getName() {
            return name;
        }

        public ColumnDefinition getDefinition() {
            return definition;
        }
    }
}
