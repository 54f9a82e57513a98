/*
 * Declares nothing beyond the interface it extends.
 */
package app.match.item;

public interface ListItem extends a.d.a.c.a.g.a_2 {

}
