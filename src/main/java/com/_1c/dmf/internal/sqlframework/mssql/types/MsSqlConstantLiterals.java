package com._1c.dmf.internal.sqlframework.mssql.types;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.SqlType;
import com.google.common.base.Strings;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;

/**
 * Utility class for evaluation of constant expressions to MS SQL string representation.
 */
public final class MsSqlConstantLiterals {

    /**
     * Non-offset values before this point are moved onto the server start date by datetimeLiteral.
     */
    private static final LocalDateTime ZERO_DATE_DATE = LocalDateTime.of(1, 1, 2, 0, 0, 0);

    private static final int START_YEAR_IN_SQL_SERVER = 1753;
    private static final int START_MONTH_IN_SQL_SERVER = 1;
    private static final int START_DAY_IN_SQL_SERVER = 1;

    private static final LocalDateTime START_DATE_IN_SQL_SERVER_DATE =
            LocalDateTime.of(START_YEAR_IN_SQL_SERVER,
                    START_MONTH_IN_SQL_SERVER, START_DAY_IN_SQL_SERVER, 0, 0, 0);

    /**
     * One day after the server start date. Non-offset values from ZERO_DATE_DATE up to, but not
     * including, this point are rejected.
     */
    private static final LocalDateTime ZERO_DATE_IN_SQL_SERVER_DATE =
            LocalDateTime.of(START_YEAR_IN_SQL_SERVER,
                    START_MONTH_IN_SQL_SERVER, START_DAY_IN_SQL_SERVER + 1, 0, 0, 0);

    private MsSqlConstantLiterals() {
        // util class
    }

    /**
     * Get string representation as unicode (NVARCHAR) literal.
     * 
     * @param str The value
     * @return String representation
     */
    public static String unicodeStringLiteral(String str) {
        return stringLiteral(str, true, 0);
    }

    /**
     * Get string representation as unicode (NCHAR) literal.
     * 
     * @param str The value
     * @param fixedLength Fixed length
     * @return String representation
     */
    public static String unicodeStringLiteral(String str, int fixedLength) {
        return stringLiteral(str, true, fixedLength);
    }

    /**
     * Get string representation as unicode/non-unicode (N)VARCHAR literal.
     * 
     * @param str The value
     * @param unicode true if unicode representation
     * @return String representation
     */
    public static String stringLiteral(String str, boolean unicode) {
        return stringLiteral(str, unicode, 0);
    }

    /**
     * Get string representation as unicode/non-unicode (N)CHAR literal.
     * 
     * @param str The value
     * @param unicode true if unicode representation
     * @param fixedLength Fixed length
     * @return String representation
     */
    public static String stringLiteral(String str, boolean unicode, int fixedLength) {
        // str must not be null, because both padEnd and replace require it. Padding happens before
        // escaping, so fixedLength counts characters of the value, not of the literal, and longer
        // values are not truncated. E.g. ("it's", true, 6) gives N'it''s  '.
        StringBuilder sb = new StringBuilder();
        if (unicode) {
            sb.append("N");
        }
        sb.append("'");
        if (fixedLength > 0) {
            sb.append(escape(Strings.padEnd(str, fixedLength, ' ')));
        } else {
            sb.append(escape(str));
        }
        sb.append("'");

        return sb.toString();
    }

    /**
     * Get the literal representation for binary literal.
     * 
     * @param data The binary data
     * @return String representation
     */
    public static String binaryLiteral(byte[] data) {
        return binaryLiteral(data, 0);
    }

    /**
     * Get the literal representation for binary literal.
     * 
     * @param data The binary data
     * @param fixedLength Fixed length
     * @return String representation
     */
    public static String binaryLiteral(byte[] data, int fixedLength) {
        // Each byte becomes two uppercase hex digits, with negative bytes printed as unsigned.
        // Data shorter than fixedLength is right-padded with zero bytes, and longer data is kept
        // whole. E.g. {0x0A, (byte) 0xFF} with fixedLength 4 gives 0x0AFF0000.
        StringBuilder sb = new StringBuilder("0x");
        for (byte b : data) {
            sb.append(String.format("%02X", b));
        }
        if (fixedLength > 0 && data.length < fixedLength) {
            sb.append(Strings.repeat("00", fixedLength - data.length));
        }
        return sb.toString();
    }

    /**
     * Datetime literal as MS SQL compatible format.
     * 
     * @param sqlType The sql type
     * @param dateTime The datetime value
     * @param offsetYears Years offset
     * @return String representation
     */
    @SuppressWarnings({"boxing", "null"})
    public static String datetimeLiteral(SqlType sqlType, LocalDateTime dateTime, int offsetYears) {
        // Output has the form 'yyyyMMdd HH:mm:ss', with a fractional second only when the nanos
        // are non-zero.
        DateTimeFormatter dateTimeFormatter = new DateTimeFormatterBuilder().appendLiteral("'")
                .append(DateTimeFormatter.BASIC_ISO_DATE)
                .appendLiteral(" ")
                .append(DateTimeFormatter.ISO_TIME)
                .appendLiteral("'")
                .toFormatter();

        LocalDateTime finalDate;
        // A positive year offset skips both range checks below. A zero or negative offset adds no
        // years.
        if (offsetYears > 0) {
            finalDate = dateTime.plusYears(offsetYears);
        } else if (dateTime.compareTo(ZERO_DATE_DATE) < 0) {
            finalDate = LocalDateTime.of(START_YEAR_IN_SQL_SERVER,
                    START_MONTH_IN_SQL_SERVER, START_DAY_IN_SQL_SERVER,
                    dateTime.getHour(),
                    dateTime.getMinute(),
                    dateTime.getSecond());
        } else if (dateTime.compareTo(ZERO_DATE_IN_SQL_SERVER_DATE) < 0) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.date_cannot_be_stored_in_database(dateTime), sqlType);
        } else {
            finalDate = dateTime;
        }
        return finalDate.format(dateTimeFormatter);
    }

    private static String escape(String str) {
        return str.replace("'", "''");
    }
}
