package push.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of TransactionWebActivity: links open in the same page, the page title becomes the
 * screen title, and a failed load shows the no-network view instead of the page.
 */
class TransactionWebViewClient extends WebViewClient {

    private final TransactionWebActivity activity;

    TransactionWebViewClient(TransactionWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (view.getTitle() != null) {
            activity.tvTitle.setText(view.getTitle());
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.webView.setVisibility(View.GONE);
        activity.llNoNet.setVisibility(View.VISIBLE);
    }
}
