/*
 * Presents a blurred dialog offering to sell, rent or add a property for one community. onCreate
 * reads the community id, name and city id from the fragment arguments. Each button then passes
 * them to the screen it opens. Adding an asset picks one of two screens by a city config flag.
 * When the user is not logged in, it goes to the login screen first and hands that screen the
 * target intent.
 */
package com.torneza.android.common.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.asset.activity.AddAssetMainActivity;
import com.torneza.android.asset.activity.AddAssetMainFromDictActivity;
import com.torneza.android.host.activity.NewHostModeMainActivity;
import com.torneza.android.host.activity.renthouse.RentHouseMainActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.view.blurdialogfragment.BlurDialogFragment;

public class OwnerDialog extends BlurDialogFragment {


    /**
     * These fields stay null when there are no arguments or a key is absent, and are then passed
     * on as null.
     */
    private String communityId;
    private String communityName;
    private String cityId;






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CommonDialog);
        // Runs in onCreate so the fields are set before any click handler reads them.
        loadArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.layout_owner_dialog, container, false);
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @OnClick(R.id.id_close)
    void onCloseClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected void loadArguments() {
        Bundle data = getArguments();
        if (data != null) {
            communityId = data.getString("host_house_community_id");
            communityName = data.getString("host_house_community_name");
            cityId = data.getString("host_house_city_id");
        }
    }

    @OnClick(R.id.id_go_sell)
    void goToSell() {
        NewHostModeMainActivity.start(getActivity(),communityId,communityName,0);
    }

    @OnClick(R.id.id_go_rent)
    void goToRent() {
       // Only the rent screen receives cityId; the sell and add paths get the community alone.
       RentHouseMainActivity.start(getActivity(),communityId,communityName,cityId);
    }

    @OnClick(R.id.id_go_add)
    void goToAdd() {
       startAddAsset();
    }
    private void startAddAsset() {
        // A logged-in user goes straight to an add screen. Otherwise, the chosen screen's intent
        // is placed in the login screen's extras under activityIntent.
        if (MyApplication.getInstance().isLogin()) {
            // When isAssetNew is true, AddAssetMainFromDictActivity opens. Otherwise,
            // AddAssetMainActivity gets the community through extras under the same keys that
            // loadArguments reads.
            if (CityConfigCacheHelper.getInstance().isAssetNew()) {
                AddAssetMainFromDictActivity.startWithCommunity(
                        getActivity(), communityId, communityName);
            } else {
                Bundle extras = new Bundle();
                extras.putString("host_house_community_id",
                        communityId);
                extras.putString("host_house_community_name",
                        communityName);
                ((BaseActivity) getActivity()).goToOthers(
                        AddAssetMainActivity.class, extras);
            }
        } else {
            // The same isAssetNew choice is made here, but as an Intent stored in the bundle, so
            // the target travels to UserLoginActivity inside its extras.
            Bundle b = new Bundle();
            if (CityConfigCacheHelper.getInstance().isAssetNew()) {
                Intent intent = AddAssetMainFromDictActivity.createIntent(
                        getActivity(), communityId, communityName);
                b.putParcelable("activityIntent", intent);
            } else {
                Intent intent = AddAssetMainActivity.createIntent(getActivity(), communityId,
                        communityName);
                b.putParcelable("activityIntent", intent);
            }
            ((BaseActivity) getActivity()).goToOthers(UserLoginActivity.class, b);
        }

    }

}
