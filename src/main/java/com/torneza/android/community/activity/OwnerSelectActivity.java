/*
 * Chooser screen with two actions for a community, selling or adding a house, plus a close button.
 * initIntentData reads the community id and name, and both actions pass them on, the sell action
 * as arguments and the add action in a bundle. Click handling comes from ButterKnife annotations
 * bound in onCreate.
 */
package com.torneza.android.community.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.asset.activity.HouseAssetManageListActivity;
import com.torneza.android.host.activity.NewHostModeMainActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class OwnerSelectActivity extends BaseActivity {

    /**
     * Fields are package-private so the generated binder can assign them directly.
     */
    @Bind(R.id.tv_goto_sell)
    TextView mTvGotoSell;
    @Bind(R.id.tv_goto_add)
    TextView mTvGotoAdd;
    @Bind(R.id.img_close)
    ImageView mImgClose;

    private String communityId;
    private String communityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_select);
        // Must follow setContentView, because the binder looks up these views in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        // These keys are the same ones goToAdd writes for the next screen.
        communityId = savedInstanceState.getString("host_house_community_id");
        communityName = savedInstanceState.getString("host_house_community_name");
    }

    @OnClick(R.id.tv_goto_sell)
    void goToSell() {
        NewHostModeMainActivity.start(this, communityId, communityName, 0);
    }

    @OnClick(R.id.tv_goto_add)
    void goToAdd() {
        Bundle b = new Bundle();
        // Reuses the incoming key names so the target screen can read the id and name the same
        // way.
        b.putString("host_house_community_id", communityId);
        b.putString("host_house_community_name", communityName);
        goToOthers(HouseAssetManageListActivity.class, b);
    }

    @OnClick(R.id.img_close)
    void closeOwnerActivity() {
        // Closing simply finishes the activity and sets no result.
        finish();
    }
}
