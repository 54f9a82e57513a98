/*
 * A variant of the event list that asks the cache only for focused events. It has its own empty
 * image and tip and reloads whenever a TagHolder event arrives on the bus. Arguments, loading and
 * bus registration are inherited. Its onDestroyView and clearCache work on this class's own view
 * map.
 */
package app.events.list;

import android.os.Bundle;

import app.match.holder.TagHolder;

import com.sydevo.android.R;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 列表子Fragment
 */
public final class FocusEventListFragment extends EventListFragment {

    /**
     * Shadows the base Companion, so FocusEventListFragment.Companion builds this subclass.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * 新建实例
         * @param categoryId 赛事分类
         * @return 实例
         */
        public final FocusEventListFragment newInstance(int categoryId) {
            // Uses the same "category_id" key that the inherited onCreate reads back.
            final FocusEventListFragment fragment = new FocusEventListFragment();
            final Bundle args = new Bundle();
            args.putInt("category_id", categoryId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getEmptyImageRes() {
        return R.drawable.img_blank_mysubs;
    }

    @Override
    public String getEmptyTip() {
        return getString(R.string.empty_text_focus_manage_tip);
    }

    @Override
    public boolean isPastIncluded() {
        return false;
    }

    @Override
    public boolean isFocusedOnly() {
        // loadEvents passes this to getMatchEvents as its focused-only filter.
        return true;
    }

    @Override
    public boolean shouldShowEmptyLayout() {
        return true;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTeamFocusChangeEvent(TagHolder event) {
        // A change in focused tags can change which events qualify, so the whole list is reloaded.
        loadEvents();
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView already reaches this override through its clearCache call and
        // unregisters from the bus, so the second call finds the map already empty.
        super.onDestroyView();
        clearCache();
    }

    public HashMap cachedViews3;

    @Override
    public void clearCache() {
        if (cachedViews3 != null) {
            cachedViews3.clear();
        }
    }
}
