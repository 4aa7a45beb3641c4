/*
 * Runs a form that gathers a house's community, building, build year, area, room layout,
 * orientation, building type and floors into one SubscribeRequest and submits it through
 * SubscribeAssetPresenter. That request is shared state: picker listeners, results from the
 * community and building screens, and year answers all write into it, while validateForm copies
 * the typed numbers in just before sending. onCreate must bind views and create the request before
 * prefilling or building pickers. A successful submit posts an AssetListChangedEvent and opens the
 * asset detail screen; an error hides the progress bar and shows the code.
 */
package com.torneza.android.asset.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torneza.android.R;
import com.torneza.android.asset.contract.CommunityYearContract;
import com.torneza.android.asset.contract.CommunityYearContract$View;
import com.torneza.android.asset.contract.SubscribeAssetContract;
import com.torneza.android.asset.model.AssetListChangedEvent;
import com.torneza.android.asset.model.SubscribeRequest;
import com.torneza.android.asset.model.SubscribeResponse;
import com.torneza.android.asset.presenter.CommunityYearPresenter;
import com.torneza.android.asset.presenter.SubscribeAssetPresenter;
import com.torneza.android.common.detail.activity.MoreHouseInfoActivity;
import com.torneza.android.common.detail.model.MoreInfoBean;
import com.torneza.android.houseevaluation.util.EditViewInputFormatUtil;
import com.torneza.bean.OptionsBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.SoftKeyboardUtil;
import com.torneza.util.ToastUtil;
import com.torneza.view.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for both presenters, each of which is built with this activity in
 * initPresenters.
 */
public class AddAssetMainActivity extends BaseActivity implements CommunityYearContract$View, SubscribeAssetContract.View {
    /**
     * Package-private so the binder and listener classes in this package can assign and read them;
     * all are null until bind runs and again after unbind.
     */
    @Bind(R.id.tv_asset_question)
    TextView mTvQuestion;
    @Bind(R.id.tv_community_name)
    TextView mTvCommunityName;
    @Bind(R.id.tv_house_year)
    TextView mTvHouseYear;
    @Bind(R.id.tv_house_type)
    TextView mTvHouseType;
    @Bind(R.id.tv_house_orientation)
    TextView mTvHouseOrientation;
    @Bind(R.id.tv_building_type)
    TextView mTvBuildingType;
    @Bind(R.id.tv_building_name)
    TextView mTvBuildingName;
    @Bind(R.id.et_house_area)
    EditText mEtHouseArea;
    @Bind(R.id.et_house_total_floor)
    EditText mEtHouseTotalFloor;
    @Bind(R.id.et_house_floor)
    EditText mEtHouseFloor;
    @Bind(R.id.tv_add_asset)
    TextView mTvAddAsset;

    /**
     * Each picker is built once in onCreate by its init method and only shown when its row is
     * tapped.
     */
    private OptionsPickerView<OptionsBean> yearPicker;
    private OptionsPickerView<OptionsBean> roomPicker;
    private OptionsPickerView<OptionsBean> orientationPicker;
    private OptionsPickerView<OptionsBean> buildingTypePicker;

    /**
     * Request codes matched in onActivityResult; results under any other code are ignored.
     */
    public static final int REQUEST_SELECT_COMMUNITY = 1;
    public static final int REQUEST_SELECT_BUILDING = 7;

    /**
     * First year in the year wheel, so a year maps to index year minus MIN_BUILD_YEAR, for example
     * 2000 to index 40.
     */
    public static final int MIN_BUILD_YEAR = 1960;

    /**
     * Created in initPresenters and filled field by field; package-private because the picker
     * listener classes write their selections straight into it.
     */
    SubscribeRequest subscribeRequest;
    private SubscribeAssetPresenter subscribePresenter;
    private CommunityYearPresenter communityYearPresenter;
    // 获取此时时间
    private int currentYear;
    // 上个页面的小区信息
    private String communityName;
    /**
     * Filled by initIntentData; this and communityName must both be non-null for prefillCommunity
     * to act.
     */
    private String communityId;

