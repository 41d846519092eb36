package com._1c.dmf.sql.types.mssql;

import com._1c.dmf.sql.SqlType;

/**
 * MS SQL VARCHAR type of a given length.
 */
public class VarcharMsSqlType implements SqlType {

    private final int length;

    public VarcharMsSqlType(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
