// Stands in for the outside RecyclerView list-adapter library (its single-layout adapter base), which no registry here serves.
package a.d.a.c.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class c_2<T, K extends e_2> extends RecyclerView.Adapter<K> {

    public List y;
    public b_2 h;
    public int layoutResId;

    public c_2(int layoutResId, List data) {
        this.layoutResId = layoutResId;
        this.y = data == null ? new ArrayList() : data;
    }

    public interface b_2 {
        void a(c_2<?, ?> adapter, View view, int position);
    }

    public abstract void a(e_2 holder, Object item);

    public Object d(int position) {
        return position >= 0 && position < y.size() ? y.get(position) : null;
    }

    public void a(List data) {
        y = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    public void b(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public int h() {
        return 0;
    }

    public int getLayoutResId(int viewType) {
        return layoutResId;
    }

    @Override
    public int getItemCount() {
        return y.size();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false);
        final K holder = (K) new e_2(view);
        view.setOnClickListener(v -> {
            if (h != null) {
                h.a(this, v, holder.d());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        a(holder, y.get(position));
    }
}
