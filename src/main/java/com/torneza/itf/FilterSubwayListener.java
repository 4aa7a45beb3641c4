package com.torneza.itf;

import com.torneza.bean.CitySubwayInfo;

public interface FilterSubwayListener {

    void onSubwayLineSelected(int p0, CitySubwayInfo p1);
}
