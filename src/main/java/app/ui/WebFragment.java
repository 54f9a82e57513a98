/*
 * Fragment that shows a web page in a WebView, with a progress bar and a title bar whose back
 * button closes the activity. onViewCreated binds the views, then onActivityCreated attaches the
 * two client callbacks and sets WebView options. The clients read this fragment's fields on each
 * callback. Back presses walk the page history before the activity gets them, and the WebView
 * follows the fragment's pause, resume and destroy.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.sydevo.android.R;

public class WebFragment extends BaseFragment {

    public WebView webView;
    public ContentLoadingProgressBar progressBar;
    public TextView titleView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_base_web;
    }

    @Override
    public boolean handleBackPressed() {
        // Returns true only when there is page history to go back to, so the host activity's
        // default back handling is skipped.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Safe here because onActivityCreated runs after onViewCreated has assigned webView.
        this.webView.setWebChromeClient(new WebFragmentChromeClient(this));
        this.webView.setWebViewClient(new WebFragmentViewClient(this));
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        // An HTTPS page will not load HTTP sub-resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The title and progress views may be absent from a layout; the clients null-check them
        // before use.
        this.webView = (WebView)view.findViewById(R.id.web_view);
        this.progressBar = (ContentLoadingProgressBar)view.findViewById(R.id.progress);
        this.titleView = (TextView)view.findViewById(R.id.tv_nav_title);
        //back button
        view.findViewById(R.id.iv_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole activity, unlike the system back key, which first steps back
                // through page history.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView(){
        if (this.webView != null) {
            // Stops and destroys the WebView before super, which then clears the cache.
            this.webView.stopLoading();
            this.webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        if(this.webView!=null){
            // Pauses the WebView's processing while the fragment is not visible; onResume restarts
            // it.
            this.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(this.webView!=null){
            this.webView.onResume();
        }
    }
}
