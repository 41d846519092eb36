/*
 * Holds a column's type and nullability; column definition evaluators render the type, then NULL
 * when nullable or NOT NULL otherwise.
 */
package com._1c.dmf.sql;

/**
 * Type and nullability of a column.
 */
public class ColumnDefinition {

    private final SqlType type;
    private final boolean nullable;

    public ColumnDefinition(SqlType type, boolean nullable) {
        this.type = type;
        this.nullable = nullable;
    }

    public SqlType getType() {
        return type;
    }

    public boolean isNullable() {
        return nullable;
    }
}
