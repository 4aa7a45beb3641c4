/*
 * Shows a viewed-house history list by adding a SeenHistoryFragment to the layout. Before that,
 * readIntentExtras copies the Intent's extras into public static fields, which other code can read
 * without a reference to the activity. Each onCreate overwrites them, so they always reflect the
 * most recently created instance. The fragment itself only receives houseCode, through its houseId
 * field.
 */
package com.cydetec.sh.android.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.framework.component.module.base.BaseActivity;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.fragment.SeenHistoryFragment;
import com.cydetec.sh.android.utils.StringUtils;

public class SeenHistoryActivity extends BaseActivity {
    private SeenHistoryFragment seenHistoryFragment;
    public static String        houseCode;
    public static String        is_suggestion;
    public static String        communityId;
    public static String        cityId;
    public static String        exceptHouseCode;
    public static String        bizcircleId;
    public static float              acreage;
    public static String        cityCode;
    public static int           soldPrice;
    public static int           room;
    public static String        sortOrder;
    public static int           hall;
    public static String        propertyNo;

    public static String        plateSpelling;
    public static String        houseSellId;
    public static int           tradeDetailType;
    /**
     * Defaults to 0 and is overwritten by the "houseType" extra, or reset to 0 when that extra is
     * missing.
     */
    public static int houseType = 0 ;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The statics are filled before the layout and fragment exist, so houseCode is already set
        // when it is passed to the fragment.
        readIntentExtras();

        setContentView(R.layout.activity_home_second_hand);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        seenHistoryFragment = new SeenHistoryFragment();
        // houseId comes from the "house_code" extra read above.
        seenHistoryFragment.houseId = houseCode;
        ft.add(R.id.secondhand_replace, seenHistoryFragment);
        // The fragment goes into R.id.secondhand_replace; commit schedules the transaction rather
        // than running it at once.
        ft.commit();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        houseType = intent.getIntExtra("houseType", 0);
        houseCode = intent.getStringExtra("house_code");
        is_suggestion = intent.getStringExtra("is_suggestion");
        communityId = intent.getStringExtra("community_id");
        cityId = intent.getStringExtra("city_id");
        exceptHouseCode = intent.getStringExtra("house_code_except");
        cityCode = intent.getStringExtra("cityCode");
        bizcircleId = intent.getStringExtra("bizcircle_id");
        room = intent.getIntExtra("room", 0);
        hall = intent.getIntExtra("hall", 0);
        // acreage is read as a double extra and narrowed to float.
        acreage = (float) intent.getDoubleExtra("acreage", 0f);
        soldPrice = intent.getIntExtra("soldPrice", 0);
        tradeDetailType = intent.getIntExtra("home_trade_detail_type", 0);
        // When StringUtils.isAllEmpty reports community_id empty, both communityId and propertyNo
        // take the "propertyNo" extra; otherwise propertyNo keeps whatever value it held before.
        if (StringUtils.isAllEmpty(new String[]{communityId})) {
            communityId = propertyNo = intent.getStringExtra("propertyNo");
        }
        plateSpelling = intent.getStringExtra("plateSpelling");
        houseSellId = intent.getStringExtra("houseSellId");
        // sortOrder is reset to "0" on every launch and is not taken from the Intent.
        sortOrder = "0";
    }

    @Override protected boolean useTitleBar() {
        return false;
    }
}
