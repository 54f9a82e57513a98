/*
 * Checks that a new Panel has orientation 1 and three children in order: a Button with id 2, a
 * Spacer, then a Button with id 1.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PanelTest {

    @Test
    public void twoButtonsAroundASpacer() {
        Panel panel = new Panel();
        assertEquals(1, panel.orientation);
        assertEquals(3, panel.children.size());
        assertEquals(2, ((Button) panel.children.get(0)).id);
        assertTrue(panel.children.get(1) instanceof Spacer);
        assertEquals(1, ((Button) panel.children.get(2)).id);
    }
}
