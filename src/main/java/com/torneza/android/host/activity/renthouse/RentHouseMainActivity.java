/*
 * Collects the details of a quick rental listing (community, building/unit/doorplate, monthly
 * price and contact name) and submits them through PublishSubmitPresenter. Each detail is filled
 * by opening a picker screen for a result; onActivityResult routes the returned Bundle by request
 * code to a handler that stores ids and names in fields and updates the labels. A new community
 * clears building and price, and a new building clears price, so a later choice never outlives the
 * one it depends on. checkAndSubmit validates in a fixed order before submitPublish builds the
 * request map, and showSubmitResult then opens RentCompleteActivity or shows the error code.
 */
package com.torneza.android.host.activity.renthouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.host.contract.PublishSubmitContract;
import com.torneza.android.host.contract.PublishSubmitContract$INewsView;
import com.torneza.android.host.net.response.HostPublishSubmitResponse;
import com.torneza.android.host.presenter.PublishSubmitPresenter;
import com.torneza.bean.PromptDialogItemBean;
import com.torneza.dialogs.core.BasePromptDialogFragment;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyEditText;
import com.torneza.view.MyTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房源快速发布主页
 */
public class RentHouseMainActivity extends BaseActivity implements PublishSubmitContract$INewsView,
        IPositiveButtonDialogListener {
    /**
     * 跳转社区
     */
    public static final int REQUEST_COMMUNITY = 1;

    /**
     * 跳转楼栋
     */
    public static final int REQUEST_BUILDING = 2;

    /**
     * 跳转价格
     */
    public static final int REQUEST_PRICE = 3;

    /**
     * Community id and name come from the start extras, from the Bundle read in initIntentData, or
     * from the community picker. An empty id with a non-empty name routes the building step to
     * RentHouseManualInputActivity instead of the building picker.
     */
    private String communityId;
    private String communityName;
    /**
     * cityId starts as the passed id and is replaced in initCityInfo by the id of the cached city
     * config; cityName is set only there.
     */
    private String cityId;
    private String cityName;
    /**
     * Read from shared preferences in initCityInfo, shown in the phone field and sent as "ucid" on
     * submit.
     */
    private String ucid;
    /**
     * Building, unit and doorplate ids and names are filled together by handleBuildingResult. Ids
     * may be empty after manual input, and submitPublish then sends only the names.
     */
    private String buildingId;
    private String buildingName;
    private String unitId;
    private String unitName;
    private String doorplateId;
    private String doorplateName;
    /**
     * Raw value from the price picker, without the per-month suffix shown in priceText; empty
     * means no price is chosen, which blocks submission.
     */
    private String price;

    private MyTextView cityText;
    private MyTextView communityText;
    private MyTextView communityHint;
    private MyTextView buildingText;
    private MyEditText nameEdit;
    private MyTextView priceText;
    private MyTextView phoneText;
    private View hintView;

    /**
     * Created on the first submit and reused for later ones.
     */
    private PublishSubmitPresenter presenter;

    /**
     * Puts community id, name and city id under the same keys that initIntentData reads back from
     * its Bundle.
     */
    public static void start(Context context, String communityId, String communityName, String cityId) {
        Bundle bundle = new Bundle();
        bundle.putString("host_house_community_id", communityId);
        bundle.putString("host_house_community_name", communityName);
        bundle.putString("host_house_city_id", cityId);
        Intent intent = new Intent(context, RentHouseMainActivity.class).putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        // Only a non-null Bundle is read. Otherwise the fields stay null, and TextUtils.isEmpty
        // treats null as empty, so initCityInfo falls back to the current city.
        if (savedInstanceState != null) {
            communityId = savedInstanceState.getString("host_house_community_id", "");
            communityName = savedInstanceState.getString("host_house_community_name", "");
            cityId = savedInstanceState.getString("host_house_city_id", "");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rent_house_main);
        // Must run before initViews, which shows cityName and ucid.
        initCityInfo();
        initViews();
    }

    @Override
    public String getUICode() {
        return "func/publish_to_rent";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化城市信息
     */
    private void initCityInfo() {
        // With a cityId, a failed cache lookup leaves cityName unset and cityId unchanged, so no
        // city label is shown. Without one, the current city config is used directly.
        if (!TextUtils.isEmpty(cityId)) {
            SingleCityConfig cityConfig = CityConfigCacheHelper.getInstance().findCityById(cityId);

            if (cityConfig != null) {
                cityName = cityConfig.getCityName();
                cityId = String.valueOf(cityConfig.getCityId());
            }
        } else {
            SingleCityConfig cityConfig = CityConfigCacheHelper.getInstance().getCurrentCityConfig();
            cityName = cityConfig.getCityName();
            cityId = String.valueOf(cityConfig.getCityId());
        }

        ucid = MyApplication.getInstance().sharedPreferencesFactory.getUcid();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        cityText = (MyTextView) findViewById(R.id.tv_city);
        communityText = (MyTextView) findViewById(R.id.tv_community);
        communityHint = (MyTextView) findViewById(R.id.tv_community_hint);
        buildingText = (MyTextView) findViewById(R.id.tv_building);
        nameEdit = (MyEditText) findViewById(R.id.edit_name);
        priceText = (MyTextView) findViewById(R.id.tv_price);
        phoneText = (MyTextView) findViewById(R.id.edit_phone);
        hintView = findViewById(R.id.rl_extra_info_hint);
        phoneText.setText(ucid);

        // With no resolved city name, the city label keeps its layout default.
        if (!TextUtils.isEmpty(cityName)) {
            cityText.setText(getString(R.string.house_select_city_hint, cityName));
        }

        // A community passed in at start appears at once, and the hint changes to the
        // switch-community text.
        if (!TextUtils.isEmpty(communityName)) {
            communityText.setText(communityName);
            communityHint.setText(UIUtils.getString(R.string.switch_community));
        }

        // Each of these views routes its clicks to this activity's onClick, which dispatches by
        // view id.
        findViewById(R.id.rl_community).setOnClickListener(this);
        findViewById(R.id.tv_price_tip).setOnClickListener(this);
        findViewById(R.id.rl_building).setOnClickListener(this);
        findViewById(R.id.rl_price).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_publish).setOnClickListener(this);
    }

    @Override
    protected int onSetTintColor() {
        return R.color.bg_host_house;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_community: {
                // 查看社区
                Bundle bundle = new Bundle();
                // The community picker receives the resolved city id and name, and its result
                // comes back under REQUEST_COMMUNITY.
                bundle.putString("host_house_city_id", cityId);
                bundle.putString("host_house_city_name", cityName);
                goToOthersForResult(RentHouseCommunityActivity.class, bundle, REQUEST_COMMUNITY);
            }
            break;

            case R.id.rl_building: {
                // 查看楼栋门牌
                if (TextUtils.isEmpty(communityName)) {
                    ToastUtil.showToast(R.string.please_input_community);
                } else if (TextUtils.isEmpty(communityId)) {
                    // 数据库无小区，没有communityId，直接手工输入楼栋门牌
                    goToOthersForResult(RentHouseManualInputActivity.class, null, REQUEST_BUILDING);
                    overridePendingTransition(R.anim.property_slide_right_in, R.anim.property_slide_fade_out);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("host_house_community_id", communityId);
                    goToOthersForResult(RentHouseBuildingActivity.class, bundle, REQUEST_BUILDING);
                }
            }
            break;

            case R.id.tv_publish: {
                // 提交发布
                checkAndSubmit();
            }
            break;

            case R.id.iv_back: {
                // 回退
                showExitDialog();
            }
            break;

            case R.id.rl_price: {
                // 选择价格
                if (TextUtils.isEmpty(communityName)) {
                    ToastUtil.showToast(R.string.please_input_community);
                } else if (TextUtils.isEmpty(buildingText.getText().toString().trim())) {
                    ToastUtil.showToast(UIUtils.getString(R.string.please_input_building));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityId", cityId);
                    bundle.putString("host_house_community_id", communityId);
                    goToOthersForResult(RentHousePriceActivity.class, bundle, REQUEST_PRICE);
                }
            }
            break;

            case R.id.tv_price_tip: {
                // 价格提示
                showPriceHint();
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key shows the same confirm dialog as the back icon instead of closing at once.
        showExitDialog();
    }

    /**
     * 弹出退出提示
     */
    private void showExitDialog() {
        // The listener passed here, RentHouseMainActivity$1, dismisses the dialog and finishes
        // this activity.
        DialogUtil.createDialog(this, UIUtils.getString(R.string.exit_title),
                UIUtils.getString(R.string.exit_hint_rent_house), null,
                UIUtils.getString(R.string.exit_dialog_cancel_btn_rent_house),
                new RentHouseMainActivity$1(this)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Results are routed by requestCode alone: resultCode is not read, and a null data Bundle
        // is ignored.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_COMMUNITY: {
                    // 选择小区回来
                    handleCommunityResult(data);
                }
                break;

                case REQUEST_BUILDING: {
                    // 选择楼栋门牌回来
                    handleBuildingResult(data);
                }
                break;

                case REQUEST_PRICE: {
                    // 选择价格回来
                    handlePriceResult(data);
                }
                break;

                default:
                    break;
            }
        }
    }

    /**
     * 处理社区回调
     */
    private void handleCommunityResult(Bundle data) {
        // Missing keys become "", so an empty id from the picker sends the next building selection
        // to manual input.
        communityId = data.getString("host_house_community_id", "");
        communityName = data.getString("host_house_community_name", "");
        communityText.setText(communityName);

        // 重置楼栋信息
        buildingId = "";
        buildingName = "";
        unitId = "";
        unitName = "";
        doorplateId = "";
        doorplateName = "";
        // Clearing the label matters because the price and submit checks read buildingText, not
        // the ids, so both are blocked until a building is chosen again.
        buildingText.setText("");

        // 重置房屋信息
        price = "";
        // A price chosen for the previous address no longer applies.
        priceText.setText("");
    }

    /**
     * 处理门栋回调
     */
    private void handleBuildingResult(Bundle data) {
        // All six values default to "". After manual input without ids, the ids stay empty and
        // submitPublish leaves them out of the request.
        buildingId = data.getString("host_house_building_id", "");
        buildingName = data.getString("host_house_building_name", "");
        unitId = data.getString("host_house_unit_id", "");
        unitName = data.getString("host_house_unit_name", "");
        doorplateId = data.getString("host_house_doorplate_id", "");
        doorplateName = data.getString("host_house_doorplate_name", "");

        // Names are joined with no separator; for example building "A", unit "1" and doorplate
        // "202" give "A1202".
        buildingText.setText(buildingName + unitName + doorplateName);
        // A new building invalidates the chosen price, so it must be picked again.
        price = "";
        priceText.setText("");
    }

    /**
     * 处理价格回调
     */
    private void handlePriceResult(Bundle data) {
        price = data.getString("host_house_price", "");
        // The field keeps the bare value for the request; the suffix exists only in the label.
        priceText.setText(price + UIUtils.getString(R.string.price_per_month));
    }

    /**
     * 校验信息
     */
    private void checkAndSubmit() {
        // Checks run in order: community name, building label, price, then contact name. The first
        // empty one shows its toast and stops. Here the building label and the name are not
        // trimmed, so whitespace-only input passes these two checks.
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

        // Ids are added only when non-empty, so a manually entered address sends names alone.
        // community_name and building_name are always added, even when empty.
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

        // With neither a unit id nor a unit name, the "no unit" string is used. For example,
        // manual input with the unit toggle set returns unit name "" and no id, so unit_name gets
        // that string. The value is written back to the field, so a retry sends it again.
        if (TextUtils.isEmpty(unitId) && TextUtils.isEmpty(unitName)) {
            unitName = UIUtils.getString(R.string.house_unit_address_none);
        }
        params.put("unit_name", unitName);

        // Same substitution for the doorplate, using the "no doorplate" string when both its id
        // and name are empty.
        if (TextUtils.isEmpty(doorplateId) && TextUtils.isEmpty(doorplateName)) {
            doorplateName = UIUtils.getString(R.string.house_doorplate_address_none);
        }
        params.put("house_name", doorplateName);

        params.put("price", price);

        // The progress bar shown here is hidden again in showSubmitResult or showLoading.
        mProgressBar.show();
        presenter.saveDraft(params);
    }

    @Override
    public void showSubmitResult(HostPublishSubmitResponse response) {
        // errno 0 means success: a toast, then RentCompleteActivity with the returned publish id
        // under "id". Any other errno goes to showErrorCode. Both response and response.data are
        // used without null checks.
        mProgressBar.hide();
        if (response.errno == 0) {
            // 成功
            ToastUtil.showToast(R.string.host_house_main_post_success_hint);

            Bundle bundle = new Bundle();
            bundle.putString("id", response.data.yezhu_publish_id);
            goToOthersF(RentCompleteActivity.class, bundle);
        } else {
            // 错误
            ToastUtil.showErrorCode(response.errno);
        }
    }

    @Override
    public void showLoading() {
        // Hides the progress bar and shows the load-error toast; it shows no loading state.
        mProgressBar.hide();
        ToastUtil.showToast(R.string.load_error);
    }

    /**
     * 显示价格小贴士弹窗
     */
    private void showPriceHint() {
        // Builds a one-item list for BasePromptDialogFragment with the price tip text, titled with
        // btn_prompt and shown under the tag "prompt_dialog_tag".
        List<PromptDialogItemBean> group = new ArrayList<>();

        // group one
        PromptDialogItemBean itemBeanOne = new PromptDialogItemBean();
        itemBeanOne.content = getString(R.string.rent_house_price_tip);
        itemBeanOne.type = 2;
        group.add(itemBeanOne);

        // 弹窗处理
        BasePromptDialogFragment promptDialog = BasePromptDialogFragment.newInstance(getString(R.string.btn_prompt), group);
        promptDialog.show(getFragmentManager(), "prompt_dialog_tag");
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Finishes the activity on any positive-button callback, whatever the requestCode.
        this.finish();
    }
}
