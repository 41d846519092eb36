/*
 * Names the table of a DROP TABLE; only the PostgreSQL module registers an evaluator for it.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlName;

/**
 * DROP TABLE operator.
 */
public class DropTableOperator {

    private final SqlName tableName;

    public DropTableOperator(SqlName tableName) {
        this.tableName = tableName;
    }

    public SqlName getTableName() {
        return tableName;
    }
}
