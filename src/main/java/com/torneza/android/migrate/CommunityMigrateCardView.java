package com.torneza.android.migrate;

public class CommunityMigrateCardView extends android.widget.LinearLayout {
    public CommunityMigrateCardView(android.content.Context p0) {
        super(p0);
    }
    public CommunityMigrateCardView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void bindDataWithSource(double p0, java.lang.String p1) {
    }
}
