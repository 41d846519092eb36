package com._1c.dmf.internal.sqlframework.mssql.operator;

import com._1c.dmf.internal.sqlframework.ISqlEvaluationContext;
import com._1c.dmf.sql.ColumnDefinition;

/**
 * Evaluator of column definitions for MS SQL Backend.
 */
public interface IColumnDefinitionEvaluator {

    /**
     * Evaluates the column definition that follows the column name.
     *
     * @param definition The column definition
     * @param context The evaluation context
     * @return SQL text
     */
    String evaluate(ColumnDefinition definition, ISqlEvaluationContext context);
}
