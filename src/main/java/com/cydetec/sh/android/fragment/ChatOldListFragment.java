/*
 * Shows a paged list of chat conversations and keeps a local SQLite copy of them in sync with the
 * IM service's chat list. A load reads either local pages of 40 rows through queryData or the
 * whole network list through loadChatList and initNetBeans, on a two-thread executor. Each load
 * fills the shared beans list and posts a copy to the handler, which updates the adapter and
 * starts saveNetData to write saveChatList rows and each conversation's latest message into the
 * users and msgs tables. pageIndex, isMoreData, client and the global Common.imIsNet flag decide
 * the data source and whether more pages load. EventBus registration in onCreate and receiver
 * registration in onActivityCreated must each be undone in onDestroy.
 */
package com.cydetec.sh.android.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.ChatOldListAdapter;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.ChatPersonBean;
import com.cydetec.sh.android.bean.Common;
import com.cydetec.sh.android.bean.ImPersonInfo;
import com.cydetec.sh.android.event.ImConnectionPauseEvent;
import com.cydetec.sh.android.event.ImConnectionResumeEvent;
import com.cydetec.sh.android.event.NewPushEvent;
import com.cydetec.sh.android.event.NewPushRefreshEvent;
import com.cydetec.sh.android.event.PushRefreshEvent;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.manager.ImClientManager;
import com.cydetec.sh.android.manager.ImController;
import com.cydetec.sh.android.manager.MyChatSQLiteOpenHelper;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.utils.DatabaseUtils;
import com.cydetec.sh.android.utils.PushDBUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The fragment listens for clicks only on the back button, which finishes the host activity. The
 * VdsAgent calls in the lifecycle hooks report fragment state to the GrowingIO SDK.
 */
@Instrumented
public class ChatOldListFragment extends Fragment implements View.OnClickListener {

