/*
 * A search-result list of cities as plain single-line rows. A tapped city goes to the
 * ItemClickEvent set by the caller; without one, the tap does nothing.
 */
package com.framework.component.city;

import android.content.Context;

/** The cities matching the search box, one per row. */
public class CityFilterAdapter extends CityGridAdapterBase {

    public interface ItemClickEvent {
        void selectItem(CityBean item);
    }

    private ItemClickEvent event;

    public CityFilterAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickEvent(ItemClickEvent event) {
        this.event = event;
    }

    @Override
    protected boolean boxed() {
        return false;
    }

    @Override
    protected void onSelect(CityBean bean) {
        if (event != null) {
            event.selectItem(bean);
        }
    }
}
