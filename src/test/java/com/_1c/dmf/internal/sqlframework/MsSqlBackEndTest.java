/*
 * Checks the statements the MS SQL back end produces for index, table and select operators, the
 * failure for an operator without an evaluator, and the literal helpers. Each test gets its own
 * context, since JUnit creates a new instance for each test method.
 */
package com._1c.dmf.internal.sqlframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.internal.sqlframework.mssql.MsSqlModule;
import com._1c.dmf.internal.sqlframework.mssql.types.MsSqlConstantLiterals;
import com._1c.dmf.sql.ColumnDefinition;
import com._1c.dmf.sql.SqlConstant;
import com._1c.dmf.sql.SqlName;
import com._1c.dmf.sql.operators.CreateIndexOperator;
import com._1c.dmf.sql.operators.CreateTableOperator;
import com._1c.dmf.sql.operators.DropTableOperator;
import com._1c.dmf.sql.operators.Dual;
import com._1c.dmf.sql.operators.SelectOperator;
import com._1c.dmf.sql.types.mssql.VarcharMsSqlType;
import com.google.common.collect.ImmutableList;
import com.google.inject.Guice;
import org.junit.Test;

import java.time.LocalDateTime;

public class MsSqlBackEndTest {

    private static final SqlName T = new SqlName("T");
    private static final SqlName A = new SqlName("A");
    private static final SqlName B = new SqlName("B");
    private static final VarcharMsSqlType VARCHAR = new VarcharMsSqlType(10);

    private final SqlEvaluationContext context =
            Guice.createInjector(new MsSqlModule()).getInstance(SqlEvaluationContext.class);

    @Test
    public void createIndex() {
        // With all flags on, UNIQUE, CLUSTERED and WITH (DROP_EXISTING = ON) go into one
        // statement; with all flags off, the bare form results.
        assertEquals(ImmutableList.of("CREATE UNIQUE CLUSTERED INDEX IX ON T (A, B) WITH (DROP_EXISTING = ON)"),
                context.evaluateSql(new CreateIndexOperator(new SqlName("IX"), T, ImmutableList.of(A, B),
                        true, true, true)));
        assertEquals(ImmutableList.of("CREATE INDEX IX ON T (A)"), context.evaluateSql(
                new CreateIndexOperator(new SqlName("IX"), T, ImmutableList.of(A), false, false, false)));
    }

    @Test
    public void createTable() {
        // Nullable A gets NULL and non-nullable B gets NOT NULL, and each type is rendered with
        // its own length.
        assertEquals(ImmutableList.of("CREATE TABLE T (A VARCHAR(10) NULL, B VARCHAR(5) NOT NULL)"),
                context.evaluateSql(new CreateTableOperator(T, ImmutableList.of(
                        new CreateTableOperator.Column(A, new ColumnDefinition(VARCHAR, true)),
                        new CreateTableOperator.Column(B, new ColumnDefinition(new VarcharMsSqlType(5), false))))));
    }

    @Test
    public void select() {
        ImmutableList<SelectOperator.ColumnAlias> selectList =
                ImmutableList.of(new SelectOperator.ColumnAlias(new SqlConstant("it's", VARCHAR), new SqlName("C")));
        // Every clause is present; the quote in the constant is doubled, and the WHERE and HAVING
        // conditions are plain names.
        assertEquals(ImmutableList.of("SELECT 'it''s' AS C FROM T WHERE A GROUP BY A, B HAVING B ORDER BY B"),
                context.evaluateSql(new SelectOperator(selectList, T, A, ImmutableList.of(A, B), B,
                        ImmutableList.of(B))));
        // Dual as the table source drops the FROM clause.
        assertEquals(ImmutableList.of("SELECT 'it''s' AS C"), context.evaluateSql(new SelectOperator(selectList,
                Dual.INSTANCE, null, ImmutableList.of(), null, ImmutableList.of())));
        // HAVING is kept even without GROUP BY.
        assertEquals(ImmutableList.of("SELECT 'it''s' AS C FROM T HAVING B"), context.evaluateSql(
                new SelectOperator(selectList, T, null, ImmutableList.of(), B, ImmutableList.of())));
    }

    @Test
    public void operatorWithoutEvaluatorIsUnsupported() {
        // MsSqlModule registers no DropTableOperator evaluator, so the lookup throws.
        assertThrows(UnsupportedEvaluableException.class, () -> context.evaluateSql(new DropTableOperator(T)));
    }

    @Test
    public void literals() {
        // The text "it's" is padded with two spaces to six characters, its quote is doubled, and
        // the literal is prefixed with N.
        assertEquals("N'it''s  '", MsSqlConstantLiterals.unicodeStringLiteral("it's", 6));
        // The two bytes are written as hexadecimal and padded with zero bytes to four bytes.
        assertEquals("0x0AFF0000", MsSqlConstantLiterals.binaryLiteral(new byte[] {0x0A, (byte) 0xFF}, 4));
    }

    @Test
    public void datetimeLiterals() {
        // Half a second of nanoseconds renders as .5 after the seconds.
        assertEquals("'20200102 03:04:05.5'",
                MsSqlConstantLiterals.datetimeLiteral(VARCHAR, LocalDateTime.of(2020, 1, 2, 3, 4, 5, 500_000_000), 0));
        // With 0 as the last argument, a year-1 date with a time of day renders with the date
        // 17530101.
        assertEquals("'17530101 10:20:30'",
                MsSqlConstantLiterals.datetimeLiteral(VARCHAR, LocalDateTime.of(1, 1, 1, 10, 20, 30), 0));
        // With 2000 as the last argument, 0001-01-01 at midnight renders as 20010101 00:00:00.
        assertEquals("'20010101 00:00:00'",
                MsSqlConstantLiterals.datetimeLiteral(VARCHAR, LocalDateTime.of(1, 1, 1, 0, 0), 2000));
        // With 0 as the last argument, 1753-01-01 12:00 is rejected, and the message must contain
        // the date as LocalDateTime prints it.
        UnsupportedEvaluableException e = assertThrows(UnsupportedEvaluableException.class,
                () -> MsSqlConstantLiterals.datetimeLiteral(VARCHAR, LocalDateTime.of(1753, 1, 1, 12, 0), 0));
        assertTrue(e.getMessage(), e.getMessage().contains("1753-01-01T12:00"));
    }
}
