package com.cydetec.sh.android.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import com.cydetec.sh.android.bean.LoginResultInfo;

/**
 * The web pages' login cookie: the logged-in user's token for the page's domain.
 */
public class CookieUtils {

    /** Sets the token cookie for the domain of the page address. */
    public static void syncCookie(Context context, String url) {
        if (url == null) return;
        String host = Uri.parse(url).getHost();
        syncCookies(context, host != null ? host : url);
    }

    public static void syncCookies(Context context, String domain) {
        LoginResultInfo user = Utils.getLoginResultInfo();
        if (user == null || domain == null) return;
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        cm.setCookie(domain, "sh_access_token=" + user.access_token + "; domain=" + domain + "; path=/");
        cm.flush();
    }

    public static void clearCookies(Context context) {
        CookieManager cm = CookieManager.getInstance();
        cm.removeAllCookies(null);
        cm.flush();
    }
}
