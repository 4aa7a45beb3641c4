package com.torneza.android.map.presenter;

import android.os.Bundle;
import com.torneza.android.map.MapSearchSuggestActivity;
import com.torneza.android.map.view.MapSearchView;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class RentMapSearchPresenter extends BaseMapSearchPresenter {
    public RentMapSearchPresenter(MapSearchSuggestActivity mapSearchSuggestActivity, MapSearchView mapSearchView, MapSearchSuggestActivity mapSearchSuggestActivity2) {
        super(mapSearchSuggestActivity, mapSearchView, mapSearchSuggestActivity2);
    }
    public void onQuery(String value) {
    }
    public void startSearch(Bundle bundle, BaseActivity baseActivity, int value) {
    }
    public void onEmpty() {
    }
}
