/*
 * Base screen for searchable house lists. It inflates a layout with a title, search bar, chat
 * badge, sort-filter bar and filter slot, then places a filter fragment and a list fragment that
 * subclasses supply. Taps open login or chat, a filter screen or a search screen. Their results
 * come back through onActivityResult, which uses the result code to either re-sort the list or
 * load a new search. Sort settings stay in sortMap and are merged into each later refreshUI call,
 * while EventBus unread-count events update the chat badge that initChat builds.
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

import com.framework.component.module.house.school.bean.SchoolDistrictSolrCodeResultData;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.constant.ContantsValue;
import com.cydetec.sh.android.event.NewPushEvent;
import com.cydetec.sh.android.event.TotalUnreadMessageEvent;
import com.cydetec.sh.android.fragment.BaseHouseListFragment;
import com.cydetec.sh.android.secondhand.fragment.SecondHandListFragment;
import com.cydetec.sh.android.secondhand.fragment.SecondHandListeFilter;
import com.cydetec.sh.android.utils.DatabaseUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragments onCreate places come from getFilterFragment and getListFragment, which return the
 * fields unless a subclass overrides them; subclasses must also store and return the filter data
 * the filter screen edits.
 */
public abstract class BaseListActivity extends BaseActivityForTheme {
    /**
     * Current search keyword: read from the launching intent in initValue, replaced by a search
     * result and sent as "query" with each refresh.
     */
    public String query_str;
    private String community_id;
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
    @Bind(R.id.fl_filter)
    LinearLayout llFilter;

    /**
     * When non-empty, it is added to the sort map as "h" plus this id, e.g. "12" gives "h12".
     */
    public String schoolId;
    public ImageView mIvChat;
    ImageView mIvPoint;
    /**
     * 筛选栏
     */
    Fragment filterFragment;
    /**
     * 房源列表
     */
    BaseHouseListFragment listFragment;

    TextView unReadCount;
    /**
     * Read once by setContentView in onCreate, so a subclass must call setLayoutResId before
     * super.onCreate for a different layout to take effect.
     */
    public int layoutResId=R.layout.activity_second_hand_list;
    public String getQuery_str() {
        return query_str;
    }

    public void setQuery_str(String query_str) {
        this.query_str = query_str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before bind, and bind must come before initChat, initValue and
        // the visibility calls, since they all use bound views.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);

        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);

        initChat();
        initValue();

        hideSortFilter(false);
        setFilterVisibility(View.GONE);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment already given through setFilterFragment or setListFragment is kept; only a
        // null field is filled from the getter.
        if (filterFragment == null)
            filterFragment = getFilterFragment();

        if (listFragment == null)
            listFragment = getListFragment();

        // Filter goes into the fl_filter bar and the list into fragment_container; neither replace
        // happens until commit.
        fragmentTransaction.replace(R.id.fl_filter, filterFragment);
        fragmentTransaction.replace(R.id.fragment_container, listFragment);
        fragmentTransaction.commit();
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    protected void initValue(){
        query_str=getIntent().getStringExtra("query_str");//搜索关键字
        if(!StringUtils.isEmpty(query_str))
            etSearch.setText(query_str);

    }
    public void initChat() {
        // Puts the chat icon into flChat and keeps its dot and count views, which onResume and
        // both onEvent handlers update.
        View view=UIUtils.inflateView(R.layout.lib_chat_icon);
        flChat.addView(view);
        mIvChat=(ImageView)view.findViewById(R.id.iv_chat);
        mIvPoint=(ImageView)view.findViewById(R.id.iv_point);
        unReadCount=(TextView)view.findViewById(R.id.tv_unread_count);
    }

    public void hideSortFilter(boolean isHide){
        // true gives VISIBLE and false gives GONE, so onCreate's call with false hides the bar,
        // and refreshUI shows it for search type 1.
        int flag=isHide?View.VISIBLE:View.GONE;
        llSortfilter.setVisibility(flag);
    }

    public void setFilterVisibility(int visible){
        llFilter.setVisibility(visible);
    }
    protected void setListFragment(BaseHouseListFragment fragment) {
        listFragment = fragment;
    }

