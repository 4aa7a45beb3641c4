package com.torneza.middlewarelibrary.route;

import android.app.Activity;
import android.text.TextUtils;

import com.cydetec.router.router.RouterBus;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.MyLifecycleCallback;
import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.util.UrlSchemeUtils;

/**
 * Opens what a home page entry links to from the screen in front: its deep link, else its web
 * page; an entry that needs login sends a logged-out user to the login screen first.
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
        if (needLogin && !APPConfigHelper.hasAccessToken()) {
            RouterBus.startActivity(activity, ModuleUri$Main.LOGIN_URI);
            return;
        }
        String url = !TextUtils.isEmpty(deeplink) ? deeplink : webUrl;
        if (!TextUtils.isEmpty(url)) {
            UrlSchemeUtils.openUrl(url, (BaseActivity) activity);
        }
    }
}
