/*
 * Pairs a possibly null value with the SQL type whose evaluator renders it; the Java class of the
 * value plays no part in choosing that evaluator.
 */
package com._1c.dmf.sql;

import javax.annotation.Nullable;

/**
 * Constant value of a SQL type.
 */
public class SqlConstant implements ISqlExpression {

    private final Object value;
    private final SqlType type;

    public SqlConstant(@Nullable Object value, SqlType type) {
        this.value = value;
        this.type = type;
    }

    @Nullable
    public Object getValue() {
        return value;
    }

    public SqlType getType() {
        return type;
    }
}
