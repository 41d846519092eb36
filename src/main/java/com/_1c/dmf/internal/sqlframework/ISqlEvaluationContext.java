package com._1c.dmf.internal.sqlframework;

/**
 * Context that renders names, constants, expressions and types as SQL text.
 */
public interface ISqlEvaluationContext {

    /**
     * Evaluates the SQL text of an evaluable.
     *
     * @param evaluable The name, constant, expression or type
     * @return SQL text
     */
    String evaluate(Object evaluable);
}
