// Stands in for the outside RecyclerView list-adapter library (its view holder), which no registry here serves.
package a.d.a.c.a;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class e_2 extends RecyclerView.ViewHolder {

    public e_2(View view) {
        super(view);
    }

    public e_2 a(int id, CharSequence text) {
        ((TextView) c(id)).setText(text);
        return this;
    }

    public e_2 b(int id, boolean visible) {
        c(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public <V extends View> V c(int id) {
        return (V) itemView.findViewById(id);
    }

    // the layout position also holds while the row is being bound
    public int d() {
        return getLayoutPosition();
    }
}
