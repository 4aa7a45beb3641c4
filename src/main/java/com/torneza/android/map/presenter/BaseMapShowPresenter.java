/*
 * Base for map presenters that drive an LJMapView, a tip banner and a filter view, and that
 * receive the map's marker, status, location and click events. It holds the loading, needsRefresh,
 * enabled and filterText state that subclasses read and update around their requests. Subclasses
 * supply the loading (init, search, refresh), the lifecycle and the subway options, and
 * applyFilter stores the condition text and then hands it to search. Several presenters can share
 * one map, so start() registers this presenter as the map's listener again and re-enables it.
 * Requests made through callBridge can all be dropped with cancelCallback.
 */
package com.torneza.android.map.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.map.listener.OnLJLocationListener;
import com.torneza.android.map.listener.OnLJMapClickListener;
import com.torneza.android.map.listener.OnLJMapStatusChangeListener;
import com.torneza.android.map.listener.OnLJMarkerClickListener;
import com.torneza.android.map.listener.OnTipConditionClicked;
import com.torneza.android.map.model.LJMapPoi;
import com.torneza.android.map.view.BaseSlidingFilterView;
import com.torneza.android.map.view.LJMapView;
import com.torneza.android.map.view.MapSubwaySelectView;
import com.torneza.android.map.view.SlidingFilterView;
import com.torneza.base.ICallBridge;
import com.torneza.base.ICallBridgeImpl;
import com.torneza.middlewarelibrary.bean.Coordinate;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.TipTextView;
import com.torneza.view.slidinguppanel.SlidingUpPanelLayout;

/**
 * 地图基类
 */
public abstract class BaseMapShowPresenter implements OnLJLocationListener, OnLJMapClickListener, OnLJMapStatusChangeListener, OnLJMarkerClickListener {
    final static int MAX_ZOOM_LEVEL = 160;
    final static int MIN_ZOOM_LEVEL = 1;
    /**
     * cancelCallback() cancels every pending call made through this bridge.
     */
    protected ICallBridge callBridge = new ICallBridgeImpl();
    protected Context context;
    LJMapView mapView;
    TipTextView tipView;
    BaseSlidingFilterView filterView;
    /**
     * Exposed through isLoading(); subclasses set it while a request is in flight.
     */
    boolean loading = false;//请求中
    /**
     * Set by setChannelChanged; subclasses clear it once a reload has been issued.
     */
    boolean needsRefresh = false;//需要刷新
    boolean enabled = true;
    String filterText;//筛选条件

    private OnTipConditionClicked tipClickListener;

    SlidingUpPanelLayout panelLayout;
    SlidingUpPanelLayout.PanelSlideListener panelListener;

    BaseMapShowPresenter(Context context, LJMapView mapView, TipTextView tipView, SlidingUpPanelLayout panelLayout) {
        this.context = context;
        this.mapView = mapView;
        this.tipView = tipView;
        // This runs inside the constructor, before subclass fields are initialised and before
        // panelLayout is assigned here, so an override must not rely on either.
        initFilterView();

        this.panelLayout = panelLayout;

        // These are the same three registrations that registerMapListeners() repeats when the
        // presenter becomes active again.
        mapView.setMarkerClickListener(this);
        mapView.setMapStatusChangeListener(this);
        mapView.setLocationListener(this);

        // Taps are routed through onTipClick so that subclasses can override the handling.
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTipClick(v);
            }
        });
    }

    /**
     * 初始化filter
     */
    protected void initFilterView() {
        filterView = new SlidingFilterView(context);
    }

    public BaseSlidingFilterView getFilterView() {
        return filterView;
    }

    public void onTipClick(View v) {
        // tip的几种状况
        if (tipView.getText().equals(UIUtils.getString(R.string.no_network))) {
            onTipRetry();
        } else if (tipView.isConditionShown()) {
            tipClickListener.onConditionClicked();
        }
    }

    /**
     * Does nothing by default; subclasses re-register the map listeners and load again here.
     */
    public void onTipRetry() {
    }

    public void onReset() {

    }

    public abstract void init();

    public abstract void search(String search);

    public abstract void refresh();

    public boolean isLoading() {
        return loading;
    }

    /**
     * 显示默认错误页
     */
    void showDefaultTip() {
        // onTipClick compares the banner text against this same string to decide on a retry.
        tipView.showTip(UIUtils.getString(R.string.no_network), "", R.drawable.no_network);
    }

    public void setTipConditionListener(OnTipConditionClicked listener) {
        tipClickListener = listener;
    }

    /**
     * 面板滑动监听
     */
    public void setPanelSlideListener(SlidingUpPanelLayout.PanelSlideListener panelSlideListener) {
        panelListener = panelSlideListener;
    }

    public abstract void pause();

    public abstract void resume();

    public abstract void release();

    public void cancelCallback() {
        callBridge.cancelAll();
    }

    public String getFilterText() {
        return filterText;
    }

    // 重置筛选
    public void resetFilterText() {
        // The condition is reset to an empty string rather than null, and the onReset hook then
        // lets subclasses drop their own state.
        filterText = "";
        onReset();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void showTip(String msg) {
        tipView.showTip(msg);
    }

    @Override
    public void onMapClick(Coordinate point) {

    }

    @Override
    public boolean onPoiClick(LJMapPoi poi) {
        return false;
    }

    public abstract void loadFilter();

    public abstract void showSubwayOptions(final Context context, MapSubwaySelectView.SelectSubwayOptionListener listener, String cityId, String stationId);

    public void registerMapListeners() {
        mapView.setMarkerClickListener(this);
        mapView.setMapStatusChangeListener(this);
        mapView.setLocationListener(this);
    }

    public abstract void restoreState(Bundle savedInstanceState);

    /**
     * The overlay shown as selected, or null; presenters that select overlays override it.
     */
    public Object getSelectedOverlay() {
        return null;
    }

    /**
     * Shows the given overlay as not selected.
     */
    public void resetOverlay(Object overlay) {
    }

    /**
     * The map, shared by the presenters of a screen, reports to this one from now on.
     */
    public void start() {
        // Re-registering comes first, so the shared map reports to this presenter before it is
        // marked enabled.
        registerMapListeners();
        enabled = true;
    }

    public BaseSlidingFilterView getSlidingFilterView() {
        return filterView;
    }

    /**
     * 应用筛选条件
     */
    public void applyFilter(String conditions) {
        // The condition is stored before search runs, so getFilterText() already returns it while
        // that search is loading.
        filterText = conditions;
        search(conditions);
    }

    public void clearMap() {
        mapView.clear();
    }

    /**
     * After a channel switch the presenter loads again.
     */
    public void setChannelChanged(boolean channelChanged) {
        // The flag stays set until a subclass reload clears it.
        needsRefresh = channelChanged;
    }

    /**
     * 定位按钮
     */
    public void onLocateClick() {
        mapView.locateCurrentPosition();
    }
}
