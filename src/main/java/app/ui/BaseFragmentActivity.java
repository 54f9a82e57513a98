/*
 * Activity base that hosts one BaseFragment in a common container layout and routes back presses
 * to that fragment first.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.sydevo.android.R;

public abstract class BaseFragmentActivity<T extends BaseFragment> extends BaseActivity {

    public T fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_fragment_layout);
        // Fragments are added only on a fresh start; after recreation the FragmentManager has
        // already restored the fragment, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            this.fragment = createFragment(this.getIntent());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.commit();
        } else {
            // Unchecked cast: assumes the restored fragment in the container is still of type T.
            this.fragment = (T)getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public void onBackPressed() {
        // 先处理页面自身返回事件
        if (getFragment().handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Called only when there is no saved state; it receives the launching Intent so it can read
     * extras.
     */
    public abstract T createFragment(Intent intent);

    public T getFragment() {
        return this.fragment;
    }
}
