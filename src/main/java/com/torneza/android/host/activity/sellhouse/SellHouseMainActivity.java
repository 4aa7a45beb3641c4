/*
 * Holds the sale form's state as strings: community, building, unit and doorplate ids and names,
 * and the price. Each is picked on a child screen started for a result and written back in
 * onActivityResult. Picks cascade: a new community clears building, unit, doorplate and price, and
 * a new building clears the price. Publishing checks community, address text, price and name in
 * that order and toasts the first gap. It then builds a parameter map, shows the progress bar and
 * hands the map to the submit presenter, whose answer arrives in showSubmitResult, or in
 * showLoading on failure.
 */
package com.torneza.android.host.activity.sellhouse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.host.contract.PublishSubmitContract$INewsView;
import com.torneza.android.host.net.response.HostPublishSubmitResponse;
import com.torneza.android.host.presenter.PublishSubmitPresenter;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyEditText;
import com.torneza.view.MyTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Self-help sale of a house: community, building and doorplate, price and the owner's name, sent
 * to the sell submit request. The form is the rental publish form's, on its layout.
 */
public class SellHouseMainActivity extends BaseActivity implements PublishSubmitContract$INewsView {
    /**
     * Request codes of the three pickers. onActivityResult switches on them, so each must differ.
     */
    public static final int REQUEST_COMMUNITY = 1;
    public static final int REQUEST_BUILDING = 2;
    public static final int REQUEST_PRICE = 3;

    /**
     * Empty text means no community from the list. With a name set, a tap on the building row then
     * opens manual input.
     */
    private String communityId;
    private String communityName;
    private String cityId;
    private String cityName;
    private String ucid;
    /**
     * Building, unit and doorplate fields are all set together from the building pick and reset to
     * empty text whenever the community changes.
     */
    private String buildingId;
    private String buildingName;
    private String unitId;
    private String unitName;
    private String doorplateId;
    private String doorplateName;
    /**
     * Price as returned by the price screen, with no unit. It is empty until picked and is cleared
     * by each new community or building.
     */
    private String price;

    private MyTextView communityText;
    private MyTextView buildingText;
    private MyEditText nameEdit;
    private MyTextView priceText;

    /**
     * Created on the first publish and reused for later ones.
     */
    private PublishSubmitPresenter presenter;

    /**
     * Opens the form with a community already chosen, under the same keys initIntentData reads.
     */
    public static void start(Context context, String communityId, String communityName) {
        Bundle bundle = new Bundle();
        bundle.putString("host_house_community_id", communityId);
        bundle.putString("host_house_community_name", communityName);
        context.startActivity(new Intent(context, SellHouseMainActivity.class).putExtras(bundle));
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        if (bundle != null) {
            // Missing keys give empty text, which the form treats as no community.
            communityId = bundle.getString("host_house_community_id", "");
            communityName = bundle.getString("host_house_community_name", "");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rent_house_main);
        // Without a city config, the city name and id stay null. The city line then keeps its
        // layout text, and null goes into the request.
        SingleCityConfig cityConfig = CityConfigCacheHelper.getInstance().getCurrentCityConfig();
        if (cityConfig != null) {
            cityName = cityConfig.getCityName();
            cityId = String.valueOf(cityConfig.getCityId());
        }
        // The ucid fills the phone line and the ucid parameter.
        ucid = MyApplication.getInstance().sharedPreferencesFactory.getUcid();
        initViews();
    }

    @Override
    public String getUICode() {
        return "sellhouse/main";
    }

