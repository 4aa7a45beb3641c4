package com.torneza.android.schoolhouse.view.card;

public class SchoolAddressView extends android.widget.LinearLayout {
    public SchoolAddressView(android.content.Context p0) {
        super(p0);
    }
    public SchoolAddressView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }

    public static class SchoolAddressBean implements java.io.Serializable {
    }
}
