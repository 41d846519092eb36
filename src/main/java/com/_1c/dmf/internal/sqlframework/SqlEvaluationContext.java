/*
 * Routes each object to be rendered to the evaluator registered for its exact runtime class:
 * operators go through evaluateSql, and names, constants and types go through evaluate. Both maps
 * are built once from the Guice sets and are read-only afterwards. Evaluators receive this context
 * back, so they can render nested names, constants and types.
 */
package com._1c.dmf.internal.sqlframework;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.SqlConstant;
import com._1c.dmf.sql.SqlName;
import com._1c.dmf.sql.SqlType;
import com.google.common.collect.Maps;
import com.google.inject.Inject;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Evaluation context of a back end, with its operator and type evaluators indexed by evaluable type.
 */
public class SqlEvaluationContext implements ISqlEvaluationContext {

    private final Map<Class<?>, ISqlOperatorEvaluator<?>> operatorEvaluators;
    private final Map<Class<?>, ISqlTypeEvaluator<?>> typeEvaluators;

    @Inject
    public SqlEvaluationContext(Set<ISqlOperatorEvaluator<?>> operatorEvaluators,
            Set<ISqlTypeEvaluator<?>> typeEvaluators) {
        // uniqueIndex throws IllegalArgumentException if two evaluators report the same evaluable
        // type.
        this.operatorEvaluators = Maps.uniqueIndex(operatorEvaluators, ISqlOperatorEvaluator::evaluableType);
        this.typeEvaluators = Maps.uniqueIndex(typeEvaluators, ISqlTypeEvaluator::evaluableType);
    }

    /**
     * Evaluates the statements of an operator.
     *
     * @param operator The operator
     * @return SQL statements in execution order
     */
    @SuppressWarnings("unchecked")
    public List<String> evaluateSql(Object operator) {
        // The cast matches because the evaluator was looked up under the operator's own class.
        return ((ISqlOperatorEvaluator<Object>) find(operatorEvaluators, operator)).evaluateSql(operator, this);
    }

    @Override
    public String evaluate(Object evaluable) {
        if (evaluable instanceof SqlName) {
            return ((SqlName) evaluable).getName();
        }
        if (evaluable instanceof SqlConstant) {
            SqlConstant constant = (SqlConstant) evaluable;
            // The evaluator is chosen by the class of the constant's type, not of its value; for
            // example, a String with VarcharMsSqlType uses the MS SQL varchar evaluator.
            return typeEvaluator(constant.getType())
                    .evaluateConstantLiteral(constant.getValue(), constant.getType(), this);
        }
        // Anything else is taken as a type. The lookup runs before the cast, so an unregistered
        // object throws UnsupportedEvaluableException and null throws NullPointerException.
        return typeEvaluator(evaluable).evaluateTypeDefinition((SqlType) evaluable, this);
    }

    @SuppressWarnings("unchecked")
    private ISqlTypeEvaluator<SqlType> typeEvaluator(Object type) {
        return (ISqlTypeEvaluator<SqlType>) find(typeEvaluators, type);
    }

    private static <E> E find(Map<Class<?>, E> evaluators, Object evaluable) {
        // Exact class match: a subclass of a registered class is not found.
        E evaluator = evaluators.get(evaluable.getClass());
        if (evaluator == null) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.evaluable_not_supported(evaluable.getClass().getSimpleName()), evaluable);
        }
        return evaluator;
    }
}
