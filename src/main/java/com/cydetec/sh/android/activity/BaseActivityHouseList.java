/*
 * Base screen for house lists: a search bar, a sort-filter bar, a chat icon with an unread badge,
 * and two fragment slots that subclasses fill with a filter fragment and a list fragment. Taps
 * open the search, sort-filter, chat or login screens, and their results return through
 * onActivityResult. There a sort choice is kept in sortMap, while a new search text replaces
 * query_str and the filter fragment. refreshUI merges the current sort and query into a request
 * map for the list fragment. Unread counts arrive as EventBus events between onCreate and
 * onDestroy.
 */
package com.cydetec.sh.android.activity;

import com.module.search.activity.SearchActivity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.constant.ContantsValue;
import com.cydetec.sh.android.event.NewPushEvent;
import com.cydetec.sh.android.event.TotalUnreadMessageEvent;
import com.cydetec.sh.android.fragment.BaseHouseListFragment;
import com.cydetec.sh.android.secondhand.fragment.SecondHandListeFilter;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public abstract class BaseActivityHouseList extends BaseActivityForTheme {
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.et_search)
    public TextView etSearch;
    @Bind(R.id.rl_search)
    public RelativeLayout rlSearch;
    @Bind(R.id.fl_chat)
    FrameLayout flChat;
    @Bind(R.id.btn_chat)
    LinearLayout btnChat;
    @Bind(R.id.ll_sortfilter)
    LinearLayout llSortfilter;
    /**
     * Subclasses supply these through setListFragment and setFilterFragment or by overriding the
     * getters; onCreate calls the getters only while these fields are still null.
     */
    BaseHouseListFragment listFragment;
    SecondHandListeFilter filter;
    Fragment filterFragment;
    /**
     * Current search text: set from the intent in initValue and from a search result in
     * onActivityResult, then sent as "query" by refreshUI.
     */
    public String query_str;
    /**
     * Last sort choice plus limit_offset 0, built in onActivityResult; refreshUI merges it into
     * later requests until another sort replaces it.
     */
    HashMap sortMap;
    /**
     * Views of the inflated chat icon, set in initChat; onResume and both event handlers use them,
     * so initChat must run first.
     */
    ImageView mIvChat;
    ImageView mIvPoint;
    TextView unReadCount;

    public String getQuery_str() {
        return query_str;
    }

    public void setQuery_str(String query_str) {
        this.query_str = query_str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_hand_list);
        // Binding must come before initChat and initValue, which use flChat and etSearch.
        ButterKnife.bind(this);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        initChat();
        initValue();
        // Each replace leaves exactly one fragment in its container; the getters must return
        // non-null fragments by this point.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (filterFragment == null) {
            filterFragment = getFilterFragment();
        }
        if (listFragment == null) {
            listFragment = getListFragment();
        }
        transaction.replace(R.id.fl_filter, filterFragment);
        transaction.replace(R.id.fragment_container, listFragment);
        transaction.commit();
    }

    /**
     * 初始化顶部搜索栏的文字
     */
    protected void initValue() {
        // Text handed in by the launching screen under "query_str"; when StringUtils.isEmpty
        // reports it empty, the bar keeps its layout text while query_str still holds that value.
        query_str = getIntent().getStringExtra("query_str");
        if (!StringUtils.isEmpty(query_str)) {
            etSearch.setText(query_str);
        }
    }

    public void initChat() {
        // Inflates the chat icon into flChat and keeps its dot, count and icon views for later
        // badge updates.
        View view = UIUtils.inflateView(R.layout.lib_chat_icon);
        flChat.addView(view);
        mIvChat = (ImageView) view.findViewById(R.id.iv_chat);
        mIvPoint = (ImageView) view.findViewById(R.id.iv_point);
        unReadCount = (TextView) view.findViewById(R.id.tv_unread_count);
    }


    /**
     * 控制排序筛选的显示：true 显示，false 隐藏
     */
    public void hideSortFilter(boolean hide) {
        int visibility = hide ? View.VISIBLE : View.GONE;
        llSortfilter.setVisibility(visibility);
    }


    protected void setListFragment(BaseHouseListFragment listFragment) {
        this.listFragment = listFragment;
    }

    protected void setFilterFragment(Fragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    protected BaseHouseListFragment getListFragment() {
        return listFragment;
    }

    protected Fragment getFilterFragment() {
        return filterFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands the dot and count views to Utils.hideChatView on every resume.
        Utils.hideChatView(mIvPoint, unReadCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering unread events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_back, R.id.rl_search, R.id.ll_sortfilter, R.id.btn_chat})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_search:
                // Request code 31 is used for search and 0 for sort-filter, but onActivityResult
                // dispatches on the result code instead.
                intent = new Intent(UIUtils.getContext(), SearchActivity.class);
                // getSearchType and getSortFilterType let subclasses pass their own type value to
                // the shared search and filter screens.
                intent.putExtra("search", getSearchType());
                startActivityForResult(intent, 31);
                break;
            case R.id.ll_sortfilter:
                intent = new Intent(this, FilterActivity2.class);
                intent.putExtra("from", getSortFilterType());
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_chat:
                // A null BaseApplication.User sends the tap to login instead of the chat list.
                if (BaseApplication.User == null) {
                    intent = new Intent(this, UserLoginActivity.class);
                } else {
                    intent = new Intent(this, ChatListActivity.class);
                }
                startActivity(intent);
                break;
        }

    }

    /**
     * @return 搜索页类型
     */
    protected int getSearchType() {
        return 1;
    }

    /**
     * @return 排序筛选页类型
     */
    protected int getSortFilterType() {
        return 0;
    }

    /**
     * EventBus calls this by its onEvent name and parameter type once the activity is registered.
     */
    public void onEvent(TotalUnreadMessageEvent event) {
        // Zero or negative counts leave the badge unchanged; a positive count hides the dot and
        // shows the number, capped as text: 7 shows "7", 150 shows "99+".
        if (event.totalUnreadCount == 0 || event.totalUnreadCount < 0) {
            return;
        }

        mIvPoint.setVisibility(View.GONE);
        unReadCount.setVisibility(View.VISIBLE);
        if (event.totalUnreadCount > 99) {
            unReadCount.setText("99+");
        } else {
            unReadCount.setText(event.totalUnreadCount + "");
        }
    }

    /**
     * 收到新的推送 修改
     */
    public void onEvent(NewPushEvent event) {
        // Reads the stored total from shared preferences, defaulting to 0, rather than from the
        // event.
        int totalUnread = SharedPreferenceUtils.getShareDateInt("total_unread_count", 0);
        // With a total of 0, a user with non-null login info sees the plain dot and anyone else
        // sees neither view; a negative total changes no view.
        if (totalUnread == 0) {
            if (Utils.getLoginResultInfo() == null) {
                unReadCount.setVisibility(View.GONE);
                mIvPoint.setVisibility(View.GONE);
            } else {
                mIvPoint.setVisibility(View.VISIBLE);
                unReadCount.setVisibility(View.GONE);
            }
        } else if (totalUnread < 0) {
            return;
        } else {
            // Positive totals use the same 99+ cap as the TotalUnreadMessageEvent handler.
            mIvPoint.setVisibility(View.GONE);
            unReadCount.setVisibility(View.VISIBLE);
            if (totalUnread > 99) {
                unReadCount.setText("99+");
            } else {
                unReadCount.setText(totalUnread + "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen that returns result code 1 or 58 triggers these paths; other codes do
        // nothing, and data is read only inside the two cases.
        switch (resultCode) {
            case 1:
                SorlCode sort = (SorlCode) data.getSerializableExtra("sort");
                sortMap = new HashMap();
                // The new map holds exactly two entries, e.g. a sort with key K gives {K: its
                // urldata, limit_offset: 0}, and it replaces any earlier sortMap.
                sortMap.put(sort.key, sort.urldata);
                sortMap.put("limit_offset", 0);
                getListFragment().sort(sortMap);
                break;
            case 58:
                // A new search sets the global FLAG_SORT, swaps in a fresh SecondHandListeFilter
                // and refreshes the list with only the query; sortMap is kept, so later refreshUI
                // calls still merge it.
                ContantsValue.FLAG_SORT = true;
                setFilterFragment(new SecondHandListeFilter());
                FragmentTransaction bTransaction = getSupportFragmentManager().beginTransaction();
                bTransaction.replace(R.id.fl_filter, getFilterFragment());
                bTransaction.commit();
                query_str = data.getStringExtra("query_str");
                etSearch.setText(query_str);
                HashMap searchMap = new HashMap();
                searchMap.put("query", query_str);
                getListFragment().refreshUI(searchMap);
                break;
        }
    }

    public void refreshUI(HashMap<String,Object> data){
        boolean isHide=false;
        // Only search type 1, the default, passes true to hideSortFilter, which makes the bar
        // visible; other types make it gone.
        switch (getSearchType()){
            case 1:
                isHide=true;
                break;
            default:
                break;
        }
        hideSortFilter(isHide);
        if (sortMap!=null&&sortMap.size()>0){
            data.putAll(sortMap);
        }
        // query is put after the merge, so it overrides any query key from data or sortMap; e.g.
        // {p: 1} with sortMap {K: v, limit_offset: 0} becomes {p: 1, K: v, limit_offset: 0, query:
        // query_str}. The caller's map is changed in place.
        data.put("query",query_str);
        getListFragment().refreshUI(data);
    }

    protected void setSortFilterVisable(int visable){
       // VISIBLE and GONE pass through; any other value, such as INVISIBLE, falls back to GONE.
       switch (visable){
           case View.VISIBLE:
           case View.GONE:
               llSortfilter.setVisibility(visable);
               break;
           default:
               llSortfilter.setVisibility(View.GONE);
       }
    }
}
