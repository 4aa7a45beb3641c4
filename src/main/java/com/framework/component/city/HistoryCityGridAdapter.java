/*
 * The grid of recently chosen cities, with boxed cells. A tapped city goes to the
 * ItemHistoryClickEvent set by the caller, or nowhere if none is set.
 */
package com.framework.component.city;

import android.content.Context;

/** The recently chosen cities grid of the city list. */
public class HistoryCityGridAdapter extends CityGridAdapterBase {

    public interface ItemHistoryClickEvent {
        void selectItem(CityBean bean);
    }

    private ItemHistoryClickEvent event;

    public HistoryCityGridAdapter(Context context) {
        super(context);
    }

    public void setOnItemHistoryClickEvent(ItemHistoryClickEvent event) {
        this.event = event;
    }

    @Override
    protected void onSelect(CityBean bean) {
        if (event != null) {
            event.selectItem(bean);
        }
    }
}
