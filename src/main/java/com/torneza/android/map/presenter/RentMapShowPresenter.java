package com.torneza.android.map.presenter;

import android.content.Context;
import android.os.Bundle;
import com.torneza.android.map.view.MapSubwaySelectView;
import com.torneza.middlewarelibrary.bean.Coordinate;

public class RentMapShowPresenter extends BaseMapShowPresenter {
    public void restoreState(Bundle bundle) {
    }
    public void showSubwayOptions(Context context, MapSubwaySelectView.SelectSubwayOptionListener selectSubwayOptionListener, String value, String value2) {
    }
    public void loadFilter() {
    }
    public void release() {
    }
    public void resume() {
    }
    public void pause() {
    }
    public void refresh() {
    }
    public void search(String value) {
    }
    public void init() {
    }
    public void onLocationChanged(Coordinate coordinate) {
    }
}
