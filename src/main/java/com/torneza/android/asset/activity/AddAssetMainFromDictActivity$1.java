/*
 * Click handler for the help view: it loads a MoreInfoBean list through DataUtil.listFromAsset
 * with the name why_subcribe.json and opens MoreHouseInfoActivity titled with the account_need
 * string, using the held activity as context.
 */
package com.torneza.android.asset.activity;

import android.view.View;

import com.torneza.android.R;
import com.torneza.android.common.detail.activity.MoreHouseInfoActivity;
import com.torneza.android.common.detail.model.MoreInfoBean;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.List;

class AddAssetMainFromDictActivity$1 implements View.OnClickListener {
    final AddAssetMainFromDictActivity activity;

    AddAssetMainFromDictActivity$1(AddAssetMainFromDictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<MoreInfoBean> data = DataUtil.listFromAsset(MoreInfoBean.class, "why_subcribe.json");
        // When the list has no entries, the click does nothing.
        if (CollectionUtils.isNotEmpty(data)) {
            MoreHouseInfoActivity.start(this.activity, UIUtils.getString(R.string.account_need), data);
        }
    }
}
