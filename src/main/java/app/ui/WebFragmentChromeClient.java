/*
 * Chrome client that mirrors the page's load progress and title onto the fragment's progress bar
 * and title view. Both fields are read at callback time, so views that aren't bound are skipped.
 */
package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WebFragmentChromeClient extends WebChromeClient {

    public final WebFragment fragment;

    public WebFragmentChromeClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar progressBar = fragment.progressBar;
        if (progressBar != null) {
            // newProgress runs from 0 to 100, matching the bar's default maximum.
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        TextView titleView = fragment.titleView;
        if (titleView != null) {
            // May fire more than once per page, for example when scripts change document.title.
            titleView.setText(title);
        }
    }
}
