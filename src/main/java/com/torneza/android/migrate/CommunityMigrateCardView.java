/*
 * Binds the card as its parent does, then tags the view for analytics with the given source as the
 * community id extra.
 */
package com.torneza.android.migrate;

import android.content.Context;
import android.util.AttributeSet;
import com.torneza.android.migrate.bean.CommunityMigrateCardBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;

import java.util.HashMap;

/** The move-on card of a community's detail; the source (the community's id) goes with its analytics. */
public class CommunityMigrateCardView extends AssetDetailMigrateCardView {
    public CommunityMigrateCardView(Context context) {
        super(context);
    }
    public CommunityMigrateCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void bindDataWithSource(CommunityMigrateCardBean value, String source) {
        bindData(value);
        HashMap<String, String> extras = new HashMap<>();
        extras.put("community_id", source);
        // Each bind builds a fresh extras map, so the tag carries the source passed in most
        // recently.
        LJAnalyticsUtils.setViewIdWithExtras(this, "huanfangdongxian", extras);
    }
}
