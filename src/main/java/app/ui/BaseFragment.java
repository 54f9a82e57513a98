/*
 * Base fragment that inflates the layout named by its subclass and clears a shared cache when its
 * view is destroyed. It also lets the host activity ask it to consume back presses first.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment {

    /**
     * Raw map that subclasses may fill; it is emptied, not discarded, on each onDestroyView, and
     * stays null unless a subclass creates it.
     */
    public HashMap cache;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        int id = getLayoutResId();
        // A return value of 0 means no layout, so the default Fragment behaviour is used instead
        // of inflating.
        if (id != 0) {
            return inflater.inflate(id, container, false);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        clearCache();
    }

    public void clearCache() {
        HashMap map = this.cache;
        if(map != null) {
            map.clear();
        }
    }

    public abstract int getLayoutResId();

    /**
     * 是否处理返回事件
     */
    public boolean handleBackPressed() {
        return false;
    }

}
