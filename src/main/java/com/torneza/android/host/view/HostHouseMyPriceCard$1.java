/*
 * Orders PricePanelInfo entries by price from highest to lowest for the card's Collections.sort
 * call. compare casts its Object arguments, so the list must hold only PricePanelInfo.
 */
package com.torneza.android.host.view;

import com.torneza.bean.PricePanelInfo;

import java.util.Comparator;

class HostHouseMyPriceCard$1 implements Comparator {
    final HostHouseMyPriceCard card;

    HostHouseMyPriceCard$1(HostHouseMyPriceCard hostHouseMyPriceCard) {
        this.card = hostHouseMyPriceCard;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return comparePrice((PricePanelInfo) arg0, (PricePanelInfo) arg1);
    }

    public int comparePrice(PricePanelInfo arg0, PricePanelInfo arg1) {
        // Example: prices 80 and 120 give 1, which puts 120 first, and equal prices give 0.
        return arg1.price > arg0.price ? 1 : (arg1.price == arg0.price ? 0 : -1);
    }
}
