package com.cydetec.sh.android.tenement.activity;

import android.content.Intent;
import android.os.Bundle;

import com.module.house.rent.detail.RentDetailActivity;

/**
 * A rental's detail from the plug-in's rental lists: the app's rental detail screen, given the
 * id these lists send as "houseRentId".
 */
public class TenementDetailActivity extends RentDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.getStringExtra("houseSellId") == null) {
            intent.putExtra("houseSellId", intent.getStringExtra("houseRentId"));
        }
        super.onCreate(savedInstanceState);
    }
}
