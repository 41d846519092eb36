/*
 * Renders a CreateTableOperator for PostgreSQL as a list of statements. The first is the CREATE
 * TABLE itself, with WITHOUT OIDS and, when its name is non-empty, the injected data tablespace.
 * It is followed by any extra statements the column definition evaluator produces for each column.
 * That evaluator supplies both the inline definition text and the follow-up operators, and
 * receives the table and column names so those operators can refer to the new table.
 */
package com._1c.dmf.internal.sqlframework.postgresql.operator;

import com._1c.dmf.internal.sqlframework.ISqlEvaluationContext;
import com._1c.dmf.internal.sqlframework.ISqlOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.postgresql.DataTablespaceName;
import com._1c.dmf.sql.operators.CreateTableOperator;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.inject.Inject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * SQL evaluator for {@link CreateTableOperator} for PostgreSQL Backend.
 */
public class CreateTableOperatorEvaluator implements ISqlOperatorEvaluator<CreateTableOperator> {

    /**
     * Tablespace for new tables: an empty string omits the TABLESPACE clause, and null is rejected
     * by the constructor.
     */
    private final String dataTableSpaceName;
    /**
     * Renders each column's inline definition and any statements that must run after the table is
     * created.
     */
    private final IColumnDefinitionEvaluator columnDefinitionEvaluator;

    @Inject
    public CreateTableOperatorEvaluator(@DataTablespaceName String dataTableSpaceName,
            IColumnDefinitionEvaluator columnDefinitionEvaluator) {
        // Both dependencies are checked here so a missing binding throws NullPointerException at
        // construction rather than during SQL generation.
        Preconditions.checkNotNull(dataTableSpaceName, "dataTableSpaceName must not be null");
        Preconditions.checkNotNull(columnDefinitionEvaluator, "columnDefinitionEvaluator must not be null");

        this.dataTableSpaceName = dataTableSpaceName;
        this.columnDefinitionEvaluator = columnDefinitionEvaluator;
    }

    @Override
    public Class<CreateTableOperator> evaluableType() {
        return CreateTableOperator.class;
    }

    @Override
    public List<String> evaluateSql(CreateTableOperator operator, ISqlEvaluationContext context) {

        // CREATE TABLE must come first in the list because the per-column statements act on the
        // table it creates. Those statements follow in column order, each column contributing zero
        // or more. For example, table t with columns a and b and tablespace ts gives "CREATE TABLE
        // t (a ..., b ...) WITHOUT OIDS TABLESPACE ts", then a's extra statements, then b's.
        return ImmutableList
                .<String>builder()
                .add(
                        "CREATE TABLE " + context.evaluate(operator.getTableName())

                                + " (" +
                                Joiner.on(", ").join(
                                        operator.getColumns().stream()
                                                .map(
                                                        column -> context.evaluate(column.getName()) + " "
                                                                + columnDefinitionEvaluator
                                                                        .evaluate(column.getDefinition(), context))
                                                .collect(Collectors.toList()))
                                + ") WITHOUT OIDS"
                                + (Strings.isNullOrEmpty(dataTableSpaceName) ? ""
                                        : (" TABLESPACE " + dataTableSpaceName)))
                .addAll(
                        operator.getColumns().stream()
                                .flatMap(
                                        column -> columnDefinitionEvaluator
                                                .evaluateAdditionalOperators(column.getDefinition(),
                                                        operator.getTableName(),
                                                        column.getName(),
                                                        context)
                                                .stream())
                                .iterator())
                .build();
    }

}
