/*
 * Checks that a registry built with true, through an empty anonymous subclass, holds its added
 * listeners in the order they were added.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ListenerRegistryTest {

    @Test
    public void keepsListenersInOrder() {
        ListenerRegistry registry = new ListenerRegistry(true) {};
        Listener first = new Listener() {};
        Listener second = new Listener() {};
        registry.addListener(first);
        registry.addListener(second);
        assertEquals(java.util.Arrays.asList(first, second), registry.listeners);
    }
}
