package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.secondhouse.bean.newbean.UserRelatedBean;

public class ReportHouseView extends BaseCard {
    public ReportHouseView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
    public void setReportInfo(UserRelatedBean userRelatedBean, String houseCode, int type) {
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.report_house_view;
    }
    
    @Override
    protected void initViews(View view) {
    }
}