    /**
     * Stores the community under the same extra keys initIntentData reads, so a caller can open
     * the form with the community already chosen; null values leave the form unprefilled.
     */
    public static Intent createIntent(Context context, String communityId, String communityName) {
        Intent intent = new Intent(context, AddAssetMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("host_house_community_id", communityId);
        bundle.putString("host_house_community_name", communityName);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968619);
        // Views must be bound after setContentView and before any later step touches a field such
        // as mTvQuestion.
        ButterKnife.bind(this);
        // Creates subscribeRequest, so it has to precede prefillCommunity, which writes into it.
        initPresenters();
        // Wrapping the text in u tags makes Html.fromHtml render it underlined.
        mTvQuestion.setText(Html.fromHtml("<u>" + UIUtils.getString(2131296314) + "</u>"));
        prefillCommunity();
        // Also sets currentYear, which onSelectHouseYearClick later needs for its range check.
        initYearPicker();
        initRoomPicker();
        initOrientationPicker();
        initKeyboardListener();
        initBuildingTypePicker();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        this.communityId = bundle.getString("host_house_community_id");
        this.communityName = bundle.getString("host_house_community_name");
    }

    /**
     * Copies the launch community into the request and the label, then asks the year presenter for
     * that community's build year.
     */
    private void prefillCommunity() {
        if (communityId == null || communityName == null) {
            return;
        }
        subscribeRequest.community_id = communityId;
        subscribeRequest.community_name = communityName;
        mTvCommunityName.setText(subscribeRequest.community_name);
        requestBuildingYear(subscribeRequest.community_id);
    }

    @Override
    protected String getUICode() {
        return "yezhu/addhouse";
    }

    @OnClick(R.id.layout_community)
    void onSelectCommunityNameClick() {
        // Focus is cleared and the keyboard hidden before leaving; the chosen community returns to
        // onActivityResult under REQUEST_SELECT_COMMUNITY.
        clearViewFocus(getCurrentFocus());
        hideInputWindow();
        goToOthersForResult(NormalSelectCommunityActivity.class, null, REQUEST_SELECT_COMMUNITY);
    }

    @OnClick(R.id.layout_house_year)
    void onSelectHouseYearClick() {
        clearViewFocus(getCurrentFocus());
        hideInputWindow();

        // Starts at 0 so an empty or non-numeric label, which makes valueOf throw, falls through
        // to the default position.
        int year = 0;
        try {
            year = Integer.valueOf(mTvHouseYear.getText().toString());
        } catch (NumberFormatException ignored) {
        }

        // Reopens at the shown year when it lies in the wheel's range, so 1995 selects index 35;
        // otherwise index 40, which is 2000 because the list starts at 1960.
        if (year >= MIN_BUILD_YEAR && year <= currentYear) {
            yearPicker.setSelectOptions(year - MIN_BUILD_YEAR);
        } else {
            yearPicker.setSelectOptions(40);
        }
        yearPicker.show();
    }

    @OnClick(R.id.layout_house_type)
    public void onSelectHouseTypeClick() {
        clearViewFocus(getCurrentFocus());
        hideInputWindow();
        roomPicker.show();
    }

    @OnClick(R.id.layout_orientation)
    public void onSelectHouseOrientationClick() {
        clearViewFocus(getCurrentFocus());
        hideInputWindow();
        orientationPicker.show();
    }

    @OnClick(R.id.layout_building)
    void onSelectBuildingNameClick() {
        // A building is chosen within a community, so without a community id the tap shows a toast
        // and stops before touching focus.
        if (TextUtils.isEmpty(subscribeRequest.community_id)) {
            ToastUtil.showToast(2131296780);
            return;
        }

        clearViewFocus(getCurrentFocus());
        hideInputWindow();
        // The chosen community id goes to the building screen under the shared key; its answer
        // returns under REQUEST_SELECT_BUILDING.
        Bundle bundle = new Bundle();
        bundle.putString("host_house_community_id", subscribeRequest.community_id);
        goToOthersForResult(SelectBuildingNameActivity.class, bundle, REQUEST_SELECT_BUILDING);
    }

