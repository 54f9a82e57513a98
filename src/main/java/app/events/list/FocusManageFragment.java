/*
 * Lists the followed teams and reloads them when another screen posts a follow change. A row
 * action requests a team through the presenter's cache, and onTeamClick removes a row.
 * onViewCreated wires the add and back buttons and the empty-state view. onActivityCreated then
 * builds the TeamManageAdapter on the list found earlier, creates the MatchPresenter2, calls
 * loadTeams and registers with the default EventBus. onDestroyView undoes that registration and
 * hands the subscriptions to clearDisposables.
 */
package app.events.list;

import a.d.a.c.a.c_2;

import app.match.holder.TagHolder;
import app.match.data.CategoryListView;
import app.match.data.ErrorConsumer;
import app.match.data.MatchItemView;
import app.match.data.MatchPickConsumer;
import app.match.data.MatchPresenter2;
import app.match.model.MatchTeamEntity;
import app.ui.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.sydevo.android.R;
import com.sydevo.android.match.ui.AddFocusActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FocusManageFragment extends BaseFragment implements CategoryListView, MatchItemView {

    public MatchPresenter2 presenter;
    public TeamManageAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    public HashMap viewCache;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_focus_manage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This must be set before onActivityCreated, which attaches the adapter to it.
        recyclerView = view.findViewById(R.id.recycler_view);
        // Both buttons share FocusManageClickListener: index 0 selects the add action and index 1
        // the back action.
        view.findViewById(R.id.iv_nav_add).setOnClickListener(
                new FocusManageClickListener(0, this));
        view.findViewById(R.id.iv_nav_back).setOnClickListener(
                new FocusManageClickListener(1, this));
        // Kept so showCategoryList and onTeamClick can toggle it; its image and text are set only
        // once, here.
        emptyView = view.findViewById(R.id.empty_layout);
        ImageView empty_image = view.findViewById(R.id.empty_image);
        if (empty_image != null) {
            empty_image.setImageResource(R.drawable.img_blank_subsarrange);
        }
        TextView empty_text = view.findViewById(R.id.empty_text);
        if (empty_text != null) {
            empty_text.setText(R.string.empty_text_focus_add_tip);
        }
    }

    /**
     * Holds the fragment as an Object and casts it back on each click, so owner must be a
     * FocusManageFragment.
     */
    public static final class FocusManageClickListener implements View.OnClickListener {
        public final Object owner;
        public final int index;

        public FocusManageClickListener(int i, Object obj) {
            this.index = i;
            this.owner = obj;
        }

        @Override
        public final void onClick(View view) {
            int i = this.index;
            // Any index other than 0 or 1 reaches throw null, which raises a NullPointerException.
            if (i != 0) {
                if (i == 1) {
                    Activity activity = ((FocusManageFragment) this.owner).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
                throw null;
            }

            // The add screen opens only when the active network reports connected. A missing
            // activity, ConnectivityManager or active network counts as offline and shows the
            // offline toast.
            Context context2 = ((FocusManageFragment) this.owner).getActivity();
            boolean isConnect = false;
            if (context2 != null) {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context2.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo;
                if (connectivityManager != null && (activeNetInfo = connectivityManager.getActiveNetworkInfo()) != null) {
                    isConnect = activeNetInfo.isConnected();
                }
            }
            if (isConnect) {
                AppUtils.startActivity(((FocusManageFragment) this.owner).getActivity(), AddFocusActivity.class);
            } else {
                AppUtils.toast(((FocusManageFragment) this.owner).getActivity(), R.string.toast_network_offline);
            }
        }
    }

    @Override
    public void onItemClick(final MatchTeamEntity entity, final int position) {
    }

    @Override
    public void onTeamClick(final String team_id, final int position) {
        // The toast comes before the adapter check, so it appears even when no adapter exists.
        AppUtils.toast(getActivity(), "已取消关注");

        TeamManageAdapter teamManageAdapter = adapter;
        if (teamManageAdapter != null) {
            // The row leaves y first, and then the RecyclerView is told which slot went away. That
            // slot is position shifted by h(): position 2 with h() returning 1 gives slot 3.
            teamManageAdapter.y.remove(position);
            int adapterPosition = teamManageAdapter.h() + position;
            teamManageAdapter.notifyItemRangeRemoved(adapterPosition, 1);
            List<MatchTeamEntity> list = teamManageAdapter.y;
            // Once y is empty, the whole data set is refreshed.
            if ((list == null ? 0 : list.size()) == 0) {
                teamManageAdapter.notifyDataSetChanged();
            }
            teamManageAdapter.notifyItemRangeChanged(adapterPosition, teamManageAdapter.y.size() - adapterPosition, null);
        }

        // The focus_manage tag makes this fragment's own onTeamFocusChangeEvent skip the event, so
        // the list it just edited is not reloaded.
        AppUtils.post(new TagHolder("focus_manage"));

        View view = emptyView;
        if (view != null) {
            c_2 baseAdapter = adapter;
            // The empty view shows when there is no adapter, when y is null, or when y has no
            // entries.
            boolean z = baseAdapter == null || baseAdapter.y == null || baseAdapter.y.isEmpty();
            view.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showCategoryList(List<MatchTeamEntity> list) {
        // list must not be null, because isEmpty is called on it below even when the adapter is
        // missing.
        c_2 baseAdapter = adapter;
        if (baseAdapter != null)
            baseAdapter.a(list);

        if (emptyView != null)
            emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        AppUtils.toast(getActivity(), throwable.getMessage());
    }

    @Override
    public void clearCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Paired with the guarded registration in onActivityCreated; the check avoids
        // unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (presenter != null) {
            presenter.clearDisposables();
        }
        clearCache();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TeamManageAdapter teamManageAdapter = new TeamManageAdapter();
        teamManageAdapter.b(recyclerView);
        // Given an entity and a position, this asks presenter.cache.getTeam for that team_id on
        // the io scheduler. The result is observed on the main thread and passed to
        // MatchPickConsumer together with the position. The disposable is kept in
        // presenter.disposables.
        teamManageAdapter.onItemAction = new Function2<MatchTeamEntity, Integer, Unit>() {
            @Override
            public Unit invoke(MatchTeamEntity matchTeamEntity, Integer integer) {
                MatchTeamEntity entity = matchTeamEntity;
                // Unboxing throws a NullPointerException if a null position is passed.
                int position = integer;

                // presenter is read when the action fires, not when the action is built, so it
                // sees the instance assigned below.
                if (presenter != null) {
                    String team_id = entity.team_id;
                    io.reactivex.disposables.Disposable disposable = presenter.cache.getTeam(team_id)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new MatchPickConsumer(presenter, position), new ErrorConsumer(presenter));
                    presenter.disposables.add(disposable);
                }
                return Unit.INSTANCE;
            }
        };
        adapter = teamManageAdapter;

        presenter = new MatchPresenter2(this);

        if (presenter != null) {
            presenter.loadTeams();
        }

        // The guard keeps a repeated onActivityCreated from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTeamFocusChangeEvent(TagHolder event) {
        // The tag posted by onTeamClick is skipped; any other tag triggers loadTeams.
        if (!Intrinsics.areEqual((Object) "focus_manage", (Object) event.tag)) {
            if (presenter != null) {
                presenter.loadTeams();
            }
        }
    }
}
