// Stand-in for the Baidu map SDK's initializer: the stand-in map needs no engine, so there is nothing to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
