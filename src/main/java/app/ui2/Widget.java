/*
 * Node of a widget tree: holds an orientation value and children kept in the order add receives
 * them.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

public class Widget {
    public int orientation;
    public List<Widget> children = new ArrayList<>();

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void add(Widget child) {
        children.add(child);
    }
}
