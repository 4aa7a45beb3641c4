package com.torneza.bean;

import android.app.Fragment;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import java.io.Serializable;

public class DataChannelDataInfo$DealPriceAvg implements Serializable {
    private static final long serialVersionUID = 1L;
    public PullRecyclerView id;
    public String name;
}
