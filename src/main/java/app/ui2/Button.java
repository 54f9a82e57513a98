/*
 * A Widget that also carries an integer id set by its constructor.
 */
package app.ui2;

public class Button extends Widget {
    public int id;

    public Button(int id) {
        this.id = id;
    }
}
