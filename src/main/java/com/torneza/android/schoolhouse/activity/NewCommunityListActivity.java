/*
 * Lists the communities served by a school and opens the house list for a tapped row. onCreate
 * reads the intent extras into fields, builds the title and list, and sends a CommunityListRequest
 * through CommunityListPresenterImpl. Results come back in showCommunities, which fills the
 * adapter. The from value chooses between a title showing the school name and a fixed title, and
 * schoolType feeds the UI code, the presenter call and the item click.
 */
package com.torneza.android.schoolhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.house.SchoolDistrictHouseListActivity;
import com.torneza.android.schoolhouse.adapter.SchoolCommunityListAdapter;
import com.torneza.android.schoolhouse.contract.CommunityListContract;
import com.torneza.android.schoolhouse.presenter.CommunityListPresenterImpl;
import com.torneza.bean.ApiBean.CommunityBean;
import com.torneza.bean.ApiRequest.CommunityListRequest;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.util.ToastUtil;

import java.util.List;

public class NewCommunityListActivity extends BaseActivity implements AdapterView.OnItemClickListener, CommunityListContract.View {

    private CommunityListPresenterImpl presenter;
    private SchoolCommunityListAdapter adapter;
    private ListView listView;
    private String schoolId;
    private String schoolType;
    /**
     * Holds the "from" extra. A value of 1 selects the school-name title, and it stays 0 when no
     * extras exist.
     */
    private int sourceType = 0;
    private String schoolName;
    private boolean isSearchHistory;
    private boolean isSearchSuggest;

    private CommunityListRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_community_list);

        readArguments();
        initViews();
        loadCommunities();
    }

    @Override
    protected void setStatusBar() {

    }

    /**
     * The keys here must match those written by start and startWithSearch. With no extras every
     * field keeps its default: null strings, 0 and false. Bundle.getInt also returns 0 for a
     * missing "from".
     */
    private void readArguments() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            schoolId = bundle.getString("schoolId");
            schoolType = bundle.getString("school_type");
            sourceType = bundle.getInt("from");
            schoolName = bundle.getString("schoolName");
            isSearchHistory = bundle.getBoolean("search_is_history", false);
            isSearchSuggest = bundle.getBoolean("search_is_suggest", false);
        }
    }

    /**
     * A school_type of "0" or "1" gets its own code. Any other value, including null, falls back
     * to the class's simple name.
     */
    @Override
    public String getUICode() {
        String code = this.getClass().getSimpleName();
        if ("0".equals(schoolType)) {
            code = "primaryschoolhuapian";
        } else if ("1".equals(schoolType)) {
            code = "middleschoolhuapian";
        }
        return code;
    }

    /**
     * start activity
     *
     * @param schoolId   学校id
     * @param schoolType 学校类型：小学0初中1
     * @param schoolName 学校名称：可以为空
     * @param from       来源：为1时显示学校名称标题
     */
    public static void start(Context context, String schoolId, String schoolType, String schoolName, int from) {
        Bundle bundle = new Bundle();
        bundle.putString("schoolId", schoolId);
        bundle.putString("school_type", schoolType);
        bundle.putString("schoolName", schoolName);
        bundle.putInt("from", from);

        context.startActivity(new Intent(context, NewCommunityListActivity.class).putExtras(bundle));
    }

    /**
     * 带搜索来源参数启动
     *
     * @param isSearchHistory 是否来自搜索历史
     * @param isSearchSuggest 是否来自搜索联想
     */
    public static void startWithSearch(Context context, String schoolId, String schoolType, String schoolName, int
            from, boolean isSearchHistory, boolean isSearchSuggest) {
        // Writes the same extras as start plus the two search flags, which loadCommunities turns
        // into request fields.
        Bundle bundle = new Bundle();
        bundle.putString("schoolId", schoolId);
        bundle.putString("school_type", schoolType);
        bundle.putString("schoolName", schoolName);
        bundle.putBoolean("search_is_history", isSearchHistory);
        bundle.putBoolean("search_is_suggest", isSearchSuggest);
        bundle.putInt("from", from);
        context.startActivity(new Intent(context, NewCommunityListActivity.class).putExtras(bundle));
    }

    private void initViews() {
        // With from equal to 1, the school-locate stub is inflated and its tv_title shows
        // schoolName and closes the page when tapped. Otherwise the normal stub is inflated.
        if (1 == sourceType) {
            ViewStub school_locate_title = (ViewStub) findViewById(R.id.school_locate_title_stub);
            school_locate_title.inflate();
            TextView schoolNameTextView = (TextView) findViewById(R.id.tv_title);
            schoolNameTextView.setText(schoolName);
            schoolNameTextView.setOnClickListener(this);
        } else {
            ViewStub normal_title = (ViewStub) findViewById(R.id.normal_title_stub);
            normal_title.inflate();
        }
        adapter = new SchoolCommunityListAdapter(this);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Looked up after the normal stub is inflated, this view receives a fixed title string
        // instead of schoolName.
        if (1 != sourceType) {
            ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.home_school_huapian));
        }
        findViewById(R.id.lay_back).setOnClickListener(this);
    }

    /**
     * Each search flag becomes 1 in the request only when true and otherwise keeps the request's
     * default. The reply arrives later in showCommunities.
     */
    private void loadCommunities() {
        request = new CommunityListRequest();
        request.school_id = schoolId;
        if (isSearchHistory) {
            request.is_history = 1;
        }
        if (isSearchSuggest) {
            request.is_suggestion = 1;
        }

        presenter = new CommunityListPresenterImpl(this);
        presenter.loadCommunityList(schoolType, request);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back button and the school-name title both close the page.
        switch (v.getId()) {
            case R.id.lay_back:
            case R.id.tv_title:
                finish();
                break;


            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void showCommunities(List<CommunityBean> communities) {
        // The toast naming the school appears only when a schoolName was supplied, and it shows
        // before the list is filled.
        if (schoolName != null) {
            ToastUtil.showToast(getString(R.string.school_community_number, schoolName));
        }

        // communities must not be null, and a non-empty list is handed to the adapter.
        if (communities.size() > 0) {
            adapter.setData(communities);
        } else {
            CommonEmptyPanelHelper.createEmptyPanel(mContext, getString(R.string.no_yingxiongbang_version), getString(R
                    .string.no_school_community));
        }
    }

    @Override
    public void setPresenter(CommunityListContract.Presenter presenter) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows come from the adapter by position, and a null item is ignored.
        CommunityBean communityBean = adapter.getItem(position);
        if (communityBean != null) {
            // schoolType must be a decimal integer string here, because Integer.valueOf throws
            // NumberFormatException otherwise. The call passes the community id and name, schoolId
            // and the parsed type, with true as the last argument.
            SchoolDistrictHouseListActivity.start(this, communityBean.getCommunity_id(), communityBean.getCommunity_name
                    (), schoolId, Integer.valueOf(schoolType), true);
        }
    }
}
