/*
 * Builds a string by chaining appends onto a starting text, e.g. of("SELECT").append("
 * *").toString() gives "SELECT *".
 */
package app.db.sql.util;

public class SqlBuilder {

    private final StringBuilder builder;

    private SqlBuilder(String start) {
        builder = new StringBuilder(start);
    }

    public static SqlBuilder of(String start) {
        return new SqlBuilder(start);
    }

    /**
     * Returns this same builder so calls can chain.
     */
    public SqlBuilder append(String text) {
        builder.append(text);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
