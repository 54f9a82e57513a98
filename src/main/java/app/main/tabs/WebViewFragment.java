/*
 * Loads a web page whose address arrives through the fragment arguments. newInstance stores it
 * under key, and onCreate reads it back into url. onActivityCreated runs later and loads it into
 * webView.
 */
package app.main.tabs;

import android.os.Bundle;
import android.text.TextUtils;

import app.ui.WebFragment;

public class WebViewFragment extends WebFragment {
    public String url;

    public static WebViewFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("key", str);
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        String str = url;
        // Nothing loads when webView is null or url is null or empty, for example when the
        // fragment was made without newInstance.
        if (webView != null && !TextUtils.isEmpty(str)) {
            webView.loadUrl(str);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            url = bundle2.getString("key");
        }
    }
}
