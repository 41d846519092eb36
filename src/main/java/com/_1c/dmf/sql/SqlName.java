package com._1c.dmf.sql;

/**
 * Identifier of a table, column or index.
 */
public class SqlName implements ISqlExpression {

    private final String name;

    public SqlName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
