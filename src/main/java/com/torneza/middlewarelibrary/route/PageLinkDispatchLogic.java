package com.torneza.middlewarelibrary.route;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cydetec.router.router.RouterBus;
import com.torneza.android.CydeTecSchemeForwardActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.MyLifecycleCallback;
import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.util.UrlSchemeUtils;

/**
 * Opens what a home page entry links to from the screen in front: its deep link, else its web
 * page; an entry that needs login sends a logged-out user to the login screen first, which opens
 * the link once the user has signed in.
 */
public class PageLinkDispatchLogic {
    private static final PageLinkDispatchLogic sInstance = new PageLinkDispatchLogic();

    public static PageLinkDispatchLogic getInstance() {
        return sInstance;
    }

    public void pageLinkdispatch(String deeplink, String webUrl, boolean needLogin) {
        Activity activity = MyLifecycleCallback.getInstance().getCurrentActivity();
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        String url = !TextUtils.isEmpty(deeplink) ? deeplink : webUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (needLogin && !APPConfigHelper.hasAccessToken()) {
            // the login screen opens the link through the link screen once the user is in
            new RouterBus.Builder(activity, ModuleUri$Main.LOGIN_URI)
                    .withParcelable("activityIntent", new Intent(Intent.ACTION_VIEW, Uri.parse(url), activity, CydeTecSchemeForwardActivity.class))
                    .build()
                    .startActivity();
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            UrlSchemeUtils.openUrl(url, (BaseActivity) activity);
        }
    }
}
