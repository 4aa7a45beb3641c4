/*
 * Loads and shows the detail page of one second-hand house listing and handles every action on it.
 * onCreate reads the listing id, agent id and referer from the arguments, and the first onResume
 * starts the detail request. Its result goes through onDetailLoaded into renderDetail, which
 * stores the shared `detail` field that nearly every click handler later reads. Actions that need
 * a login pass a request code to LoginManager, and the EventBus subscriber resumes the matching
 * action when a LoginEvent with that code arrives. A two-value state switches between the normal
 * list and a separate video animation view.
 */
package com.framework.component.module.secondhand.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.component.views.attention.HeartAttentionView;
import com.component.views.title.NotificationImmersiveTitleStyle;
import com.dev.framework.componet.HiddenSaveFragment;
import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.bean.BaseRequestBean;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.module.community.bean.CommunityStrategyResponseBean;
import com.framework.component.module.homepage.view.ObservableListView;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.framework.component.module.util.MergeAdapter;
import com.framework.component.module.util.SocialShareAction;
import com.framework.component.util.LoginManager;
import com.framework.component.util.PluginCommon;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseRequestBean;
import com.framework.net.bean.MyBaseResponseBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.CommonActivity;
import com.cydetec.sh.android.activity.HouseLoanCalculatorActivity;
import com.cydetec.sh.android.activity.NearbyPoiSearchActivity;
import com.cydetec.sh.android.activity.ReportActivity;
import com.cydetec.sh.android.activity.SeenHistoryActivity;
import com.cydetec.sh.android.activity.ViewPagerActivity;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.HouseAgentInfo;
import com.cydetec.sh.android.bean.HouseDetail2;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.activity.ConversationListActivity;
import com.module.chat.type.ConversationType;
import com.module.chat.utils.JumpChat;
import com.module.event.EventManager;
import com.module.event.LoginEvent;
import com.module.house.community.CommunityDetailActivity;
import com.module.push.util.PushNotificationConfig;
import com.utils.LAnimationUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二手房详情
 */

public class SecondHandDetailFragment extends HiddenSaveFragment implements View.OnClickListener, SecondHandDetailAnimView.AnimationListener {

    /**
     * Values for `state`: in STATE_NORMAL the back button finishes the activity and animView is
     * hidden; in STATE_INTERNAL animView is shown and back calls animView.show() instead.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INTERNAL = STATE_NORMAL + 1;
    private ObservableListView listView;

    /**
     * Created empty in bindViews; viewCreator adds the page sections to it, and the list view
     * shows them all as one list.
     */
    private MergeAdapter adapter;
    // 经纪人转接电话按钮，在线聊天
    private LinearLayout bottomLayout;

    // 关注
    private FrameLayout followLayout;
    private HeartAttentionView attentionView;

    // 分享
    private View shareView;
    /**
     * Key of the listing; it is sent in the detail request and used for follow, unfollow and
     * history. If it is empty, loadDetail shows the error view without sending a request.
     */
    private String houseSellId;
    /**
     * Sent as "userCode" in the detail request parameters.
     */
    private String agentId;

    // loading加载中
    private ImageView loadingView;

    /**
     * Builds the list sections into `adapter`, gets the loaded detail through bindData, and is
     * released in onDestroy.
     */
    private SecondHandViewCreator viewCreator;

    // 在线聊天
    private View consultOnlineView;

