package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.ISqlExpression;

/**
 * Table source of a select with no table.
 */
public final class Dual implements ISqlExpression {

    public static final Dual INSTANCE = new Dual();

    private Dual() {
    }
}
