/*
 * Shows the app version and three entries: about, user agreement and privacy. Each entry gets a
 * SettingsClickListener whose index picks the action, opening AboutActivity or
 * UserAgreementActivity with the matching page.
 */
package app.main.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseFragment;

import com.sydevo.android.R;
import com.sydevo.android.ui.main.AboutActivity;
import com.sydevo.android.ui.main.UserAgreementActivity;

import java.util.HashMap;

public final class SettingsFragment extends BaseFragment {
    public HashMap viewCache;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView tv_version = (TextView) view.findViewById(R.id.tv_version);
        // The version text is fixed here rather than read from the installed package, so it must
        // be changed by hand.
        tv_version.setText("Version:1.1");

        view.findViewById(R.id.tv_about)
                .setOnClickListener(new SettingsClickListener(0, this));
        view.findViewById(R.id.tv_user_agreement)
                .setOnClickListener(new SettingsClickListener(1, this));
        view.findViewById(R.id.tv_user_privacy)
                .setOnClickListener(new SettingsClickListener(2, this));
    }

    /**
     * owner is the fragment stored as an Object and cast back on each click. Index 0 opens
     * AboutActivity, 1 the agreement page and 2 the privacy page.
     */
    public static final class SettingsClickListener implements View.OnClickListener {
        public final Object owner;
        public final int index;

        public SettingsClickListener(int i, Object obj) {
            this.index = i;
            this.owner = obj;
        }

        @Override
        public final void onClick(View view) {
            switch (this.index) {
                case 0:
                    SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                    // Passing a null options Bundle starts the activity the same way as the
                    // one-argument startActivity.
                    settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), AboutActivity.class), null);
                    return;
                case 1:
                    SettingsFragment settingsFragment2 = (SettingsFragment) this.owner;
                    UserAgreementActivity.start(settingsFragment2.getActivity(), "http://www.appsite.example/terms/agreement.html");
                    return;
                case 2:
                    SettingsFragment settingsFragment3 = (SettingsFragment) this.owner;
                    UserAgreementActivity.start(settingsFragment3.getActivity(), "http://www.appsite.example/terms/privacy.html");
                    return;
            }
            // An index outside 0 to 2 reaches throw null and raises a NullPointerException.
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void clearCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
