/*
 * Shows the listings of one map community, either second-hand sale or rent, in a pull-to-refresh
 * list with a header and a follow toggle. The host calls setData after the views exist. It picks
 * or clears the adapter for the contract type, reads MarkerData and filter conditions from the
 * Bundle, fills the header, asks whether the community is already followed (second-hand only) and
 * loads page zero. Pages are fetched by offset, and pageIndex advances only on a non-empty result.
 * Following needs a login: without one the fragment starts login with code 30003, and a LoginEvent
 * carrying that code retries the toggle.
 */
package com.framework.component.map;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.HttpEnum;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.base.BaseFragment;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.component.ui.pullrefresh.WrapRecyclerView;
import com.framework.component.ui.pullrefresh.bean.ListResultBean;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.LoginManager;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseRequestBean;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.MapHouseListResponseBean;
import com.cydetec.sh.android.bean.MapIsMyFavorPropertyResult;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.event.EventManager;
import com.module.event.LoginEvent;
import com.module.house.rent.detail.RentDetailActivity;
import com.module.push.util.PushNotificationConfig;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 展示小区房源数据（二手房或租房）
 */
public class MapHouseListFragment extends BaseFragment {

    /**
     * Toast text used only when a page fails while rows are already shown; see onListError.
     */
    private static final String DATA_ERROR_MSG = "请求数据失败";
    private static final String attentionStatusTag = "TAG_GET_ATTENDTION_STATUS";
    /**
     * Request tags sent with the list request; loadListData picks one by contract type.
     */
    private static final String secondHandListTag = "TAG_GET_MAPLIST_SECONDHAND_DATAS";
    private static final String rentListTag = "TAG_GET_MAPLIST_RENT_DATAS";

    private TextView communityNameView;         // 房源小区名
    private TextView avgPriceView;              // 小区均价
    private TextView attentionView;             // 关注
    private TextView rentTitleView;             // 租房房源标题

    private View secondHouseLayout;             // 二手房附加信息

    private View divider;                       // 分割线
    PullRecyclerView listView;                  // 房源列表

    /**
     * Index of the next page to fetch, and the offset sent is pageIndex * pageSize. After two
     * loaded pages the third request asks for offset 40 with count 20. Reset to 0 by refresh and
     * by setData.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Set from has_more_data == 1 of the last non-empty page; load-more requests are skipped while
     * it is false.
     */
    private boolean hasMoreData = true;

    private Drawable attentionNormalIcon;
    private Drawable attentionSelectedIcon;

    private View cancelButton;                  // 收起房源列表按钮
    OnCancelEvent cancelListener;

    /**
     * Created or reused in setData, so bindListeners and every load must come after setData; its
     * concrete class decides whether item clicks open rent details.
     */
    PullBaseAdapter adapter;        // 展示列表用的适配器

    private MapConfig.ContractType contractType=MapConfig.ContractType.SecondHouse;
    private String communityId;
    private HashMap<String,Object> conditionData;
    private MarkerData markerData;

