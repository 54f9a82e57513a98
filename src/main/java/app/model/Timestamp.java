/*
 * Declares only a constructor that takes a long seconds value, and no fields.
 */
package app.model;

public class Timestamp {

    public Timestamp(long seconds) {
    }
}
