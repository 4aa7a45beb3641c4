// Stand-in for Tencent Mars (the native long-link network engine): there is no engine or long-link server here,
// so its lifecycle calls do nothing.
package com.tencent.mars;

import android.content.Context;
import android.os.Handler;

public class Mars {

    public static void init(Context context, Handler handler) {
    }

    public static void onCreate(boolean foreground) {
    }

    public static void onDestroy() {
    }
}
