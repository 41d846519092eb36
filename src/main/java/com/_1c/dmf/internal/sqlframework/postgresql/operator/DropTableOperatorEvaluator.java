/*
 * Renders a DropTableOperator for PostgreSQL as a single DROP TABLE statement naming the table as
 * rendered by the context, e.g. "DROP TABLE t". No IF EXISTS or CASCADE is added, so the database
 * rejects the statement if the table is missing or other objects depend on it.
 */
package com._1c.dmf.internal.sqlframework.postgresql.operator;

import com._1c.dmf.internal.sqlframework.ISqlEvaluationContext;
import com._1c.dmf.internal.sqlframework.ISqlOperatorEvaluator;
import com._1c.dmf.sql.operators.DropTableOperator;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * SQL evaluator for {@link DropTableOperator} for PostgreSQL Backend.
 */
public class DropTableOperatorEvaluator implements ISqlOperatorEvaluator<DropTableOperator> {

    @Override
    public Class<DropTableOperator> evaluableType() {
        return DropTableOperator.class;
    }

    @Override
    public List<String> evaluateSql(DropTableOperator operator, ISqlEvaluationContext context) {
        return ImmutableList
                .of("DROP TABLE " + context.evaluate(operator.getTableName()));
    }

}
