/*
 * Opens a page in the app's WebView from a space-separated command. If the second token is "cs",
 * it opens the fixed article URL with style 1; otherwise it opens that token as the URL.
 */
package com.framework.component.testtools;

import com.component.views.webview.WebViewBuilder;

public class WebTest implements Runnable {
    private final TemporaryPageActivity activity;
    private String target;
    private static final String articleUrl = "http://203.0.113.10:8085/xiaoqu/5011000018323/article";


    public WebTest(TemporaryPageActivity activity, String command) {
        this.activity = activity;
        // Takes token index 1, so "web cs" yields "cs". A command without a space has no second
        // token, and the split throws here.
        target = command.split(" ")[1];
    }

    @Override
    public void run() {
        if ("cs".equals(target)) {
            new WebViewBuilder(activity).style(1).show(articleUrl);
        } else {
            new WebViewBuilder(activity).show(target);
        }

    }
}
