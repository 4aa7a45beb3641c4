package com.torneza.android.map.presenter;

public class SecdMapShowPresenter extends com.torneza.android.map.presenter.BaseMapShowPresenter {
    public void restoreState(android.os.Bundle p0) {
    }
}
