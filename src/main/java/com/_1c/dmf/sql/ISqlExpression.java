package com._1c.dmf.sql;

/**
 * Marker of what is rendered inside a statement: names, constants, table sources.
 */
public interface ISqlExpression {
}