    @OnClick(R.id.layout_building_type)
    public void onSelectHouseBuildingTypeClick() {
        clearViewFocus(getCurrentFocus());
        hideInputWindow();
        buildingTypePicker.show();
    }

    @OnTextChanged(value = R.id.et_house_area, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterHouseAreaTextChanged(Editable s) {
        if (s != null && s.toString().trim().length() != 0) {
            EditViewInputFormatUtil.format(s);
        }
    }

    /**
     * Both presenters receive this activity as their view; subscribeRequest starts empty.
     */
    private void initPresenters() {
        subscribeRequest = new SubscribeRequest();
        subscribePresenter = new SubscribeAssetPresenter(this);
        communityYearPresenter = new CommunityYearPresenter(this);

    }

    private void initYearPicker() {
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        ArrayList<OptionsBean> yearList = new ArrayList<>();
        // One entry per year from 1960 through currentYear inclusive, with label and Integer id
        // both the year, so index 0 is 1960.
        for (int i = MIN_BUILD_YEAR; i <= currentYear; i++) {
            yearList.add(new OptionsBean(i + "", i));
        }
        yearPicker = new OptionsPickerView<>(this);
        yearPicker.setPicker(yearList);
        yearPicker.setCyclic(false);
        // Index 40 is 2000 as long as currentYear is at least 2000.
        yearPicker.setSelectOptions(40);
        yearPicker.setOnOptionsSelectListener(new AddAssetMainActivity$1(this, yearList));

    }

    private void initRoomPicker() {
        // 户型一
        ArrayList<OptionsBean> roomOneList = new ArrayList<>();
        // Bedrooms run 1 to 9, so the stored bedroom count is never 0, which validateForm uses to
        // tell that no layout was picked.
        for (int i = 1; i < 10; i++) {
            roomOneList.add(new OptionsBean(i + "\u5ba4", Integer.valueOf(i)));
        }

        // 户型二
        ArrayList<ArrayList<OptionsBean>> roomTwoList = new ArrayList<>();
        ArrayList<OptionsBean> twoList = new ArrayList<>();
        // Halls, and bathrooms below, run 0 to 9; each label appends a fixed suffix to the number
        // and the id holds the number itself.
        for (int i = 0; i < 10; i++) {
            twoList.add(new OptionsBean(i + "\u5385", Integer.valueOf(i)));
        }
        roomTwoList.add(twoList);

        // 类型三
        ArrayList<ArrayList<ArrayList<OptionsBean>>> roomThreeList = new ArrayList<>();
        // Only one inner list is added at each level, so every first-column choice sees the same
        // second and third columns; the listener depends on this by always reading index 0.
        ArrayList<ArrayList<OptionsBean>> three = new ArrayList<>();
        ArrayList<OptionsBean> threeList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            threeList.add(new OptionsBean(i + "\u536b", Integer.valueOf(i)));
        }
        three.add(threeList);
        roomThreeList.add(three);

        roomPicker = new OptionsPickerView<>(this);
        roomPicker.setPicker(roomOneList, roomTwoList, roomThreeList, false);
        roomPicker.setCyclic(false, false, false);
        // Opens at 1, 0, 0 across the three columns.
        roomPicker.setSelectOptions(0, 0, 0);
        roomPicker.setOnOptionsSelectListener(new AddAssetMainActivity$2(this, roomOneList, roomTwoList, roomThreeList));
    }

