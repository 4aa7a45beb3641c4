// Stand-in for the Baidu map SDK's navigation launcher: there is no map app to hand the route to, so app
// navigation throws as it does when the map app is missing, and web navigation does nothing.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {

    public static void openBaiduMapNavi(NaviParaOption option, Context context) throws BaiduMapAppNotSupportNaviException {
        throw new BaiduMapAppNotSupportNaviException("no map app");
    }

    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
    }
}
