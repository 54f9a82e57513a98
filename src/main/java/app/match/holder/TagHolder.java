/*
 * Holds a tag string. The two-argument constructor tests only the lowest bit of value: value 3
 * gives "", while value 2 keeps the given tag.
 */
package app.match.holder;

public final class TagHolder {

    public final String tag;

    public TagHolder(String tag) {
        this.tag = tag;
    }

    //value 的最低位为 1 时使用默认值 ""
    public TagHolder(String tag, int value) {
        tag = (value & 1) != 0 ? "" : tag;
        this.tag = tag;
    }
}
