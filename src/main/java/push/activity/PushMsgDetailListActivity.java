/*
 * Shows one category of push messages, chosen by the push_type extra, as a paged pull-to-refresh
 * list once the user is logged in. onCreate reads the extras, picks an adapter and title for the
 * type, may open push_url, then loads the first page. loadData sends each type to one of three
 * request methods. Their callbacks reset the unread count for the type's event key and pass the
 * response to a handler that replaces or extends the adapter data. pageIndex is shared by every
 * path: a refresh or a matching InListEvent sets it to 0, and each non-empty page adds one.
 */
package push.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.component.views.webview.WebViewBuilder;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.HttpEnum;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.house.dynamics.PushOwnerMessageResponse;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.component.ui.pullrefresh.bean.ListResultBean;
import com.framework.component.util.LoginManager;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.bean.PushCommunityHouseResult;
import com.cydetec.sh.android.bean.PushMsgLog;
import com.cydetec.sh.android.bean.PushSystemMessageResponse;
import com.cydetec.sh.android.event.InListEvent;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.db.ChatDBAction;
import com.module.event.EventManager;
import com.module.push.adapter.PushSearchSubscribeMessageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import push.adapter.PushOwnerMessagesAdapter;
import push.adapter.PushSystemMessageAdapter;
import push.adapter.PushTransactionMessagesAdapter;
import push.bean.PushTransactionMessageResponse;

public class PushMsgDetailListActivity extends BaseActivity implements PullBaseAdapter.OnRefreshListener {

