/*
 * Opens the owner-mode main screen for one house. start packs the house code into the launching
 * intent, initIntentData keeps the incoming bundle, and onCreate passes that bundle as arguments
 * to a HouseManageMainFragment placed in the content container. Results from child screens with
 * code 10 or 11 relaunch this same activity with a type value.
 */
package com.torneza.android.host.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torneza.android.R;
import com.torneza.android.host.fragment.HouseManageMainFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.cydetec.sdk.analytics.annotations.PageId;

@PageId("yezhu/weituo")
public class HostModeMainActivity extends BaseActivity {

    private Bundle extras;

    /**
     * Stores houseCode under "house_code", the key the hosted fragment receives through the
     * arguments bundle set in onCreate.
     */
    public static void start(Context context, String houseCode) {
        Bundle bundle = new Bundle();
        bundle.putString("house_code", houseCode);
        Intent intent = new Intent(context, HostModeMainActivity.class).putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initIntentData(Bundle extras) {
        // A null bundle is ignored, so extras stays null and the fragment then gets null
        // arguments.
        if (extras != null) {
            this.extras = extras;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BootTimeUtil.logStart(HostModeMainActivity.class.getSimpleName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container_content);
        HouseManageMainFragment houseManageMainFragment = new HouseManageMainFragment();
        houseManageMainFragment.setArguments(extras);
        replaceFragment(R.id.container_content_fl, houseManageMainFragment, false);
    }

    @Override
    public String getUICode() {
        return "yezhu/weituo";
    }

    @Override
    protected int onSetTintColor() {
        return R.color.tint_white_bg_ud;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // The incoming bundle is discarded. For result code 11 the fresh bundle carries type 11
        // both to the relaunched activity and to super; for 10, super receives it empty.
        data = new Bundle();
        switch (resultCode) {
            case 10: {
                // separate bundle, the one passed to super stays empty
                Bundle typeData = new Bundle();
                typeData.putInt("type", 10);
                goToOthers(HostModeMainActivity.class, typeData);
                break;
            }
            case 11:
                data.putInt("type", 11);
                goToOthers(HostModeMainActivity.class, data);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
