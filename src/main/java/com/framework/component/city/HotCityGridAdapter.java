/*
 * The grid of hot cities, with boxed cells. A tapped city goes to the ItemClickEvent set by the
 * caller, or nowhere if none is set.
 */
package com.framework.component.city;

import android.content.Context;

/** The hot cities grid of the city list. */
public class HotCityGridAdapter extends CityGridAdapterBase {

    public interface ItemClickEvent {
        void selectItem(CityBean bean);
    }

    private ItemClickEvent event;

    public HotCityGridAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickEvent(ItemClickEvent event) {
        this.event = event;
    }

    @Override
    protected void onSelect(CityBean bean) {
        if (event != null) {
            event.selectItem(bean);
        }
    }
}
