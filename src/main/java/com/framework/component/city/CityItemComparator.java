package com.framework.component.city;

import java.util.Comparator;

public class CityItemComparator implements Comparator<CityItemInterface> {

    @Override
    public int compare(CityItemInterface cityItem1, CityItemInterface cityItem2) {

        if (null != cityItem1.getItemForIndex()
                && null != cityItem2.getItemForIndex()) {

            return cityItem1.getItemForIndex().compareTo(
                    cityItem2.getItemForIndex());
        }

        // Returns -1 whenever either key is null, whichever argument that is.
        return -1;
    }

}
