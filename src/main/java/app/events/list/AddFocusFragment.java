/*
 * Shows the categories from the presenter's cache in a list and opens AddFocusTeamActivity for a
 * chosen entry. onViewCreated finds the list and wires the back arrow. onActivityCreated runs
 * after it: it builds the FocusCategoryAdapter on that list, creates the MatchPresenter2 and
 * subscribes to getCategories. Results come back through showCategories or showError.
 * onDestroyView hands the collected subscriptions to the presenter's clearDisposables.
 */
package app.events.list;

import a.d.a.c.a.c_2;

import app.match.data.CategoryResultConsumer;
import app.match.data.CategoryView;
import app.match.data.CategoryErrorConsumer;
import app.match.data.MatchPresenter2;
import app.ui.BaseFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.sydevo.android.R;
import com.sydevo.android.api.gson.CategoryResult;
import com.sydevo.android.match.ui.AddFocusTeamActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AddFocusFragment extends BaseFragment implements CategoryView, c_2.b_2 {

    public FocusCategoryAdapter adapter;
    public RecyclerView recyclerView;
    public MatchPresenter2 presenter;
    public HashMap viewCache;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_focus_add;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onActivityCreated attaches the adapter to this field, so it must be set here first.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.iv_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getActivity returns null once the fragment is detached, and the tap then does
                // nothing.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is only created in onActivityCreated, so it can still be null if the view is
        // torn down before that step.
        if (presenter != null) {
            presenter.clearDisposables();
        }
        clearCache();
    }

    @Override
    public void a(c_2<?, ?> baseAdapter, View view, int position) {
        FocusCategoryAdapter focusCategoryAdapter = adapter;
        if (focusCategoryAdapter != null) {
            // Nothing opens when the adapter is not built yet or d(position) yields null.
            CategoryResult.DataBean dataBean = (CategoryResult.DataBean) focusCategoryAdapter.d(position);
            if (dataBean != null) {
                AddFocusTeamActivity.Companion companion = AddFocusTeamActivity.Companion;
                FragmentActivity activity = getActivity();
                // Intrinsics.throwNpe throws a NullPointerException, so start is never reached
                // with a null activity.
                if (activity == null) {
                    Intrinsics.throwNpe();
                }
                companion.start(activity, dataBean);
            }
        }
    }

    @Override
    public void showCategories(CategoryResult result) {
        // On a failed result the errmsg text is toasted, and the list keeps whatever it showed
        // before.
        if (!result.isOk()) {
            AppUtils.toast(getActivity(), result.getErrmsg());
            return;
        }
        FocusCategoryAdapter focusCategoryAdapter = adapter;
        if (focusCategoryAdapter != null) {
            focusCategoryAdapter.a(result.getData());
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Only a toast of the throwable's message; the list is left as it was.
        AppUtils.toast(getActivity(), throwable.getMessage());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each row inflates item_focus_category, and the adapter is bound to the recyclerView
        // found in onViewCreated.
        FocusCategoryAdapter focusCategoryAdapter = new FocusCategoryAdapter(R.layout.item_focus_category);
        // The fragment goes into h; it also implements c_2.b_2, whose a method opens the team
        // screen for a position.
        focusCategoryAdapter.h = this;
        focusCategoryAdapter.b(recyclerView);
        adapter = focusCategoryAdapter;
        presenter = new MatchPresenter2(this);
        if (presenter != null) {
            // The category load is subscribed on the io scheduler and observed on the Android main
            // thread. The disposable is kept in presenter.disposables so onDestroyView can release
            // it.
            io.reactivex.disposables.Disposable disposable = presenter.cache.getCategories()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CategoryResultConsumer(presenter), new CategoryErrorConsumer(presenter));
            presenter.disposables.add(disposable);
        }
    }

    @Override
    public void clearCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
