package com.torneza.android.migrate;

public class AssetDetailMigrateCardView extends android.widget.LinearLayout {
    public AssetDetailMigrateCardView(android.content.Context p0) {
        super(p0);
    }
    public AssetDetailMigrateCardView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void bindData(com.torneza.android.migrate.bean.CommunityMigrateCardBean p0) {
    }
}