    PullRecyclerView recyclerView;
    PullBaseAdapter adapter;
    /**
     * Count of non-empty pages loaded so far; 0 means the next result replaces the list instead of
     * being appended.
     */
    private int pageIndex = 0;
    /**
     * Page length for every request; the offset-based requests multiply it by pageIndex.
     */
    private final int pageSize = 20;
    private String pushType;
    private String pushUrl;
    /**
     * Read flag sent with system message requests; it is 2 when the intent has no
     * sys_msg_read_type extra.
     */
    private int readType;
    private LoginResultInfo loginInfo;

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_msg_detail_list);
        EventBus.getDefault().register(this);
        // Without a login the screen starts the login flow with request code 30001 and closes,
        // because every request needs the client_id from the login info.
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginManager.getInstance().login(this, 30001);
            finish();
            return;
        }
        // Read before showWebView and loadData, which use its access_token and client_id.
        loginInfo = LoginManager.getInstance().getLoginInfo();
        readIntentExtras();
        trackPageView();
        initRecyclerView();
        setupAdapter();
        showWebView();
        loadData();
    }

    /**
     * Extras are read only here, once per onCreate.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        pushType = intent.getStringExtra("push_type");
        pushUrl = intent.getStringExtra("push_url");
        readType = intent.getIntExtra("sys_msg_read_type", 2);
    }

    private void trackPageView() {
        AnalysisTool.getInstance().setPageGroup2(this, "Android-动态列表");
    }

    private void initRecyclerView() {
        recyclerView = (PullRecyclerView) findViewById(R.id.pull_recycleview);
    }

    /**
     * Each supported pushType gets its adapter, title and analytics page name; house, property and
     * selected share the system message adapter, which is told which of these it is showing.
     */
    private void setupAdapter() {
        switch (pushType) {
            case "house":
                adapter = new PushSystemMessageAdapter(recyclerView);
                ((PushSystemMessageAdapter) adapter).setPushType(pushType);
                defaultTitleBarStyle.setTitleTextView("关注二手房源动态");
                AnalysisTool.getInstance().setPs5(this, "关注二手房源动态");
                break;
            case "property":
                adapter = new PushSystemMessageAdapter(recyclerView);
                ((PushSystemMessageAdapter) adapter).setPushType(pushType);
                defaultTitleBarStyle.setTitleTextView("关注小区动态");
                AnalysisTool.getInstance().setPs5(this, "关注小区动态");
                break;
            case "selected":
                adapter = new PushSystemMessageAdapter(recyclerView);
                ((PushSystemMessageAdapter) adapter).setPushType(pushType);
                defaultTitleBarStyle.setTitleTextView("优居为您精选");
                AnalysisTool.getInstance().setPs5(this, "优居为您精选");
                break;
            case "transaction":
                adapter = new PushTransactionMessagesAdapter(recyclerView);
                defaultTitleBarStyle.setTitleTextView("我的交易动态");
                AnalysisTool.getInstance().setPs5(this, "交易");
                break;
            case "fydynamic":
                adapter = new PushOwnerMessagesAdapter(recyclerView);
                defaultTitleBarStyle.setTitleTextView("我的房源动态");
                AnalysisTool.getInstance().setPs5(this, "业主");
                break;
            case "searchSubscribe": {
                adapter = new PushSearchSubscribeMessageAdapter(recyclerView);
                defaultTitleBarStyle.setTitleTextView("订阅搜索条件");
                AnalysisTool.getInstance().setPs5(this, "保存订阅");
                break;
            }
            // An unsupported type shows a toast and finishes; the return skips attaching the
            // refresh listener.
            default:
                LToast.show("此类型该版本不支持");
                finish();
                return;
        }
        if (adapter != null) {
            adapter.setRefreshListener(this);
        }
    }

    private void showWebView() {
        // Only push_url values starting with http are handled; a missing or other URL leaves only
        // the list.
        if (pushUrl != null && (pushUrl.toLowerCase().startsWith("http") || pushUrl.toLowerCase().startsWith("https"))) {
            if (!SchemeUtils.isAppHost(pushUrl)) { // 站外页面交给浏览器，不带用户凭证
                // URLs outside the app's hosts open in an external browser through ACTION_VIEW and
                // never get the init call.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pushUrl)));
                return;
            }
            // For app-host pages, once loading finishes, the page's init function is called with
            // the access token, the literal app and the device identity.
            new WebViewBuilder(this).setJsCodeOnPageFinished("init('" + loginInfo.access_token + "' ," +
                    "'app','" + SystemUtils.getDeviceIdentity() + "')")
                    .show(pushUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 如果点击进入到当前页面，清空响应清单中的推送
        NotificationManager nm = (NotificationManager) getSystemService(Activity.NOTIFICATION_SERVICE);
        // Opening this screen removes every notification this app has posted, not only those of
        // this type.
        nm.cancelAll();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Only changes what getIntent returns; pushType and pushUrl keep the values read in
        // onCreate.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, which also happens on the not-logged-in path
        // before finish.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(InListEvent event) {
        // A list event for this same type reloads from the first page, so the new data replaces
        // what is shown.
        if (!StringUtils.isAllEmpty(pushType) && pushType.equals(event.type)) {
            pageIndex = 0;
            loadData();
        }
    }

    @Override
    public void onLoadMore() {
        // pageIndex is left as is, so the request asks for the page after those already shown.
        loadData();
    }

    @Override
    public void onRefresh() {
        // Resetting first makes the result replace the list and restarts the offset or page
        // number.
        pageIndex = 0;
        loadData();
    }

    private void loadData() {
        // When offline, the list shows its error state and nothing is requested.
        if (!Utils.isNetworkConnected()) {
            recyclerView.setState(PullRecyclerView.State.ERR);
            return;
        }
        // The system-style types map to server types 1, 2, 5 and 6, and the other two use their
        // own endpoints; any other type sends no request.
        switch (pushType) {
            case "house":
                requestSystemMessages("1");
                break;
            case "property":
                requestSystemMessages("2");
                break;
            case "selected":
                requestSystemMessages("5");
                break;
            case "searchSubscribe":
                requestSystemMessages("6");
                break;
            case "transaction":
                requestTransactionMessages();
                break;
            case "fydynamic":
                requestOwnerMessages();
                break;
        }
    }

    private void handleSystemMessages(PushSystemMessageResponse response) {
        //如果数据为空
        if (response.getData() == null || response.getData().getMsglog() == null || response.getData().getMsglog().size() <= 0) {
            // An empty page shows EMPTY on the first load; on a later load it shows LIST and keeps
            // the existing rows. pageIndex does not advance either way.
            recyclerView.setState(pageIndex == 0 ? PullRecyclerView.State.EMPTY : PullRecyclerView.State.LIST);
            return;
        }
        recyclerView.setState(PullRecyclerView.State.LIST);

        ListResultBean bean = new ListResultBean();
        List list = new ArrayList();
        for (PushMsgLog log : response.getData().getMsglog()) {
            PushCommunityHouseResult result = new PushCommunityHouseResult();
            // Each log becomes a header row with showType 1 and its update time, followed by its
            // houses; two logs with 3 and 2 houses give 7 rows.
            result.showType = 1;
            result.showTime = log.updateTime;
            list.add(result);
            list.addAll(log.houseList);
        }
        bean.list = list;
        bean.has_more_data = response.getData().getHas_more_data();

        // Page 0 replaces the adapter contents and later pages append; only a non-empty page
        // advances pageIndex.
        if (pageIndex == 0) {
            adapter.setListResult(bean);
        } else {
            adapter.appendListResult(bean);
        }
        pageIndex++;
    }

    /**
     * Same flow as handleSystemMessages, but the msglog entries are the rows themselves, with no
     * header rows.
     */
    private void handleSearchSubscribeMessages(PushSystemMessageResponse response) {
        //如果数据为空
        if (response.getData() == null || response.getData().getMsglog() == null || response.getData().getMsglog().size() <= 0) {
            recyclerView.setState(pageIndex == 0 ? PullRecyclerView.State.EMPTY : PullRecyclerView.State.LIST);
            return;
        }
        recyclerView.setState(PullRecyclerView.State.LIST);

        ListResultBean bean = new ListResultBean();
        bean.list = response.getData().getMsglog();
        bean.has_more_data = response.getData().getHas_more_data();

        if (pageIndex == 0) {
            adapter.setListResult(bean);
        } else {
            adapter.appendListResult(bean);
        }
        pageIndex++;
    }

    private void handleOwnerMessages(PushOwnerMessageResponse response) {
        //如果数据为空
        if (response.getList() == null || response.getList().getPageList() == null
                || response.getList().getPageList().size() <= 0) {
            recyclerView.setState(pageIndex == 0 ? PullRecyclerView.State.EMPTY : PullRecyclerView.State.LIST);
            return;
        }

        ListResultBean bean = new ListResultBean();
        bean.list = response.getList().getPageList();
        // More data is derived from the page counters: pageNo 2 of totalPage 3 gives 1, and pageNo
        // 3 of 3 gives 0.
        if (response.getList().getPageNo() < response.getList().getTotalPage()) {//分页显示
            bean.has_more_data = 1;
        } else {
            bean.has_more_data = 0;
        }
        // Only the owner message list supplies a total count.
        bean.total_count = response.getList().getTotalCount();

        if (pageIndex == 0) {
            adapter.setListResult(bean);
        } else {
            adapter.appendListResult(bean);
        }

        pageIndex++;
    }

    /**
     * Transaction items become rows directly, and the server supplies has_more_data.
     */
    private void handleTransactionMessages(PushTransactionMessageResponse response) {
        //如果数据为空
        if (response.getList() == null || response.getList().size() <= 0) {
            recyclerView.setState(pageIndex == 0 ? PullRecyclerView.State.EMPTY : PullRecyclerView.State.LIST);
            return;
        }

        ListResultBean bean = new ListResultBean();
        bean.list = response.getList();
        bean.has_more_data = response.getHas_more_data();

        if (pageIndex == 0) {
            adapter.setListResult(bean);
        } else {
            adapter.appendListResult(bean);
        }

        pageIndex++;
    }

    /**
     * Handles every request failure. With no rows shown, a connection error gives ERR and any
     * other error gives EMPTY. With rows already shown, the list stays visible. pageIndex is
     * unchanged, so a retry asks for the same page.
     */
    private void handleInvalidToken(HttpCode code) {
        if (adapter.getItemCount() == 0) {
            if (code.getErrCode() == HttpEnum.HTTP_ERROR_CONNECT.getCode()) {
                recyclerView.setState(PullRecyclerView.State.ERR);
            } else {
                recyclerView.setState(PullRecyclerView.State.EMPTY);
            }
        } else {
            recyclerView.setState(PullRecyclerView.State.LIST);
        }
    }

    private void requestSystemMessages(final String type) {
        // Offset paging: at pageIndex 2 the request starts at item 40 and asks for 20 items.
        LJApi.getInstance().pushSystemMessages(loginInfo.client_id, type, readType, pageSize * pageIndex, pageSize, new IHttpResult<PushSystemMessageResponse>() {
            @Override
            public void onSuccess(PushSystemMessageResponse pushSystemMessage) {
                onResponse(pushSystemMessage);
            }

            public void onResponse(PushSystemMessageResponse response) {
                // Before rendering, the unread count under this type's key is cleared and
                // listeners are told it is now 0.
                ChatDBAction.getInstance().resetUnreadCount(getEventKey());
                EventManager.getInstance().onConversationUpdated(getEventKey(), 0);
                // Type 6 (searchSubscribe) rows are shown unflattened; the other system types get
                // header rows.
                if (TextUtils.equals(type, "6")) {
                    handleSearchSubscribeMessages(response);
                } else {
                    handleSystemMessages(response);
                }
            }

            @Override
            public void onFailed(HttpCode code) {
                handleInvalidToken(code);
            }

        });
    }

    private void requestOwnerMessages() {
        // Page-number paging, 1-based: pageIndex 0 asks for page 1, and pageIndex 2 asks for page
        // 3.
        LJApi.getInstance().pushOwnerMessages(loginInfo.client_id, pageIndex + 1, pageSize, new IHttpResult<PushOwnerMessageResponse>() {
            @Override
            public void onSuccess(PushOwnerMessageResponse pushOwnerMessageResponse) {
                onResponse(pushOwnerMessageResponse);
            }

            public void onResponse(PushOwnerMessageResponse response) {
                ChatDBAction.getInstance().resetUnreadCount(getEventKey());
                EventManager.getInstance().onConversationUpdated(getEventKey(), 0);
                handleOwnerMessages(response);
            }

            @Override
            public void onFailed(HttpCode code) {
                handleInvalidToken(code);
            }
        });
    }

    private void requestTransactionMessages() {
        // Offset paging like requestSystemMessages, with no type or read flag.
        LJApi.getInstance().pushTransactionMessages(loginInfo.client_id, pageSize * pageIndex, pageSize, new IHttpResult<PushTransactionMessageResponse>() {
            @Override
            public void onSuccess(PushTransactionMessageResponse pushTransactionMessage) {
                onResponse(pushTransactionMessage);
            }

            public void onResponse(PushTransactionMessageResponse response) {
                ChatDBAction.getInstance().resetUnreadCount(getEventKey());
                EventManager.getInstance().onConversationUpdated(getEventKey(), 0);
                handleTransactionMessages(response);
            }

            @Override
            public void onFailed(HttpCode code) {
                handleInvalidToken(code);
            }
        });
    }

    /**
     * Maps pushType to the key used for unread counts and conversation updates; an unrecognized
     * type gives an empty key.
     */
    private String getEventKey() {
        String key = "";
        switch (pushType) {
            case "house":
                key = "push_star_house";
                break;
            case "property":
                key = "push_star_community";
                break;
            case "selected":
                key = "push_selected";
                break;
            case "transaction":
                key = "push_transaction";
                break;
            case "fydynamic":
                key = "push_owner";
                break;
            case "searchSubscribe":
                key = "push_search_subscribe";
                break;
        }

        return key;
    }


}
