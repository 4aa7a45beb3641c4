/*
 * Static guide form that only inflates its layout into itself in either constructor; setFormData
 * ignores its data, and the base class's empty clearDraw and commitDraw are inherited unchanged.
 */
package com.module.house.demand.formviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bean.house.demandhouse.FormBean;
import com.cydetec.sh.android.R;

public class BuyHouseGuideForm extends BaseDemandHouseForm {
    public BuyHouseGuideForm(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_demandhouse_form_guide, this);
    }

    public BuyHouseGuideForm(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    @Override
    public void setFormData(FormBean data) {

    }
}
