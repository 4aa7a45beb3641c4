package com.cydetec.sh.android.tenement.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.f_2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.BaseActivityForTheme;
import com.cydetec.sh.android.activity.ChatListActivity;
import com.cydetec.sh.android.activity.FilterActivity2;
import com.module.search.activity.SearchActivity;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.SolrCodeInfo;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.event.NewPushEvent;
import com.cydetec.sh.android.event.TotalUnreadMessageEvent;
import com.cydetec.sh.android.tenement.callback.TenementListCallback;
import com.cydetec.sh.android.tenement.fragment.SreenFragment;
import com.cydetec.sh.android.tenement.protocol.TenementListProtocol;
import com.cydetec.sh.android.utils.DatabaseUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TenementListActivity extends BaseActivityForTheme {
    View view, chat;
    @Bind(R.id.list)
    PullToRefreshListView list;
    @Bind(R.id.fl_filter)
    LinearLayout flFilter;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_search)
    TextView etSearch;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.fl_chat)
    FrameLayout flChat;
    @Bind(R.id.btn_chat)
    LinearLayout btnChat;
    @Bind(R.id.lyt_title_bar)
    RelativeLayout lytTitleBar;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.loading)
    ProgressBar loading;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;
    @Bind(R.id.ll_sortfilter)
    LinearLayout llSrotfilter;
    TenementListProtocol protocol;
    Map<String, Object> map = new HashMap<String, Object>();
    TextView unReadCount;
    ImageView mIvPoint;

    TenementListCallback callback;

    SorlCode code;
    public static Activity activity;

    String query_str;
    String community_id;

    SolrCodeInfo filterData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a static field so other classes can reach this instance. Each new instance
        // overwrites it.
        activity = this;
        view = UIUtils.inflateView(R.layout.tenement_activity_list);
        setContentView(view);

        //初始化Fragment
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fl_filter, new SreenFragment());
        transaction.commit();

        // Must run before initValue, which uses etSearch and flChat. The fragment commit above is
        // asynchronous, so the SreenFragment's views are not attached yet at this point.
        ButterKnife.bind(this);

        initValue();
    }

    //初始化数据
    void initValue() {
        query_str = getIntent().getStringExtra("query_str");
        community_id = getIntent().getStringExtra("propertyNo");
        etSearch.setText(query_str);

        EventBus.getDefault().register(this);

        chat = UIUtils.inflateView(R.layout.lib_chat_icon);
        unReadCount = (TextView) chat.findViewById(R.id.tv_unread_count);
        flChat.addView(chat);
        mIvPoint = (ImageView) chat.findViewById(R.id.iv_point);

        // Sets the chat badge once from the local unread count before any event arrives. It needs
        // unReadCount and mIvPoint to be assigned first.
        onEvent(new NewPushEvent());

        //初始化请求参数map
        map.put("limit_count", 20);
        map.put("limit_offset", 1);
        map.put("query", query_str);
        map.put("community_id", community_id);

        protocol = new TenementListProtocol();
        callback = new TenementListCallback(view, this);
        protocol.setonCallBackListener(callback);
        protocol.getGetmap().putAll(map);
        //加载数据
        protocol.loadFromNetGet();
    }

    public void onEvent(TotalUnreadMessageEvent event) {
        // Zero or negative totals leave the badge as it is. Counts above 99 show as "99+".
        if (event.totalUnreadCount != 0) {
            if (event.totalUnreadCount > 0) {

                mIvPoint.setVisibility(View.GONE);
                unReadCount.setVisibility(View.VISIBLE);
                if (event.totalUnreadCount > 99) {
                    unReadCount.setText("99+");
                } else {
                    unReadCount.setText(event.totalUnreadCount + "");
                }
            }
        }
    }

    public void onEvent(NewPushEvent event) {
        // The count is read from the local database. At zero, a logged-in user gets the dot and a
        // logged-out user gets nothing. A negative count changes nothing.
        int count = DatabaseUtils.getUnReadCount();
        if (count == 0) {
            if (Utils.getLoginResultInfo() != null) {
                mIvPoint.setVisibility(View.VISIBLE);
                unReadCount.setVisibility(View.GONE);
            } else {
                unReadCount.setVisibility(View.GONE);
                mIvPoint.setVisibility(View.GONE);
            }
        } else if (count > 0) {
            mIvPoint.setVisibility(View.GONE);
            unReadCount.setVisibility(View.VISIBLE);

            if (count > 99) {
                unReadCount.setText("99+");
            } else {
                unReadCount.setText(count + "");
            }
        }
    }

    /**
     * Keys already in the passed map are overwritten by this.map, because that putAll runs second.
     * The offset is reset to 1 and the last chosen sort code goes on top. The protocol's
     * parameters are then replaced wholly, and the load is left to the list's refresh.
     */
    public void refreshUI(HashMap<String, Object> map) {
        map.putAll(this.map);
        map.put("limit_offset", 1);
        if (code != null) {
            map.put(code.key, code.urldata);
        }
        callback.setScreen(true);
        protocol.getGetmap().clear();
        protocol.getGetmap().putAll(map);
        list.setRefreshing();
    }

    public void loadMore(int offset) {
        // Offset 1 means starting from the first page again, so the callback's adapter is dropped
        // first. All other request keys stay as they are.
        if (offset == 1) {
            callback.adapter = null;
        }
        protocol.getGetmap().put("limit_offset", offset);
        protocol.loadFromNetGet();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        query_str = intent.getStringExtra("query_str");
        community_id = intent.getStringExtra("propertyNo");
        etSearch.setText(query_str);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.hideChatView(mIvPoint, unReadCount);
        // Utils.noDataLayout is static, so the retry listener is bound again on every resume to
        // point at this activity. Retry repeats the last request with the current parameters.
        Utils.noDataLayout.findViewById(R.id.tv_no_data_prompt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                protocol.loadFromNetGet();
                Utils.setLoading(view);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by resultCode alone; requestCode is not checked.
        switch (resultCode) {
            case 1:
                // The sort code is kept in code so a later refreshUI applies it again. Only its
                // key and the offset change; every other parameter stays.
                code = (SorlCode)data.getSerializableExtra("sort");
                setFilterData((SolrCodeInfo)data.getSerializableExtra("TAG_FILTER_DATA"));
                protocol.getGetmap().put(code.key, code.urldata);
                callback.setScreen(true);
                protocol.getGetmap().put("limit_offset", 1);
                protocol.loadFromNetGet();
                break;

            case 58:
                // A new query replaces the base map, and clearing the protocol's parameters drops
                // every earlier filter key. A fresh SreenFragment resets the filter panel. code is
                // not cleared, so a later refreshUI still adds the last sort key.
                map.put("query", data.getStringExtra("query_key_word"));
                map.put("community_id", data.getStringExtra("propertyNo"));
                etSearch.setText(data.getStringExtra("query_key_word"));
                callback.setScreen(true);
                protocol.getGetmap().clear();
                protocol.getGetmap().putAll(map);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.fl_filter,
                        new SreenFragment());
                transaction.commit();

                protocol.loadFromNetGet();
                clearFilterChecked();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(this, f_2.class));
        EventBus.getDefault().unregister(this);
    }

    /**
     * true shows the sort/filter bar, false hides it.
     */
    public void hideScreen(boolean isScroll) {
        int visibility = isScroll ? View.VISIBLE : View.GONE;
        llSrotfilter.setVisibility(visibility);
    }

    @OnClick({R.id.btn_back, R.id.ll_sortfilter, R.id.rl_search, R.id.fl_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_sortfilter:
                Intent intent = new Intent(this, FilterActivity2.class);
                intent.putExtra("TAG_FILTER_DATA", getFilterData());
                // Request code 0; the result is matched by resultCode 1 in onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_search:
                Intent intentSearch = new Intent(UIUtils.getContext(), SearchActivity.class);
                intentSearch.putExtra("search", "zufang");
                startActivityForResult(intentSearch, 31);
                break;
            case R.id.fl_chat:
                if (BaseApplication.User == null) {
                    startActivity(new Intent(TenementListActivity.this, UserLoginActivity.class));
                } else {
                    startActivity(new Intent(TenementListActivity.this, ChatListActivity.class));
                }
                break;
        }
    }

    /**
     * Filled with the defaults the first time the filter screen opens. A result with resultCode 1
     * replaces it through setFilterData.
     */
    private SolrCodeInfo getFilterData() {
        if (filterData == null) {
            filterData = com.cydetec.sh.android.tenement.Utils.Utils.getDefaultFilterData();
        }
        return filterData;
    }

    public void setFilterData(SolrCodeInfo filterData) {
        this.filterData = filterData;
    }

    /**
     * Unchecks every sort option so the filter screen opens with no sort selected after a new
     * search.
     */
    private void clearFilterChecked() {
        if (filterData != null && filterData.sort != null) {
            Iterator<SorlCode> iterator = filterData.sort.iterator();
            while (iterator.hasNext()) {
                iterator.next().isChecked = false;
            }
        }
    }
}
