/*
 * Demonstrates both back ends by building a Guice injector per module, taking its
 * SqlEvaluationContext and printing the statements for CREATE TABLE, CREATE INDEX, SELECT and DROP
 * TABLE. An operator without an evaluator prints its error message as a comment line instead of
 * stopping the run.
 */
package com._1c.dmf.internal.sqlframework;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.internal.sqlframework.mssql.MsSqlModule;
import com._1c.dmf.internal.sqlframework.postgresql.PostgreSqlModule;
import com._1c.dmf.sql.ColumnDefinition;
import com._1c.dmf.sql.SqlConstant;
import com._1c.dmf.sql.SqlName;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.operators.CreateIndexOperator;
import com._1c.dmf.sql.operators.CreateTableOperator;
import com._1c.dmf.sql.operators.DropTableOperator;
import com._1c.dmf.sql.operators.SelectOperator;
import com._1c.dmf.sql.types.mssql.VarcharMsSqlType;
import com._1c.dmf.sql.types.postgresql.VarcharPostgreSqlType;
import com.google.common.collect.ImmutableList;
import com.google.inject.Guice;
import com.google.inject.Module;

/**
 * Example: evaluates operators on both back ends and prints the statements.
 */
public class Example {

    public static void main(String[] args) {
        run("MS SQL", new MsSqlModule(), new VarcharMsSqlType(10));
        // An empty data tablespace name selects the default; indexes go to idx_space.
        run("PostgreSQL", new PostgreSqlModule("", "idx_space"), new VarcharPostgreSqlType(10));
    }

    /**
     * The varchar type must be the back end's own class, since each module registers only its own
     * varchar evaluator.
     */
    private static void run(String backEnd, Module module, SqlType varchar) {
        System.out.println("-- " + backEnd);
        SqlEvaluationContext context = Guice.createInjector(module).getInstance(SqlEvaluationContext.class);
        SqlName table = new SqlName("T");
        SqlName column = new SqlName("A");
        for (Object operator : ImmutableList.of(
                new CreateTableOperator(table, ImmutableList.of(
                        new CreateTableOperator.Column(column, new ColumnDefinition(varchar, false)))),
                new CreateIndexOperator(new SqlName("IX_T_A"), table, ImmutableList.of(column), true, true, false),
                new SelectOperator(ImmutableList.of(new SelectOperator.ColumnAlias(
                        new SqlConstant("it's", varchar), new SqlName("C"))), table, null,
                        ImmutableList.of(), null, ImmutableList.of(column)),
                new DropTableOperator(table))) {
            // Only UnsupportedEvaluableException is caught, so on MS SQL the DROP TABLE prints its
            // message and the loop continues; any other exception ends the run.
            try {
                context.evaluateSql(operator).forEach(System.out::println);
            } catch (UnsupportedEvaluableException e) {
                System.out.println("-- " + e.getMessage());
            }
        }
    }
}
