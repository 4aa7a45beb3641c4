package com.torneza.android.migrate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.migrate.bean.CommunityMigrateCardBean;

public class AssetDetailMigrateCardView extends LinearLayout {
    public AssetDetailMigrateCardView(Context context) {
        super(context);
    }
    public AssetDetailMigrateCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void bindData(CommunityMigrateCardBean communityMigrateCardBean) {
    }
}
