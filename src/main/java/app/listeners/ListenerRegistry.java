/*
 * Abstract base that keeps registered listeners in a copy-on-write list, so code iterating it sees
 * a snapshot, plus an enabled flag.
 */
package app.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry {
    public CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public boolean enabled;


    public ListenerRegistry(boolean enabled) {
        this.enabled = enabled;
    }

    public void addListener(Listener listener) {
        // Duplicates are kept, and each add copies the backing array.
        this.listeners.add(listener);
    }
}
