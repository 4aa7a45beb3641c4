package com.cydetec.pay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Static helpers for payment flows. PACKNAME_ALIPY and PACKNAME_WECHAT are package names meant for
 * isAppInstalled.
 */
public class PayUtils {

  public static final String PACKNAME_ALIPY = "com.eg.android.AlipayGphone";

  public static final String PACKNAME_WECHAT = "com.tencent.mm";

  /**
   * 判断指定包名的应用是否已安装
   */
  public static boolean isAppInstalled(Context cxt, String packageName) {
    final PackageManager packageManager = cxt.getApplicationContext().getPackageManager();
    PackageInfo pinfo = null;
    try {
      // A missing package throws NameNotFoundException, which leaves pinfo null so the method
      // returns false.
      pinfo = packageManager.getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
    }
    return pinfo != null;
  }

  public static String getdataFromURL(String codeUrl) {
    String dataStr = null;
    // Null, empty, strings under 6 characters or without "data=" return null; otherwise everything
    // after the first "data=" is returned, e.g. "pay?data=abc" gives "abc".
    if (!TextUtils.isEmpty(codeUrl) && codeUrl.length() >= 6 && codeUrl.indexOf("data=") >= 0) {
      dataStr = codeUrl.substring(codeUrl.indexOf("data=") + 5);
    }
    return dataStr;
  }
}
