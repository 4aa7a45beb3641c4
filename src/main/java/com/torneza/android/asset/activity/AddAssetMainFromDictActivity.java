/*
 * Lets the user pick a community, then a building and doorplate in it, and subscribe that house as
 * an asset. Picks come back through onActivityResult, which fills the community, building, unit
 * and doorplate fields and updates the two selector rows. submit checks those fields and asks the
 * evaluation service whether the doorplate is missing parameters, then either opens
 * AddHouseInformationActivity or calls subscribeAsset. subscribeAsset posts the house on an IO
 * thread and opens the asset detail screen on the main thread when it succeeds.
 */
package com.torneza.android.asset.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.asset.model.SubscribeResponse;
import com.torneza.android.common.detail.activity.MoreHouseInfoActivity;
import com.torneza.android.common.detail.model.MoreInfoBean;
import com.torneza.android.host.activity.sellhouse.SellHousebuildingActivity;
import com.torneza.android.houseevaluation.AddHouseInformationActivity;
import com.torneza.android.houseevaluation.bean.EvalHouseResultBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.CommonSubcriber;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.torneza.view.CommonSelectorItem;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加资产主页
 */
@PageId("yezhu/zichan/addhouse/hdic")
public class AddAssetMainFromDictActivity extends BaseActivity {
    /**
     * The request codes let onActivityResult tell a community pick (100) from a building pick
     * (600).
     */
    private static final int REQUEST_SELECT_COMMUNITY = 100;
    private static final int REQUEST_SELECT_BUILDING = 600;
    private String communityId;
    /**
     * Fields without private are read directly by the callback classes in this package, which pass
     * them to AddHouseInformationActivity.
     */
    String communityName;
    private String buildingId;
    String buildingName;
    private String unitName;
    String doorplateName;
    String doorplateId;

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.toolbar_title)
    TextView mTitle;
    @Bind(R.id.desc)
    TextView mDesc;
    @Bind(R.id.tv_name)
    CommonSelectorItem mTvName;
    @Bind(R.id.tv_address)
    CommonSelectorItem mTvAddress;
    @Bind(R.id.use_old)
    View mUseOld;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.question)
    View mQuestion;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddAssetMainFromDictActivity.class));
    }

    /**
     * The extras use the same keys initIntentData reads, so the community row starts filled in.
     */
    public static void startWithCommunity(Context context, String communityId,
            String communityName) {
        Intent intent = new Intent(context, AddAssetMainFromDictActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("host_house_community_id", communityId);
        bundle.putString("host_house_community_name", communityName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        // A null bundle leaves communityId and communityName null, so selectAddress and
        // validateInput will ask for a community.
        if (bundle != null) {
            communityId = bundle.getString("host_house_community_id");
            communityName = bundle.getString("host_house_community_name");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_add_from_dict);
        // Binding must follow setContentView so the views exist, and must come before mTitleBar,
        // mTvName or any other bound field is used below.
        ButterKnife.bind(this);
        mTitleBar.setTitle(R.string.add_asset_title);
        mTitle.setText(R.string.add_building_asset_title);
        mDesc.setText(R.string.add_building_asset_desc);
        mTvSubmit.setText(R.string.add_house_assets);
        // mUseOld is hidden and mQuestion is shown; the question view opens the help list when
        // clicked.
        mUseOld.setVisibility(View.GONE);
        mQuestion.setVisibility(View.VISIBLE);
        mQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MoreInfoBean> data = DataUtil.listFromAsset(MoreInfoBean.class,
                        "why_subcribe.json");
                if (CollectionUtils.isNotEmpty(data)) {
                    MoreHouseInfoActivity.start(AddAssetMainFromDictActivity.this,
                            UIUtils.getString(R.string.account_need), data);
                }
            }
        });
        // The community row is prefilled only when both the name and the id came in; the c_333333
        // colour is the same one onActivityResult uses after a pick.
        if (!TextUtils.isEmpty(communityName) && !TextUtils.isEmpty(communityId)) {
            mTvName.setTitle(communityName);
            mTvName.setTitleColor(UIUtils.getColor(R.color.c_333333));
        }
    }

    /**
     * The two checks are separate ifs, but each result carries one request code, so at most one
     * branch runs per call.
     */
    @SuppressWarnings("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // 选择小区
        if (requestCode == REQUEST_SELECT_COMMUNITY
                && resultCode == Activity.RESULT_OK) {
            communityId = data.getString("host_house_community_id");
            communityName = data.getString("host_house_community_name");
            mTvName.setTitle(communityName);
            mTvName.setTitleColor(UIUtils.getColor(R.color.c_333333));
            // Clearing buildingName and doorplateId drops the address from the previous community,
            // so validateInput refuses submit until a new address is picked; the address row goes
            // back to its c_999999 prompt.
            buildingName = "";
            doorplateId = "";
            mTvAddress.setTitle(UIUtils.getString(R.string.account_select_address));
            mTvAddress.setTitleColor(UIUtils.getColor(R.color.c_999999));
        }
        // 选择楼幢户
        if (requestCode == REQUEST_SELECT_BUILDING
                && resultCode == Activity.RESULT_OK) {
            // Missing extras default to empty strings rather than null.
            buildingId = data.getString("host_house_building_id", "");
            buildingName = data.getString("host_house_building_name", "");
            unitName = data.getString("host_house_unit_name", "");
            doorplateName = data.getString("host_house_doorplate_name", "");
            doorplateId = data.getString("host_house_doorplate_id", "");
            // The parts are joined with no separator: building B2, unit U1 and doorplate 101 show
            // as B2U1101.
            mTvAddress.setTitle(buildingName + unitName + doorplateName);
            mTvAddress.setTitleColor(UIUtils.getColor(R.color.c_333333));
        }
    }

    @OnClick(R.id.tv_name)
    public void selectCommunity() {
        // The picker's answer returns through onActivityResult with REQUEST_SELECT_COMMUNITY.
        NormalSelectCommunityActivity.startForResult(AddAssetMainFromDictActivity.this,
                REQUEST_SELECT_COMMUNITY);
    }

    @OnClick(R.id.tv_address)
    public void selectAddress() {
        // A building can only be chosen inside a community, so an empty communityName stops here
        // with a tip.
        if (TextUtils.isEmpty(communityName)) {
            ToastUtil.showToast(R.string.select_community_tip);
        } else {
            SellHousebuildingActivity
                    .launch(this, REQUEST_SELECT_BUILDING, communityName, communityId,
                            102);
        }
    }

    /**
     * 提交
     */
    @OnClick(R.id.tv_submit)
    public void submit() {
        // Nothing is sent unless both a community name and a doorplate id are set.
        if (validateInput()) {
            // getEvaluationValid is queued asynchronously; a null result, null data or a nonzero
            // errno ends silently in the callback.
            APIService.createService(com.torneza.net.Service.NetApiService.class)
                    .getEvaluationValid(doorplateId).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<EvalHouseResultBean>>() {
                @Override
                public void onResponse(BaseResultDataInfo<EvalHouseResultBean> response,
                        Response<?> raw, Throwable throwable) {
                    super.onResponse(response, raw, throwable);
                    if (response != null && response.getData() != null) {
                        if (response.errno == 0) {
                            EvalHouseResultBean bean = response.getData();
                            // 如果missParams不为空，跳转到填写需输价格的页面
                            if (CollectionUtils.isNotEmpty(bean.getMissParams())) {
                                AddHouseInformationActivity.start(AddAssetMainFromDictActivity.this, doorplateId, communityName, buildingName, doorplateName, bean.getMissParams());
                            } else { // 如果missParams为空，点击按钮直接执行订阅操作
                                subscribeAsset();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The checks run in order, so with neither value set the user sees only the community tip; the
     * first failure shows its toast and returns false.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(communityName)) {
            ToastUtil.showToast(R.string.select_community_tip);
            return false;
        } else if (TextUtils.isEmpty(doorplateId)) {
            ToastUtil.showToast(UIUtils.getString(R.string.select_address_tip));
            return false;
        }
        return true;
    }

    /**
     * Package-visible and final so the evaluation callback can call it when no parameters are
     * missing. It sends the doorplate id as hdic_house_id, together with the building and
     * doorplate names and a fixed channel_id.
     */
    final void subscribeAsset() {
        HashMap<String, String> params = new HashMap<>();
        params.put("hdic_house_id", doorplateId);
        params.put("channel_id", "1");
        params.put("building_name", buildingName);
        params.put("house_name", doorplateName);
        // The request runs on Schedulers.io and its result is observed on the Android main thread,
        // since the subscriber starts an activity and shows toasts.
        APIService.createService(com.torneza.android.asset.net.NetApiService.class).subcribeHdiAsset(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubcriber<BaseResultDataInfo<SubscribeResponse>>() {
            private static final long serialVersionUID = -4918892609536821876L;

            @Override
            public void onNext(BaseResultDataInfo<SubscribeResponse> baseResultDataInfo) {
                // A null result and a stream error both show subscribe_exception; a result with a
                // nonzero errno or no data shows the toast for its errno.
                if (baseResultDataInfo != null) {
                    if (baseResultDataInfo.errno == 0
                            && baseResultDataInfo.getData() != null) {
                        AssetHomeDetailActivity.launch(AddAssetMainFromDictActivity.this, baseResultDataInfo.getData().getAsset_id());
                    } else {
                        ToastUtil.showErrorCode(baseResultDataInfo.errno);
                    }
                } else {
                    ToastUtil.showToast(R.string.subscribe_exception);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(R.string.subscribe_exception);
            }
        });
    }

    /**
     * Builds the same intent as startWithCommunity but returns it, leaving the caller to decide
     * how to start it.
     */
    public static Intent createIntent(Context context, String communityId, String communityName) {
        Intent intent = new Intent(context, AddAssetMainFromDictActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("host_house_community_id", communityId);
        bundle.putString("host_house_community_name", communityName);
        intent.putExtras(bundle);
        return intent;
    }

}
