/*
 * Entry screen for a house valuation: the user picks a community, then a building, unit and door,
 * and submit asks the server whether that house can be valued. The server's reply opens either a
 * form for missing parameters or the result screen. The current choice is held in the id and name
 * fields and in requestInfo. The last submitted choice is saved per current city in shared
 * preferences and restored when the screen is created. A stored flag is set once the user submits,
 * opens the old-house form or sees the quit dialog, and while it is unset the back button shows
 * that dialog instead of closing.
 */
package com.torneza.android.houseevaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.torneza.android.R;
import com.torneza.android.asset.activity.NormalSelectCommunityActivity;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.host.activity.sellhouse.SellHousebuildingActivity;
import com.torneza.android.houseevaluation.bean.EvalHouseResultBean;
import com.torneza.android.houseevaluation.bean.EvalHouseV2RequestInfo;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.sp.LjSpHelper;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CustomDialog;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.torneza.view.CommonSelectorItem;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 房屋估价入口页面
 */
@PageId("yezhu/gujia/loupanzidian")
public class EvaluationMainActivity extends BaseActivity {

    /**
     * Type value passed to HouseEvaluationFormActivity.createIntent from both toOld and the quit
     * dialog.
     */
    private static final String OLD_HOUSE_TYPE = "1";
    private static final String GUJIA_COUNT_DESC_KEY = "gujia_count_desc";
    /**
     * Matched in onActivityResult; the community code is also handed to the building picker in
     * selectAddress.
     */
    private static final int REQUEST_CODE_COMMUNITY = 100;
    private static final int REQUEST_CODE_BUILDING = 600;

    @Bind(R.id.myTitleBar)
    MyTitleBar mTitleBar;
    @Bind(R.id.tv_start_content)
    TextView mDesc;
    @Bind(R.id.item_name)
    CommonSelectorItem mTvName;
    @Bind(R.id.item_address)
    CommonSelectorItem mTvAddress;
    @Bind(R.id.tv_eval)
    TextView mTvSubmit;
    @Bind(R.id.iv_use_old)
    ImageView mIvUseOld;

    private String communityId;
    private String buildingId;
    String communityName;
    private String buildingName;
    private String unitName;
    private String doorplateName;
    private String doorplateId;

    /**
     * Comes from preferences on restore or is built in submit, and is set to null when the
     * community changes so that a stale building cannot be submitted.
     */
    private EvalHouseV2RequestInfo requestInfo;

