package com.torneza.android.rentalhouse.view;

public class CustomerRentalHelpCard extends android.widget.LinearLayout {
    public CustomerRentalHelpCard(android.content.Context p0) {
        super(p0);
    }
    public CustomerRentalHelpCard(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
