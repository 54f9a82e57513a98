/*
 * A Widget that adds nothing of its own beyond orientation and children.
 */
package app.ui2;

public class Spacer extends Widget {
}