    /**
     * Local mirror of the follow state. It is set from the status request and after a follow or
     * unfollow succeeds, and toggleAttention reads it to pick the call.
     */
    private boolean attended = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life so the LoginEvent that follows a login started by
        // toggleAttention reaches this subscriber; unregistered in onDestroy.
        EventManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        // 30003 is the request code toggleAttention hands to LoginManager, so only a login started
        // from the follow button resumes the toggle.
        if(30003 == loginEvent.getCode()){
            toggleAttention();
        }
    }


    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected boolean useBaseLayout() {
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_map_houselist, null);
    }

    @Override
    public void onContentViewCreated(View view) {
        // Only looks up views and icons; the header and list stay empty until setData is called,
        // and setData needs these fields set first.
        attentionView = (TextView) view.findViewById(R.id.villige_attention);
        rentTitleView = (TextView) view.findViewById(R.id.tv_renthouse_title);
        secondHouseLayout = view.findViewById(R.id.ll_secondhouse);
        divider = view.findViewById(R.id.divider);

        communityNameView = (TextView) view.findViewById(R.id.tv_community_name);

        listView = (PullRecyclerView) view.findViewById(R.id.pull_recycleview);
        cancelButton = view.findViewById(R.id.btn_cancel);
        avgPriceView = (TextView) view.findViewById(R.id.tv_avg_price);

        attentionSelectedIcon = UIUtils.getDrawable3(R.drawable.icon_attention_cliked);
        attentionNormalIcon = UIUtils.getDrawable3(R.drawable.icon_attention_normal);
    }

    /**
     * Attaches handlers to the header and to the current adapter; setData calls it every time
     * because the adapter may have been replaced.
     */
    private void bindListeners() {
        cancelButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });

        attentionView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toggleAttention();
            }
        });

        adapter.setRefreshListener(new PullBaseAdapter.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at offset 0, so onListLoaded replaces the rows instead of
                // appending.
                pageIndex = 0;
                loadListData();
            }

            @Override
            public void onLoadMore() {
                if (hasMoreData) {
                    loadListData();
                }
            }
        });
        adapter.setItemClickListener(new PullBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Only the rent adapter has a detail page here; clicks on second-hand rows do
                // nothing.
                if (adapter instanceof MapRentHouseListAdapter) {
                    openRentDetail(pos);
                }
            }
        });
    }

    /**
     * 打开租房详情页
     */
    private void openRentDetail(int pos) {
        // Positions past the end of the loaded items are logged and ignored instead of throwing.
        if(pos>=adapter.getItems().size()){
            LogUtil.logPlain("条目位置判断失误");
            return;
        }
        ListBean listBean= (ListBean) adapter.getItems().get(pos);
        Intent intent = new Intent(activity, RentDetailActivity.class);
        intent.putExtra("houseSellId", listBean.getHouseRentId());
        AnalysisTool.getInstance().onCityEvent(UIUtils.getContext(),"Rent_Detail_"+ CitySwitchTool.getCityCode());
        activity.startActivity(intent);
    }

    /**
     * 是否已经被关注过
     */
    private void requestAttentionStatus() {
        // Without a login the status is not fetched, so the icon stays in the normal state that
        // parseMarkerData set.
        if(Utils.getLoginResultInfo()==null){
            return;
        }
        LJApi.getInstance().isFavoriteProperty(communityId, new IHttpResult<MapIsMyFavorPropertyResult>() {
            @Override
            public void onSuccess(MapIsMyFavorPropertyResult mapIsMyFavorPropertyResult) {
                onFavorResult(mapIsMyFavorPropertyResult);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
            }


            public void onFavorResult(MapIsMyFavorPropertyResult data){
                // Only a value of 1 counts as followed; any other value leaves attended false and
                // the icon unchanged.
                attended = data.data == 1;
                if(attended){
                    attentionView.setCompoundDrawablesWithIntrinsicBounds(null, attentionSelectedIcon, null, null);
                }
            }

        });
    }

    /**
     * 切换关注状态
     */
    private void toggleAttention() {
        // Tracked with the state before the toggle, and also when the user is not logged in.
        AnalysisTool.getInstance().trackFollowHouse(attended,"","",communityId,"");
        if (Utils.getLoginResultInfo() == null) {
            // 没有登录，跳转到登录界面
            LoginManager.getInstance().login(getActivity(),30003);
            return;
        }
        // The call is chosen from the local attended flag; a failure of either request leaves the
        // flag and icon as they were.
        if (!attended) {
            addAttention();
        }else{
            removeAttention();
        }
    }

    private void addAttention(){
        // Reads access_token from the login result, so it relies on toggleAttention having checked
        // the login first.
        LJApi.getInstance().followCommunity(communityId, Utils.getLoginResultInfo().access_token, new IHttpResult<MyBaseResponseBean>() {
            @Override
            public void onSuccess(MyBaseResponseBean myBaseResponseBean) {
                onAddSuccess(myBaseResponseBean);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
            }

            public void onAddSuccess(MyBaseResponseBean data){
                attended = true;
                UIUtils.showToastOnUiThread("关注成功❤");
                attentionView.setCompoundDrawablesWithIntrinsicBounds(null, attentionSelectedIcon, null, null);

                PushNotificationConfig.showEnablePushDialog(getActivity());
                AnalysisTool.getInstance().trackConcernHouseBasic("关注成功","","",communityId,"");
            }

        });

    }

    private void removeAttention(){
        // Same login precondition as addAttention; on success it puts the flag and icon back to
        // the unfollowed state.
        LJApi.getInstance().unfollowCommunity(communityId, Utils.getLoginResultInfo().access_token, new IHttpResult<MyBaseResponseBean>() {
            @Override
            public void onSuccess(MyBaseResponseBean myBaseResponseBean) {
                onRemoveSuccess(myBaseResponseBean);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
            }

            public void onRemoveSuccess(MyBaseResponseBean data){
                attended = false;
                UIUtils.showToastOnUiThread("取消关注成功");
                attentionView.setCompoundDrawablesWithIntrinsicBounds(null, attentionNormalIcon, null, null);
                AnalysisTool.getInstance().trackConcernHouseBasic("取关成功","","",communityId,"");

            }

        });
    }

    /**
     * 设置小区房源数据
     * @param data 小区房源所属小区的信息
     */
    public void setData(Bundle data) {

        // Starting at page 0 makes the first load replace rows. An adapter of the matching kind is
        // cleared and kept; a missing or different one is replaced with a new adapter bound to
        // listView.
        pageIndex = 0;
        contractType = (MapConfig.ContractType) data.getSerializable("MAP_DATA_TYPE");
        if (contractType == MapConfig.ContractType.SecondHouse) {
            if(adapter!=null&&adapter instanceof MapSecondHandHouseListAdapter){
                adapter.clearData();
            }else {
                adapter = new MapSecondHandHouseListAdapter(listView);
            }

        }else if(contractType == MapConfig.ContractType.RentHouse) {
            if(adapter!=null&&
                    adapter instanceof MapRentHouseListAdapter){
                adapter.clearData();
            }else{
                adapter = new MapRentHouseListAdapter(listView);
            }
        }

        // Runs after the adapter is chosen because parseMarkerData starts a load whose result goes
        // into that adapter.
        parseMarkerData(data);
        bindListeners();
    }

    /**
     * 解析来自MarkerData的数据
     */
    private void parseMarkerData(Bundle data) {
        // A Bundle without community_data stops here, with no header update and no load, although
        // setData has already cleared a reused adapter.
        markerData= (MarkerData) data.getSerializable("community_data");
        if(markerData==null){
            return;
        }
        // The icon and the state are reset first, because requestAttentionStatus only ever sets
        // the selected icon.
        attended = false;
        if(attentionView!=null) {
            attentionView.setCompoundDrawablesWithIntrinsicBounds(null, attentionNormalIcon, null, null);
        }
        // The condition map must be present whenever a community is given, because loadListData
        // merges it with putAll, which throws on null.
        conditionData= (HashMap) data.getSerializable("condition_data");
        communityId=markerData.dataId;
        String name = markerData.showName;
        // Names over 8 characters are cut, then the listing count is added. A 10-character name
        // ABCDEFGHIJ with saleTotal 12 shows ABCDEFGH...(12).
        if (markerData.showName.length() > 8) {
            name = markerData.showName.substring(0, 8) + "...";
        }
        name = name + "(" + markerData.saleTotal + ")";
        if (contractType == MapConfig.ContractType.SecondHouse) {
            communityNameView.setText(name);
            // A saleAvgPrice of 0 is treated as no data.
            if (markerData.saleAvgPrice != 0) {
                avgPriceView.setText("挂牌均价:" + markerData.saleAvgPrice+"元/㎡");
            } else {
                avgPriceView.setText("挂牌均价:暂无数据");
            }

            rentTitleView.setVisibility(View.INVISIBLE);
            secondHouseLayout.setVisibility(View.VISIBLE);
            attentionView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            // The follow state is fetched only for second-hand communities; the rent header hides
            // the follow button.
            requestAttentionStatus();
        } else if (contractType == MapConfig.ContractType.RentHouse) {
            rentTitleView.setText(name);
            attentionView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            rentTitleView.setVisibility(View.VISIBLE);
            secondHouseLayout.setVisibility(View.INVISIBLE);
        }
        ((WrapRecyclerView)listView.getRefreshableView()).getRecycledViewPool().clear();
        loadListData();
    }

    private void loadListData() {
        // If contractType is neither type, the request goes out with an empty url and tag.
        String url = "";
        String tag = "";
        if (contractType == MapConfig.ContractType.SecondHouse) {
            url = "api/v4/online/house/ershoufang/search/";
            tag = secondHandListTag;
        } else if (contractType == MapConfig.ContractType.RentHouse) {
            url = "api/v4/online/rent/zufang/search";
            tag = rentListTag;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("limit_count", pageSize);
        params.put("limit_offset", pageIndex  * pageSize);
        params.put("community_id",communityId);
        // Added last, so a filter key equal to limit_count, limit_offset or community_id replaces
        // the paging or community value.
        params.putAll(conditionData);

        MyBaseRequestBean request = new MyBaseRequestBean();
        request.setParams(params);

        //根据不同合同类型设置不同接口
        AppApplication.getInstance().getHttpProxy().getRequest(tag, url, request, new IHttpResult<MapHouseListResponseBean>() {
            @Override
            public void onSuccess(MapHouseListResponseBean mapListResponseBean) {
                onListResponse(mapListResponseBean);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                onListError(httpCode);
            }


            public void onListResponse(MapHouseListResponseBean responseBean) {
                onListLoaded(responseBean.getData());
            }

        });
    }


    /**
     * A null result or an empty list shows the empty state and leaves pageIndex and hasMoreData
     * unchanged. Otherwise page 0 replaces the adapter rows, later pages append, and pageIndex
     * moves to the next page.
     */
    private void onListLoaded(ListResultBean<ListBean> data) {

        if (data == null || data.getList().size() <= 0) {
            listView.setState(PullRecyclerView.State.EMPTY);
        } else {
            listView.setState(PullRecyclerView.State.LIST);
            hasMoreData = data.has_more_data ==1;
            if (pageIndex == 0) {
                adapter.setListResult(data);
            } else {
                adapter.appendListResult(data);
            }
            pageIndex++;
        }
    }

    private void onListError(HttpCode httpCode) {

        // With no rows yet, a connection failure shows the error state and any other failure the
        // empty state. With rows already shown, the list stays and a toast appears. pageIndex is
        // not advanced, so the next load-more asks for the same page.
        if (adapter.getItemCount() == 0) {
            if (httpCode.getErrCode() == HttpEnum.HTTP_ERROR_CONNECT.getCode()) {
                listView.setState(PullRecyclerView.State.ERR);
            } else {
                listView.setState(PullRecyclerView.State.EMPTY);
            }
        } else {
            ToastUtils.showToast(DATA_ERROR_MSG);
            listView.setState(PullRecyclerView.State.LIST);
        }
    }

    /**
     * The collapse button calls this listener; while it is null the button does nothing.
     */
    public void setOnCancelListener(OnCancelEvent onCancelEvent) {
        this.cancelListener = onCancelEvent;
    }

    public interface OnCancelEvent {
        void onCancel();
    }


}
