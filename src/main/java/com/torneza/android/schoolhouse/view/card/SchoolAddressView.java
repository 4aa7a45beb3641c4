/*
 * Declares a LinearLayout with only the two standard constructors, plus a serializable
 * SchoolAddressBean that has no fields. It adds no views of its own.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.io.Serializable;

public class SchoolAddressView extends LinearLayout {
    public SchoolAddressView(Context context) {
        super(context);
    }
    public SchoolAddressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public static class SchoolAddressBean implements Serializable {
    }
}
