// Stand-in for the umeng share SDK's global options.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {

    public static boolean IsToastTip = true;
    public static Dialog dialog;
}
