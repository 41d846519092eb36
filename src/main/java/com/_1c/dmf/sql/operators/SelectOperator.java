/*
 * Carries the clauses of a SELECT for the back end evaluators, which render them in this order:
 * select list, FROM, WHERE, GROUP BY, HAVING, ORDER BY. A null condition or an empty list leaves
 * its clause out, and Dual as the table source leaves out FROM.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.ISqlExpression;
import com._1c.dmf.sql.SqlName;

import javax.annotation.Nullable;
import java.util.List;

/**
 * SELECT operator.
 */
public class SelectOperator {

    /**
     * Each item renders as the expression, then AS and the column name, e.g. 'it''s' AS C.
     */
    private final List<ColumnAlias> selectList;
    private final ISqlExpression tableSource;
    private final ISqlExpression whereCondition;
    /**
     * An empty list omits GROUP BY or ORDER BY; items are joined by commas in list order, e.g.
     * GROUP BY A, B.
     */
    private final List<ISqlExpression> groupBy;
    /**
     * HAVING renders even with no GROUP BY, e.g. SELECT 'it''s' AS C FROM T HAVING B.
     */
    private final ISqlExpression having;
    private final List<ISqlExpression> orderBy;

    public SelectOperator(List<ColumnAlias> selectList, ISqlExpression tableSource,
            @Nullable ISqlExpression whereCondition, List<ISqlExpression> groupBy,
            @Nullable ISqlExpression having, List<ISqlExpression> orderBy) {
        this.selectList = selectList;
        this.tableSource = tableSource;
        this.whereCondition = whereCondition;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
    }

    public List<ColumnAlias> getSelectList() {
        return selectList;
    }

    public ISqlExpression getTableSource() {
        return tableSource;
    }

    @Nullable
    public ISqlExpression getWhereCondition() {
        return whereCondition;
    }

    public List<ISqlExpression> getGroupBy() {
        return groupBy;
    }

    @Nullable
    public ISqlExpression getHaving() {
        return having;
    }

    public List<ISqlExpression> getOrderBy() {
        return orderBy;
    }

    /**
     * Item of the select list: an expression and its column name.
     */
    public static class ColumnAlias {

        private final ISqlExpression expression;
        private final SqlName columnName;

        public ColumnAlias(ISqlExpression expression, SqlName columnName) {
            this.expression = expression;
            this.columnName = columnName;
        }

        public ISqlExpression getExpression() {
            return expression;
        }

        public SqlName getColumnName() {
            return columnName;
        }
    }
}
