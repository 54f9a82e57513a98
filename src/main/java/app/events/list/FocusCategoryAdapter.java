/*
 * Binds each CategoryResult.DataBean row of item_focus_category, filling in its badge image, match
 * name, description and a divider line.
 */
package app.events.list;

import a.d.a.c.a.c_2;
import a.d.a.c.a.e_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.sydevo.android.R;
import com.sydevo.android.api.gson.CategoryResult;

public final class FocusCategoryAdapter extends c_2 {

    @Override
    public void a(e_2 helper, Object obj) {
        CategoryResult.DataBean item = (CategoryResult.DataBean) obj;

        ImageView mIcon = (ImageView) helper.c(R.id.iv_logo);
        if (mIcon != null) {
            // Glide shows icon_sort_others until the badge finishes loading.
            Glide.with(mIcon.getContext()).load(item.getBadge())
                    .placeholder(R.drawable.icon_sort_others).into(mIcon);
        }

        TextView tv_name = (TextView) helper.c(R.id.tv_name);
        if(tv_name != null) {
            tv_name.setText(item.getMatch_name());
        }

        TextView tv_desc = (TextView) helper.c(R.id.tv_desc);
        if(tv_desc != null) {
            tv_desc.setText(item.getMatch_desc());
        }

        View line1 = helper.c(R.id.line1);
        if(line1 != null) {
            // The divider is hidden only once helper.d() reaches y.size() - 1. With five entries
            // in y it shows for 0 to 3 and hides at 4.
            line1.setVisibility(helper.d() < y.size() - 1 ? View.VISIBLE : View.GONE);
        }
    }

    public FocusCategoryAdapter(int layoutResId) {
        super(layoutResId, null);
    }
}
