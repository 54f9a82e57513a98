// Stands in for the outside RecyclerView list-adapter library (its multi-type item), which no registry here serves.
package a.d.a.c.a.g;

public interface a_2 {
    int getItemType();
}