    /**
     * These bound views stay null until onCreateView binds them. The handler cases and event
     * callbacks that touch them rely on the view having been created.
     */
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.root_ll)
    LinearLayout mRootLl;
    @Bind(R.id.ll_loading)
    LinearLayout mLlLoading;
    @Bind(R.id.tv_state)
    TextView mTvState;
    @Bind(R.id.fragment_chat_srl_pullrefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @Bind(R.id.recycler_view)
    RecyclerView mRecylerView;
    @Bind(R.id.btn_back)
    ImageView mIvBack;


    /**
     * Created in onCreateView and used by every handler case that shows rows.
     */
    ChatOldListAdapter mAdapter;



    /**
     * Holds the rows of the current load. queryData and initNetBeans each clear and refill it
     * while holding the fragment's lock. They post a copy with MSG_GET_SUCCESS, so the adapter
     * never gets the list that a later load clears.
     */
    List<ChatPersonBean> beans = Collections.synchronizedList(new ArrayList<ChatPersonBean>());
    /**
     * Filled by updateInBackground off the main thread and shown by the MSG_GET_BACKGROUND_DATA
     * case.
     */
    List<ChatPersonBean> copyBeans = new ArrayList<>();
    private Activity mActivity;

    /**
     * infos is the last chat list from queryNetData, which initNetBeans converts. copyInfos is the
     * one from updateChatMsgInBackGround, which updateInBackground converts.
     */
    List<ImPersonInfo> infos = new ArrayList<>();
    List<ImPersonInfo> copyInfos = new ArrayList<>();

    /**
     * Stays null until ImClientManager has opened a client. Pull-to-refresh, queryNetData and
     * saveNetData all use it.
     */
    AVIMClient client;

    /**
     * Read from the "chat_old_flag" argument and defaults to 0. A value of 1 shows the back button
     * and removes the root padding.
     */
    private int flag; //带返回键的适配器标识 1 带返回键 0 不带返回键

    /**
     * While true, the RecyclerView's touch listener consumes every touch. MSG_GET_SUCCESS and
     * initListener set it back to false.
     */
    boolean mIsRefreshing = false; //是否刷新状态
    /**
     * Message codes posted by the executor threads and network callbacks, so that the view updates
     * they cause run on the handler's thread.
     */
    private final int MSG_INIT_CLIENT = 2; //初始化网络
    final int MSG_PUSH = 3; //更新UI
    private final int MSG_GET_SUCCESS = 4; //网络获取成功
    private final int MSG_GET_FAILED = 5; //网络获取失败
    private final int MSG_GET_LOCAL_FAILED = 6; //本地加载数据失败
    private final int MSG_GET_BACKGROUND_DATA = 7; //后台更新数据

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructed the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_INIT_CLIENT:
                    // Tries to open a client for the logged-in user. If none exists yet it retries
                    // every 3000 ms until a client appears or onDestroy removes the pending
                    // retries. Once a client exists it marks the IM link as up and reloads from
                    // page 0.
                    ImClientManager.getInstance().open(BaseApplication.User.client_id, null);
                    client = ImClientManager.getInstance().getClient();
                    if (client == null) {
                        handler.sendEmptyMessageDelayed(MSG_INIT_CLIENT, 3000);
                    } else {
                        Common.imIsNet = true;
                        reloadData();
                    }
                    break;
                case MSG_GET_SUCCESS:
                    mIsRefreshing = false;
                    mSwipeRefresh.setRefreshing(false);
                    mLlLoading.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.GONE);
                    // A network result is the whole list and a first local page starts the list,
                    // so both replace the rows. A later local page is appended.
                    if (msg.arg1 == 1) {
                        mAdapter.setDatas((List<ChatPersonBean>) msg.obj);
                    } else {
                        mAdapter.addDatas((List<ChatPersonBean>) msg.obj);
                    }
                    // Writes whatever saveChatList holds. queryData adds nothing to that list, so
                    // after a local page it only holds rows left from a network load.
                    executorService.execute(saveNetData);
                    break;
                case MSG_GET_FAILED:
                    // Ends the loading state and shows either the current beans or the empty view.
                    initListener();
                    break;
                // Sent only when the first local page is empty. It falls back to the network when
                // one is available, otherwise it shows the empty state.
                case MSG_GET_LOCAL_FAILED:
                    if (Utils.isNetworkAvailable()) {
                        queryNetData();
                    } else {
                        initListener();
                    }
                    break;
                case MSG_GET_BACKGROUND_DATA:
                    // Replaces the rows only when at most one full local page has loaded and the
                    // list is not scrolling, so a user who has paged further is not reset. After
                    // one page of 40 pageIndex is 1 and the rows are replaced; after two pages it
                    // is 2 and they are kept.
                    if (pageIndex < 2 && mRecylerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        mAdapter.setDatas(copyBeans);
                    }
                    executorService.execute(saveNetData);
                    break;
            }
        }
    };

    /**
     * Updated in onScrolled. It stays at -1 until the first scroll, so the load-more check cannot
     * fire before then.
     */
    int lastVisibleItem = -1;
    /**
     * Values of msg_type. queryData maps them to preview text, and saveNetData sets them from the
     * latest message. MSG_TYPE_COMMON is also the starting value of currentNetLoadStatus.
     */
    final int MSG_TYPE_TEXT = -1;  //文字类型
    final int MSG_TYPE_PIC = -2; //图片类型
    final int MSG_TYPE_CART = 1; //卡片类型
    public final int MSG_TYPE_COMMON = 4; //普通类型
    private BroadcastReceiver mReceiver;


    /**
     * initNetBeans sets this to true and queryData sets it to false.
     */
    boolean isDataFromNet = true; //是否为网络加载


    /**
     * Index of the next local page. The SQL offset is pageIndex * pageCount, so pageIndex 2 reads
     * rows 80 to 119.
     */
    int pageIndex = 0; //分页页码
    private int pageCount = 40; //每页条数

    /**
     * Set to false after a short local page or any network load. It gates the load-more trigger on
     * scroll.
     */
    boolean isMoreData = true; //是否有更多数据

    private int count;

    private int currentNetLoadStatus = MSG_TYPE_COMMON;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is registered on this activity, and onDestroy unregisters it through the
        // same reference.
        mActivity = getActivity();
        initReceiver();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the onEvent methods below as subscribers. onDestroy unregisters them.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only pending client-retry messages are removed here.
        handler.removeMessages(MSG_INIT_CLIENT);
        mActivity.unregisterReceiver(mReceiver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, flag keeps its default of 0.
            flag = arguments.getInt("chat_old_flag", 0);
        }
        View view = UIUtils.inflateView(R.layout.fragment_old_agent_list);
        ButterKnife.bind(this, view);
        // The no-data view is added once to mLlNoData. After that only mLlNoData's visibility
        // changes.
        View noData = UIUtils.inflateView(R.layout.lib_no_data);
        TextView tvNoData = (TextView) noData.findViewById(R.id.tv_no_data);
        tvNoData.setText("消息列表为空\n\r勾搭几个经纪人或关注小区&房源吧");
        mLlNoData.addView(noData);
        mLayoutManager = new LinearLayoutManager(UIUtils.getContext());
        mRecylerView.setLayoutManager(mLayoutManager);
        mAdapter = new ChatOldListAdapter(getActivity());
        mRecylerView.setAdapter(mAdapter);
        // The offline banner shows when the IM link flag is off or the device has no network.
        if (!Common.imIsNet || !Utils.isNetworkAvailable()) {
            mTvState.setVisibility(View.VISIBLE);
        } else {
            mTvState.setVisibility(View.GONE);
        }

        if (flag == 1) {
            mIvBack.setVisibility(View.VISIBLE);
            mRootLl.setPadding(0, 0, 0, 0);
            mIvBack.setOnClickListener(this);
        } else {
            mIvBack.setVisibility(View.GONE);
        }
        // Runs after the layout manager and adapter exist, because the scroll listener reads both.
        initEventListener();

        return view;
    }

    private void initEventListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets paging and reloads page 0, from the network when one is
                // available and from the local table otherwise. Without a client it only shows the
                // offline banner and stops the spinner.
                mIsRefreshing = true;
                if (client != null) {
                    isMoreData = true;
                    pageIndex = 0;
                    if (Utils.isNetworkAvailable()) {
                        queryNetData();
                    } else {
                        queryNativeData();
                    }
                } else {
                    mTvState.setVisibility(View.VISIBLE);
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });

        /**
         * 解决SwipeRefreshLayout与RecyclerView的滑动冲突
         */
        mRecylerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list cannot be scrolled or tapped
                // while a refresh runs.
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        mRecylerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 滑到底部时加载下一页本地数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && isMoreData) {
                    // Fires when scrolling stops with the last row visible, for example 40 rows
                    // with lastVisibleItem at 39. It loads the next local page at the current
                    // pageIndex and never calls the network.
                    mSwipeRefresh.setRefreshing(true);
                    queryNativeData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cached here so onScrollStateChanged can compare it with the item count when
                // scrolling stops.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initNet() {
        // Without a client it shows the banner and starts the MSG_INIT_CLIENT retry loop in the
        // handler.
        client = ImClientManager.getInstance().getClient();
        if (client == null) {
            mTvState.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(MSG_INIT_CLIENT);
        } else {
            Common.imIsNet = true;
            mTvState.setVisibility(View.GONE);
        }
    }


    LinearLayoutManager mLayoutManager;


    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // Loads a local page at the current pageIndex without resetting it. A non-zero index makes
        // the handler append the page rather than replace the rows.
        queryNativeData();//恢复会话页面更新数据
        initNet();
        try {
            // Shows the dot on the adapter's itemView when PushDBUtils reports unread push
            // messages for this user (flag 1). Any exception here is ignored.
            View itemView = mAdapter.itemView;
            if (itemView != null) {
                if (PushDBUtils.queryUnReadMsgFlag(Utils.getLoginResultInfo().client_id) == 1) {
                    mAdapter.itemView.findViewById(R.id.iv_point).setVisibility(View.VISIBLE);
                } else {
                    mAdapter.itemView.findViewById(R.id.iv_point).setVisibility(View.GONE);
                }
            }
        }catch (Exception e) {
        }
    }

    public void onEvent(ImConnectionPauseEvent event) {
        // Connection pause and resume events only toggle the offline banner.
        mTvState.setVisibility(View.VISIBLE);
    }

    public void onEvent(ImConnectionResumeEvent event) {
        mTvState.setVisibility(View.GONE);
    }

    public void onEvent(PushRefreshEvent event) {
        // Lets the adapter switch its push icon.
        mAdapter.chagePushIconVis();
    }
    public void onEvent(NewPushEvent event) {
        // The push icon switches only when the unread flag is 1. Row 0 is redrawn in every case.
        if(1 == PushDBUtils.queryUnReadMsgFlag(Utils.getLoginResultInfo().client_id)) {
            mAdapter.chagePushIconVis();
        }
        mAdapter.notifyItemChanged(0);

    }

    /**
     * The common end of failed loads. It clears the refresh state and shows either the empty view
     * or whatever beans holds. It also refreshes the banner from the same two conditions used in
     * onCreateView.
     */
    final void initListener() {
        mIsRefreshing = false;
        if (!Common.imIsNet || !Utils.isNetworkAvailable()) {
            mTvState.setVisibility(View.VISIBLE);
        } else {
            mTvState.setVisibility(View.GONE);
        }
        mSwipeRefresh.setRefreshing(false);
        mLlLoading.setVisibility(View.GONE);
        if (beans.size() == 0) {
            mLlNoData.setVisibility(View.VISIBLE);
        } else {
            mLlNoData.setVisibility(View.GONE);
            if (mAdapter != null) {
                mAdapter.setDatas(beans);
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Cached handle, set and reopened only through getDB.
     */
    SQLiteDatabase database;

    public void onEvent(RefreshEvent event) {
        // A RefreshEvent restarts from page 0 and picks the source through query.
        reloadData();
    }

    final void reloadData() {
        // Resets paging first, so query and queryData start at offset 0.
        isMoreData = true;
        pageIndex = 0;
        query();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Registered only on mIvBack when flag is 1.
        VdsAgent.onClick(this, v);
        mActivity.finish();
    }

    private void initReceiver() {
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Updates the banner and Common.imIsNet on every connectivity change. When either
                // network info is null, nothing changes.
                ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netMobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo netWifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                // mobile为true为gprs链接
                if (netMobile != null && netWifi != null) {
                    if (netMobile.isConnected() || netWifi.isConnected()) {
                        mTvState.setVisibility(View.GONE);
                        Common.imIsNet = true;
                    } else if (!netMobile.isConnected() && !netWifi.isConnected()) {
                        mTvState.setVisibility(View.VISIBLE);
                        Common.imIsNet = false;
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mActivity.registerReceiver(mReceiver, intentFilter);
    }



    /**
     * Synchronized with initNetBeans, so the two executor threads never fill beans at the same
     * time. The SQL pages by the pageIndex field. The index parameter only decides whether the
     * handler replaces or appends the rows.
     */
    final synchronized void queryData(int index) throws Exception {
        beans.clear();
        SQLiteDatabase database = getDB();
        // Selects undeleted, named users whose name lacks the marker text and whose isQuery is
        // 'false'. Each is joined with the latest message time of its conversation, sorted newest
        // first, and cut to one page.
        String sql = "select * from (select t1.name,t1.conv_id,t1.agent_id,t1.avatar_url,t1.comp_phone,t1.del,t1.status,t1.positionId,t1.display," +
                "t2.msg_type,t2.content,t2.time " +
                "from (select * from users where del = 0 and name is not null and name not like '%咨询中%' and isQuery='false') t1 left join " +
                "(select conv_id,content,msg_type,max(time) as time ,content from msgs group by conv_id) t2 on t1.conv_id = t2.conv_id) order by time desc limit " + pageIndex * pageCount + "," + pageCount;
        Cursor cursor = database.rawQuery(sql, null);
        int count = cursor.getCount();
        // An empty first page posts MSG_GET_LOCAL_FAILED and no success message. An empty later
        // page falls through, adds no rows, sets isMoreData to false and posts an empty list to
        // append.
        if (count == 0 && pageIndex == 0) {
            cursor.close();
            handler.sendEmptyMessage(MSG_GET_LOCAL_FAILED);
        } else {
            while (cursor.moveToNext()) {
                ChatPersonBean bean = new ChatPersonBean();
                bean.name = cursor.getString(0);
                bean.convid = cursor.getString(1);
                bean.ucid = cursor.getString(2);
                bean.avastarPath = cursor.getString(3);
                bean.comp_phone = cursor.getString(4);
                bean.del = cursor.getInt(5);
                bean.status = cursor.getInt(6);
                bean.positionId = cursor.getInt(7);
                bean.display = cursor.getInt(8);
                // Columns 0 to 8 come from users, 9 is msg_type, 10 is content and 11 is time. A
                // msg_type matching none of the cases leaves lastMessage unset.
                bean.lastMessageTime = cursor.getLong(11);
                bean.msg_type = cursor.getInt(9);
                switch (bean.msg_type){
                    case MSG_TYPE_CART:
                        bean.lastMessage = "[房源卡片]";
                        break;
                    case MSG_TYPE_TEXT:
                    case MSG_TYPE_COMMON:
                        bean.lastMessage = cursor.getString(10);
                        break;
                    case MSG_TYPE_PIC:
                        bean.lastMessage = "[图片]";
                        break;
                }
                beans.add(bean);
            }
            // A full page of 40 moves pageIndex to the next page. A page of 25 keeps pageIndex and
            // stops further loading.
            if (count < pageCount) {
                isMoreData = false;
            } else {
                pageIndex++;
            }
            cursor.close();
            // Marks this result as local data. Only the first page replaces the list.
            isDataFromNet = false;//数据来源
            // Posts a copy of beans, because the next load clears beans while the handler may
            // still be showing the rows.
            handler.obtainMessage(MSG_GET_SUCCESS, index == 0 ? 1 : 0, 0, new ArrayList<ChatPersonBean>(beans)).sendToTarget();
        }
    }

    private void updateChatMsgInBackGround() {
        // Fetches the chat list only when there is a network and a client, then converts it on the
        // executor. A failed fetch is ignored.
        if (Utils.isNetworkAvailable()) {
            client = ImClientManager.getInstance().getClient();
            if (client != null) {
                ImController.getInstance().loadChatList(client.getClientId(), new APICallback() {
                    @Override
                    public void onSuccess(Object object) {
                        copyInfos = (List<ImPersonInfo>) object;
                        executorService.execute(updateInBackground);
                    }

                    @Override
                    public void onFailed(int errorCode) {
                    }
                });
            }
        }
    }

    Runnable updateInBackground = new Runnable() {
        @Override
        public void run() {
            copyBeans.clear();
            // Reads the users whose name contains the marker text or whose agent_id is 'sys', with
            // their latest message. This select adds update_time at column 9, so msg_type is 10,
            // content is 11 and time is 12. lastMessageTime therefore comes from update_time.
            String sql = "select * from (select t1.name,t1.conv_id,t1.agent_id,t1.avatar_url,t1.comp_phone,t1.del,t1.status,t1.positionId,t1.display,t1.update_time,t2.msg_type,t2.content,t2.time " +
                    "from (select * from users where (del = 0 and name like '%咨询中%')or(del = 0 and agent_id='sys')) t1 left join " +
                    "(select conv_id,content,msg_type,max(time) as time ,content from msgs group by conv_id) t2 on t1.conv_id = t2.conv_id" +
                    ") order by time desc";
            Cursor cursor = getDB().rawQuery(sql, null);

            while (cursor.moveToNext()) {
                ChatPersonBean bean = new ChatPersonBean();
                bean.name = cursor.getString(0);
                bean.convid = cursor.getString(1);
                bean.ucid = cursor.getString(2);
                bean.avastarPath = cursor.getString(3);
                bean.comp_phone = cursor.getString(4);
                bean.del = cursor.getInt(5);
                bean.status = cursor.getInt(6);
                bean.positionId = cursor.getInt(7);
                bean.display = cursor.getInt(8);
                bean.lastMessageTime = cursor.getLong(9);
                bean.msg_type = MSG_TYPE_COMMON;
                bean.lastMessage = cursor.getString(11);
                copyBeans.add(bean);
            }
            cursor.close();

            // Adds the network entries that have a user, a non-empty last message and del 0 to the
            // local rows. Every entry that has a user is queued in saveChatList, even when it is
            // hidden.
            if (copyInfos != null && copyInfos.size() > 0) {
                for (int i = 0; i < copyInfos.size(); i++) {
                    ChatPersonBean bean = new ChatPersonBean();
                    if (copyInfos.get(i).user != null) {
                        bean.avastarPath = copyInfos.get(i).user.ucAvatar;
                        bean.name = copyInfos.get(i).user.displayName;
                        bean.ucid = copyInfos.get(i).user.clientId;
                        bean.convid = copyInfos.get(i).objectId;
                        bean.status = copyInfos.get(i).user.status;
                        bean.comp_phone = copyInfos.get(i).user.extNumber;
                        bean.display = copyInfos.get(i).user.display;
                        bean.positionId = copyInfos.get(i).user.positionId;
                        bean.lastMessage = copyInfos.get(i).attr != null ? copyInfos.get(i).attr.lastMessage : null;
                        bean.lastMessageTime = timeStrConvert(copyInfos.get(i).updatedAt);
                        int del =  DatabaseUtils.queryDelFromNative(bean.convid);
                        bean.del = del;
                        if (copyInfos.get(i).attr != null && !StringUtils.isEmpty(copyInfos.get(i).attr.lastMessage) && del == 0) {
                            copyBeans.add(bean);
                        }
                        saveChatList.add(bean);
                        // The handler is notified only when the last entry has a user. If that
                        // entry has no user, no update is posted.
                        if (i == copyInfos.size() - 1) {
                            handler.sendEmptyMessage(MSG_GET_BACKGROUND_DATA);
                        }
                    }
                }
            }
        }
    };

    /**
     * Two threads, so a conversion, a local query and a save can overlap. Only queryData and
     * initNetBeans share a lock.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(2);
    private Runnable queryNativeDb = new Runnable() {
        @Override
        public void run() {
            try {
                // An exception ends the load through the failure path.
                queryData(pageIndex);
            } catch (Exception e) {
                handler.sendEmptyMessage(MSG_GET_FAILED);
            }
        }
    };
    Runnable queryNet = new Runnable() {
        @Override
        public void run() {
            try {
                // Converts the infos list that the last successful queryNetData stored.
                initNetBeans();
            } catch (Exception e) {
                handler.sendEmptyMessage(MSG_GET_FAILED);
            }
        }
    };

    final void queryNativeData() {
        // Runs on the executor because queryData does SQLite work.
        executorService.execute(queryNativeDb);
    }

    final void queryNetData() {
        // Without a client it goes straight to the failure path.
        client = ImClientManager.getInstance().getClient();
        if (client == null) {
            handler.sendEmptyMessage(MSG_GET_FAILED);
        } else {
            ImController.getInstance().loadChatList(client.getClientId(), new APICallback() {
                @Override
                public void onSuccess(Object object) {
                    // Stores the list, then converts it on the executor, since initNetBeans looks
                    // up each conversation's del value.
                    Common.imIsNet = true;
                    infos = (List<ImPersonInfo>) object;
                    mLlLoading.setVisibility(View.GONE);
                    executorService.execute(queryNet);
                }

                @Override
                public void onFailed(int errorCode) {
                    UIUtils.showToast("网络连接失败");
                    mSwipeRefresh.setRefreshing(false);
                    mLlLoading.setVisibility(View.GONE);
                    // Clearing the flag first makes query pick the local source, so a failed fetch
                    // does not retry the network.
                    Common.imIsNet = false;
                    query();
                }
            });
            // Starting from page 0 posts NewPushRefreshEvent and clears beans right after the
            // request is sent.
            if (pageIndex == 0) {
                NewPushRefreshEvent event = new NewPushRefreshEvent();
                EventBus.getDefault().post(event);
                beans.clear();
            }
        }
    }

    /**
     * Filled by both converters and drained by saveNetData. It is cleared only in the message
     * callback of the last index, and only when that conversation returned a message.
     */
    List<ChatPersonBean> saveChatList = Collections.synchronizedList(new ArrayList<ChatPersonBean>());
    Runnable saveNetData = new Runnable() {
        @Override
        public void run() {
            try {
                final SQLiteDatabase database = getDB();
                // For each queued conversation this replaces its users row, then fetches its
                // single latest message to set msg_type and store the message in msgs. The message
                // query is asynchronous, so callbacks can arrive after the loop ends.
                for (int i = 0; i < saveChatList.size(); i++) {
                    final ChatPersonBean itemBean = saveChatList.get(i);
                    final int n = i;
                    database.execSQL("delete from users where conv_id=?", new Object[]{itemBean.convid});
                    database.replace("users", null, DatabaseUtils.UserToNativeBean(itemBean));
                    client.getConversation(itemBean.convid).queryMessages(1, new AVIMMessagesQueryCallback() {
                        @Override
                        public void done(List<AVIMMessage> list, AVIMException e) {
                            if (list != null && list.size() > 0) {
                                ChatPersonBean bean = itemBean;
                                AVIMMessage message = list.get(0);
                                // Rows whose avastarPath is "house" or "property" become text rows
                                // and keep their time. For any other row, the time comes from the
                                // message and the type from its class: text with a houseCard
                                // attribute or any unknown class becomes a card, and an image
                                // becomes a picture.
                                switch (bean.avastarPath == null ? "" : bean.avastarPath) {
                                    case "house":
                                        bean.msg_type = MSG_TYPE_TEXT;
                                        break;
                                    case "property":
                                        bean.msg_type = MSG_TYPE_TEXT;
                                        break;
                                    default:
                                        bean.lastMessageTime = message.getTimestamp();
                                        if (message instanceof AVIMTextMessage) {
                                            if (((AVIMTextMessage) message).getAttrs() != null && ((AVIMTextMessage) message).getAttrs().get("houseCard") != null) {
                                                bean.msg_type = MSG_TYPE_CART;
                                            } else {
                                                bean.msg_type = MSG_TYPE_TEXT;
                                            }
                                        } else if (message instanceof AVIMImageMessage) {
                                            bean.msg_type = MSG_TYPE_PIC;
                                        } else {
                                            bean.msg_type = MSG_TYPE_CART;
                                        }
                                        break;
                                }
                                // Direction 1 marks a message sent by the logged-in user, and -1
                                // marks one received.
                                boolean isMe = message.getFrom().equals(BaseApplication.User.client_id);
                                database.replace("msgs", null, DatabaseUtils.getMsgValues(message, itemBean.convid, isMe ? 1 : -1, ""));
                                if (n == saveChatList.size() - 1) {
                                    saveChatList.clear();
                                }
                            }
                        }
                    });
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * The helper's one database, shared with the executor threads and the message callbacks, so
     * none of them closes it. Reopens it after a close elsewhere (signing out).
     */
    final SQLiteDatabase getDB() {
        if (database == null || !database.isOpen()) {
            database = MyChatSQLiteOpenHelper.getInstance().getWritableDatabase();
        }
        return database;
    }

    /**
     * Keeps entries that have a user, a non-empty last message and del 0. For example, three
     * entries with one empty message show two rows and queue three for saving. The result is
     * posted only at the last index. isMoreData is set to false because the network returns the
     * whole list.
     */
    final synchronized void initNetBeans() {
        beans.clear();
        if (infos != null && infos.size() > 0) {
            for (int i = 0; i < infos.size(); i++) {
                ChatPersonBean bean = new ChatPersonBean();
                if (infos.get(i).user != null) {
                    bean.avastarPath = infos.get(i).user.ucAvatar;
                    bean.name = infos.get(i).user.displayName;
                    bean.ucid = infos.get(i).user.clientId;
                    bean.convid = infos.get(i).objectId;
                    bean.status = infos.get(i).user.status;
                    bean.comp_phone = infos.get(i).user.extNumber;
                    bean.display = infos.get(i).user.display;
                    bean.positionId = infos.get(i).user.positionId;
                    bean.lastMessage = infos.get(i).attr != null ? infos.get(i).attr.lastMessage : null;
                    bean.lastMessageTime = timeStrConvert(infos.get(i).updatedAt);
                    int del =  DatabaseUtils.queryDelFromNative(bean.convid);
                    bean.del = del;
                    if (infos.get(i).attr != null && !StringUtils.isEmpty(infos.get(i).attr.lastMessage) && del == 0) {
                        beans.add(bean);
                    }
                    saveChatList.add(bean);
                    if (i == infos.size() - 1) {
                        if (beans.size() == 0) {
                            handler.sendEmptyMessage(MSG_GET_FAILED);
                        } else {
                            isDataFromNet = true;
                            isMoreData = false;
                            handler.obtainMessage(MSG_GET_SUCCESS, 1, 0, new ArrayList<ChatPersonBean>(beans)).sendToTarget();
                        }
                    }
                }
            }
        } else if (infos == null || infos.size() == 0) {
            // A null or empty network list takes the failure path, so the current beans or the
            // empty view is shown.
            handler.sendEmptyMessage(MSG_GET_FAILED);
        }
    }

    /**
     * 时间字符串转换为毫秒，解析失败时返回当前时间
     */
    final long timeStrConvert(String time) {
        long returnTime = System.currentTimeMillis();
        if (time == null) {
            return returnTime;
        }
        // The pattern has no zone, so the time is read in the device's default zone. parse(String)
        // reads only the leading part, so trailing text such as fractional seconds is ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date date = format.parse(time);
            returnTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnTime;
    }

    public void query() {
        // The network is used only when both the IM link flag and the device network are up.
        // Otherwise the next local page loads.
        if (Common.imIsNet && Utils.isNetworkAvailable()) {
            queryNetData();
        } else {
            queryNativeData();
        }
    }

    private boolean isQuickAnswer(String isQueryFromNative) {
        // Returns true only when the value looked up by DatabaseUtils equals "true". A null or
        // empty lookup gives false.
        boolean isQuery = false;
        isQueryFromNative = DatabaseUtils.queryIsQueryFromNative(isQueryFromNative);
        if (!TextUtils.isEmpty(isQueryFromNative)) {
            if (isQueryFromNative.equals("true")) {
                isQuery = true;
            }
        }
        return isQuery;
    }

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
        // Like the hidden-change and pause hooks, this passes the state to VdsAgent after the
        // normal fragment handling.
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
