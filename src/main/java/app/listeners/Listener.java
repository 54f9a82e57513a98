/*
 * Declares no methods, so implementing it adds no behaviour or obligations.
 */
package app.listeners;

public interface Listener {
}
