package com.torneza.android.secondhouse.view.adapter;

import android.content.Context;
import com.torneza.android.secondhouse.bean.newbean.SameCommunityDealBean;
import java.util.List;

public class DealListAdapter {
    public DealListAdapter(Context context) {
    }
    public void setData(List<SameCommunityDealBean.GetBean> data) {
    }
}
