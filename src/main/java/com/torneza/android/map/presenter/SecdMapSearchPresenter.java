/*
 * Runs the map search for one channel, which the public constructor sets to the second-hand one.
 * Typed text in onQuery becomes a suggestion request for the current city and channel. The request
 * runs on an IO thread, and its list goes to the base presenter's showSuggestions on the main
 * thread. A blank box in onEmpty falls back to the base's loadHistory. startSearch takes the
 * bundle of a picked row and opens the subway map with that station's fields.
 */
package com.torneza.android.map.presenter;

import android.os.Bundle;

import com.torneza.android.R;
import com.torneza.android.map.MapSearchSuggestActivity;
import com.torneza.android.map.MapShowBySubwayActivity;
import com.torneza.android.map.model.MapSearchSugResult;
import com.torneza.android.map.net.MapApiService;
import com.torneza.android.map.util.MapChannelUtil;
import com.torneza.android.map.view.MapSearchView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.rxcompat.SimpleSubscriber;
import com.torneza.middlewarelibrary.util.UIUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The map search of second-hand houses: a typed text brings the places that match it (map/suggestion/index), an
 * emptied box the channel's history; a picked subway station opens the subway map.
 */
public class SecdMapSearchPresenter extends BaseMapSearchPresenter {
    public SecdMapSearchPresenter(MapSearchSuggestActivity mapSearchSuggestActivity, MapSearchView mapSearchView, MapSearchSuggestActivity mapSearchSuggestActivity2) {
        this(mapSearchSuggestActivity, mapSearchView, mapSearchSuggestActivity2,
                new MapChannelUtil.MapChannelBean(UIUtils.getString(R.string.map_tab_secondhand), MapChannelUtil.ERSHOUFANG_CHANNEL, "ershoufang"));
    }

    /**
     * Accepts any channel bean. mapChannel, assigned right after super, supplies the type that
     * registerListeners marks and the channel name that onQuery sends.
     */
    SecdMapSearchPresenter(MapSearchSuggestActivity activity, MapSearchView mapSearchView, MapSearchSuggestActivity listener, MapChannelUtil.MapChannelBean channel) {
        super(activity, mapSearchView, listener);
        mapChannel = channel;
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        // Runs after the base's registration, so the tab of this presenter's channel is the one
        // left shown as chosen.
        searchView.setSelectedChannel(mapChannel.getType());
    }

    @Override
    public void onQuery(final String value) {
        // Each call starts its own request. The answer is delivered on the main thread, where
        // showSuggestions can touch views.
        APIService.createService(MapApiService.class)
                .getMapSearchSug(CityConfigCacheHelper.getInstance().getCurrentCityId(), mapChannel.getChannel(), value)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResultDataInfo<MapSearchSugResult>>() {
                    @Override
                    public void onNext(BaseResultDataInfo<MapSearchSugResult> result) {
                        // A null answer or null data gives showSuggestions a null list, along with
                        // the query text that produced it.
                        showSuggestions(result != null && result.getData() != null ? result.getData().getList() : null, false, value);
                    }
                });
    }

    @Override
    public void startSearch(Bundle bundle, BaseActivity baseActivity, int value) {
        // The bundle must carry the picked row under "info" as a SearchSuggestBean. Its text, line
        // id, alias, coordinates and station id go to the subway map, together with value, the
        // "name" string and the history and suggest flags.
        MapSearchSugResult.SearchSuggestBean station = (MapSearchSugResult.SearchSuggestBean) bundle.getSerializable("info");
        MapShowBySubwayActivity.launchAndFinish(baseActivity, CityConfigCacheHelper.getInstance().getCurrentCityIdString(), station.getText(),
                station.getSubway_line_id(), station.getAlias(), station.getLatitude(), station.getLongitude(), station.getSubway_station_id(),
                value, bundle.getString("name"), bundle.getBoolean("search_is_history"), bundle.getBoolean("search_is_suggest"));
    }

    @Override
    public void onEmpty() {
        loadHistory();
    }
}
