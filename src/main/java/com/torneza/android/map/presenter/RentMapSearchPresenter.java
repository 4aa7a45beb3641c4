/*
 * The rental variant of the map search: it adds no behaviour and only fixes the channel handed to
 * SecdMapSearchPresenter.
 */
package com.torneza.android.map.presenter;

import com.torneza.android.R;
import com.torneza.android.map.MapSearchSuggestActivity;
import com.torneza.android.map.util.MapChannelUtil;
import com.torneza.android.map.view.MapSearchView;
import com.torneza.middlewarelibrary.util.UIUtils;

/** The map search of rentals: as the second-hand one, in the rental channel. */
public class RentMapSearchPresenter extends SecdMapSearchPresenter {
    /**
     * Passes both activity arguments and the search view on unchanged. It adds a channel bean
     * built from the rent tab label, MapChannelUtil.ZUFANG_CHANNEL and the key "zufang".
     */
    public RentMapSearchPresenter(MapSearchSuggestActivity mapSearchSuggestActivity, MapSearchView mapSearchView, MapSearchSuggestActivity mapSearchSuggestActivity2) {
        super(mapSearchSuggestActivity, mapSearchView, mapSearchSuggestActivity2,
                new MapChannelUtil.MapChannelBean(UIUtils.getString(R.string.map_tab_rent), MapChannelUtil.ZUFANG_CHANNEL, "zufang"));
    }
}
