/*
 * Renders a SelectOperator as a single PostgreSQL SELECT statement, with each expression, name and
 * table source rendered by the evaluation context. The clauses follow SQL's required order SELECT,
 * FROM, WHERE, GROUP BY, HAVING, ORDER BY. A Dual source drops FROM, null WHERE or HAVING
 * conditions are skipped, and empty GROUP BY or ORDER BY lists omit those clauses.
 */
package com._1c.dmf.internal.sqlframework.postgresql.operator;

import com._1c.dmf.internal.sqlframework.ISqlEvaluationContext;
import com._1c.dmf.internal.sqlframework.ISqlOperatorEvaluator;
import com._1c.dmf.sql.operators.Dual;
import com._1c.dmf.sql.operators.SelectOperator;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.stream.Collectors;

/**
 * SQL evaluator for {@link SelectOperator} for PostgreSQL Backend.
 */
public class SelectOperatorEvaluator implements ISqlOperatorEvaluator<SelectOperator> {

    @Override
    public Class<SelectOperator> evaluableType() {
        return SelectOperator.class;
    }

    @Override
    public List<String> evaluateSql(SelectOperator operator, ISqlEvaluationContext context) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        // Each select item becomes "expression AS column", so x + 1 named total renders as "x + 1
        // AS total"; items are joined with ", ".
        sb.append(Joiner.on(", ").join(operator.getSelectList().stream().map(
                ca -> context.evaluate(ca.getExpression()) + " AS " + context.evaluate(ca.getColumnName()))
                .collect(Collectors.toList())));
        // Dual stands for no table, so the statement has no FROM clause, as in "SELECT 1 AS one".
        if (!(operator.getTableSource() instanceof Dual)) {
            sb.append(" FROM ");
            sb.append(context.evaluate(operator.getTableSource()));
        }
        if (operator.getWhereCondition() != null) {
            sb.append(" WHERE ");
            sb.append(context.evaluate(operator.getWhereCondition()));
        }
        // GROUP BY is written only when grouping items exist, since an empty list would leave a
        // bare keyword and invalid SQL.
        if (operator.getGroupBy().size() > 0) {
            sb.append(" GROUP BY ");
            sb.append(Joiner.on(", ").join(
                    operator.getGroupBy().stream().map(context::evaluate).collect(Collectors.toList())));
        }
        if (operator.getHaving() != null) {
            sb.append(" HAVING ");
            sb.append(context.evaluate(operator.getHaving()));
        }

        // ORDER BY is appended last because it must follow every other clause; its items are
        // joined with ", " after the context renders each one.
        if (operator.getOrderBy().size() > 0) {
            sb.append(" ORDER BY ");
            sb.append(Joiner.on(", ").join(
                    operator.getOrderBy().stream().map(context::evaluate).collect(Collectors.toList())));
        }
        return ImmutableList.of(sb.toString());
    }
}
