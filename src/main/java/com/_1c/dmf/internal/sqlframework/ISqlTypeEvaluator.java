package com._1c.dmf.internal.sqlframework;

import com._1c.dmf.sql.SqlType;

import javax.annotation.Nullable;

/**
 * Evaluator of a SQL type definition and of constants of that type.
 *
 * @param <T> Type of the SQL type
 */
public interface ISqlTypeEvaluator<T extends SqlType> {

    /**
     * @return Class of the evaluated types
     */
    Class<T> evaluableType();

    /**
     * Evaluates the type definition, e.g. in a column definition.
     *
     * @param type The type
     * @param context The evaluation context
     * @return SQL text
     */
    String evaluateTypeDefinition(T type, ISqlEvaluationContext context);

    /**
     * Evaluates a constant of the type as a literal.
     *
     * @param value The value
     * @param type The type
     * @param context The evaluation context
     * @return SQL text
     */
    String evaluateConstantLiteral(@Nullable Object value, T type, ISqlEvaluationContext context);
}
