package com.torneza.bean;

import android.app.Fragment;
import android.support.v4.app.Fragment;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.torneza.android.houseshowing.fragment.HouseCartButtonFragment;
import com.torneza.view.HostCombinedChart;
import java.io.Serializable;

public class DataChannelDataInfo$DealPriceAvg implements Serializable {
    private static final long serialVersionUID = 1L;
    public PullRecyclerView id;
    public String name;
    public String price;
}
