/*
 * Maps VarcharMsSqlType to MS SQL VARCHAR: the type definition is VARCHAR with the type's length,
 * and constants become non-unicode quoted string literals.
 */
package com._1c.dmf.internal.sqlframework.mssql.types;

import com._1c.dmf.internal.sqlframework.ISqlEvaluationContext;
import com._1c.dmf.internal.sqlframework.ISqlTypeEvaluator;
import com._1c.dmf.sql.types.mssql.VarcharMsSqlType;

import javax.annotation.Nullable;

public class VarcharMsSqlTypeEvaluator implements ISqlTypeEvaluator<VarcharMsSqlType> {

    @Override
    public Class<VarcharMsSqlType> evaluableType() {
        return VarcharMsSqlType.class;
    }

    @Override
    public String evaluateTypeDefinition(VarcharMsSqlType type, ISqlEvaluationContext context) {
        return "VARCHAR(" + type.getLength() + ")";
    }

    @Override
    public String evaluateConstantLiteral(@Nullable Object value,
            VarcharMsSqlType type, ISqlEvaluationContext context) {
        // A null constant is written as the empty literal '' rather than NULL. With unicode false,
        // stringLiteral omits the N prefix and doubles single quotes, so it's becomes 'it''s'. A
        // non-String value fails the cast with ClassCastException.
        if (value == null) {
            value = "";
        }
        return MsSqlConstantLiterals.stringLiteral((String) value, false);
    }

}
