/*
 * Registers the MS SQL operator and type evaluators into the Guice sets that SqlEvaluationContext
 * indexes, plus the column definition evaluator. No DropTableOperator evaluator is registered, so
 * evaluating one throws UnsupportedEvaluableException.
 */
package com._1c.dmf.internal.sqlframework.mssql;

import com._1c.dmf.internal.sqlframework.ISqlOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.ISqlTypeEvaluator;
import com._1c.dmf.internal.sqlframework.mssql.operator.ColumnDefinitionEvaluator;
import com._1c.dmf.internal.sqlframework.mssql.operator.CreateIndexOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.mssql.operator.CreateTableOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.mssql.operator.IColumnDefinitionEvaluator;
import com._1c.dmf.internal.sqlframework.mssql.operator.SelectOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.mssql.types.VarcharMsSqlTypeEvaluator;
import com.google.inject.AbstractModule;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.Multibinder;

/**
 * Guice module of MS SQL Backend.
 */
public class MsSqlModule extends AbstractModule {

    @Override
    protected void configure() {
        // The TypeLiteral gives the wildcard generic key, which must match the
        // Set<ISqlOperatorEvaluator<?>> parameter of the context constructor.
        Multibinder<ISqlOperatorEvaluator<?>> operators =
                Multibinder.newSetBinder(binder(), new TypeLiteral<ISqlOperatorEvaluator<?>>() {});
        operators.addBinding().to(CreateIndexOperatorEvaluator.class);
        operators.addBinding().to(CreateTableOperatorEvaluator.class);
        operators.addBinding().to(SelectOperatorEvaluator.class);
        // Each added evaluator needs a distinct evaluable type, or building the context fails.
        Multibinder.newSetBinder(binder(), new TypeLiteral<ISqlTypeEvaluator<?>>() {})
                .addBinding().to(VarcharMsSqlTypeEvaluator.class);
        bind(IColumnDefinitionEvaluator.class).to(ColumnDefinitionEvaluator.class);
    }
}
