/*
 * Renders PostgreSQL varchar types as VARCHAR(n) and renders their constants through the shared MS
 * SQL string literal helper.
 */
package com._1c.dmf.internal.sqlframework.postgresql.types;

import com._1c.dmf.internal.sqlframework.ISqlEvaluationContext;
import com._1c.dmf.internal.sqlframework.ISqlTypeEvaluator;
import com._1c.dmf.internal.sqlframework.mssql.types.MsSqlConstantLiterals;
import com._1c.dmf.sql.types.postgresql.VarcharPostgreSqlType;
import com.google.common.base.Strings;

import javax.annotation.Nullable;

/**
 * Type evaluator of {@link VarcharPostgreSqlType} for PostgreSQL Backend.
 */
public class VarcharPostgreSqlTypeEvaluator implements ISqlTypeEvaluator<VarcharPostgreSqlType> {

    @Override
    public Class<VarcharPostgreSqlType> evaluableType() {
        // The context matches this class exactly, so subclasses of the type are not handled.
        return VarcharPostgreSqlType.class;
    }

    @Override
    public String evaluateTypeDefinition(VarcharPostgreSqlType type, ISqlEvaluationContext context) {
        // A length of 10 yields VARCHAR(10); the length is not range-checked here.
        return "VARCHAR(" + type.getLength() + ")";
    }

    /**
     * The value is cast to String, so any other class fails with ClassCastException; "it's"
     * renders as 'it''s'.
     */
    @Override
    public String evaluateConstantLiteral(@Nullable Object value,
            VarcharPostgreSqlType type, ISqlEvaluationContext context) {
        // A null value becomes the empty literal '', as for MS SQL VARCHAR.
        return MsSqlConstantLiterals.stringLiteral(Strings.nullToEmpty((String) value), false);
    }
}
