package com.torneza.android.common.view;

public class DividerHelper {
    public static void addDivider(com.torneza.android.community.activity.NewCommunityDetailActivity p0, com.torneza.android.community.view.StatsLinearLayout p1) {
    }
    public static void addDivider(com.torneza.android.rentalhouse.activity.RentHouseDetailActivity p0, android.widget.LinearLayout p1) {
    }
    public static void addDivider(com.torneza.android.rentalhouse.activity.RentalHouseStopActivity p0, android.widget.LinearLayout p1) {
    }
    public static void addDivider(com.torneza.android.rentalhouse.activity.RentalHouseTransactionsActivity p0, android.widget.LinearLayout p1) {
    }
    public static void addDivider(com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity p0, android.widget.LinearLayout p1) {
    }
    public static void addDivider(com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity p0, android.view.ViewGroup p1) {
    }
    public static void addDivider(com.torneza.android.host.activity.NewHostModeMainActivity p0, android.widget.LinearLayout p1) {
    }
    public static void addDivider(com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity p0, android.widget.LinearLayout p1) {
    }
}
