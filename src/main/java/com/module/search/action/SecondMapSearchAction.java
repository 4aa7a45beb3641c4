/*
 * Map variant of the second-hand search. It reuses the base search flow and the ershoufang history
 * type, uses the map search hint as its title, and its launch intent opens the map screen with the
 * isSearch extra set to true.
 */
package com.module.search.action;

import android.content.Context;
import android.content.Intent;

import com.framework.component.map.MapActivity;
import com.cydetec.sh.android.R;

public class SecondMapSearchAction extends BaseSearchHouseAction {

    public SecondMapSearchAction(Context context) {
        super(context);
    }

    @Override
    public void resetAdapter() {
        super.resetAdapter();

        titleRes = R.string.input_map_search_hint;
        launchIntent = new Intent(context, MapActivity.class);
        launchIntent.putExtra("isSearch", true);
    }

    @Override
    protected String getSearchType() {
        return "ershoufang";
    }
}
