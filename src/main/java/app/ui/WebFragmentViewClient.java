/*
 * View client that shows the fragment's progress bar when a page starts loading, then on finish
 * fills the bar to 100, hides it and copies the page title to the title bar.
 */
package app.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

public class WebFragmentViewClient extends WebViewClient {

    public final WebFragment fragment;

    public WebFragmentViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Delegates to the default, which returns false, so the WebView loads each link itself.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ContentLoadingProgressBar progressBar = fragment.progressBar;
        if (progressBar != null) {
            // ContentLoadingProgressBar waits a short moment before appearing, so very fast loads
            // may never show the bar.
            progressBar.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ProgressBar progressBar = fragment.progressBar;
        if (progressBar != null) {
            // Set to 100 first so the bar is shown full in case hide() keeps it visible for its
            // minimum display time.
            progressBar.setProgress(100);
            fragment.progressBar.hide();
            final WebFragment ff = fragment;
            // The title is refreshed only when the progress bar is bound, since this code sits
            // inside that null check.
            final String title = view.getTitle();
            TextView titleView = ff.titleView;
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }
}
