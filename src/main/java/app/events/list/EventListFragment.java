/*
 * Shows the match events of one category as a day-grouped list. onCreate reads the category from
 * the arguments. onActivityCreated builds the presenter, adapter and decoration, registers with
 * EventBus and calls loadEvents. loadEvents queries the presenter's cache from the start of today
 * on an IO thread, maps the result through TimelineBuilder and delivers it on the main thread to
 * consumers built on the presenter. Bus events for a day change, alert change or subscription
 * change either reload everything or refresh one row. onDestroyView unregisters and cancels
 * pending loads.
 */
package app.events.list;

import app.match.data.MatchEventView;
import app.match.data.MatchPresenter2;
import app.match.data.ScheduleListView;
import app.match.data.TimelineBuilder;
import app.match.data.TimelineConsumer;
import app.match.data.TimelineErrorConsumer;
import app.match.holder.Defaults;
import app.match.holder.MatchEventHolder;
import app.match.item.ListItem;
import app.match.item.ListItemViewModel;
import app.match.model.MatchEvent;
import app.model.Timestamp;
import app.scroll.TodayScroller;
import app.ui.BaseFragment;
import app.util.DateUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.sydevo.android.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class EventListFragment extends BaseFragment implements ScheduleListView, MatchEventView, a.d.a.c.a.c_2.b_2 {

    /**
     * Static entry point for building instances with their category argument.
     */
    public static final Companion Companion = new Companion();

    public EventAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyLayout;
    public MatchPresenter2 repository;
    public HashMap cachedViews;
    public int categoryId;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the category under "category_id", the key onCreate reads back with a default of
         * 0.
         */
        public final EventListFragment newInstance(int categoryId) {
            final EventListFragment fragment = new EventListFragment();
            final Bundle args = new Bundle();
            args.putInt("category_id", categoryId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public final int getCategoryId() {
        return categoryId;
    }

    /**
     * Hooks that subclasses override to narrow the list; onlyAlertEvents and isFocusedOnly are
     * passed to getMatchEvents in loadEvents.
     */
    public boolean isPastIncluded() {
        return false;
    }

    public boolean isFocusedOnly() {
        return false;
    }

    public boolean isAlertMode() {
        return false;
    }

    public boolean onlyAlertEvents() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_list_events;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The recycler view must exist in this layout, because onActivityCreated and showItems use
        // it. The empty-state views are optional.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        emptyLayout = view.findViewById(R.id.empty_layout);

        ImageView emptyImage = (ImageView)view.findViewById(R.id.empty_image);
        if(emptyImage != null) {
            // The base class returns 0 here, and setImageResource(0) leaves the image empty.
            emptyImage.setImageResource(getEmptyImageRes());
        }

        TextView emptyText = (TextView)view.findViewById(R.id.empty_text);
        if(emptyText != null) {
            emptyText.setText(getEmptyTip());
        }
    }

    public int getEmptyImageRes() { return 0;}

    public String getEmptyTip() {
        return getString(R.string.empty_text_no_match_tip);
    }

    public boolean shouldShowEmptyLayout() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments the category falls back to 0.
        categoryId = args != null ? args.getInt("category_id", 0) : 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // the base implementation only flags the lifecycle call
        super.onActivityCreated(savedInstanceState);

        // The presenter receives this fragment as its view. loadEvents does nothing until this
        // assignment has run.
        repository = new MatchPresenter2(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new EventAdapter();
        adapter.b(recyclerView);
        adapter.h = this;
        // Alert toggling is allowed only for events that start in the future. For example, a match
        // tomorrow flips synced, while one already started only shows toast_alert_pass.
        adapter.listener = new EventAdapter.OnAlertClickListener() {

            @Override
            public void onAlertClick(ListItemViewModel item, int position) {
                final MatchEvent event = item.matchEvent;
                if(event != null) {
                    if(event.timestamp > System.currentTimeMillis()) {
                        // synced is flipped before updateEvent, so the repository receives the new
                        // state together with the tapped position.
                        event.synced = !event.synced;
                        if(repository != null) {
                            repository.updateEvent(event, position);
                        }
                    }
                    else {
                        AppUtils.toast(getActivity(), R.string.toast_alert_pass);
                    }
                }
            }
        };

        final a.f.a.b_2.a_2 spaces = new a.f.a.b_2.a_2(0);
        spaces.b = false;
        spaces.d = true;
        final a.f.a.b_2 build = new a.f.a.b_2(spaces, null);
        recyclerView.addItemDecoration(build);

        // EventBus rejects registering the same subscriber twice. onActivityCreated can run again
        // after onDestroyView has unregistered, so registration is guarded.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        loadEvents();
    }

    /**
     * Must run after onActivityCreated, because the adapter is dereferenced without a check. It
     * animates to the first entry dated today.
     */
    public final void smoothScrollToToday() {
        if (recyclerView != null) {
            RecyclerView.SmoothScroller scroller = new TodayScroller(recyclerView.getContext());
            scroller.setTargetPosition(adapter.getTodayPosition());
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            layoutManager.startSmoothScroll(scroller);
        }
    }

    public final void loadEvents() {
        final Calendar cal = Calendar.getInstance();
        // begin is the calendar's time after DateUtils.clearTime, so the query starts at the reset
        // point of the current day rather than at the current moment.
        DateUtils.clearTime(cal);
        final long begin = cal.getTimeInMillis();
        // Calls made before onActivityCreated, or after the presenter is gone, load nothing.
        if (repository != null) {
            // The query runs on the IO scheduler, and results are observed on the main thread so
            // the consumers can touch views.
            io.reactivex.disposables.Disposable disposable = repository.cache.getMatchEvents(begin, 0L, categoryId, onlyAlertEvents(), isFocusedOnly())
                    .map(TimelineBuilder.INSTANCE)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new TimelineConsumer(repository), new TimelineErrorConsumer(repository));
            // Keeping the subscription lets clearDisposables in onDestroyView cancel a load still
            // in flight.
            repository.disposables.add(disposable);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering first stops bus events from starting new loads while teardown runs.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }

        if(repository != null) {
            repository.clearDisposables();
        }

        clearCache();
    }

    @Override
    public void clearCache() {
        // The map may never have been created, so it is cleared only when present.
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTodayChangeEvent(Timestamp event) {

        if(adapter != null) {
            // The reference time is reset before reloading, so rebinding after the day changes
            // highlights the new day and moves getTodayPosition to it.
            adapter.lastRefreshTime = System.currentTimeMillis();
        }

        loadEvents();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAlertChangeEvent(MatchEventHolder event) {

        // Stays -1 unless some row's entity id matches, and in that case nothing is refreshed.
        int index = -1;
        if(adapter != null) {
            final List<ListItemViewModel> subEvents = adapter.y;
            if(subEvents != null) {
                int i = 0;
                for(final ListItemViewModel iSubEvent : subEvents) {
                    final MatchEvent subEvent = iSubEvent.matchEvent;
                    if(subEvent != null) {
                        // Objects.equals also matches two null ids. Every matching row gets the
                        // new synced value, but index keeps only the last match. For example, with
                        // matches at 3 and 7, both are updated and row 7 is redrawn.
                        if(Objects.equals(event.entity.entityId, subEvent.entityId)) {
                            subEvent.synced = event.entity.synced;
                            index = i;
                        }
                    }
                    i++;
                }
            }
        }

        if(index >= 0) {
            if (adapter != null) {
                final List<ListItemViewModel> items = adapter.y;
                // The row is passed as a payload so only that item rebinds, not the whole list.
                final ListItemViewModel payload = items != null ? items.get(index) : null;
                // refresh the single row, passing the item as payload
                adapter.notifyItemRangeChanged(index, 1, payload);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSubscriptChangeEvent(Defaults event) {
        // A subscription change can alter which events qualify, so the full list is requested
        // again.
        loadEvents();
    }

    @Override
    public void showItems(List<ListItemViewModel> list) {
        if (adapter != null) {
            // The new list goes to the adapter before scrolling, because getTodayPosition reads
            // the adapter's entries.
            adapter.a(list);
        }
        if (recyclerView != null) {
            // Assumes the adapter was created in onActivityCreated; it is dereferenced here
            // without a check.
            recyclerView.scrollToPosition(adapter.getTodayPosition());
        }

        if(shouldShowEmptyLayout()) {
            if (emptyLayout != null) {
                // The list must be non-null. The empty layout is shown only when no entries
                // arrived, and only for subclasses that keep shouldShowEmptyLayout true.
                emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // The throwable's message is shown as the toast text.
        AppUtils.toast(getActivity(), throwable.getMessage());
    }

    @Override
    public void a(a.d.a.c.a.c_2<?, ?> quickAdapter, View view, int position) {
        if (adapter != null) {
            // Only match rows (kind 1) open the detail dialog; header taps are ignored. The
            // fragment manager is null when the fragment is detached from its activity.
            ListItemViewModel listItem = (ListItemViewModel)adapter.d(position);
            if(listItem != null) {
                if(listItem.itemKind == 1) {
                    MatchEvent event = listItem.matchEvent;
                    EventDetailDialog.show(event, getActivity() != null ? getActivity().getSupportFragmentManager() : null);
                }
            }
        }
    }

    @Override
    public void onMatchClick(MatchEvent entity, int position) {
        // A synced entity shows the add message, and only when the string resolves to non-empty
        // text. Otherwise the cancel message is shown.
        if (entity.synced) {
            Context context = getActivity();
            if (context != null) {
                String message = context.getString(R.string.toast_alert_add);
                if (!TextUtils.isEmpty(message)) {
                    AppUtils.toast(context, message);
                }
            }
        } else {
            AppUtils.toast(getActivity(), R.string.toast_alert_cancel);
        }
        if (adapter != null) {
            final List<ListItemViewModel> items = adapter.y;
            // position must be within the adapter's list when the list exists, or get throws.
            final ListItemViewModel payload = items != null ? items.get(position) : null;
            // refresh the single row, passing the item as payload
            adapter.notifyItemRangeChanged(position, 1, payload);
        }
        // Wraps the entity in MatchEventHolder, the type onEventAlertChangeEvent subscribes to.
        AppUtils.post(new MatchEventHolder(entity));
    }
}
