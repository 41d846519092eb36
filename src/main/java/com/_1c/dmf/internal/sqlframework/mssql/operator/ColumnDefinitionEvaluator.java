package com._1c.dmf.internal.sqlframework.mssql.operator;

import com._1c.dmf.internal.sqlframework.ISqlEvaluationContext;
import com._1c.dmf.sql.ColumnDefinition;

/**
 * Column definition evaluator for MS SQL Backend: the type, then NULL or NOT NULL.
 */
public class ColumnDefinitionEvaluator implements IColumnDefinitionEvaluator {

    @Override
    public String evaluate(ColumnDefinition definition, ISqlEvaluationContext context) {
        return context.evaluate(definition.getType()) + (definition.isNullable() ? " NULL" : " NOT NULL");
    }
}
