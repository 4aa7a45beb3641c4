package com.torneza.android.map.presenter;

public class RentMapShowPresenter extends com.torneza.android.map.presenter.BaseMapShowPresenter {
    public void restoreState(android.os.Bundle p0) {
    }
    public void showSubwayOptions(android.content.Context p0, com.torneza.android.map.view.MapSubwaySelectView.SelectSubwayOptionListener p1, java.lang.String p2, java.lang.String p3) {
    }
    public void loadFilter() {
    }
    public void release() {
    }
    public void resume() {
    }
    public void pause() {
    }
}