    protected void setFilterFragment(Fragment fragment) {
        filterFragment = fragment;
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
        Utils.hideChatView(mIvPoint, unReadCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.btn_back, R.id.btn_chat, R.id.ll_sortfilter,R.id.rl_search})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_chat:
                // A null BaseApplication.User sends the tap to the login screen instead of the
                // chat list.
                if (BaseApplication.User == null) {
                    startActivity(new Intent(this, UserLoginActivity.class));
                } else {
                    startActivity(new Intent(this, ChatListActivity.class));
                }
                break;
            case R.id.ll_sortfilter:
                 // Request code 0; the outcome returns to onActivityResult, which branches on the
                 // result code, not on this request code.
                 intent = new Intent(this, FilterActivity2.class);
                intent.putExtra("from", getSortFilterType());
                intent.putExtra("TAG_FILTER_DATA", getFilterData());
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_search:
                // Request code 31; the search screen gets its type from getSearchType, which is 1
                // unless overridden.
                intent = new Intent(UIUtils.getContext(), SearchActivity.class);
                intent.putExtra("search", getSearchType());
                startActivityForResult(intent, 31);
                break;
        }
    }

    protected int getSearchType(){
        return 1;
    }

    protected int getSortFilterType() {
        return 0;
    }

    public abstract BaseResultDataInfo getFilterData();

    public abstract void setFilterData(BaseResultDataInfo gridFilterData);

    /**
     * 排序条件
     */
    HashMap sortMap;

    public void onEvent(TotalUnreadMessageEvent event) {
        // Zero or negative totals return early and leave the badge as it was. Above zero the dot
        // is hidden and the count shown, e.g. 150 shows "99+" and 7 shows "7".
        if (event.totalUnreadCount == 0 || event.totalUnreadCount <= 0) {
            return;
        }
        mIvPoint.setVisibility(View.GONE);
        unReadCount.setVisibility(View.VISIBLE);
        if (event.totalUnreadCount > 99) {
            unReadCount.setText("99+");
        } else {
            unReadCount.setText("" + event.totalUnreadCount);
        }
    }

    public void onEvent(NewPushEvent event) {
        int count = DatabaseUtils.getUnReadCount();
        // At zero, the dot appears only when Utils.getLoginResultInfo() is non-null. A negative count changes
        // nothing.
        if (count == 0) {
            if (Utils.getLoginResultInfo() == null) {
                unReadCount.setVisibility(View.GONE);
                mIvPoint.setVisibility(View.GONE);
            } else {
                mIvPoint.setVisibility(View.VISIBLE);
                unReadCount.setVisibility(View.GONE);
            }

        } else if (count > 0) {
            mIvPoint.setVisibility(View.GONE);
            unReadCount.setVisibility(View.VISIBLE);
            if (count > 99) {
                unReadCount.setText("99+");
            } else {
                unReadCount.setText("" + count);
            }
        }
    }



    /**
     * 筛选条件改变之后赋值刷新界面
     */
    public void refreshUI(HashMap<String, Object> settingMap) {
        boolean requestHouseCounts = false;
        // Only search type 1 sets requestHouseCounts, which shows the sort-filter bar; any other
        // type hides it.
        switch (getSearchType()) {
            case 1:
                requestHouseCounts = true;
                break;
        }
        hideSortFilter(requestHouseCounts);
        // Sort entries overwrite keys of the same name in settingMap, and "query" is put last, so
        // it wins over any "query" in sortMap. The caller's map is changed in place.
        if (sortMap != null && sortMap.size() > 0)
            settingMap.putAll(sortMap);
        settingMap.put("query", query_str);
        getListFragment().refreshUI(settingMap);
    }

    public void setSortFilterVisable(int visable) {
        // 0 and 8 are View.VISIBLE and View.GONE and are passed through; any other value, such as
        // View.INVISIBLE (4), becomes GONE.
        switch (visable) {
            case 0:
            case 8:
                llSortfilter.setVisibility(visable);
                break;
            default:
                llSortfilter.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code the returned screen set, so request codes 0 and 31 play no
        // part here.
        switch (resultCode) {
            case 1:
                // Result 1 brings the chosen sort entry and the edited filter data, and the filter
                // data is handed to the subclass first.
                SorlCode sort = (SorlCode) data.getSerializableExtra("sort");
                BaseResultDataInfo gridFilterData = (BaseResultDataInfo) data.getSerializableExtra("TAG_FILTER_DATA");
                setFilterData(gridFilterData);
                // A new map replaces any earlier sort, so only the latest choice is kept;
                // limit_offset 0 restarts paging at the first item.
                sortMap = new HashMap<>();
                sortMap.put(sort.key, sort.urldata);
                sortMap.put("limit_offset", 0);

                if(!StringUtils.isEmpty(schoolId))
                    sortMap.put("h","h"+schoolId);
                getListFragment().sort(sortMap);

                break;
            // Result 58 loads a new search: it swaps in a fresh SecondHandListeFilter, takes the
            // keyword and property number, and refreshes the list with the query alone, without
            // sortMap.
            case 58:
                ContantsValue.FLAG_SORT = true;
                setFilterFragment(new SecondHandListeFilter());
                FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.fl_filter, getFilterFragment());
                fragmentTransaction.commit();

                query_str = data.getStringExtra("query_str");
                community_id = data.getStringExtra("propertyNo");
                etSearch.setText(query_str);

                HashMap<String, Object> settingMap = new HashMap<>();
                // Only a SecondHandListFragment receives the property number; other list fragments
                // get just the query.
                if (getListFragment() instanceof SecondHandListFragment) {
                    SecondHandListFragment secondHandListFragment = (SecondHandListFragment)
                            getListFragment();
                    secondHandListFragment.setPropertyNo(community_id);
                }
                settingMap.put("query", query_str);
                getListFragment().refreshUI(settingMap);
                // Runs after the refresh, so the next filter screen opens with no sort entry
                // checked.
                clearFilterChecked();
                break;
        }
    }

    /**
     * The list copies references, so clearing isChecked changes the SorlCode objects inside the
     * filter data itself. Null data, or a data type other than the two checked, leaves everything
     * as it was.
     */
    private void clearFilterChecked() {
        BaseResultDataInfo dataInfo = getFilterData();
        if (dataInfo == null) {
            return;
        }
        List<SorlCode> sortList = new ArrayList<>();
        if (dataInfo instanceof SolrCodeResultData) {
            sortList.addAll(((SolrCodeResultData)
                    dataInfo).data.info.sort);
        } else if (dataInfo instanceof SchoolDistrictSolrCodeResultData) {
            sortList.addAll( ((
                    SchoolDistrictSolrCodeResultData)
                    dataInfo).data.info.sort);
        }
        for (SorlCode sorlCode : sortList) {
            sorlCode.isChecked = false;
        }

    }
}
