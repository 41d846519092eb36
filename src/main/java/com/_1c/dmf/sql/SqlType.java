package com._1c.dmf.sql;

/**
 * Marker of column and constant types.
 */
public interface SqlType {
}
