/*
 * Collects a house evaluation form: community, building, room layout, orientation, build year,
 * building type, area, floor, total floor and feature tags. Picker choices and edits go into
 * requestInfo for the request and into history for the display text, and both are saved per
 * current city on submit and when the activity is destroyed. On the next start loadHistory
 * restores that saved pair if its community matches the one passed in the intent. Submitting runs
 * validateForm, then submitForm, which turns requestInfo into a map and opens the result screen.
 * initViews must bind the views before initData builds the pickers, tags and listeners.
 */
package com.torneza.android.houseevaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torneza.android.R;
import com.torneza.android.asset.activity.NormalSelectCommunityActivity;
import com.torneza.android.asset.activity.SelectBuildingNameActivity;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.host.model.HostBuildingBean;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.bean.EvaluationInfoRequestInfo;
import com.torneza.bean.HouseEvaluationHistory;
import com.torneza.bean.OptionsBean;
import com.torneza.bean.TagItem;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.sp.LjSpHelper;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.view.flowlayout.TagFlowLayout;
import com.torneza.view.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class HouseEvaluationFormActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to route the community and building picker results.
     */
    private static final int REQUEST_COMMUNITY = 101;
    private static final int REQUEST_BUILDING = 102;
    private TextView communityNameView;
    /**
     * Package-private so the numbered listener classes in this package can read and change these
     * views, fields and option lists.
     */
    TextView houseTypeView;
    TextView orientationView;
    TextView buildYearView;
    TextView resetButton;
    EditText areaEdit;
    EditText totalFloorEdit;
    EditText floorEdit;
    private Button submitButton;
    /**
     * Replaced by every setupTags call; submitForm and saveHistory read the tags from whichever
     * adapter is current.
     */
    private HouseEvaluationFormActivity$MyFlowTagAdapter tagAdapter;
    TextView buildingTypeView;
    private TextView buildingNumView;
    /**
     * Created in setupBuildingTypePicker rather than initViews, so the building-type click works
     * only once initData has run.
     */
    private OptionsPickerView<OptionsBean> buildingTypePicker;
    TagFlowLayout tagLayout;

    /**
     * First year offered by the build-year picker; option index i holds year MIN_BUILD_YEAR + i.
     */
    private static final int MIN_BUILD_YEAR = 1960;
    /**
     * Holds the values sent to the server; loadHistory, clearForm and resetForNewCommunity replace
     * the object, so listeners must read it through the activity each time instead of keeping
     * their own reference.
     */
    EvaluationInfoRequestInfo requestInfo = new EvaluationInfoRequestInfo();
    ArrayList<OptionsBean> roomOptions = new ArrayList<>();
    /**
     * Nested one level per picker column: a list of hall groups, and a list of lists of toilet
     * groups, matching the three-column setPicker call.
     */
    ArrayList<ArrayList<OptionsBean>> hallOptions = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<OptionsBean>>> toiletOptions = new ArrayList<>();
    ArrayList<OptionsBean> orientationOptions = new ArrayList<>();
    ArrayList<OptionsBean> buildingTypeOptions = new ArrayList<>();
    ArrayList<OptionsBean> buildYearOptions = new ArrayList<>();
    HouseEvaluationHistory history;
    OptionsPickerView roomPicker;
    OptionsPickerView orientationPicker;
    OptionsPickerView buildYearPicker;
    /**
     * Defaults to "1" when no id extra is given; submitForm parses it with Integer.parseInt into
     * channel_id.
     */
    private String channelId = "1";

    private String communityName;
    private String communityId;
    private String cityId;


    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
    }

    /**
     * Packs the extras that onCreate reads back under the same keys; cid and cname become the
     * community preset on the form.
     */
    public static Intent createIntent(Context context, String channelId, String cid, String cname, String cityId) {
        Intent intent = new Intent(context, HouseEvaluationFormActivity.class);
        intent.putExtra("id", channelId);
        intent.putExtra("name", cname);
        intent.putExtra("communityId", cid);
        intent.putExtra("cityId", cityId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_form_layout);

        Bundle bundles = this.getIntent().getExtras();
        // A missing id extra falls back to channel "1".
        this.channelId = bundles.getString("id", "1");

        // The community is preset only when both name and id are non-empty; otherwise both fields
        // stay null and loadHistory accepts any saved form for the city.
        if (!TextUtils.isEmpty(bundles.getString("name")) && !TextUtils.isEmpty(bundles.getString("communityId"))) {
            communityName = bundles.getString("name");
            communityId = bundles.getString("communityId");
        }

        cityId = bundles.getString("cityId");

        // initViews must run first, because loadHistory inside initData writes into the views and
        // the tag layout it binds.
        initViews();
        initData();

    }

    @Override
    public String getUICode() {
        return "yezhu/gujia/house";
    }

    private void initViews() {
        communityNameView = (TextView) findViewByIdExt(R.id.tv_community_name);
        houseTypeView = (TextView) findViewByIdExt(R.id.tv_room_type);
        orientationView = (TextView) findViewByIdExt(R.id.tv_orientation);
        buildYearView = (TextView) findViewByIdExt(R.id.tv_create_year_text);
        tagLayout = (TagFlowLayout) findViewByIdExt(R.id.tag_layout);
        areaEdit = (EditText) findViewByIdExt(R.id.edt_house_area);
        floorEdit = (EditText) findViewByIdExt(R.id.edt_floor_text);
        totalFloorEdit = (EditText) findViewByIdExt(R.id.edt_total_floor_text);
        submitButton = (Button) findViewByIdExt(R.id.bt_submit);
        resetButton = (TextView) findViewByIdExt(R.id.bt_reset);

        buildingTypeView = (TextView) findViewByIdExt(R.id.tv_building_type);
        buildingNumView = (TextView) findViewByIdExt(R.id.tv_building_num);
        // All clickable views share this activity's onClick, which dispatches on the view id.
        buildingNumView.setOnClickListener(this);
        buildingTypeView.setOnClickListener(this);
        houseTypeView.setOnClickListener(this);
        orientationView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        buildYearView.setOnClickListener(this);

        findViewById(R.id.iv_top_bar_left_action).setOnClickListener(this);
        findViewById(R.id.tv_tip).setOnClickListener(this);
        communityNameView.setOnClickListener(this);

        // Built here because the setup methods in initData fill them; the building-type picker is
        // built in its own setup method instead.
        roomPicker = new OptionsPickerView(this);
        orientationPicker = new OptionsPickerView(this);
        buildYearPicker = new OptionsPickerView(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a progress dialog that is still showing so it does not outlive the activity.
        if (mProgressBar != null && mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
        //页面消失时保存历史记录
        saveHistory();
        // The form was saved just before this, so leaving the page stores the current entries even
        // when they were never submitted.
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left_action:
                finish();
                break;

            case R.id.tv_community_name:
                NormalSelectCommunityActivity.startForResult(this, REQUEST_COMMUNITY);
                break;
            case R.id.tv_building_num:
                // Clearing focus makes a focused area or floor field lose focus, which fires its
                // focus listener and runs the zero-area or floor-order check before leaving the
                // form.
                clearFocus(getCurrentFocus());//清除焦点
                // Buildings are looked up by community id, so a community must be chosen first.
                if (requestInfo == null || TextUtils.isEmpty(requestInfo.community_id)) {
                    ToastUtil.showToast(R.string.evaluation_not_select_community);
                    return;
                }
                SelectBuildingNameActivity.startForResult(this, REQUEST_BUILDING, requestInfo.community_id);
                break;
            case R.id.tv_room_type:
                clearFocus(getCurrentFocus());//清除焦点
                hideInputWindow();//隐藏键盘
                roomPicker.show();
                break;
            case R.id.tv_orientation:
                clearFocus(getCurrentFocus());
                hideInputWindow();
                orientationPicker.show();
                break;
            case R.id.tv_building_type:
                clearFocus(getCurrentFocus());
                hideInputWindow();
                buildingTypePicker.show();
                break;
            case R.id.tv_create_year_text:
                clearFocus(getCurrentFocus());
                hideInputWindow();
                buildYearPicker.show();
                break;
            case R.id.bt_submit:
                // validateForm returns true when it found an error, so the form is submitted only
                // when it returns false.
                if (!validateForm()) {
                    hideInputWindow();
                    submitForm();
                }
                break;
            case R.id.bt_reset:
                clearFocus(getCurrentFocus());
                clearForm();
                // Recomputed from the new request object that clearForm just created.
                resetButton.setEnabled(hasAnyInput());
                break;
            case R.id.tv_tip:
                //点击帮助
                clearFocus(getCurrentFocus());
                openWebPage();
                break;
        }
    }

    private void openWebPage() {
        // The help page URL comes from ConstHelper and opens in the in-app JS bridge web view.
        JsBridgeWebViewActivity.open(this, ConstHelper.getInstance().getGujiaHelpUrl());
    }

    /**
     * 验证表单信息
     *
     * @return 是否存在错误
     */
    private boolean validateForm() {
        // Checks run in a fixed order and stop at the first failure, so at most one toast is shown
        // per submit attempt.
        boolean isError = false;

        String areaStr = areaEdit.getText().toString().trim();

        if (isBlank(requestInfo.community_id)) {
            ToastUtil.showToast(R.string.new_evaluation_no_commiuntity);
            isError = true;
        } else if (isBlank(requestInfo.area)) {
            ToastUtil.showToast(R.string.new_evaluation_no_area);
            isError = true;
        } else if (!TextUtils.isEmpty(areaStr) && areaStr.indexOf(".") == areaStr.length() - 1) {
            ToastUtil.showToast(UIUtils.getString(R.string.evaluation_area_format_error));
            isError = true;
        } else if (isBlank(requestInfo.room_count)) {
            ToastUtil.showToast(R.string.new_evaluation_no_room);
            isError = true;
        } else if (isBlank(requestInfo.orientation)) {
            ToastUtil.showToast(R.string.new_evaluation_no_orientation);
            isError = true;
        } else if (!isBlank(requestInfo.floor) && !isZero(requestInfo.total_floor)) {
            if (isZero(requestInfo.build_finish_year)) {
                ToastUtil.showToast(R.string.new_evaluation_no_age);
                isError = true;
            } else if (isBlank(requestInfo.building_type)) {
                ToastUtil.showToast(R.string.evaluation_building_type);
                isError = true;
            }
        } else {
            ToastUtil.showToast(R.string.new_evaluation_floor_desc);
            isError = true;
        }

        return isError;
    }


    /**
     * Null and zero-length strings both count as blank, via TextUtils.isEmpty.
     */
    public boolean isBlank(String string) {
        return TextUtils.isEmpty(string);
    }

    /**
     * Exact comparison, used for total_floor and build_finish_year, where validateForm treats 0 as
     * not filled.
     */
    public boolean isZero(double f) {
        return f == 0;
    }


    /**
     * 提交验证无误的表单
     */
    private void submitForm() {

        // Tags are sent as a fastjson string of the selected items only when at least one is
        // selected; otherwise the field is set to null.
        if (tagAdapter.getSelectedTags() != null && tagAdapter.getSelectedTags().size() > 0) {
            requestInfo.tags = JSONObject.toJSONString(tagAdapter.getSelectedTags());
        } else {
            requestInfo.tags = null;
        }

        requestInfo.channel_id =Integer.parseInt(channelId);


        //提交时保存历史记录
        saveHistory();

        // The same map built from requestInfo is uploaded as a statistics event and passed to the
        // result screen.
        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(requestInfo);
        DigUploadHelper.uploadMapEvent(map);

        NewHouseEvaluationResultActivity.start(this, map, true);
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Results with any other request code are ignored here.
        switch (requestCode) {
            case REQUEST_COMMUNITY:
                onCommunityResult(resultCode, data);
                break;
            case REQUEST_BUILDING:
                onBuildingResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    private void initData() {
        // loadHistory runs first because it creates tagAdapter and may fill the views; the text
        // watchers are bound last, so the setText calls made while restoring history do not reach
        // them.
        loadHistory();
        setupRoomPicker();
        setupOrientationPicker();
        setupBuildYearPicker();
        setupBuildingTypePicker();

        bindTextWatchers();
    }

    /**
     * 加载历史记录
     */
    private void loadHistory() {
        // Starts from empty objects so a rejected or missing saved form leaves a clean state; the
        // intent community, if any, is applied next.
        history = new HouseEvaluationHistory();
        requestInfo = new EvaluationInfoRequestInfo();


        setupTags(defaultTags());
        communityNameView.setText(communityName);
        requestInfo.community_id = communityId;
        history.historyCommunityName = communityName;

        // This local history shadows the field; the saved form is stored per current city id and
        // replaces the field only when accepted below.
        HouseEvaluationHistory history = LjSpHelper.getInstance().getObject("module_eval_v2", "eval_form_history", CityConfigCacheHelper.getInstance().getCurrentCityIdString(), HouseEvaluationHistory.class);
        // Accepted when no community came in the intent, or when the saved request is for that
        // same community; otherwise the empty form with the intent community stays.
        if (history != null && (TextUtils.isEmpty(communityId) || (!TextUtils.isEmpty(communityId) && TextUtils.equals(history.requestInfo.community_id, communityId)))) {
            this.history = history;
            requestInfo = history.requestInfo;
            restoreHistoryViews();
        }
    }

    /**
     * 恢复历史记录
     */
    private void restoreHistoryViews() {

        // Each view is set only when its saved text is non-empty, so an empty entry leaves the
        // text loadHistory already set.
        if (!TextUtils.isEmpty(history.historyCommunityName)) {
            communityNameView.setText(history.historyCommunityName);
        }
        if (!TextUtils.isEmpty(history.historyBuldingNum)) {
            buildingNumView.setText(history.historyBuldingNum);
        }
        if (!TextUtils.isEmpty(history.historyHouseType)) {
            houseTypeView.setText(history.historyHouseType);
        }
        if (!TextUtils.isEmpty(history.historyHouseOrieation)) {
            orientationView.setText(history.historyHouseOrieation);
        }
        if (!TextUtils.isEmpty(history.historyBuldingYear)) {
            buildYearView.setText(history.historyBuldingYear);
        }
        if (!TextUtils.isEmpty(history.historyBuldingType)) {
            buildingTypeView.setText(history.historyBuldingType);
        }
        if (!TextUtils.isEmpty(history.historyHouseArea)) {
            areaEdit.setText(history.historyHouseArea);
        }

        if (!TextUtils.isEmpty(history.historyHouseFloor)) {
            floorEdit.setText(history.historyHouseFloor);
        }
        if (!TextUtils.isEmpty(history.historyHouseTotalFloor)) {
            totalFloorEdit.setText(history.historyHouseTotalFloor);
        }
        if (!TextUtils.isEmpty(history.historyBuldingType)) {
            buildingTypeView.setText(history.historyBuldingType);
        }

        // Saved tags go back through setupTags, which re-checks those whose selected flag is 1;
        // with none saved, the four default tags are shown.
        if (history.historyTags != null && history.historyTags.size() > 0) {
            setupTags(history.historyTags);
        } else {
            setupTags(defaultTags());
        }
        // 从history 中恢复房屋信息，要检查重置按钮是否可用
        resetButton.setEnabled(hasAnyInput());

    }

    /**
     * 设置标签
     */
    private void setupTags(ArrayList<TagItem> historyTags) {
        // A fresh adapter on each call, so the only selection kept is what the tags' selected
        // flags carry.
        tagAdapter = new HouseEvaluationFormActivity$MyFlowTagAdapter(this, historyTags);
        tagLayout.setAdapter(tagAdapter);

        if (historyTags != null && historyTags.size() > 0) {
            List<Integer> preCheckedList = new ArrayList<>();
            // Collects indices of tags whose selected flag is 1; for example, flags 0,1,0,1 give
            // {1, 3}.
            for (int i = 0; i < historyTags.size(); i++) {
                if (historyTags.get(i).selected == 1) {
                    preCheckedList.add(i);
                }
            }
            if (preCheckedList.size() > 0) {
                Integer[] preCheckedArray = preCheckedList.toArray(new Integer[preCheckedList.size()]);
                tagAdapter.setSelectedList(preCheckedArray);
            }
        }

        // Both listeners are attached again on every call.
        tagLayout.setOnTagClickListener(new HouseEvaluationFormActivity$1(this));

        tagLayout.setOnSelectListener(new HouseEvaluationFormActivity$2(this));
    }


    /**
     * 设置建筑年代选择器
     */
    private void setupBuildYearPicker() {

        // Runs once per activity from initData; the option list is appended to, not cleared.
        final int year = Calendar.getInstance().get(Calendar.YEAR);
        // Inclusive of the current year, giving currentYear - 1960 + 1 options, each labelled and
        // valued with its year.
        for (int i = MIN_BUILD_YEAR; i <= year; i++) {
            buildYearOptions.add(new OptionsBean(i + "", i));
        }

        buildYearPicker.setPicker(buildYearOptions);
        buildYearPicker.setCyclic(false);
        // Index 40 is year 1960 + 40 = 2000, the entry highlighted when the picker first opens.
        buildYearPicker.setSelectOptions(40);
        buildYearPicker.setOnOptionsSelectListener(new HouseEvaluationFormActivity$3(this));

    }


    /**
     * 设置朝向
     */
    private void setupOrientationPicker() {
        // Ten choices, each pairing a display label with the code value kept for the request;
        // index 0 is preselected.
        orientationOptions.add(new OptionsBean("东", "east"));
        orientationOptions.add(new OptionsBean("南", "south"));
        orientationOptions.add(new OptionsBean("西", "west"));
        orientationOptions.add(new OptionsBean("北", "north"));

        orientationOptions.add(new OptionsBean("东南", "southeast"));
        orientationOptions.add(new OptionsBean("西南", "southwest"));
        orientationOptions.add(new OptionsBean("东北", "northeast"));
        orientationOptions.add(new OptionsBean("西北", "northwest"));

        orientationOptions.add(new OptionsBean("南北", "southnorth"));
        orientationOptions.add(new OptionsBean("东西", "eastwest"));


        orientationPicker.setPicker(orientationOptions);
        orientationPicker.setCyclic(false);

        orientationPicker.setSelectOptions(0);

        orientationPicker.setOnOptionsSelectListener(new HouseEvaluationFormActivity$4(this));
    }


    /**
     * 初始化房间信息选项
     */
    private void setupRoomPicker() {

        //室
        for (int i = 1; i < 10; i++) {
            // Room counts run 1 to 9 while halls and toilets below run 0 to 9, so index 0 of the
            // first column means one room, not zero.
            roomOptions.add(new OptionsBean(i + "室", i));
        }

        //厅
        ArrayList<OptionsBean> hallGroup = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            hallGroup.add(new OptionsBean(i + "厅", i));
        }

        // hallOptions and toiletOptions each get a single group, which setPicker receives as the
        // second and third columns.
        hallOptions.add(hallGroup);


        //卫
        ArrayList<ArrayList<OptionsBean>> toiletGroupOuterList = new ArrayList<>();
        ArrayList<OptionsBean> toiletGroup = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            toiletGroup.add(new OptionsBean(i + "卫", i));
        }


        toiletGroupOuterList.add(toiletGroup);
        toiletOptions.add(toiletGroupOuterList);


        roomPicker.setPicker(roomOptions, hallOptions, toiletOptions, false);
        roomPicker.setCyclic(false, false, false);
        // Starts at index 0 of each column: one room, zero halls, zero toilets.
        roomPicker.setSelectOptions(0, 0, 0);

        roomPicker.setOnOptionsSelectListener(new HouseEvaluationFormActivity$5(this));

    }


    /**
     * 设置建筑类型选项
     */
    private void setupBuildingTypePicker() {


        //板楼
        buildingTypeOptions.add(new OptionsBean(UIUtils.getString(R.string.title_banlou), "ban"));
        //塔楼
        buildingTypeOptions.add(new OptionsBean(UIUtils.getString(R.string.title_talou), "ta"));

        //塔板结合
        buildingTypeOptions.add(new OptionsBean(UIUtils.getString(R.string.title_tabanjiehe), "banta"));

        //平房


        buildingTypeOptions.add(new OptionsBean(UIUtils.getString(R.string.title_bungalow), "pingfang"));


        // Four options, each a localized label with the code stored in building_type: ban, ta,
        // banta and pingfang. The picker is created here, not in initViews, and starts at index 0.
        buildingTypePicker = new OptionsPickerView(this);


        buildingTypePicker.setPicker(buildingTypeOptions);
        buildingTypePicker.setCyclic(false);

        buildingTypePicker.setSelectOptions(0);

        buildingTypePicker.setOnOptionsSelectListener(new HouseEvaluationFormActivity$6(this));


    }


    private void onBuildingResult(int resultCode, Intent data) {

        // Only a successful result is used, and one without a building id or name is ignored
        // entirely, including its year and type.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String buildId = bundle.getString("host_house_building_id", null);
            String buildNumName = bundle.getString("host_house_building_name", null);
            String buildYear = bundle.getString("host_house_build_year", null);
            HostBuildingBean.BuildTypeBean buildTypeBean = (HostBuildingBean.BuildTypeBean) bundle.getSerializable("host_house_build_type");

            if (TextUtils.isEmpty(buildId) || TextUtils.isEmpty(buildNumName)) {
                return;
            }
            requestInfo.building_id = buildId;
            requestInfo.building_name = buildNumName;

            history.historyBuldingNum = buildNumName;
            buildingNumView.setText(buildNumName);
            // The same result may also carry a build year and a building type, which fill those
            // fields when present.
            setBuildYear(buildYear);
            setBuildType(buildTypeBean);
        }
    }

    private void onCommunityResult(int resultCode, Intent data) {
        // Cancelled results and missing data leave the form unchanged.
        if (resultCode != RESULT_OK || null == data) {
            return;
        }

        Bundle bundle = data.getExtras();
        String communityId = bundle.getString("host_house_community_id", null);
        String communityName = bundle.getString("host_house_community_name", null);
        String builtYear = bundle.getString("host_house_build_year", null);

        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(communityName)) {
            return;
        }

        //清空之前的填写记录
        if (!TextUtils.isEmpty(requestInfo.community_id) && !communityId.equals(requestInfo.community_id)) {
            // Only a switch from one community to a different one clears the form; the first pick,
            // or picking the same community again, keeps what was entered. resetForNewCommunity
            // copies this.communityId, which still holds the previous id here; the assignment
            // below then puts the new id on the fresh request.
            resetForNewCommunity();
        }

        this.communityId = communityId;
        this.communityName = communityName;
        requestInfo.community_id = communityId;
        history.historyCommunityName = communityName;
        communityNameView.setText(communityName);

        // The chosen community alone makes hasAnyInput true, so the reset button becomes enabled.
        resetButton.setEnabled(hasAnyInput());

        // A build year sent back with the community fills the year field.
        setBuildYear(builtYear);
    }

    private void setBuildYear(String buildYear) {
        // An empty year leaves the view, history and request as they were.
        if (!TextUtils.isEmpty(buildYear)) {
            buildYearView.setText(buildYear);
            history.historyBuldingYear = buildYear;
            try {
                // Text that is not an integer still shows in the view and history but stores 0,
                // which validateForm treats as a missing year.
                requestInfo.build_finish_year = Integer.valueOf(buildYear);
            } catch (NumberFormatException e) {
                requestInfo.build_finish_year = 0;
            }

        }
    }

    /**
     * 设置建筑类型
     */
    private void setBuildType(HostBuildingBean.BuildTypeBean buildTypeBean) {

        // Applied only when the bean and both titles are present: ch_title is shown and saved in
        // history, en_title goes into building_type.
        if (null != buildTypeBean && !TextUtils.isEmpty(buildTypeBean.ch_title) && !TextUtils.isEmpty(buildTypeBean.en_title)) {
            buildingTypeView.setText(buildTypeBean.ch_title);
            requestInfo.building_type = buildTypeBean.en_title;
            history.historyBuldingType = buildTypeBean.ch_title;
        }
    }


    /**
     * Four feature tags, all starting unselected with flag 0, each with its own key string.
     */
    private ArrayList<TagItem> defaultTags() {
        ArrayList<TagItem> tags = new ArrayList<TagItem>();
        tags.add(new TagItem(UIUtils.getString(R.string.evaluation_service_five), 0, "is_five"));
        tags.add(new TagItem(UIUtils.getString(R.string.evaluation_service_subway), 0, "is_subway"));
        tags.add(new TagItem(UIUtils.getString(R.string.evaluation_service_refined), 0, "is_refined"));
        tags.add(new TagItem(UIUtils.getString(R.string.evaluation_service_duplex), 0, "is_duplex"));
        return tags;
    }

    /**
     * @return 是否存在有用户输入的房屋信息可供重置（用于重置按钮状态的判断）
     */
    final boolean hasAnyInput() {
        // Any non-empty text field or non-zero number counts, community_id included, so a restored
        // or chosen community alone enables reset.
        return !isBlank(requestInfo.room_count)
                || !isBlank(requestInfo.area)
                || !isBlank(requestInfo.floor)
                || requestInfo.total_floor != 0
                || requestInfo.build_finish_year != 0
                || !isBlank(requestInfo.building_type)
                || !isBlank(requestInfo.building_id)
                || !isBlank(requestInfo.community_id)
                || !TextUtils.isEmpty(requestInfo.orientation);

    }

    private void bindTextWatchers() {
        areaEdit.addTextChangedListener(new HouseEvaluationFormActivity$7(this));

        floorEdit.addTextChangedListener(new HouseEvaluationFormActivity$8(this));

        totalFloorEdit.addTextChangedListener(new HouseEvaluationFormActivity$9(this));

        // Focus-loss checks: the total floor and floor listeners both clear the total floor when
        // it is lower than the floor, and the area listener clears a value equal to zero.
        totalFloorEdit.setOnFocusChangeListener(new HouseEvaluationFormActivity$10(this));

        floorEdit.setOnFocusChangeListener(new HouseEvaluationFormActivity$11(this));

        areaEdit.setOnFocusChangeListener(new HouseEvaluationFormActivity$12(this));

        // The same checks run again when the keyboard's Done action is pressed in each field.
        floorEdit.setOnEditorActionListener(new HouseEvaluationFormActivity$13(this));

        totalFloorEdit.setOnEditorActionListener(new HouseEvaluationFormActivity$14(this));

        areaEdit.setOnEditorActionListener(new HouseEvaluationFormActivity$15(this));
    }


    /**
     * 保存历史记录
     */
    private void saveHistory() {
        // Stores the current request object and the current adapter's tag list under the current
        // city id, so each city keeps one saved form.
        history.requestInfo = requestInfo;

        history.historyTags = (ArrayList<TagItem>) tagAdapter.getTagList();
        LjSpHelper.getInstance().putObject("module_eval_v2", "eval_form_history", CityConfigCacheHelper.getInstance().getCurrentCityIdString(), history);
    }

    /**
     * 清空表单，同时清掉历史记录
     */
    private void clearForm() {

        // Clears every view, the community included, and replaces request and history with new
        // objects; the stored copy is overwritten the next time saveHistory runs, on submit or
        // destroy.
        communityNameView.setText("");
        houseTypeView.setText("");
        orientationView.setText("");
        areaEdit.setText("");
        floorEdit.setText("");
        totalFloorEdit.setText("");
        buildYearView.setText("");
        buildingTypeView.setText("");
        buildingNumView.setText("");

        setupTags(defaultTags());

        requestInfo = new EvaluationInfoRequestInfo();
        history = new HouseEvaluationHistory();
    }

    /**
     * 更换小区时重置表单，保留当前小区
     */
    private void resetForNewCommunity() {
        // Leaves the community name view alone and copies this.communityId into the new request;
        // everything else, building and tags included, starts over.
        houseTypeView.setText("");
        orientationView.setText("");
        areaEdit.setText("");
        floorEdit.setText("");
        totalFloorEdit.setText("");
        buildYearView.setText("");
        buildingTypeView.setText("");
        buildingNumView.setText("");

        setupTags(defaultTags());
        requestInfo = new EvaluationInfoRequestInfo();

        requestInfo.community_id = communityId;

        history = new HouseEvaluationHistory();
    }


    /**
     * 清除焦点
     */
    private void clearFocus(View view) {
        // getCurrentFocus can return null when no view has focus.
        if (view != null) {
            view.clearFocus();
        }
    }

}