    public static void start(Context context) {
        Intent intent = new Intent(context, EvaluationMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_evaluation_main);
        // Must come before any use of the bound fields below, such as mTitleBar.
        ButterKnife.bind(this);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back asks the user once, then closes directly on later visits, because showing
                // the dialog sets the stored flag.
                if (shouldShowQuitDialog()) {
                    showQuitDialog();
                } else {
                    finish();
                }
            }
        });
        mTitleBar.addAction(new MyTitleBar.ImageAction(R.drawable.qus_mark) {
            @Override
            public void performAction(View view) {
                super.performAction(view);
                JsBridgeWebViewActivity.open(EvaluationMainActivity.this, ConstHelper.getInstance().getGujiaHelpUrl());
            }
        });
        // The count loads asynchronously, while restoreLastSelection fills both selector rows
        // before onCreate returns.
        loadGuJiaCount();
        restoreLastSelection();
        LJAnalyticsUtils.setViewId(mTvSubmit, "kaishigujia");
        LJAnalyticsUtils.setViewId(mIvUseOld, "fangwutezhenggujia");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == REQUEST_CODE_COMMUNITY && resultCode == RESULT_OK) {
            communityId = data.getString("host_house_community_id");
            communityName = data.getString("host_house_community_name");
            //重新选择后  清除之前选择的楼栋信息信息
            mTvName.setSubtitle(communityName);
            mTvName.setContentColor(UIUtils.getColor(R.color.color_333));
            // Clearing both buildingName and requestInfo makes checkInput fail until a building is
            // picked again; for example, after switching community both are empty, so submit shows
            // the select-house toast.
            buildingName = "";
            requestInfo = null;
            mTvAddress.setSubtitle(UIUtils.getString(R.string.host_select_address));
            mTvAddress.setContentColor(UIUtils.getColor(R.color.theme_hint_color));
        }
        if (requestCode == REQUEST_CODE_BUILDING && resultCode == RESULT_OK) {
            // Empty defaults keep the concatenated subtitle below from showing "null" for any
            // missing part.
            buildingId = data.getString("host_house_building_id", "");
            buildingName = data.getString("host_house_building_name", "");
            unitName = data.getString("host_house_unit_name", "");
            doorplateName = data.getString("host_house_doorplate_name", "");
            doorplateId = data.getString("host_house_doorplate_id", "");
            mTvAddress.setSubtitle(buildingName + unitName + doorplateName);
            mTvAddress.setContentColor(UIUtils.getColor(R.color.color_333));
        }
    }

    /**
     * Replaces the layout's description text only when the response holds a non-empty value under
     * the key; on failure or a missing key the text is left as it was.
     */
    private void loadGuJiaCount() {
        APIService.createService(NetApiService.class).getGuJiaCount().enqueue(new LinkCallbackAdapter<BaseResultDataInfo<JsonObject>>() {
            @Override
            public void onResponse(BaseResultDataInfo<JsonObject> response, Response<?> rawResponse, Throwable t) {
                super.onResponse(response, rawResponse, t);
                if (response != null && response.getData() != null && response.getData().has(GUJIA_COUNT_DESC_KEY)) {
                    String desc = response.getData().get(GUJIA_COUNT_DESC_KEY).getAsString();
                    if (!TextUtils.isEmpty(desc)) {
                        mDesc.setText(desc);
                    }
                }
            }
        });
    }

    /**
     * Reads the saved community name for the current city, and only if it is present loads the
     * matching request info. buildingName is not set here, so a later submit reuses the restored
     * requestInfo as is.
     */
    private void restoreLastSelection() {
        communityName = LjSpHelper.getInstance()
                .getString("module_eval_v2", "last_name", CityConfigCacheHelper.getInstance().getCurrentCityIdString());
        if (!TextUtils.isEmpty(communityName)) {
            requestInfo = LjSpHelper.getInstance()
                    .getObject("module_eval_v2",
                            "last_request_info",
                            CityConfigCacheHelper.getInstance().getCurrentCityIdString(),
                            EvalHouseV2RequestInfo.class);
            communityId = requestInfo.community_id;
            mTvName.setSubtitle(communityName);
            mTvName.setContentColor(UIUtils.getColor(R.color.color_333));
            // The address row is rebuilt from the saved building, unit and house names.
            mTvAddress.setSubtitle(requestInfo.building_name + requestInfo.unit_name + requestInfo.house_name);
            mTvAddress.setContentColor(UIUtils.getColor(R.color.color_333));
        }
    }

    @OnClick(R.id.iv_use_old)
    public void toOld(){
        // Opening the old-house form also counts as having seen the quit prompt.
        startActivity(HouseEvaluationFormActivity.createIntent(this, OLD_HOUSE_TYPE, "", "", ""));
        markQuitDialogShown();
    }

    @OnClick(R.id.item_name)
    public void selectCommunity(){
        NormalSelectCommunityActivity.startForResult(this, REQUEST_CODE_COMMUNITY);
    }

    @OnClick(R.id.item_address)
    public void selectAddress(){
        // A building can only be chosen inside a community, so the picker opens only after a
        // community name exists.
        if(TextUtils.isEmpty(communityName)){
            ToastUtil.showToast(R.string.host_select_community_first);
        }else{
            SellHousebuildingActivity
                    .launch(EvaluationMainActivity.this, REQUEST_CODE_BUILDING, communityName, communityId, REQUEST_CODE_COMMUNITY);
        }
    }

    @OnClick(R.id.tv_eval)
    public void submit(){
        if (!checkInput()) {
            return;
        }

        //选择了楼栋时使用新的请求信息
        if (!TextUtils.isEmpty(buildingName)) {
            requestInfo = new EvalHouseV2RequestInfo(communityId, doorplateId, 1, buildingId, buildingName, unitName, doorplateName);
        }

        // The parameter map is built once before the request and used by the callback, so the
        // screen it opens gets the values from the moment of submit.
        final Map<String,String> parameters = RequestMapGenrateUtil.toRequestMap(requestInfo);

        APIService.createService(NetApiService.class).getEvaluationValid(requestInfo.hdic_house_id).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<EvalHouseResultBean>>() {
            @Override
            public void onResponse(BaseResultDataInfo<EvalHouseResultBean> response, Response<?> rawResponse, Throwable t) {
                super.onResponse(response, rawResponse, t);
                // Nothing is shown when the call fails, returns no data or has a non-zero errno.
                if (null != response && (null != response.getData()) && response.errno == 0) {
                    // A non-empty missing-parameter list sends the user to fill in more details;
                    // otherwise the result screen opens directly.
                    if(CollectionUtils.isNotEmpty(response.getData().getMissParams())){

                        AddHouseInformationActivity.start(EvaluationMainActivity.this,(HashMap<String, String>) parameters,communityName,response.getData().getMissParams());
                    } else{

                        NewHouseEvaluationResultActivity.start(EvaluationMainActivity.this,parameters,false);
                    }
                }
            }
        });
        // The selection is saved right after the request is queued, before and regardless of its
        // reply, so the next visit restores it.
        LjSpHelper.getInstance().putString("module_eval_v2", "last_name", communityName,
                CityConfigCacheHelper.getInstance().getCurrentCityIdString());
        LjSpHelper.getInstance()
                .putObject("module_eval_v2",
                        "last_request_info",
                        CityConfigCacheHelper.getInstance().getCurrentCityIdString(),
                        requestInfo);
        markQuitDialogShown();
    }

    /**
     * Accepts input only when a community name and a building name exist, taking the building from
     * requestInfo when it is set and from the picked buildingName otherwise. The local named
     * doorPlateId holds a building name. Example: a restored requestInfo with a building name
     * passes even though buildingName is empty.
     */
    private boolean checkInput() {
        boolean result = false;
        String doorPlateId = buildingName;
        if (null != requestInfo) {
            doorPlateId = requestInfo.building_name;
        }

        if (TextUtils.isEmpty(communityName)) {
            ToastUtil.showToast(R.string.host_select_community_first);
        } else if (TextUtils.isEmpty(doorPlateId)) {
            ToastUtil.showToast(UIUtils.getString(R.string.please_selection_fangyuan));
        } else {
            result = true;
        }
        return result;
    }

    /**
     * The dialog is 290dp wide, converted to pixels. The check button opens the old-house form
     * without dismissing, and cancel dismisses the dialog and closes the screen. Marking the flag
     * here stops the dialog from showing on any later back press.
     */
    final void showQuitDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_evaluation_quit, null);
        view.findViewById(R.id.tv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(HouseEvaluationFormActivity.createIntent(EvaluationMainActivity.this, OLD_HOUSE_TYPE, "", "", ""));
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dpToPx(290.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        markQuitDialogShown();
    }

    /**
     * Storing 1 turns off the quit dialog for later visits.
     */
    private void markQuitDialogShown() {
        LjSpHelper.getInstance().putInt("module_eval_v2", "is_quit_show", 1);
    }

    /**
     * True only while the stored value is 0, so once markQuitDialogShown has run, back simply
     * finishes.
     */
    final boolean shouldShowQuitDialog() {
        int shouldShow = LjSpHelper.getInstance().getInt("module_eval_v2", "is_quit_show");
        return shouldShow == 0;
    }
}
