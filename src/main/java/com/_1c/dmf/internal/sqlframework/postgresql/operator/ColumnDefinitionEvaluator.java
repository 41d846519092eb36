package com._1c.dmf.internal.sqlframework.postgresql.operator;

import com._1c.dmf.internal.sqlframework.ISqlEvaluationContext;
import com._1c.dmf.sql.ColumnDefinition;
import com._1c.dmf.sql.SqlName;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Column definition evaluator for PostgreSQL Backend: renders definitions as MS SQL does, with no
 * additional statements.
 */
public class ColumnDefinitionEvaluator
        extends com._1c.dmf.internal.sqlframework.mssql.operator.ColumnDefinitionEvaluator
        implements IColumnDefinitionEvaluator {

    @Override
    public List<String> evaluateAdditionalOperators(ColumnDefinition definition, SqlName tableName,
            SqlName columnName, ISqlEvaluationContext context) {
        return ImmutableList.of();
    }
}
