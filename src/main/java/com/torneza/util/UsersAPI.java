/*
 * Fetches a Weibo user's profile: getUserInfo puts the uid into WeiboParameters built from the app
 * key and sends it asynchronously, using AbsOpenAPI's requestAsync2 and its getMethod, to baseUrl
 * plus /users/show.json, and the listener receives the response.
 */
package com.torneza.util;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/** Weibo user API: the signed-in user's profile (users/show) by uid. */
public class UsersAPI extends AbsOpenAPI {

    private static final String SERVER_URL_PRIX = baseUrl + "/users";

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(context, appKey, accessToken);
    }

    public void getUserInfo(long uid, RequestListener listener) {
        WeiboParameters params = new WeiboParameters(appKey);
        params.put("uid", uid);
        requestAsync2(SERVER_URL_PRIX + "/show.json", params, getMethod, listener);
    }
}
