/*
 * Shows a house status update message. initView() inflates the layout and binds the four view
 * fields with ButterKnife. refreshView() then fills them from getData(). initView() must run
 * before refreshView(), or the fields are still null.
 */
package com.cydetec.sh.android.ownerscenter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.ownerscenter.bean.UpdateHouseStatusInfo;
import com.cydetec.sh.android.utils.UIUtils;

/**
 * 更新房源状态
 */

public class UpdateHouseStatusHolder extends BaseHolder<UpdateHouseStatusInfo> {

    @Bind(R.id.tv_message1)
    TextView mTvMessage1;
    @Bind(R.id.tv_message2)
    TextView mTvMessage2;
    @Bind(R.id.pb_loading)
    ProgressBar mPbLoading;
    @Bind(R.id.ll_update_house)
    LinearLayout mLlUpdateHouse;
    Activity activity;

    public UpdateHouseStatusHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View initView() {
        View convertView = UIUtils.inflateView(R.layout.activity_update_house_status);
        // Binding here is what fills the @Bind fields that refreshView() relies on.
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void refreshView() {
        UpdateHouseStatusInfo data = getData();
        // With null data the views stay exactly as inflated.
        if (data != null) {
            mLlUpdateHouse.setVisibility(View.VISIBLE);
            // Once data arrives, the progress bar is hidden and the message container is shown.
            mPbLoading.setVisibility(View.GONE);
            mTvMessage1.setText(data.message);
            mTvMessage2.setText(data.message2);
        }
    }


}
