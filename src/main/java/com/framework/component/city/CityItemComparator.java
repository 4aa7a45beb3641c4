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

        // A null key sorts before any non-null key; two null keys are equal.
        if (null == cityItem1.getItemForIndex()) {
            return null == cityItem2.getItemForIndex() ? 0 : -1;
        }
        return 1;
    }

}
