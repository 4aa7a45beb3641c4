/*
 * setReportInfo stores the flag holder, the house code and the type, and sets the label; onClick
 * reads that stored state, so setReportInfo must run before the first tap or userRelated is still
 * null. The card keeps the UserRelatedBean itself rather than a copy of its flag, so a later
 * change to that bean shows on the next tap.
 */
package com.torneza.android.secondhouse.view.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.secondhouse.bean.newbean.UserRelatedBean;
import com.torneza.android.secondhouse.view.adapter.SecondHouseReportActivity;
import com.torneza.util.ToastUtil;

/**
 * The report entry at the foot of a house detail: opens SecondHouseReportActivity for the house
 * (type 1 second-hand, else rental) unless the user has already reported it.
 */
public class ReportHouseView extends BaseCard implements View.OnClickListener {
    private TextView reportView;
    private UserRelatedBean userRelated;
    private String houseCode;
    private int type;

    public ReportHouseView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    public void setReportInfo(UserRelatedBean userRelatedBean, String houseCode, int type) {
        this.userRelated = userRelatedBean;
        this.houseCode = houseCode;
        this.type = type;
        // userRelatedBean must not be null; a flag of 1 shows the reported label, and any other
        // value shows the report action.
        reportView.setText(userRelatedBean.getIs_reported() == 1 ? R.string.house_reported : R.string.report_house);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.report_house_view;
    }
    
    @Override
    protected void initViews(View view) {
        // reportView is set only here, so calling setReportInfo before initViews would throw.
        reportView = (TextView) view.findViewById(R.id.tv_report);
        reportView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // the detail sets the flag when the report page answers RESULT_OK
        if (userRelated.getIs_reported() == 1) {
            // The flag may have changed since setReportInfo, so the label is refreshed before the
            // toast.
            reportView.setText(R.string.house_reported);
            ToastUtil.showToast(R.string.house_reported);
            return;
        }
        // The report page gets the house code under "id" and the raw type under "from".
        Intent intent = new Intent(getContext(), SecondHouseReportActivity.class);
        intent.putExtra("id", houseCode);
        // Type 1 uses the second-hand detail's request code and any other type uses the rental
        // detail's; getContext() must be an Activity or the cast below throws.
        intent.putExtra("from", type);
        ((Activity) getContext()).startActivityForResult(intent,
                type == 1 ? SecondHandHouseDetailActivity.REPORT_REQUEST_CODE : RentHouseDetailActivity.REQUEST_CODE);
    }
}
