package com.torneza.android.asset.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class SelectBuildingNameActivity extends BaseActivity {

    /**
     * Opens the building list of a community for a result, with the community id in the extras
     * under the same key that the asset form uses.
     */
    public static void startForResult(Activity activity, int requestCode, String communityId) {
        Bundle bundle = new Bundle();
        bundle.putString("host_house_community_id", communityId);
        Intent intent = new Intent(activity, SelectBuildingNameActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
}