    private void initOrientationPicker() {
        // Each entry pairs a display label with the English id that the listener stores in
        // orientation; index 0, preselected below, is east.
        final ArrayList<OptionsBean> orientationList = new ArrayList<>();
        orientationList.add(new OptionsBean("\u4e1c", "east"));
        orientationList.add(new OptionsBean("\u5357", "south"));
        orientationList.add(new OptionsBean("\u897f", "west"));
        orientationList.add(new OptionsBean("\u5317", "north"));
        orientationList.add(new OptionsBean("\u4e1c\u5357", "southeast"));
        orientationList.add(new OptionsBean("\u897f\u5357", "southwest"));
        orientationList.add(new OptionsBean("\u4e1c\u5317", "northeast"));
        orientationList.add(new OptionsBean("\u897f\u5317", "northwest"));
        orientationList.add(new OptionsBean("\u5357\u5317", "southnorth"));
        orientationList.add(new OptionsBean("\u4e1c\u897f", "eastwest"));

        orientationPicker = new OptionsPickerView<>(this);
        orientationPicker.setPicker(orientationList);
        orientationPicker.setCyclic(false);
        // 进入初始显示位置
        orientationPicker.setSelectOptions(0);
        orientationPicker.setOnOptionsSelectListener(new AddAssetMainActivity$3(this, orientationList));
    }

    /**
     * 建筑类型Picker
     */
    private void initBuildingTypePicker() {
        // Labels come from string resources, while the ids are fixed codes that the listener
        // stores as building_type.
        final ArrayList<OptionsBean> buildingTypeList = new ArrayList<>();
        buildingTypeList.add(new OptionsBean(UIUtils.getString(2131297143), "ban"));
        buildingTypeList.add(new OptionsBean(UIUtils.getString(2131297147), "ta"));
        buildingTypeList.add(new OptionsBean(UIUtils.getString(2131297144), "banta"));
        buildingTypeList.add(new OptionsBean(UIUtils.getString(2131297145), "other"));
        buildingTypePicker = new OptionsPickerView<>(this);
        buildingTypePicker.setPicker(buildingTypeList);
        buildingTypePicker.setCyclic(false);
        // 进入初始显示位置
        buildingTypePicker.setSelectOptions(0);
        buildingTypePicker.setOnOptionsSelectListener(new AddAssetMainActivity$4(this, buildingTypeList));
    }

