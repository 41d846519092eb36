package com._1c.dmf.sql;

/**
 * Type of a database object named by SQL operators.
 */
public enum DbObjectType {
    TABLE,
    COLUMN,
    INDEX
}
