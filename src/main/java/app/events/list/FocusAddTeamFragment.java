/*
 * Lists the teams of one match type so the user can follow them. The DataBean passed to
 * newInstance under "model" is read in onCreate and supplies the title and match type.
 * onViewCreated finds the RecyclerView, and onActivityCreated, which runs after it, builds the
 * FocusTeamAdapter on that view, wires its focus click to SubscribeAction and starts the category
 * load through a new MatchPresenter2. Each Rx subscription goes into the presenter's disposables,
 * which onDestroyView clears.
 */
package app.events.list;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.match.data.CategoryCallbackConsumer;
import app.match.data.CategoryErrorConsumer;
import app.match.data.CategoryView;
import app.match.data.EntityIndexConsumer;
import app.match.data.ErrorCallbackConsumer;
import app.match.data.MatchItemView;
import app.match.data.MatchPresenter2;
import app.match.data.TeamFocusMapper;
import app.match.holder.TagHolder;
import app.match.model.MatchTeamEntity;
import app.ui.BaseFragment;

import app.util.AppUtils;

import com.sydevo.android.R;
import com.sydevo.android.api.gson.CategoryResult;
import com.sydevo.android.api.gson.CategoryResult.DataBean;

import java.util.HashMap;

public final class FocusAddTeamFragment extends BaseFragment
  implements CategoryView, MatchItemView {
  public static final Companion companion = new Companion(null);

  public MatchPresenter2 presenter;

  public RecyclerView recyclerView;

  public FocusTeamAdapter adapter;

  /**
   * Read once in onCreate; null when no arguments were given, which leaves the title empty and
   * makes onActivityCreated fail.
   */
  public DataBean teamData;

  public HashMap cachedViews;

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    if (view == null) {
      throw null;
    }
    recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
    // The back arrow finishes the whole hosting activity, not just this fragment; getActivity can
    // be null once the fragment is detached, hence the check.
    view.findViewById(R.id.iv_nav_back).setOnClickListener(
        new View.OnClickListener() {

          @Override
          public final void onClick(View it) {
            Activity activity = getActivity();
            if (activity != null) {
              activity.finish();
            }
          }
        });
    View findViewById = view.findViewById(R.id.tv_nav_title);
    TextView title = (TextView)findViewById;
    DataBean dataBean = teamData;
    title.setText(dataBean != null ? dataBean.getMatch_name() : null);
  }

  @Override
  public void onCreate(Bundle arguments) {
    super.onCreate(arguments);
    Bundle bundle = getArguments();
    teamData =
        bundle != null ? (DataBean)bundle.getParcelable("model") : null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    MatchPresenter2 matchPresenter2 = presenter;
    if (matchPresenter2 != null) {
      matchPresenter2.clearDisposables();
    }
    clearCache();
  }

  @Override
  public void clearCache() {
    HashMap hashMap = cachedViews;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_focus_add_team;
  }

  @Override
  public void showCategories(CategoryResult result) {
    if (result == null) {
      throw null;
    }
    // A failed result shows its errmsg and leaves the list as it is; the adapter stays null until
    // onActivityCreated has run, so an earlier result is dropped.
    if (result.isOk()) {
      FocusTeamAdapter focusTeamAdapter = adapter;
      if (focusTeamAdapter != null) {
        focusTeamAdapter.a(result.getData());
      }
    } else {
      AppUtils.toast(getActivity(), result.getErrmsg());
    }
  }

  @Override
  public void showError(Throwable throwable) {
    if (throwable == null) {
      throw null;
    }
    AppUtils.toast(getActivity(), throwable.getMessage());
  }

  @Override
  public void onItemClick(MatchTeamEntity entity, int position) {
    if (entity == null) {
      throw null;
    }
    androidx.fragment.app.FragmentActivity activity = getActivity();
    if (activity != null && !TextUtils.isEmpty("已关注"))
      AppUtils.toast(activity, "已关注");

    // Posts the same TagHolder(null, 1) as onTeamClick, so following and unfollowing produce the
    // same posted value and differ only in the toast.
    AppUtils.post(new TagHolder(null,  1));

  }

  @Override
  public void onTeamClick(String team_id, int position) {
    if (team_id == null) {
      throw null;
    }
    AppUtils.toast(getActivity(), "已取消关注");

    AppUtils.post(new TagHolder(null, 1));

  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    FocusTeamAdapter adapter = new FocusTeamAdapter();
    // The adapter receives the RecyclerView found in onViewCreated, which has already run by the
    // time this callback is reached.
    adapter.b(recyclerView);
    adapter.onFocusClick = new SubscribeAction();
    this.adapter = adapter;
    presenter = new MatchPresenter2(this);
    MatchPresenter2 presenter2 = presenter;
    if (presenter2 != null) {
      DataBean dataBean = teamData;
      if (dataBean == null) {
        throw null;
      }
      int matchType = dataBean.getMatch_type();
      // Load the teams of this match type off the main thread and deliver them to the view
      io.reactivex.disposables.Disposable disposable = presenter2.cache.getCategoriesByMatchType(matchType).map(TeamFocusMapper.INSTANCE)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new CategoryCallbackConsumer(presenter2), new CategoryErrorConsumer(presenter2));
      // Adding the subscription to the presenter's disposables ties it to the clearDisposables
      // call in onDestroyView.
      presenter2.disposables.add(disposable);
    }
  }

  public static final class Companion {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    /**
     * The team is stored as a parcelable argument so it is restored when the fragment is
     * re-created.
     */
    public final FocusAddTeamFragment newInstance(DataBean team) {
      FocusAddTeamFragment fragment = new FocusAddTeamFragment();
      Bundle args = new Bundle();
      args.putParcelable("model", team);
      fragment.setArguments(args);
      return fragment;
    }
  }

  /**
   * A Kotlin Function2 of arity 2, assigned as the adapter's focus click; it receives the clicked
   * DataBean and its position boxed as a Number.
   */
  final class SubscribeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    SubscribeAction() {
      super(2);
    }

    @Override
    public Object invoke(Object item, Object position) {
      DataBean item2 = (DataBean)item;
      // The position travels with the request, so EntityIndexConsumer gets it alongside the
      // result; a click on row 3 passes 3.
      int position2 = ((Number)position).intValue();
      if (item2 == null) {
        throw null;
      }
      MatchPresenter2 matchPresenter2 = presenter;
      if (matchPresenter2 != null) {
        MatchTeamEntity entity = item2.toEntity();
        // Follow the clicked team; the result is reported back with its position
        io.reactivex.disposables.Disposable disposable = matchPresenter2.cache.getMatchCategory(entity)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new EntityIndexConsumer(matchPresenter2, position2), new ErrorCallbackConsumer(matchPresenter2));
        matchPresenter2.disposables.add(disposable);
      }
      // Kotlin callers of a Function2 typed to return nothing expect Unit here.
      return kotlin.Unit.INSTANCE;
    }
  }
}
