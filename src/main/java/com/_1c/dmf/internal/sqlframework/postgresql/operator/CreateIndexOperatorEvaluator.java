/*
 * Renders a CreateIndexOperator for PostgreSQL as one or two statements, with names rendered
 * through the evaluation context. The first is CREATE INDEX, placed in the injected index
 * tablespace when that name is non-empty. For a clustered index a second statement, ALTER TABLE
 * ... CLUSTER ON, marks the index as the table's clustering index.
 */
package com._1c.dmf.internal.sqlframework.postgresql.operator;

import com._1c.dmf.internal.sqlframework.ISqlEvaluationContext;
import com._1c.dmf.internal.sqlframework.ISqlOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.postgresql.IndexTablespaceName;
import com._1c.dmf.sql.operators.CreateIndexOperator;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.inject.Inject;

import java.util.List;

/**
 * SQL evaluator for {@link CreateIndexOperator} for PostgreSQL Backend.
 */
public class CreateIndexOperatorEvaluator implements ISqlOperatorEvaluator<CreateIndexOperator> {

    /**
     * Tablespace for new indexes: an empty string means no TABLESPACE clause is written, and null
     * is rejected by the constructor.
     */
    private final String indexTableSpaceName;

    @Inject
    public CreateIndexOperatorEvaluator(@IndexTablespaceName String indexTableSpaceName) {
        Preconditions.checkNotNull(indexTableSpaceName, "indexTableSpaceName must not be null");
        this.indexTableSpaceName = indexTableSpaceName;
    }

    @Override
    public Class<CreateIndexOperator> evaluableType() {
        return CreateIndexOperator.class;
    }

    @Override
    public List<String> evaluateSql(CreateIndexOperator operator, ISqlEvaluationContext context) {
        StringBuilder sb = new StringBuilder("CREATE");
        if (operator.isUnique()) {
            sb.append(" UNIQUE");
        }
        sb.append(" INDEX ");
        sb.append(context.evaluate(operator.getIndexName()));
        sb.append(" ON ");
        sb.append(context.evaluate(operator.getTableName()));
        sb.append(" (");
        sb.append(Joiner.on(", ").join(operator.getColumnNames().stream().map(context::evaluate).iterator()));
        sb.append(")");

        // Both null and empty count as unset here, so an empty binding produces plain "CREATE
        // INDEX ix ON t (a)" with no tablespace.
        if (!Strings.isNullOrEmpty(indexTableSpaceName)) {
            sb.append(" TABLESPACE ");
            sb.append(indexTableSpaceName);
        }

        ImmutableList.Builder<String> result = ImmutableList.builder();
        result.add(sb.toString());

        // PostgreSQL's CREATE INDEX has no CLUSTERED keyword, so clustering is set by a separate
        // statement that must run after the index exists. The builder keeps it second, e.g.
        // "CREATE INDEX ix ON t (a)" followed by "ALTER TABLE t CLUSTER ON ix".
        if (operator.isClustered()) {
            result.add("ALTER TABLE " + context.evaluate(operator.getTableName()) + " CLUSTER ON "
                    + context.evaluate(operator.getIndexName()));
        }

        return result.build();
    }

}
