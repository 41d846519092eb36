package com._1c.dmf.internal.sqlframework;

import java.util.List;

/**
 * Evaluator of the SQL statements of an operator.
 *
 * @param <T> Type of the operator
 */
public interface ISqlOperatorEvaluator<T> {

    /**
     * @return Class of the evaluated operators
     */
    Class<T> evaluableType();

    /**
     * Evaluates the statements of an operator.
     *
     * @param operator The operator
     * @param context The evaluation context
     * @return SQL statements in execution order
     */
    List<String> evaluateSql(T operator, ISqlEvaluationContext context);
}
