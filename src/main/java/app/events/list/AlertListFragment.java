/*
 * Shows the event list limited to alert events for one category, switching the base list into
 * alert mode and supplying its own empty-state image and tip. It is built through
 * companion.newInstance, which stores the category under "category_id". It reloads its list
 * whenever a MatchEventHolder arrives on the main thread for a matching category;
 * EventDetailDialog posts that same holder type when it closes after a change.
 */
package app.events.list;

import android.os.Bundle;

import app.match.holder.MatchEventHolder;

import com.sydevo.android.R;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AlertListFragment extends EventListFragment {
  public static final Companion companion = new Companion(null);

  public static final class Companion {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    /**
     * The category id goes into the arguments bundle, which the fragment manager restores on
     * re-creation, unlike a constructor parameter.
     */
    public final AlertListFragment newInstance(int categoryId) {
      AlertListFragment fragment = new AlertListFragment();
      Bundle args = new Bundle();
      args.putInt("category_id", categoryId);
      fragment.setArguments(args);
      return fragment;
    }
  }

  public HashMap cachedViews2;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearCache();
  }

  @Override
  public void clearCache() {
    HashMap hashMap = cachedViews2;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  @Subscribe(
    threadMode = ThreadMode.MAIN
  )
  public void onEventAlertChangeEvent(MatchEventHolder event) {
    if (event == null) {
      throw null;
    }
    // Reload when the changed event belongs to the category shown here
    if (getCategoryId() == 0 || getCategoryId() == Math.min(event.entity.categoryId, 5)) {
      // Category 0 reloads for every event; other ids are clamped at 5, so an event with
      // categoryId 8 reloads the fragment whose category is 5.
      loadEvents();
    }

  }

  @Override
  public boolean isAlertMode() {
    return true;
  }

  @Override
  public boolean onlyAlertEvents() {
    return true;
  }

  @Override
  public int getEmptyImageRes() {
    return R.drawable.img_blank_alert;
  }

  @Override
  public String getEmptyTip() {
    String tip = getString(R.string.empty_text_alert_add_tip);
    return tip;
  }
}
