/*
 * Renders a CreateIndexOperator as a single MS SQL CREATE INDEX statement. The evaluation context
 * renders the index name, the table name and each column name. The operator's flags add UNIQUE,
 * CLUSTERED and a DROP_EXISTING option.
 */
package com._1c.dmf.internal.sqlframework.mssql.operator;

import com._1c.dmf.internal.sqlframework.ISqlEvaluationContext;
import com._1c.dmf.internal.sqlframework.ISqlOperatorEvaluator;
import com._1c.dmf.sql.operators.CreateIndexOperator;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * SQL evaluator for {@link CreateIndexOperator} for MS SQL Backend.
 */
public class CreateIndexOperatorEvaluator implements ISqlOperatorEvaluator<CreateIndexOperator> {

    @Override
    public Class<CreateIndexOperator> evaluableType() {
        return CreateIndexOperator.class;
    }

    @Override
    public List<String> evaluateSql(CreateIndexOperator operator, ISqlEvaluationContext context) {
        // Keywords go in the order T-SQL expects, UNIQUE before CLUSTERED and both before INDEX;
        // for example a unique clustered index gives "CREATE UNIQUE CLUSTERED INDEX ix ON t (a,
        // b)".
        StringBuilder sb = new StringBuilder("CREATE");
        if (operator.isUnique()) {
            sb.append(" UNIQUE");
        }
        if (operator.isClustered()) {
            sb.append(" CLUSTERED");
        }
        sb.append(" INDEX ");
        sb.append(context.evaluate(operator.getIndexName()));
        sb.append(" ON ");
        sb.append(context.evaluate(operator.getTableName()));
        sb.append(" (");
        sb.append(Joiner.on(", ").join(operator.getColumnNames().stream().map(context::evaluate).iterator()));
        sb.append(")");
        // DROP_EXISTING = ON lets the statement replace an index of the same name in one step
        // instead of failing because it already exists.
        if (operator.isDropExisting()) {
            sb.append(" WITH (DROP_EXISTING = ON)");
        }

        return ImmutableList.of(sb.toString());
    }

}
