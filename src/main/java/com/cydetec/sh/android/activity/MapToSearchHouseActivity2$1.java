/*
 * Focus listener tied to the map search activity; every focus change of its view is received and
 * ignored.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

class MapToSearchHouseActivity2$1 implements View.OnFocusChangeListener {
    final MapToSearchHouseActivity2 activity;

    MapToSearchHouseActivity2$1(MapToSearchHouseActivity2 activity) {
        this.activity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // focus changes are ignored
    }
}
