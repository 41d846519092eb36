package com._1c.dmf.sql.types.postgresql;

import com._1c.dmf.sql.SqlType;

/**
 * PostgreSQL VARCHAR type of a given length.
 */
public class VarcharPostgreSqlType implements SqlType {

    private final int length;

    public VarcharPostgreSqlType(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
