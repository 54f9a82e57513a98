/*
 * Fixed widget holding a button, a spacer and another button, added in that order.
 */
package app.ui2;

public class Panel extends Widget {
    public Panel() {
        super.setOrientation(1);

        super.add(new Button(2));
        super.add(new Spacer());
        super.add(new Button(1));
    }
}
