/*
 * Switches a team's follow button to its followed state on the first tap. It then reports the
 * change to the owning FocusTeamAdapter's onFocusClick, passing the bean and helper.d().
 */
package app.events.list;

import a.d.a.c.a.e_2;

import android.view.View;
import android.widget.TextView;

import com.sydevo.android.api.gson.CategoryResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusFollowClickListener implements View.OnClickListener {
    public final e_2 helper;
    public final FocusTeamAdapter adapter;
    public final CategoryResult.DataBean bean;

    @Override
    public final void onClick(View it) {
        // A bean that is already focused is ignored, so repeated taps never call onFocusClick
        // again, and this listener has no unfollow path.
        if (!bean.isFocused()) {
            // The bean is changed in place, so a later rebind in FocusTeamAdapter keeps showing
            // the followed label.
            bean.setFocused(true);
            it.setSelected(true);
            ((TextView) it).setText("已关注");
            // The callback is read at click time, so one assigned after binding still applies.
            // With none set, the tap only changes the button.
            Function2<? super CategoryResult.DataBean, ? super Integer, Unit> onFocusClick = adapter.onFocusClick;
            if (onFocusClick != null) {
                Unit result = onFocusClick.invoke(bean, helper.d());
            }
        }
    }

    public FocusFollowClickListener(e_2 helper, FocusTeamAdapter adapter, CategoryResult.DataBean bean) {
        this.helper = helper;
        this.adapter = adapter;
        this.bean = bean;
    }
}
