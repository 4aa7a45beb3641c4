/*
 * Shows the admissions entries for one school and lets the user switch between them. The school
 * id, agent list and SMS text come from intent extras in initIntentData, and onCreate starts
 * loadAdmissions only when an id is present. The response goes through resultListener, which
 * either fills the page from the first entry or shows the empty layout. When there is more than
 * one entry, showPopup builds a drop-down list, and onItemClick moves the check flag, redraws the
 * detail and gallery, and updates currentBean. openGallery reads currentBean, and the arrow icon
 * is kept in step with whether the popup is open.
 */
package com.torneza.android.schoolhouse.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torneza.adapter.GalleryCommonAdapter;
import com.torneza.android.R;
import com.torneza.android.schoolhouse.adapter.SchoolAdmissionsTitleListAdapter;
import com.torneza.android.schoolhouse.fragment.SchoolAgentsFragment;
import com.torneza.android.schoolhouse.model.SchoolAdmissionsBean;
import com.torneza.android.schoolhouse.model.SchoolAdmissionsList;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.itf.OnPostResultListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.ImageBrowser;
import com.torneza.middlewarelibrary.view.gallery.activity.GalleryActivity;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class OldSchoolAdmissionsActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    private FrameLayout agentContainer;
    private LinearLayout loadingLayout;
    private ScrollView contentScroll;

    private LinearLayout emptyLayout;
    private TextView yearView;
    private TextView contentView;
    private ImageView arrowIcon;
    private ImageBrowser imageBrowser;
    /**
     * Entry now on screen. It is set by showAdmissionsList and onItemClick, and openGallery reads
     * it.
     */
    private SchoolAdmissionsBean currentBean;
    /**
     * Stays null until showPopup runs, which happens only for lists of two or more entries, so the
     * year toggle in onClick checks it first.
     */
    private PopupWindow popupWindow;
    private ListView popupList;
    /**
     * Title bar that the popup drops down beneath.
     */
    private View anchorView;
    private String smsContent;
    /**
     * Agent list from the intent extras. showAgents hides the agent area when this is null.
     */
    private List<HouseAgentInfo> agents;
    private String schoolId;
    private TextView titleView;
    private TextView updateView;

    /**
     * Loading is hidden first whatever the outcome. Content is shown only for a non-null result
     * with errno 0 and a non-empty list; for example, errno 0 with an empty list still shows the
     * empty layout.
     */
    OnPostResultListener<BaseResultDataInfo<SchoolAdmissionsList>> resultListener = new OnPostResultListener<BaseResultDataInfo<SchoolAdmissionsList>>() {
        @Override
        public void onPostResult(BaseResultDataInfo<SchoolAdmissionsList> result) {
            setLoading(false);
            boolean emptyState = true;
            if (result != null &&
                    result.errno == 0 &&
                    result.data != null &&
                    result.data.list != null &&
                    result.data.list.size() > 0) {
                showAdmissionsList(result.data.list);
                emptyState = false;
            }

            setEmptyState(emptyState);

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_school_admissions);
        initViews();
        // With no school id nothing is requested, and the loading and empty layouts keep their
        // layout defaults.
        if (schoolId != null) loadAdmissions(schoolId);
    }

    @Override
    public String getUICode() {
        // Fixed identifier handed to BaseActivity for this screen.
        return "school/zhaoshengjianzhang";
    }

    private void initViews() {
        findViewByIdExt(R.id.iv_nav_back).setOnClickListener(this);
        // Only the title row is clickable at first; the year text gets its listener later, in
        // showAdmissionsList, and only when there are several entries.
        findViewByIdExt(R.id.school_year_title).setOnClickListener(this);
        agentContainer = (FrameLayout) findViewByIdExt(R.id.flt_agent);
        loadingLayout = (LinearLayout) findViewByIdExt(R.id.load_rl);
        contentScroll = (ScrollView) findViewByIdExt(R.id.sv_content);
        emptyLayout = (LinearLayout) findViewByIdExt(R.id.ll_empty);
        yearView = (TextView) findViewByIdExt(R.id.school_year);
        contentView = (TextView) findViewByIdExt(R.id.school_admissions_content);

        titleView = (TextView) findViewByIdExt(R.id.tv_title);
        arrowIcon = (ImageView) findViewByIdExt(R.id.popup_arrow);
        imageBrowser = (ImageBrowser) findViewByIdExt(R.id.ib_sample_photo);
        anchorView = findViewById(R.id.title_bar);
        updateView = (TextView) findViewByIdExt(R.id.tv_update);
    }

    @Override
    protected void initIntentData(Bundle intentExtras) {
        // The keys must match the ones the caller put. The agent extra is cast unchecked to a list
        // of HouseAgentInfo.
        smsContent = intentExtras.getString("smsContent");
        agents = (List<HouseAgentInfo>) intentExtras.getSerializable("school_detail_agent");
        schoolId = intentExtras.getString("schoolId");
    }

    /**
     * A non-null list, even an empty one, is re-packed under the same keys and shown through
     * SchoolAgentsFragment; null collapses the container with GONE.
     */
    private void showAgents(List<HouseAgentInfo> agents) {
        if (agents != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("school_detail_agent", (Serializable) agents);
            bundle.putSerializable("smsContent", smsContent);
            showFragment(agentContainer, bundle, new SchoolAgentsFragment());
        } else {
            agentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.school_year_title:
            case R.id.school_year:
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        arrowIcon.setImageResource(R.drawable.icon_triangle_down);
                    } else {
                        popupWindow.showAsDropDown(anchorView);
                        arrowIcon.setImageResource(R.drawable.icon_triangle_up);
                    }
                }
                break;
            case R.id.ll_container:
                popupWindow.dismiss();
                arrowIcon.setImageResource(R.drawable.icon_triangle_down);
                break;
            case R.id.vp_gallery:
                openGallery();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the browser's current page so the gallery opens on the same image. The cast requires
     * picture_list to be an ArrayList at run time.
     */
    private void openGallery() {
        if (currentBean != null && currentBean.picture_list != null && currentBean.picture_list.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("pageIndex", imageBrowser.getCurrentIndex());
            bundle.putStringArrayList("data", (ArrayList<String>) currentBean.picture_list);
            goToOthers(GalleryActivity.class, bundle);
        }
    }

    /**
     * The container is made visible before the fragment is swapped into it by its id.
     */
    protected void showFragment(FrameLayout container, Bundle bundle, BaseFragment fragment) {
        container.setVisibility(View.VISIBLE);
        fragment.setArguments(bundle);
        replaceFragment(container.getId(), fragment, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loading hides the empty and content layouts first. Whatever data the callback receives,
     * including null, goes to resultListener, which treats null as empty.
     */
    private void loadAdmissions(String schoolId) {
        setLoading(true);
        APIService.createService(NetApiService.class).getSchoolAdmissionsList(schoolId)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<SchoolAdmissionsList>>() {

                    @Override
                    public void onResponse(BaseResultDataInfo<SchoolAdmissionsList> data, Response<?> response, Throwable t) {
                        super.onResponse(data, response, t);
                        resultListener.onPostResult(data);

                    }

                });
    }

    /**
     * true hides every other state. false hides only the loading view and leaves setEmptyState to
     * choose between empty and content.
     */
    private void setLoading(boolean state) {
        if (state) {
            loadingLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            contentScroll.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * resultListener guarantees the list is non-empty. For a list of 3, the arrow appears, the
     * popup gets 3 rows, and entry 0 is marked checked and shown.
     */
    private void showAdmissionsList(List<SchoolAdmissionsBean> list) {
        if (list.size() > 1) {
            arrowIcon.setVisibility(View.VISIBLE);
            showPopup(anchorView, list);
            yearView.setOnClickListener(this);
        }
        SchoolAdmissionsBean bean = list.get(0);
        bean.check = true;

        showAgents(agents);
        currentBean = bean;
        showGallery(bean);
        showDetail(bean);

    }

    /**
     * Year and update time go through string-resource templates. An empty content or title leaves
     * the view's earlier text in place.
     */
    private void showDetail(SchoolAdmissionsBean bean) {
        yearView.setText(Tools.formatSpanned(getString(R.string.schooladmission_year), bean.year));
        if (!TextUtils.isEmpty(bean.content)) {
            String content = Tools.convertText(bean.content);
            // The pattern is a single space, so every ASCII space is removed from the converted
            // text.
            content = content.replaceAll(" ", "");
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(bean.title)) {
            titleView.setText(bean.title);
        }
        // The value is in seconds, so it is scaled to milliseconds, e.g. 86400 becomes 86400000; 0
        // skips the line.
        if (bean.update != 0) {// 旧版学区房API update字段返回秒数，非毫秒
            updateView.setText(Tools.formatSpanned(getString(R.string.schooladmission_actiontime), DateUtil.formatDate(bean.update * 1000L, DateUtil.DATE_FORMAT)));
        }
    }

    private void setEmptyState(boolean state) {
        if (state) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentScroll.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentScroll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks reported by the gallery adapter arrive at this activity's onClick. Without pictures
     * the browser is removed with GONE.
     */
    private void showGallery(SchoolAdmissionsBean bean) {
        if (bean.picture_list != null && bean.picture_list.size() > 0) {
            imageBrowser.setVisibility(View.VISIBLE);
            imageBrowser.setBackgroundColor(Color.TRANSPARENT);
            GalleryCommonAdapter galleryPagerAdapter = new GalleryCommonAdapter(bean.picture_list);
            galleryPagerAdapter.setClickListener(this);
            imageBrowser.setAdapter(galleryPagerAdapter, bean.picture_list.size());
        } else {
            imageBrowser.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SchoolAdmissionsBean bean = (SchoolAdmissionsBean) popupList.getAdapter().getItem(position);

        if (!bean.check) {
            for (SchoolAdmissionsBean schoolAdmissionBean : ((SchoolAdmissionsTitleListAdapter) popupList.getAdapter()).getList()) {
                schoolAdmissionBean.check = false;
            }
            bean.check = true;
            ((SchoolAdmissionsTitleListAdapter) (popupList.getAdapter())).notifyDataSetChanged();
        }
        showDetail(bean);

        arrowIcon.setImageResource(R.drawable.icon_triangle_down);
        // Sends the scroll view back to the top so the new entry is read from its start.
        contentScroll.scrollTo(0, 0);
        showGallery(bean);
        currentBean = bean;
        popupWindow.dismiss();
    }

    @SuppressLint("InflateParams")
    private void showPopup(View parent, List<SchoolAdmissionsBean> list) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_school_admission_popup, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        SchoolAdmissionsTitleListAdapter adapter = new SchoolAdmissionsTitleListAdapter(this);
        popupList = (ListView) popupView.findViewById(R.id.lv);
        adapter.setList(list);
        popupList.setAdapter(adapter);
        popupList.setOnItemClickListener(this);
        popupView.setOnClickListener(this);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Resets the arrow for every dismissal path, including the back key and touches outside.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowIcon.setImageResource(R.drawable.icon_triangle_down);
            }
        });
        // A PopupWindow needs a background drawable on older Android versions to close on outside
        // touch or back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
}
