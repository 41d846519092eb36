/*
 * Renders a CreateTableOperator as one MS SQL CREATE TABLE statement. The evaluation context
 * renders the table and column names. The injected column definition evaluator, given the same
 * context, supplies each column's type and options.
 */
package com._1c.dmf.internal.sqlframework.mssql.operator;

import com._1c.dmf.internal.sqlframework.ISqlEvaluationContext;
import com._1c.dmf.internal.sqlframework.ISqlOperatorEvaluator;
import com._1c.dmf.sql.operators.CreateTableOperator;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.inject.Inject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * SQL evaluator for {@link CreateTableOperator} for MS SQL Backend.
 */
public class CreateTableOperatorEvaluator implements ISqlOperatorEvaluator<CreateTableOperator> {

    /**
     * Produces the text written after each column name; the same instance serves every evaluateSql
     * call.
     */
    private final IColumnDefinitionEvaluator columnDefinitionEvaluator;

    @Inject
    public CreateTableOperatorEvaluator(IColumnDefinitionEvaluator columnDefinitionEvaluator) {
        // Rejecting null here throws NullPointerException at construction, so a missing binding
        // shows up before any SQL is generated.
        Preconditions.checkNotNull(columnDefinitionEvaluator, "columnDefinitionEvaluator must not be null");
        this.columnDefinitionEvaluator = columnDefinitionEvaluator;
    }

    @Override
    public Class<CreateTableOperator> evaluableType() {
        return CreateTableOperator.class;
    }

    @Override
    public List<String> evaluateSql(CreateTableOperator operator, ISqlEvaluationContext context) {
        // Each column becomes "name definition" and the columns are joined with ", ". If the
        // definition evaluator renders INT and VARCHAR(10), columns a and b of table t give
        // "CREATE TABLE t (a INT, b VARCHAR(10))". An empty column list yields "CREATE TABLE t
        // ()".
        return ImmutableList.of(new StringBuilder().append("CREATE TABLE ")
                .append(context.evaluate(operator.getTableName()))
                .append(" ")
                .append("(")
                .append(
                        Joiner.on(", ").join(
                                operator.getColumns().stream()
                                        .map(
                                                column -> context.evaluate(column.getName()) + " "
                                                        + columnDefinitionEvaluator
                                                                .evaluate(column.getDefinition(), context))
                                        .collect(Collectors.toList())))
                .append(")")
                .toString());
    }

}
