/*
 * Registers the PostgreSQL evaluators, including DROP TABLE, and exposes the two tablespace names
 * as injectable string constants marked by DataTablespaceName and IndexTablespaceName. The names
 * are stored at construction and bound only when Guice calls configure. The column definition
 * evaluator renders as MS SQL does and adds no statements.
 */
package com._1c.dmf.internal.sqlframework.postgresql;

import com._1c.dmf.internal.sqlframework.ISqlOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.ISqlTypeEvaluator;
import com._1c.dmf.internal.sqlframework.postgresql.operator.ColumnDefinitionEvaluator;
import com._1c.dmf.internal.sqlframework.postgresql.operator.CreateIndexOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.postgresql.operator.CreateTableOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.postgresql.operator.DropTableOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.postgresql.operator.IColumnDefinitionEvaluator;
import com._1c.dmf.internal.sqlframework.postgresql.operator.SelectOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.postgresql.types.VarcharPostgreSqlTypeEvaluator;
import com.google.inject.AbstractModule;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.Multibinder;

/**
 * Guice module of PostgreSQL Backend.
 */
public class PostgreSqlModule extends AbstractModule {

    /**
     * Empty means the default tablespace: with both names empty, a plain index renders as CREATE
     * INDEX IX ON T (A), with no TABLESPACE clause.
     */
    private final String dataTablespaceName;
    private final String indexTablespaceName;

    /**
     * @param dataTablespaceName Tablespace of tables, empty for the default
     * @param indexTablespaceName Tablespace of indexes, empty for the default
     */
    public PostgreSqlModule(String dataTablespaceName, String indexTablespaceName) {
        this.dataTablespaceName = dataTablespaceName;
        this.indexTablespaceName = indexTablespaceName;
    }

    @Override
    protected void configure() {
        Multibinder<ISqlOperatorEvaluator<?>> operators =
                Multibinder.newSetBinder(binder(), new TypeLiteral<ISqlOperatorEvaluator<?>>() {});
        operators.addBinding().to(CreateIndexOperatorEvaluator.class);
        operators.addBinding().to(CreateTableOperatorEvaluator.class);
        operators.addBinding().to(DropTableOperatorEvaluator.class);
        operators.addBinding().to(SelectOperatorEvaluator.class);
        // Only the PostgreSQL varchar type is registered, so this context cannot render a
        // VarcharMsSqlType constant.
        Multibinder.newSetBinder(binder(), new TypeLiteral<ISqlTypeEvaluator<?>>() {})
                .addBinding().to(VarcharPostgreSqlTypeEvaluator.class);
        bind(IColumnDefinitionEvaluator.class).to(ColumnDefinitionEvaluator.class);
        // These constants fill constructor parameters annotated with the matching annotation,
        // which can only be placed on parameters.
        bindConstant().annotatedWith(DataTablespaceName.class).to(dataTablespaceName);
        bindConstant().annotatedWith(IndexTablespaceName.class).to(indexTablespaceName);
    }
}