    private void initViews() {
        MyTextView cityText = (MyTextView) findViewById(R.id.tv_city);
        communityText = (MyTextView) findViewById(R.id.tv_community);
        buildingText = (MyTextView) findViewById(R.id.tv_building);
        nameEdit = (MyEditText) findViewById(R.id.edit_name);
        priceText = (MyTextView) findViewById(R.id.tv_price);
        ((MyTextView) findViewById(R.id.edit_phone)).setText(ucid);
        if (!TextUtils.isEmpty(cityName)) {
            cityText.setText(getString(R.string.house_select_city_hint, cityName));
        }
        if (!TextUtils.isEmpty(communityName)) {
            // A preset community shows its name and switches the hint to the switch-community
            // text.
            communityText.setText(communityName);
            ((MyTextView) findViewById(R.id.tv_community_hint)).setText(UIUtils.getString(R.string.switch_community));
        }
        // The activity itself receives these taps in onClick.
        findViewById(R.id.rl_community).setOnClickListener(this);
        findViewById(R.id.rl_building).setOnClickListener(this);
        findViewById(R.id.rl_price).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_publish).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_community: {
                Bundle bundle = new Bundle();
                bundle.putString("host_house_city_id", cityId);
                bundle.putString("host_house_city_name", cityName);
                goToOthersForResult(SellHouseCommunityActivity.class, bundle, REQUEST_COMMUNITY);
            }
            break;
            case R.id.rl_building: {
                // Each picker needs the steps before it: the building picker needs a community
                // name, and the price picker also needs the building text.
                if (TextUtils.isEmpty(communityName)) {
                    ToastUtil.showToast(R.string.please_input_community);
                } else if (TextUtils.isEmpty(communityId)) {
                    // A community the list does not know has its address typed by hand.
                    goToOthersForResult(SellHouseManualInputActivity.class, null, REQUEST_BUILDING);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("host_house_community_id", communityId);
                    goToOthersForResult(SellHousebuildingActivity.class, bundle, REQUEST_BUILDING);
                }
            }
            break;
            case R.id.rl_price: {
                if (TextUtils.isEmpty(communityName)) {
                    ToastUtil.showToast(R.string.please_input_community);
                } else if (TextUtils.isEmpty(buildingText.getText().toString().trim())) {
                    ToastUtil.showToast(UIUtils.getString(R.string.please_input_building));
                } else {
                    Bundle bundle = new Bundle();
                    // The price screen gets the city under the plain key cityId, unlike the
                    // host_house_ keys used elsewhere.
                    bundle.putString("cityId", cityId);
                    bundle.putString("host_house_community_id", communityId);
                    bundle.putString("host_house_doorplate_id", doorplateId);
                    goToOthersForResult(SellHousePriceInputActivity.class, bundle, REQUEST_PRICE);
                }
            }
            break;
            case R.id.tv_publish:
                checkAndSubmit();
                break;
            case R.id.iv_back:
                showExitDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Back asks before leaving, the same as the back icon.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        // The listener dismisses the dialog and finishes, dropping everything entered in the form.
        DialogUtil.createDialog(this, UIUtils.getString(R.string.exit_title),
                UIUtils.getString(R.string.exit_hint_rent_house), null,
                UIUtils.getString(R.string.exit_dialog_cancel_btn_rent_house),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // A picker closed without data changes nothing, whatever the request.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_COMMUNITY:
                communityId = data.getString("host_house_community_id", "");
                communityName = data.getString("host_house_community_name", "");
                communityText.setText(communityName);
                // Chained assignment sets all six address fields to empty text, so a building from
                // the old community cannot be sent with the new one.
                buildingId = buildingName = unitId = unitName = doorplateId = doorplateName = "";
                buildingText.setText("");
                price = "";
                priceText.setText("");
                break;
            case REQUEST_BUILDING:
                buildingId = data.getString("host_house_building_id", "");
                buildingName = data.getString("host_house_building_name", "");
                unitId = data.getString("host_house_unit_id", "");
                unitName = data.getString("host_house_unit_name", "");
                doorplateId = data.getString("host_house_doorplate_id", "");
                doorplateName = data.getString("host_house_doorplate_name", "");
                // The names are joined without separators: "3", "2" and "501" give "32501". The
                // price tap and checkAndSubmit test this text, not the ids.
                buildingText.setText(buildingName + unitName + doorplateName);
                // A new building makes the earlier price stale, so it is cleared.
                price = "";
                priceText.setText("");
                break;
            case REQUEST_PRICE:
                price = data.getString("host_house_price", "");
                // The stored price keeps no unit; the wan suffix is only added for display.
                priceText.setText(price + UIUtils.getString(R.string.wan));
                break;
            default:
                break;
        }
    }

    private void checkAndSubmit() {
        if (TextUtils.isEmpty(communityName)) {
            ToastUtil.showToast(UIUtils.getString(R.string.host_house_main_community_empty_hint));
        } else if (TextUtils.isEmpty(buildingText.getText().toString())) {
            ToastUtil.showToast(UIUtils.getString(R.string.host_house_main_extra_info_empty_hint));
        } else if (TextUtils.isEmpty(price)) {
            ToastUtil.showToast(UIUtils.getString(R.string.host_house_main_price_empty_hint));
        } else if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtil.showToast(UIUtils.getString(R.string.host_house_main_name_empty_hint));
        } else {
            submitPublish();
        }
    }

    private void submitPublish() {
        if (presenter == null) {
            presenter = new PublishSubmitPresenter(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_name", nameEdit.getText().toString());
        params.put("ucid", ucid);
        params.put("city_id", cityId);
        // Ids go in only when set, while the names always go in. Empty unit and doorplate names
        // fall back to the none-texts, and the doorplate id is sent as house_id.
        if (!TextUtils.isEmpty(communityId)) {
            params.put("community_id", communityId);
        }
        if (!TextUtils.isEmpty(buildingId)) {
            params.put("building_id", buildingId);
        }
        if (!TextUtils.isEmpty(unitId)) {
            params.put("unit_id", unitId);
        }
        if (!TextUtils.isEmpty(doorplateId)) {
            params.put("house_id", doorplateId);
        }
        params.put("community_name", communityName);
        params.put("building_name", buildingName);
        params.put("unit_name", TextUtils.isEmpty(unitName) ? UIUtils.getString(R.string.house_unit_address_none) : unitName);
        params.put("house_name", TextUtils.isEmpty(doorplateName) ? UIUtils.getString(R.string.house_doorplate_address_none) : doorplateName);
        params.put("price", price);
        // The progress bar stays until showSubmitResult or showLoading hides it.
        mProgressBar.show();
        presenter.submitPublish(params);
    }

    @Override
    public void showSubmitResult(HostPublishSubmitResponse response) {
        mProgressBar.hide();
        // errno 0 toasts success and closes the form. Any other value shows the error code and
        // keeps the form open for another try.
        if (response.errno == 0) {
            ToastUtil.showToast(R.string.host_house_main_post_success_hint);
            finish();
        } else {
            ToastUtil.showErrorCode(response.errno);
        }
    }

    /**
     * Acts as the failure callback here: it hides the progress bar and toasts a load error,
     * leaving the form as it was.
     */
    @Override
    public void showLoading() {
        mProgressBar.hide();
        ToastUtil.showToast(R.string.load_error);
    }
}
