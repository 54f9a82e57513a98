// Stands in for the outside RecyclerView spacing ItemDecoration library, which no registry here serves.
package a.f.a;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends RecyclerView.ItemDecoration {

    public static class a_2 {
        public int space;
        // b: also space the outer edges of the list
        public boolean b = true;
        // d: space rows vertically only, no left/right spacing
        public boolean d;

        public a_2(int spacePx) {
            this.space = spacePx;
        }
    }

    public final a_2 settings;

    public b_2(a_2 settings, Object unused) {
        this.settings = settings;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int space = settings.space;
        outRect.top = position > 0 || settings.b ? space : 0;
        outRect.bottom = settings.b && position == state.getItemCount() - 1 ? space : 0;
        outRect.left = outRect.right = !settings.d && settings.b ? space : 0;
    }
}
