/*
 * Binds each CategoryResult.DataBean team row of item_focus_team. Follow taps go through a
 * FocusFollowClickListener, which marks the bean focused before calling onFocusClick.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusTeamAdapter extends c_2 {
    /**
     * Called with a bean and helper.d() on the first tap of an unfocused row. When it is null,
     * taps only change the button.
     */
    public Function2<? super CategoryResult.DataBean, ? super Integer, Unit> onFocusClick;

    @Override
    public void a(e_2 helper, Object obj) {
        CategoryResult.DataBean item = (CategoryResult.DataBean) obj;
        ImageView iv_logo = (ImageView) helper.c(R.id.iv_logo);
        if (iv_logo != null) {
            Glide.with(iv_logo.getContext()).load(item.getBadge())
                    .placeholder(R.drawable.icon_sort_others).into(iv_logo);
        }
        TextView tv_name = (TextView) helper.c(R.id.tv_name);
        if (tv_name != null) {
            tv_name.setText(item.getTeam_name());
        }
        TextView tv_focus_btn = (TextView) helper.c(R.id.tv_focus_btn);
        if (tv_focus_btn != null) {
            // The label and the selected state both follow isFocused, so a recycled row that
            // showed followed resets when bound to an unfocused bean.
            tv_focus_btn.setText(item.isFocused() ? "已关注" : "关注");
            tv_focus_btn.setSelected(item.isFocused());
        }
        TextView tv_focus_btn2 = (TextView) helper.c(R.id.tv_focus_btn);
        if (tv_focus_btn2 != null) {
            // A new listener is set on every bind, replacing the one from the row's previous item,
            // so taps act on the bean shown now.
            tv_focus_btn2.setOnClickListener(new FocusFollowClickListener(helper, this, item));
        }
        View line_1 = (View) helper.c(R.id.line1);
        if (line_1 != null) {
            // Same divider rule as the category rows: hidden once helper.d() reaches y.size() - 1.
            line_1.setVisibility(helper.d() < y.size() - 1 ? View.VISIBLE : View.GONE);
        }
    }

    public FocusTeamAdapter() {
        super(R.layout.item_focus_team, null);
    }
}
