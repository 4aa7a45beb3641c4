/*
 * Shows a sliding list of second-hand house listings for one community picked on a map, with its
 * name, listing count, average listing price and a follow toggle. The host calls refresh with a
 * Bundle, and initData either shows a bean list carried in that Bundle or, when a community marker
 * is given, asks the controller for the first page of 20 listings through the shared protocol and
 * its map. The shared mHouseListBeans list backs both adapters and item clicks. isMore, isCanLoad
 * and the static hasMore coordinate paging between SecondListAdapter and the load callback. Follow
 * and unfollow replies arrive through the handler, which updates isAttention and the icon.
 */
package com.cydetec.sh.android.fragment;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.framework.component.map.MarkerData;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HouseDetailActivity;
import com.cydetec.sh.android.activity.MapToSearchHouseActivity2;
import com.cydetec.sh.android.activity.SecondHandMapActivity;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.cydetec.sh.android.adapter.BaseListAdapter;
import com.cydetec.sh.android.adapter.map.MapHouseListAdapter;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.HouseListBean;
import com.cydetec.sh.android.bean.Lists;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.holder.SecondHandHolder;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.controller.MapSearchSecondHouseController;
import com.cydetec.sh.android.map.model.HouseListRequestInfo;
import com.cydetec.sh.android.secondhand.protocol.SecondHandProtocol;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class MapHouseListFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener{


    PullToRefreshListView mRefreshList;
    LinearLayout loading;

    private TextView mTvCommunityName;
    private TextView mTvAvgPrice;
    private int mAvgPrice;
    private String mCommunityName;
    private int mHouseCount;

    private MapHouseListAdapter adapter;

    TextView    mTvVillageAtt;
    private MarkerData communityData;
    private SecondHandProtocol protocol;
    private Map<String, Object> map;
    private HouseListRequestInfo mHouseListRequestInfo;
    /**
     * Rows currently shown; both adapters are built on this list and onItemClick indexes into it,
     * so it must stay in step with what the adapter displays.
     */
    ArrayList<HouseListBean> mHouseListBeans = new ArrayList<>();
    /**
     * Latest batch: the Bundle's list when no marker is given, or the last page returned by the
     * network callback.
     */
    ArrayList<HouseListBean> beans = new ArrayList<>();
    SecondListAdapter mAdapter;
    /**
     * Blocks a second first-page request while one is pending; cleared before the request and set
     * again in both the success and failure callbacks.
     */
    boolean isCanLoad = true;
    /**
     * Static, so every instance shares it; holds the last has_more_data value, where 1 lets
     * SecondListAdapter ask for another page.
     */
    static  int hasMore;

    private String propertyNo;
    private HashMap<String, Object> conditionMap;
    /**
     * Set by onLoadMore so the next successful reply is appended to the adapter instead of
     * rebuilding the list.
     */
    boolean isMore = false;
    /**
     * Whether the current community is followed; it picks which network call a click makes and is
     * updated by the favorite check and the handler.
     */
    boolean isAttention = false;

    /**
     * Request code for the login screen; onActivityResult follows the community only when this
     * code comes back with result 100.
     */
    private final int REQ_CODE = 1;
    Drawable attentionClickDrawable,attentionNormalDrawable;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflateView(R.layout.home_house_map_list_fragment);
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mTvCommunityName = (TextView) view.findViewById(R.id.tv_community_name);
        mTvVillageAtt = (TextView) view.findViewById(R.id.villige_attention);
        mTvAvgPrice = (TextView) view.findViewById(R.id.tv_avg_price);
        mTvVillageAtt.setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mRefreshList = (PullToRefreshListView) view.findViewById(R.id.list);
        loading = (LinearLayout) view.findViewById(R.id.ll_loading);
        // Each view gets its own protocol; map comes from it and is filled in initData, then
        // changed by onLoadMore before each loadFromNetGet call.
        protocol = new SecondHandProtocol();
        map = protocol.getGetmap();
        attentionClickDrawable =UIUtils.getDrawable3(R.drawable.icon_attention_cliked);
        attentionNormalDrawable =UIUtils.getDrawable3(R.drawable.icon_attention_normal);
        return view;
    }

    /**
     * Shows the Bundle's list with a MapHouseListAdapter and fills the header from it; element 0
     * supplies the average price, so the list must hold at least one bean. A name over 8
     * characters keeps its first 8 plus "...", so a 10-character name shows as 8 characters and
     * the dots, then the row count in parentheses.
     */
    private void initListener() {
        adapter = new MapHouseListAdapter(mHouseListBeans);
        mRefreshList.setAdapter(adapter);
        mRefreshList.setOnItemClickListener(this);
        mRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        if (mCommunityName.length() > 8) {
            mCommunityName = mCommunityName.substring(0, 8) + "...";
        }
        mTvCommunityName.setText(mCommunityName + "(" + mHouseListBeans.size() + ")");
        // An average of 0 shows the no-data label instead of a price per square metre.
        if(mHouseListBeans.get(0).saleAvgPrice!=0) {
            mTvAvgPrice.setText("挂牌均价:" + mHouseListBeans.get(0).saleAvgPrice + "元/㎡");
        }else{
            mTvAvgPrice.setText("挂牌均价:暂无数据" );

        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Returns without acting when Utils.isFastClick reports true, so quick repeat taps are
        // dropped.
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_cancel:
               // Two map screens host this fragment; any host that is not SecondHandMapActivity is
               // cast to MapToSearchHouseActivity2.
               if (getActivity() instanceof SecondHandMapActivity)
               {
                   ((SecondHandMapActivity) getActivity()).cancel();
               }else{
                   ((MapToSearchHouseActivity2) getActivity()).cancelHouseList();
               }

                break;
            case R.id.villige_attention:
                // The button stays disabled until the handler gets a message, the login screen
                // returns, or the fragment resumes.
                mTvVillageAtt.setClickable(false);
                // Without a logged-in user, login opens with flag 15 and the result is awaited
                // instead of calling the network.
                if (BaseApplication.User == null) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 15);
                    startActivityForResult(intent, REQ_CODE);
                } else {
                    // A user without a token sends nothing, and the button stays disabled until
                    // the next resume.
                    if (BaseApplication.User.access_token != null) {
                        // A followed community goes through FavoerCommunity, otherwise
                        // FollowCommunity; both are given handler for their reply.
                        if(isAttention){
                            NetLoadMethod.FavoerCommunity(propertyNo, BaseApplication.User.access_token, handler);
                        }else{
                            NetLoadMethod.FollowCommunity(propertyNo, BaseApplication.User.access_token, handler);
                        }

                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // Re-enables the follow button so a click left pending while the fragment was away does
        // not keep it disabled.
        mTvVillageAtt.setClickable(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mTvVillageAtt.setClickable(true);
        // On this request with result 100 the follow call runs at once with the token of
        // BaseApplication.User, so User must be set by then.
        if (requestCode == REQ_CODE && resultCode == 100) {
            NetLoadMethod.FollowCommunity(propertyNo, BaseApplication.User.access_token, handler);
        }
    }

    /**
     * Called by the host: empties the shown list first so stale rows do not stay on screen, then
     * rebuilds from the Bundle.
     */
    public void refresh(Bundle data) {
        clearListData();
        initData(data);
    }

    private void initData(Bundle data) {
            // Reset to the unfollowed icon before the asynchronous favorite check, so the previous
            // community's state does not linger if the check fails or no user is logged in.
            mTvVillageAtt.setCompoundDrawablesWithIntrinsicBounds(null, attentionNormalDrawable, null,null);
            isAttention = false;
            loading.setVisibility(View.VISIBLE);
            mHouseListBeans.clear();
            mCommunityName = data.getString("map_second_community_name");
            communityData = (MarkerData) data.getSerializable("community_data");
            conditionMap = (HashMap<String, Object>) data.getSerializable("condition_data");
            beans = (ArrayList) data.getSerializable("beans");
            // Without a marker, the Bundle's bean list is shown as it is and its first bean
            // supplies the property number, so beans must not be empty.
            if (communityData == null) {
                propertyNo = beans.get(0).propertyNo;
                if (BaseApplication.User != null) {
                    if (BaseApplication.User.access_token != null) {
                        // Only runs for a user with a token; a result of 1 marks the community
                        // followed and switches to the filled icon, anything else leaves it
                        // unfollowed.
                        MapSearchSecondHouseController.getInstance().loadIsMyFavorProperty(propertyNo, new APICallback() {
                            @Override
                            public void onSuccess(Object object) {
                                isAttention = (int) object == 1 ? true : false;
                                if(isAttention){
                                    mTvVillageAtt.setCompoundDrawablesWithIntrinsicBounds(null, attentionClickDrawable, null,null);
                                }
                            }

                            @Override
                            public void onFailed(int errorCode) {

                            }
                        });
                    }
                }
                mHouseListBeans.addAll(beans);
                initListener();
                loading.setVisibility(View.GONE);
            } else {
                // With a marker, its dataId serves both as the property number and as the
                // community_id of the request.
                propertyNo = communityData.dataId;
                if (BaseApplication.User != null) {
                    if (BaseApplication.User.access_token != null) {
                        MapSearchSecondHouseController.getInstance().loadIsMyFavorProperty(propertyNo, new APICallback() {
                            @Override
                            public void onSuccess(Object object) {
                                isAttention = (int) object == 1 ? true : false;
                                if(isAttention){
                                    mTvVillageAtt.setCompoundDrawablesWithIntrinsicBounds(null, attentionClickDrawable, null,null);
                                }
                            }

                            @Override
                            public void onFailed(int errorCode) {

                            }
                        });
                    }
                }
                // Same 8-character cut as initListener, but written back into the marker, and the
                // count comes from saleTotal rather than the list size.
                if (communityData.showName.length() > 8) {
                    communityData.showName = communityData.showName.substring(0, 8) + "...";
                }
                mTvCommunityName.setText(communityData.showName + "(" + communityData.saleTotal + ")");
                if (communityData.saleAvgPrice != 0) {
                    mTvAvgPrice.setText("挂牌均价:" + communityData.saleAvgPrice + "元/㎡");
                } else {
                    mTvAvgPrice.setText("挂牌均价:暂无数据");

                }
                loading.setVisibility(View.VISIBLE);
                // Only one first-page request at a time; while one is pending, a second refresh
                // still resets the header but sends nothing.
                if (isCanLoad) {
                    isCanLoad = false;
                    // Rebuilt on each first-page load with offset 0 and 20 rows; the filter map is
                    // merged last, so its keys override any of these with the same name.
                    map.clear();
                    map.put("device_id", SystemUtils.getIMEI());
                    map.put("client", "android");
                    map.put("limit_offset", 0);
                    map.put("community_id", communityData.dataId);
                    map.put("channel", "ershoufang");
                    map.put("limit_count", "20");
                    map.putAll(conditionMap);
                    // The controller gets the protocol and this callback before loadFromNetGet
                    // sends the request; the same callback also handles pages later asked for by
                    // onLoadMore.
                    MapSearchSecondHouseController.getInstance().loadSecondHandHouseList(protocol, new APICallback() {
                        @Override
                        public void onSuccess(Object object) {
                            isCanLoad = true;
                            mRefreshList.onRefreshComplete();
                            loading.setVisibility(View.GONE);
                            Lists list = (Lists) object;
                            beans = list.list;
                            // Stored in the static field that SecondListAdapter.hasMore reads.
                            hasMore = list.has_more_data;

                            // A paging reply is appended to the adapter's data on the main thread;
                            // a first-page reply goes into mHouseListBeans and initAction attaches
                            // or refreshes the adapter.
                            if (isMore) {
                                isMore = false;
                                mAdapter.setLoading();
                                UIUtils.runInMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAdapter.getData().addAll(beans);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                mHouseListBeans.addAll(beans);
                                initAction();
                            }
                        }

                        @Override
                        public void onFailed(int errorCode) {
                            // The guard is lifted on failure too, so the next refresh can try
                            // again.
                            isCanLoad = true;
                            UIUtils.showToast("获取数据失败，请检查网络");
                            loading.setVisibility(View.GONE);
                            mRefreshList.onRefreshComplete();
                        }
                    });
                    protocol.loadFromNetGet();
                }
            }
    }
    /**
     * Empties the shared list and, once SecondListAdapter exists, notifies it so the rows
     * disappear at once.
     */
    private void clearListData()
    {
        mHouseListBeans.clear();
        if (mAdapter!=null)
            mAdapter.notifyDataSetChanged();
    }
     /**
      * Creates SecondListAdapter on the first network load and reuses it afterwards; it is set on
      * the list each time because initListener may have put a MapHouseListAdapter there in
      * between.
      */
     final void initAction() {
        if (mAdapter == null) {
            mAdapter = new SecondListAdapter(mRefreshList, mHouseListBeans);
            mRefreshList.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mHouseListBeans);
            mRefreshList.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
         mRefreshList.setOnItemClickListener(this);
         // Pull gestures stay off; further pages go through the adapter's onLoadMore instead.
         mRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * 条目点击事件，跳转到房源详情
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        Intent intent = new Intent(getActivity(), HouseDetailActivity.class);
        // Subtracts 1 from the list position to get the bean index, so position 1 opens the first
        // listing.
        intent.putExtra("houseSellId", mHouseListBeans.get(position-1).houseSellId);
        startActivity(intent);
    }

    /**
     * Paging adapter over mHouseListBeans whose more-data flag and next-page request are driven by
     * this fragment's fields.
     */
    public class SecondListAdapter extends BaseListAdapter<HouseListBean> {

        public SecondListAdapter(PullToRefreshListView list, List<HouseListBean> data) {
            super(list, data);
        }

        @Override
        public boolean hasMore() {
            return MapHouseListFragment.hasMore == 1;
        }

        @Override
        protected List<HouseListBean> onLoadMore() {
            // Asks for the page after the rows already held, e.g. offset 20 after one full page;
            // the rest of map, including community and filters, stays as initData set it. Returns
            // null because the rows arrive later through the callback from initData, which sees
            // isMore.
            map.put("limit_offset", mHouseListBeans.size());
            protocol.loadFromNetGet();
            isMore = true;
            return null;
        }

        @Override
        public BaseHolder getHolder() {
            return new SecondHandHolder();
        }

    }

    /**
     * Reply handler for the follow calls: every message re-enables the button, what 1 marks the
     * community followed with the filled icon, and what 2 marks it unfollowed with the plain icon.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mTvVillageAtt.setClickable(true);
            if(msg.what==1){
                isAttention = true;
                Toast toast = Toast.makeText(UIUtils.getContext(), "关注成功❤", Toast.LENGTH_SHORT);
                // The toast is centred vertically and shifted 50 pixels down.
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 50);
                toast.show();
                mTvVillageAtt.setCompoundDrawablesWithIntrinsicBounds(null, attentionClickDrawable, null,null);
            }else if(msg.what ==2){
                isAttention = false;
                Toast toast = Toast.makeText(UIUtils.getContext(), "取消关注成功❤", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 50);
                toast.show();
                mTvVillageAtt.setCompoundDrawablesWithIntrinsicBounds(null, attentionNormalDrawable, null,null);
            }

        }
    };

    /**
     * This and the next two overrides only forward the lifecycle event to VdsAgent alongside the
     * normal handling.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
