/*
 * Checks the PostgreSQL back end: tablespace clauses on indexes and tables, CLUSTER as a separate
 * statement, DROP TABLE, and selects. The shared context uses data_space and index_space, and the
 * helper builds contexts with other tablespace names.
 */
package com._1c.dmf.internal.sqlframework;

import static org.junit.Assert.assertEquals;

import com._1c.dmf.internal.sqlframework.postgresql.PostgreSqlModule;
import com._1c.dmf.sql.ColumnDefinition;
import com._1c.dmf.sql.SqlConstant;
import com._1c.dmf.sql.SqlName;
import com._1c.dmf.sql.operators.CreateIndexOperator;
import com._1c.dmf.sql.operators.CreateTableOperator;
import com._1c.dmf.sql.operators.DropTableOperator;
import com._1c.dmf.sql.operators.SelectOperator;
import com._1c.dmf.sql.types.postgresql.VarcharPostgreSqlType;
import com.google.common.collect.ImmutableList;
import com.google.inject.Guice;
import org.junit.Test;

public class PostgreSqlBackEndTest {

    private static final SqlName T = new SqlName("T");
    private static final SqlName A = new SqlName("A");
    private static final VarcharPostgreSqlType VARCHAR = new VarcharPostgreSqlType(10);

    private final SqlEvaluationContext context = context("data_space", "index_space");

    /**
     * Builds a fresh injector on each call, so each context sees only the tablespace names passed.
     */
    private static SqlEvaluationContext context(String dataTablespaceName, String indexTablespaceName) {
        return Guice.createInjector(new PostgreSqlModule(dataTablespaceName, indexTablespaceName))
                .getInstance(SqlEvaluationContext.class);
    }

    @Test
    public void createIndex() {
        CreateIndexOperator index = new CreateIndexOperator(new SqlName("IX"), T, ImmutableList.of(A), true, true, true);
        // UNIQUE stays in CREATE INDEX along with the index tablespace, clustering becomes ALTER
        // TABLE ... CLUSTER ON after it, and the drop-existing flag adds nothing to either
        // statement.
        assertEquals(ImmutableList.of("CREATE UNIQUE INDEX IX ON T (A) TABLESPACE index_space",
                "ALTER TABLE T CLUSTER ON IX"), context.evaluateSql(index));
        // With empty tablespace names and no flags, neither a TABLESPACE clause nor a second
        // statement appears.
        assertEquals(ImmutableList.of("CREATE INDEX IX ON T (A)"), context("", "").evaluateSql(
                new CreateIndexOperator(new SqlName("IX"), T, ImmutableList.of(A), false, false, false)));
    }

    @Test
    public void createTable() {
        // The table statement ends with WITHOUT OIDS and the data tablespace.
        assertEquals(ImmutableList.of("CREATE TABLE T (A VARCHAR(10) NOT NULL) WITHOUT OIDS TABLESPACE data_space"),
                context.evaluateSql(new CreateTableOperator(T, ImmutableList.of(
                        new CreateTableOperator.Column(A, new ColumnDefinition(VARCHAR, false))))));
    }

    @Test
    public void dropTable() {
        // Unlike MS SQL, this module has a DROP TABLE evaluator.
        assertEquals(ImmutableList.of("DROP TABLE T"), context.evaluateSql(new DropTableOperator(T)));
    }

    @Test
    public void select() {
        ImmutableList<SelectOperator.ColumnAlias> selectList =
                ImmutableList.of(new SelectOperator.ColumnAlias(new SqlConstant("it's", VARCHAR), new SqlName("C")));
        // With no WHERE, GROUP BY, HAVING or ORDER BY, only SELECT and FROM remain.
        assertEquals(ImmutableList.of("SELECT 'it''s' AS C FROM T"), context.evaluateSql(new SelectOperator(
                selectList, T, null, ImmutableList.of(), null, ImmutableList.of())));
        // HAVING renders without GROUP BY here too.
        assertEquals(ImmutableList.of("SELECT 'it''s' AS C FROM T HAVING A"), context.evaluateSql(new SelectOperator(
                selectList, T, null, ImmutableList.of(), A, ImmutableList.of())));
    }
}
