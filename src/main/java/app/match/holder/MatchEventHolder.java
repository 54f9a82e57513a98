/*
 * Holds a single MatchEvent in a final field that is set once at construction.
 */
package app.match.holder;

import app.match.model.MatchEvent;

final public class MatchEventHolder {

    public final MatchEvent entity;

    public MatchEventHolder(MatchEvent entity) {
        this.entity = entity;
    }
}
