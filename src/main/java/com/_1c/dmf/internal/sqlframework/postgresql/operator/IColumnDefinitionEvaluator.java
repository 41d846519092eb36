package com._1c.dmf.internal.sqlframework.postgresql.operator;

import com._1c.dmf.internal.sqlframework.ISqlEvaluationContext;
import com._1c.dmf.sql.ColumnDefinition;
import com._1c.dmf.sql.SqlName;

import java.util.List;

/**
 * Evaluator of column definitions for PostgreSQL Backend.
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

    /**
     * Evaluates the statements that the column definition needs after CREATE TABLE.
     *
     * @param definition The column definition
     * @param tableName The table name
     * @param columnName The column name
     * @param context The evaluation context
     * @return SQL statements
     */
    List<String> evaluateAdditionalOperators(ColumnDefinition definition, SqlName tableName,
            SqlName columnName, ISqlEvaluationContext context);
}