    private View errorView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle.
        Bundle args = getArguments();
        houseSellId = args.getString("house_sell_id");
        agentId = args.getString("agent_id");
        // Registration is undone in onDetach.
        EventManager.getInstance().register(this);
        // Read here because onCreate runs before onCreateView, so bindViews can already pass it to
        // viewCreator.
        referer = args.getString("referer");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventManager.getInstance().unregister(this);
    }

    /**
     * Each code matches the one given to LoginManager.login: 18 from consultOnline, 30001 from
     * openMessage and 30002 from reportHouse. After a login, the event runs the action that had
     * been waiting for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        switch (event.getCode()) {
            case 18:
                // 登录后在线聊天
                startChat();
                break;
            case 30001:
                // 打开消息
                Intent intent = new Intent(getActivity(), ConversationListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            // Repeats the intent from reportHouse without checking the login again, because the
            // event only arrives after a login.
            case 30002:
                //举报房源
                intent = new Intent(getActivity(), ReportActivity.class);
                intent.putExtra("houseSellId", detail.houseSell.id);
                intent.putExtra("cityCode", detail.houseSell.cityCode);
                intent.putExtra("houseType", detail.property.houseType);
                startActivity(intent);
                break;
            default:
        }
    }


    /**
     * Both callbacks are created together on the first toggleFollow and reused for every later
     * request.
     */
    private IHttpResult<MyBaseResponseBean> unfollowCallback;
    private IHttpResult<MyBaseResponseBean> followCallback;

    // 顶部标题栏
    private NotificationImmersiveTitleStyle titleStyle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.activity_home_second_hand_new, null);
        // Views have to be bound here, before onActivityCreated runs bindListeners, which sets
        // listeners on these same fields.
        bindViews(rootView);
        return rootView;
    }

    private ViewGroup rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindListeners();
    }

    /**
     * Finds every view, creates the adapter and viewCreator, and sets this fragment as the
     * animation listener. createViews runs before setAdapter, so the list first sees an adapter
     * that already has its sections.
     */
    public void bindViews(View view) {
        titleStyle = (NotificationImmersiveTitleStyle) view.findViewById(R.id.view_title);
        listView = (ObservableListView) view.findViewById(R.id.observable_lv);
        adapter = new MergeAdapter();
        bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
        followLayout = (FrameLayout) view.findViewById(R.id.fl_follow);
        attentionView = (HeartAttentionView) view.findViewById(R.id.heart_attention);
        shareView = view.findViewById(R.id.fl_share);
        loadingView = (ImageView) view.findViewById(R.id.iv_loading);
        errorView = view.findViewById(R.id.view_err_secondhand_detail);
        noNetView = view.findViewById(R.id.tv_no_net_prompt);
        animView = (SecondHandDetailAnimView) view.findViewById(R.id.view_anim_view);
        animView.setAnimationListener(this);
        view.findViewById(R.id.tv_consult_phone).setOnClickListener(this);
        consultOnlineView = view.findViewById(R.id.tv_consult_online);
        viewCreator = new SecondHandViewCreator(getActivity(), adapter);
        viewCreator.createViews();

        viewCreator.setReferer(referer);
        listView.setAdapter(adapter);
    }

    /**
     * Makes sure only the first onResume starts a load. Later retries go through the no-network
     * prompt, which calls loadDetail directly.
     */
    private boolean dataLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            loadDetail();
        }
        // Runs on every resume, so the sections are redrawn after returning from another screen.
        adapter.notifyDataSetChanged();
        // Posted so that it runs after layout, when the bottoms are measured. For example, a
        // banner bottom of 600 px and a title bottom of 150 px give a max offset of 450.
        titleStyle.post(new Runnable() {
            @Override
            public void run() {
                titleStyle.setMaxOffset(viewCreator.getBannerBottom() - titleStyle.getBottom());
            }
        });
    }

    private void bindListeners() {
        // Back goes through handleBack, so the result depends on `state`; the notification icon
        // goes through openMessage, which may ask for a login first.
        titleStyle.setListener(new NotificationImmersiveTitleStyle.OnTitleBarListener() {
            @Override
            public void onBackClick(View v) {
                handleBack();
            }

            @Override
            public void onNotifyClick(View v) {
                openMessage();
            }
        });
        followLayout.setOnClickListener(this);
        shareView.setOnClickListener(this);
        // Passes this fragment as the click listener for the section views, whose ids are handled
        // in onClick.
        viewCreator.bindListeners(this);
        noNetView.setOnClickListener(this);
        consultOnlineView.setOnClickListener(this);
        listView.setOnScrollInstanceListener(scrollListener);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.fl_follow:
                toggleFollow();
                break;
            case R.id.fl_share:
                shareHouse();
                break;
            case R.id.tv_consult_phone:
                callAgentPhone();
                break;
            case R.id.tv_consult_online:
                consultOnline();
                break;
            // Retry after a failure: loading is shown first, then the request is sent again;
            // dataLoaded stays true.
            case R.id.tv_no_net_prompt:
                showLoading();
                loadDetail();
                break;
            case R.id.ll_secondhand_detail_community:
                // 小区
                openCommunity();
                break;
            case R.id.tv_secondhand_detail_look_all_house:
                // 查看所有房源
                openHouseList();
                break;
            case R.id.ll_secondhand_detail_look_history:
                openSeenHistory();
                break;
            case R.id.ll_secondhand_detail_introduce:
                openIntroduction();
                break;
            case R.id.ll_secondhand_detail_location:
                // 小区地图
                openLocation();
                break;
            case R.id.ll_secondhand_detail_calculator:
                // 房贷计算器
                openCalculator();
                break;
            case R.id.tv_secondhand_detail_report:
                // 举报房源
                reportHouse();
                break;
            default:
                break;
        }
    }

    /**
     * Source tag from the arguments. It is passed to viewCreator and added to the phone, follow
     * and unfollow tracking.
     */
    private String referer;

    //房源举报
    private void reportHouse() {
        // The login is checked through AppApplication.loginInfo here, while consultOnline uses
        // Utils.getLoginResultInfo().
        if (AppApplication.loginInfo != null) {
            Intent intent = new Intent(getActivity(), ReportActivity.class);
            intent.putExtra("houseSellId", detail.houseSell.id);
            intent.putExtra("cityCode", detail.houseSell.cityCode);
            intent.putExtra("houseType", detail.property.houseType);
            startActivity(intent);
        } else {
            // Code 30002 comes back through onEventMainThread, which opens the report screen.
            LoginManager.getInstance().login(getActivity(), 30002);
        }
    }

    private void openLocation() {
        Intent intent = new Intent(getActivity(), NearbyPoiSearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("baidu_la", detail.property.latitude);
        intent.putExtra("baidu_lo", detail.property.longitude);
        intent.putExtra("bizcircle_name", detail.property.districtName);
        // The city analytics event is sent before the map screen starts.
        AnalysisTool.getInstance().onCityEvent((Context) getActivity(), "second_07");
        startActivity(intent);


    }

    /**
     * 浏览历史
     */
    private void openSeenHistory() {
        Intent intent = new Intent(getActivity(), SeenHistoryActivity.class);
        intent.putExtra("house_code", houseSellId);
        intent.putExtra("houseType", 1);
        AnalysisTool.getInstance().onCityEvent((Context) getActivity(), "second_06");
        startActivity(intent);
    }

    /**
     * 简介
     */
    private void openIntroduction() {
        Intent intent = new Intent(getActivity(), CommonActivity.class);
        intent.putExtra("commonType", 1);
        intent.putExtra("commont", detail.houseSell);
        startActivity(intent);
    }

    private void consultOnline() {
        // Without a login, code 18 is sent; the LoginEvent handler then calls startChat.
        if (Utils.getLoginResultInfo() != null) {
            startChat();
        } else {
            LoginManager.getInstance().login(getActivity(), 18);
        }
    }

    /**
     * Opens a quick-answer conversation for this listing, with a network check, tagged with the
     * second-hand source and position.
     */
    public void startChat() {
        JumpChat.Builder.create(getActivity())
                .setCheckNetwork(true)
                .setConversationType(ConversationType.QUICK_ANSWER)
                .setHouseSellId(detail.houseSell.id)
                .setSource("secondHouse")
                .setPosition("ershou_qiangda")
                .build()
                .jump();
    }

    /**
     * 转接到电话
     */
    private void callAgentPhone() {
        // Only the first agent is used. If the list is empty or the first agent has no phone, the
        // toast is shown even when a later agent has a number.
        if (detail.agents.size() > 0) {
            HouseAgentInfo agentInfo = detail.agents.get(0);
            String phoneNumber = agentInfo.phone;
            if (!TextUtils.isEmpty(phoneNumber)) {
                // The tracking bean carries the listing, property, dialed number, agent code and
                // referer for the call record.
                TrackAnalyBean bean = new TrackAnalyBean();
                bean.setPosition("ershou");
                bean.setSource("secondHouse");
                bean.setHouseSellId(detail.houseSell.id);
                bean.setPropertyId(detail.property.propertyNo);
                bean.setNumber(phoneNumber);
                bean.setAgentId(agentInfo.userCode);
                bean.setReferer(referer);
                Utils.callPhone(getActivity(), phoneNumber, bean);
                return;
            }
        }
        UIUtils.showToast("暂无可联系经纪人");
    }


    private void openHouseList() {
        // 打开同小区二手房列表
        if (detail.property != null && detail.property.cityCode != null) {
            // The application context is used to start the list screen.
            Intent intent = new Intent(getActivity().getApplicationContext(), SecondHandListActivity.class);
            intent.putExtra("propertyNo", detail.property.propertyNo);
            intent.putExtra("propertyName", detail.property.propertyName);
            intent.putExtra("cityCode", detail.property.cityCode);
            intent.putExtra("to_second_hand_type", 1);
            startActivity(intent);
        }
    }

    private void openCommunity() {
        Intent intent = new Intent(UIUtils.getContext(), CommunityDetailActivity.class);
        intent.putExtra("TAG_PAGE_NAME", "二手房");
        intent.putExtra("propertyNo", detail.property.propertyNo);
        intent.putExtra("propertyName", detail.property.propertyName);
        startActivity(intent);
    }

    private void openCalculator() {
        // 房贷计算器
        if (detail.houseSell != null) {
            Intent intent = new Intent(getActivity(), HouseLoanCalculatorActivity.class);
            intent.putExtra("cityCode", detail.property.cityCode);
            intent.putExtra("housePrice", detail.houseSell.showPrice);
            startActivity(intent);
        }
    }

    /**
     * Builds the share title from the price, layout, area and orientation, with the property name
     * on a second line. For example, price 325.8, 3 rooms, 2 halls, area 89.6 and face "南" give
     * "325万3室2厅89m² 南", then a line break and the name.
     */
    private void shareHouse() {
        // shareAction is created in setupShare during renderDetail, so sharing works only after a
        // successful load.
        shareAction.setHouseId(detail.houseSell.id);
        StringBuilder builder = new StringBuilder();
        int wanPrice = (int) detail.houseSell.showPrice;
        // The price is cut to an int first, so a price below 1 becomes 0 and is left out of the
        // title.
        if (wanPrice != 0) {
            builder.append(wanPrice);
            builder.append("万");
        }
        builder.append(detail.houseSell.room);
        builder.append("室");
        builder.append(detail.houseSell.hall);
        builder.append("厅");
        builder.append((int) detail.houseSell.acreage);
        builder.append("m² ");
        if (!TextUtils.isEmpty(detail.houseSell.face)) {
            builder.append(detail.houseSell.face);
        }
        builder.append("\r\n").append(detail.property.propertyName);
        String title = builder.toString();
        String content = detail.houseSell.title;
        String webUrl = detail.houseSell.webUrl;
        shareAction.share(webUrl, title, content);
    }

    /**
     * Flips the heart at once and sends the request afterwards; the failure callbacks set the
     * heart back to its old state.
     */
    private void toggleFollow() {
        //房源关注
        AnalysisTool.getInstance().onCityEvent((Context) getActivity(), "second_11");
        // Tracks isAttended() as it was before the toggle.
        AnalysisTool.getInstance().trackFollowHouseWithReferer(attentionView.isAttended(), houseSellId, "", "", "", referer);


        if (unfollowCallback == null || followCallback == null) {
            unfollowCallback = new IHttpResult<MyBaseResponseBean>() {
                @Override
                public void onSuccess(MyBaseResponseBean data) {
                    LToast.showById(R.string.toast_unfollow_success);
                    AnalysisTool.getInstance().trackConcernHouseProperty("取关成功", houseSellId, "", "", "", referer);
                }

                @Override
                public void onFailed(HttpCode httpError) {
                    // Unfollow failed, so the heart is shown as followed again.
                    attentionView.setAttentionSelected();
                    LToast.show("网络异常");
                }
            };

            followCallback = new IHttpResult<MyBaseResponseBean>() {
                @Override
                public void onSuccess(MyBaseResponseBean data) {
                    LToast.showById(R.string.toast_follow_success);
                    AnalysisTool.getInstance().trackConcernHouseProperty("关注成功", houseSellId, "", "", "", referer);
                }

                @Override
                public void onFailed(HttpCode httpError) {
                    // Follow failed, so the heart is cleared again.
                    attentionView.setAttentionUnselected();
                    LogUtil.logFormat("关注失败，httperror=%s", httpError.toString());
                    LToast.show("网络异常");
                }
            };
        }
        if (attentionView.isAttended()) {
            // 取消关注
            attentionView.setAttentionUnselected();
            LJApi.getInstance().unfollowSecondHand(houseSellId, unfollowCallback);
        } else {
            // 关注
            attentionView.attend();
            // When the user follows, the dialog about enabling push notifications is also shown.
            PushNotificationConfig.showEnablePushDialog(getActivity());
            LJApi.getInstance().followSecondHand(houseSellId, followCallback);
        }
    }

    /**
     * If the id is empty, the error view is shown at once. Otherwise a GET request is sent, with
     * the API path given as both of the first two arguments. Success goes to onDetailLoaded and
     * failure to showError.
     */
    protected void loadDetail() {
        if (TextUtils.isEmpty(houseSellId)) {
            showError();
        } else {
            AppApplication.getInstance().getHttpProxy().getRequest("api/v4/online/house/ershoufang/detail", "api/v4/online/house/ershoufang/detail"
                    , buildParams(), new IHttpResult<HouseDetail2>() {
                        @Override
                        public void onSuccess(HouseDetail2 data) {
                            onDetailLoaded(data);
                        }

                        @Override
                        public void onFailed(HttpCode httpError) {
                            showError();
                        }
                    });
        }
    }

    /**
     * showContent, showLoading and showError each set all the panes, so exactly one of list,
     * loading or error is visible afterwards.
     */
    public void showContent() {
        listView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        animView.setVisibility(View.GONE);
        hideLoading();
        errorView.setVisibility(View.GONE);
    }


    public void showLoading() {
        listView.setVisibility(View.GONE);
        animView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private View noNetView;

    public void showError() {
        animView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        hideLoading();
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Fades out only a loading view that is visible, so calling this again does not start a second
     * fade.
     */
    private void hideLoading() {
        if (loadingView.getVisibility() == View.VISIBLE) {
            LAnimationUtils.fadeOut(loadingView);
        }
    }

    /**
     * Asynchronous and independent of the detail view. A failure is only logged, and the page
     * stays as it is without the strategy section.
     */
    private void loadCommunityStrategy(String propertyNo) {
        LJApi.getInstance().getCommunityStrategy(propertyNo, new IHttpResult<CommunityStrategyResponseBean>() {
            @Override
            public void onSuccess(CommunityStrategyResponseBean responseBean) {
                onStrategyLoaded(responseBean);
            }

            @Override
            public void onFailed(HttpCode httpError) {
                LogUtil.logPlain("onFailed: errorCode = " + httpError.getErrCode() + ", " + httpError.getErrMessage());
            }
        });
    }


    /**
     * The parameters are listing id, agent id and, only when logged in, the access token. A null
     * agentId is stored as a null value.
     */
    private BaseRequestBean buildParams() {
        MyBaseRequestBean params = new MyBaseRequestBean();
        Map<String, Object> map = new HashMap<>();
        map.put("houseSellId", houseSellId);
        map.put("userCode", agentId);
        if (Utils.getLoginResultInfo() != null) {
            map.put("sh_access_token", Utils.getLoginResultInfo().access_token);
        }
        params.setParams(map);
        return params;
    }

    private SocialShareAction shareAction;

    /**
     * showContent runs first so the list is visible. The strategy request runs in the background
     * while the detail is bound. For example, property "Name" with 3 rooms gives the title
     * "Name3室".
     */
    private void renderDetail() {
        showContent();
        updateFollowState();
        if (detail.property != null) {
            loadCommunityStrategy(detail.property.propertyNo);
        }
        setupShare();
        viewCreator.bindData(detail);
        if (detail.property != null && detail.houseSell != null) {
            titleStyle.setTitle(detail.property.propertyName + detail.houseSell.room + "室");
        }
    }

    /**
     * The share action is created once and reused. The first photo's URL becomes the share image;
     * when the list is empty or its first entry is null, null is passed.
     */
    private void setupShare() {
        if (shareAction == null) {
            shareAction = new SocialShareAction(getActivity(), 1);
        }
        String photoUrl = null;
        if (detail.picList != null && detail.picList.size() > 0 && detail.picList.get(0) != null) {
            photoUrl = detail.picList.get(0).fullPhotoUrl;
        }
        shareAction.loadShareImage(photoUrl);
    }

    private void onStrategyLoaded(CommunityStrategyResponseBean ba) {
        if (ba != null) {
            bindStrategy(ba);
        }
    }


    /**
     * A null response or one without data items leaves the strategy section unset.
     */
    private void bindStrategy(CommunityStrategyResponseBean strategyBean) {
        if (strategyBean != null && strategyBean.getData() != null && strategyBean.getData().size() > 0) {
            viewCreator.setStrategyData(strategyBean);
        }
    }

    /**
     * Only sets the heart to followed. If isFollow is false, the heart keeps its current state.
     */
    private void updateFollowState() {
        if (detail.houseSell != null && detail.houseSell.isFollow) {
            // 已经关注
            attentionView.setAttentionSelected();
        }
        // 二手房聊天显示控制
        boolean showChatView;
        // Chat is shown only when showAnswer is 1, wechatDegrade is false, a property is present
        // and its city code is "sh". For example, showAnswer 1 with city code "bj" hides the
        // button.
        showChatView = 1 == detail.showAnswer && !detail.wechatDegrade && detail.property != null && "sh".equals(detail.property.cityCode);
        consultOnlineView.setVisibility(showChatView ? View.VISIBLE : View.GONE);
    }

    protected void onDetailLoaded(HouseDetail2 d) {
        // A null body, or an answer with an error number (an unknown house), is treated like a
        // failed request.
        if (d == null || d.errno != 0) {
            showError();
            return;
        }
        // Stored before rendering, because renderDetail and all later handlers read the field
        // rather than the parameter.
        detail = d;
        renderDetail();
    }

    /**
     * Holds the last successful detail response and stays null until the first one arrives.
     */
    private HouseDetail2 detail;

    /**
     * 点击banner中的图片
     */
    public void onPhotoClick(int viewPagerIndex) {
        // A non-empty redirect URL opens in the plugin web view, but only when the plugin is
        // available. Otherwise the full-screen gallery opens at this index with the whole detail
        // passed as a Serializable.
        String url = detail.picList.get(viewPagerIndex).getRedirectUrl();
        if (!TextUtils.isEmpty(url) && PluginCommon.isPluginAvailable()) {
            AnalysisTool.getInstance().trackHousePropertyPosition("jiaju_click", detail.houseSell.houseId, "photo");
            PluginCommon.openWebView(url);
        } else {
            Intent intent = new Intent(getActivity(), ViewPagerActivity.class);
            intent.putExtra("index", viewPagerIndex);
            intent.putExtra("type", 5);
            Bundle bundle = new Bundle();
            bundle.putSerializable("mData", detail);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void trackPhotoDisplay(int position) {
        // Tracks a display under the same condition that makes onPhotoClick open the web view.
        if (PluginCommon.isPluginAvailable() && !TextUtils.isEmpty(detail.picList.get(position).getRedirectUrl())) {
            AnalysisTool.getInstance().trackHousePropertyPosition("jiaju_display", detail.houseSell.houseId, "photo");
        }
    }

    private void openMessage() {
        if (LoginManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(getActivity(), ConversationListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            // Code 30001 comes back through onEventMainThread, which opens the message list.
            LoginManager.getInstance().login(getActivity(), 30001);
        }

    }

    /**
     * 滚动监听
     */
    private ObservableListView.OnScrollInstanceListener scrollListener = new ObservableListView.OnScrollInstanceListener() {
        @Override
        public void onScrollChanged(int scrollY, int firstVisibleItem) {
            // Once the first row has scrolled away, the title bar is set opaque. While the first
            // row is visible, the scroll offset is passed on to the title bar.
            if (firstVisibleItem != 0) {
                titleStyle.setOpaque();
            } else {
                titleStyle.onScroll(scrollY);
            }
        }
    };
    /**
     * 当前状态：STATE_NORMAL 或 STATE_INTERNAL
     */
    private int state;

    /**
     * 单独播放的动画的控制布局
     */
    private SecondHandDetailAnimView animView;


    /**
     * Switches to STATE_INTERNAL, which prepares the video and shows animView, then toggles the
     * animation.
     */
    public void handleVideoFromBanner() {
        setState(STATE_INTERNAL);
        animView.toggle();
    }

    public void handleBack() {
        if (state == STATE_NORMAL) {
            getActivity().finish();
        } else if (state == STATE_INTERNAL) {
            animView.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewCreator.release();
    }

    /**
     * Does nothing if the state is unchanged, so prepareVideo runs only when entering
     * STATE_INTERNAL.
     */
    public void setState(int state) {
        if (state != this.state) {
            this.state = state;
            if (this.state == STATE_NORMAL) {
                animView.setVisibility(View.GONE);
            } else if (this.state == STATE_INTERNAL) {
                prepareVideo();
                animView.setVisibility(View.VISIBLE);
            } else {
                LogUtil.logDebug("state:%d错误，只能是STATE_NORMAL,STATE_INTERNAL");
            }
        }
    }

    private void prepareVideo() {
        // Sets the cover photo and screen height only while animView has no bottom offset; it
        // needs detail.videoInfo to be present.
        if (!animView.hasBottomOffset()) {
            animView.setPhotoUrl(detail.videoInfo.videoMainPhotoURL);
            animView.setScreenHeight(getActivity().getResources().getDisplayMetrics().heightPixels);
        }
    }

    /**
     * 收起视频动画
     */
    public void collapseVideo() {
        animView.show();
    }

    /**
     * Called by animView when it is hidden; it returns to STATE_NORMAL, which hides animView.
     */
    @Override
    public void onHidden() {
        setState(STATE_NORMAL);
    }

    @Override
    public void onShown() {
        // Copies the property name into the video title before handing the video info to the host.
        // The cast requires the host activity to be HouseDetailActivity.
        detail.videoInfo.title = detail.property.propertyName;
        ((HouseDetailActivity) getActivity()).onVideoInfo(detail.videoInfo);
    }
}
