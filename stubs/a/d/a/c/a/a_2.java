// Stands in for the outside RecyclerView list-adapter library (its multi-type adapter base), which no registry here serves.
package a.d.a.c.a;

import android.util.SparseIntArray;

import java.util.List;

public abstract class a_2<T extends a.d.a.c.a.g.a_2, K extends e_2> extends c_2<T, K> {

    // item type -> layout id
    public SparseIntArray G;

    public a_2(List data) {
        super(0, data);
    }

    @Override
    public int getItemViewType(int position) {
        return ((a.d.a.c.a.g.a_2) y.get(position)).getItemType();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return G.get(viewType);
    }
}
