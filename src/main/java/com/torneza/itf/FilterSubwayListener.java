package com.torneza.itf;

import com.torneza.bean.CitySubwayInfo;

/** A subway line picked in the subway filter. */
public interface FilterSubwayListener {
    void onSubwayLineSelected(int index, CitySubwayInfo line);
}