    private void initKeyboardListener() {
        // The registered listener hides the submit label while the keyboard is open and restores
        // it afterwards.
        SoftKeyboardUtil.observeSoftKeyboard(this, new AddAssetMainActivity$5(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_SELECT_COMMUNITY:
                onCommunityResult(resultCode, data);
                break;
            case REQUEST_SELECT_BUILDING:
                onBuildingResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    private void onCommunityResult(int resultCode, Intent data) {
        // A cancelled or failed selection returns here without touching the request.
        if (resultCode != RESULT_OK) {
            return;
        }
        Bundle res = data.getExtras();
        // The id is overwritten even when the name is missing, but the label and the year request
        // only follow a non-null name.
        subscribeRequest.community_id = res.getString("host_house_community_id", null);
        subscribeRequest.community_name = res.getString("host_house_community_name", null);

        if (subscribeRequest.community_name != null) {
            mTvCommunityName.setText(subscribeRequest.community_name);
            requestBuildingYear(subscribeRequest.community_id);
        }
    }

    private void onBuildingResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        Bundle res = data.getExtras();
        // building_id is stored whatever the name; the building's year, applied only when both
        // name and year are present, goes through showYear and so replaces any year set earlier.
        subscribeRequest.building_id = res.getString("host_house_building_id", null);
        String buildingName = res.getString("host_house_building_name", null);
        String buildingYear = res.getString("host_house_build_year", null);
        if (buildingName != null) {
            mTvBuildingName.setText(buildingName);
            if (buildingYear != null){
                showYear(buildingYear);
            }
        }
    }

    private void requestBuildingYear(String communityId) {
        communityYearPresenter.loadYear(communityId);
    }

    @OnClick(R.id.tv_asset_question)
    void onQuestionClicked() {
        List<MoreInfoBean> beanList = DataUtil.listFromAsset(MoreInfoBean.class, "why_subcribe.json");
        if (CollectionUtils.isNotEmpty(beanList)) {
            MoreHouseInfoActivity.start(this, UIUtils.getString(2131296314), beanList);
        }
    }

    @OnClick(R.id.tv_add_asset)
    public void onClick() {
        // A failed check has already shown its own toast, so nothing is sent; the progress bar
        // shown here is dismissed by onSubscribeSuccess or onSubscribeError.
        if (validateForm()) {
            subscribeRequest.subscribe_source = 0;
            subscribePresenter.subscribeAsset(subscribeRequest);
            mProgressBar.show();
        }
        // Runs on every tap, valid or not, with whatever the request holds at that moment.
        DigUploadHelper.uploadSubscribeEvent(subscribeRequest);
    }

    /**
     * Checks fields in screen order and stops at the first failure with its own toast; it also
     * copies area and floors from the inputs into the request, so those values are current only
     * after a call.
     */
    private boolean validateForm() {
        //小区
        if (TextUtils.isEmpty(subscribeRequest.community_id)) {
            ToastUtil.showToast(2131298084);
            return false;
        }

        //建造年
        if (subscribeRequest.build_finish_year == 0) {
            ToastUtil.showToast(2131298088);
            return false;
        }

        //面积
        try {
            // An empty or non-numeric area makes valueOf throw and reports the area error; a zero
            // area gets the same message just below.
            subscribeRequest.build_size = Double.valueOf(mEtHouseArea.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.showToast(2131298086);
            return false;
        }

        if (subscribeRequest.build_size == 0) {
            ToastUtil.showToast(2131298086);
            return false;
        }

        // Double.valueOf accepts a trailing dot, so 12. parses as 12.0; this check rejects it
        // because indexOf finds the dot at index 2, the last position.
        String areaStr = mEtHouseArea.getText().toString().trim();
        if (!TextUtils.isEmpty(areaStr) && areaStr.indexOf(".") == (areaStr.length() - 1)) {
            ToastUtil.showToast(UIUtils.getString(2131297661));
            return false;
        }
        //户型
        if (subscribeRequest.frame_bedroom_num == 0) {
            ToastUtil.showToast(2131298087);
            return false;
        }

        //朝向
        if (TextUtils.isEmpty(subscribeRequest.orientation)) {
            ToastUtil.showToast(2131298089);
            return false;
        }

        // Both floor inputs are parsed in one try, so a bad value in either shows the same toast.
        try {
            subscribeRequest.total_floor = Integer.valueOf(mEtHouseTotalFloor.getText().toString().trim());
            subscribeRequest.floor = Integer.valueOf(mEtHouseFloor.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.showToast(2131298085);
            return false;
        }

        if (subscribeRequest.total_floor == 0 || subscribeRequest.floor == 0) {
            ToastUtil.showToast(2131298085);
            return false;
        }

        // Total 6 with floor 8 fails here; equal values pass, so the top floor is accepted.
        if (subscribeRequest.total_floor < subscribeRequest.floor) {
            ToastUtil.showToast(2131298096);
            return false;
        }
        return true;
    }

    @Override
    public void onSubscribeSuccess(SubscribeResponse response) {
        EventBus.getDefault().post(new AssetListChangedEvent());
        AssetHomeDetailActivity.launch(this, response.getAsset_id());
        mProgressBar.dismiss();
    }

    @Override
    public void onSubscribeError(int errorNo) {
        mProgressBar.dismiss();
        ToastUtil.showErrorCode(errorNo);
    }

    @Override
    public void showYear(String year) {
        mTvHouseYear.setText(year);
        try {
            subscribeRequest.build_finish_year = Integer.valueOf(year);
        } catch (NumberFormatException e) {
            subscribeRequest.build_finish_year = 0;
        }
    }

    @Override
    public void showEmpty() {

    }

    /**
     * getCurrentFocus returns null when no view has focus, hence the guard.
     */
    private void clearViewFocus(View view) {
        if (view != null) {
            view.clearFocus();
        }
    }

    @Override
    protected void onDestroy() {
        communityYearPresenter.refresh();
        subscribePresenter.detach();
        super.onDestroy();
    }
}
