/*
 * Shows a school's admissions information one year at a time. onCreate builds the views and, when
 * initIntentData has supplied a school id, starts the list request. The request's callback,
 * SchoolAdmissionsActivity$1, routes the result to resultListener, which calls showLoading and
 * then either setupAdmissionsList or showEmpty. setupAdmissionsList shows the first entry; when
 * there is more than one entry it also builds a year popup, whose item clicks switch the shown
 * entry through showAdmission. currentBean tracks the entry on screen so the picture button opens
 * its pictures, and the share area is set up only after a load returns entries.
 */
package com.torneza.android.schoolhouse.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.adapter.SchoolAdmissionsTitleListAdapter;
import com.torneza.android.schoolhouse.model.SchoolAdmissionsBean;
import com.torneza.android.schoolhouse.model.SchoolAdmissionsList;
import com.torneza.android.schoolhouse.model.ShareBean;
import com.torneza.itf.OnPostResultListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.middlewarelibrary.view.gallery.activity.GalleryActivity;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.DateUtil;
import com.torneza.view.ShareFragment;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;

public class SchoolAdmissionsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The year chooser; it stays null when the list has a single entry, and the title clicks then
     * do nothing.
     */
    private PopupWindow titlePopup;

    private FrameLayout fragmentContainer;
    private LinearLayout emptyContainer;
    private LinearLayout loadingView;
    private ScrollView contentScroll;
    private TextView titleText;
    private TextView yearText;
    private ImageView arrowImage;
    private TextView contentText;
    private TextView updateTimeText;
    private TextView pictureButton;
    private View anchorView;
    private ListView popupListView;

    private String schoolId;
    private ShareBean shareBean;
    /**
     * The entry now on screen; it is set by setupAdmissionsList and onItemClick and read by the
     * picture button.
     */
    private SchoolAdmissionsBean currentBean;

    /**
     * Kept so onDestroy can cancel the last request made.
     */
    private HttpCall<BaseResultDataInfo<SchoolAdmissionsList>> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_school_admissions);
        initViews();
        // schoolId comes from initIntentData; without it no request is made and the layout stays
        // as inflated, apart from the hidden picture button.
        if (schoolId != null) {
            loadData(schoolId);
        }
    }

    @Override
    public String getUICode() {
        return "primaryschooldetail/zhaosheng";
    }

    private void initViews() {
        findViewByIdExt(R.id.commonTitleBack).setOnClickListener(this);
        findViewByIdExt(R.id.commonTitleTag).setOnClickListener(this);
        fragmentContainer = (FrameLayout) findViewByIdExt(R.id.share_container);
        loadingView = (LinearLayout) findViewByIdExt(R.id.commonLoadingPanel);
        contentScroll = (ScrollView) findViewByIdExt(R.id.sv_admissions_content);
        emptyContainer = (LinearLayout) findViewByIdExt(R.id.ll_admissions_empty);
        yearText = (TextView) findViewByIdExt(R.id.commonTitle);
        contentText = (TextView) findViewByIdExt(R.id.commonManageSwitchList);
        titleText = (TextView) findViewByIdExt(2131757173);
        arrowImage = (ImageView) findViewByIdExt(R.id.commonData_status_arrow);
        anchorView = findViewById(R.id.commonTheLine);
        updateTimeText = (TextView) findViewByIdExt(R.id.update_time);
        pictureButton = (TextView) findViewByIdExt(R.id.tv_head_picture);
        pictureButton.setOnClickListener(this);
        // The button stays hidden until showAdmission finds pictures in the entry being shown.
        pictureButton.setVisibility(View.GONE);
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        // Both values are read from the bundle passed in; a missing key yields null.
        shareBean = (ShareBean) savedInstanceState.getSerializable("intent_share");
        schoolId = savedInstanceState.getString("schoolId");
    }

    private void initShare() {
        if (shareBean != null) {
            // The share panel appears only when there are agents or a bod value; otherwise its
            // container is hidden, and a null shareBean leaves it untouched.
            if ((shareBean.getAgents() != null && shareBean.getAgents().size() > 0) || shareBean.getBod() != null) {
                //分享具体信息
                showShareFragment();
            } else {
                //不分享具体信息
                fragmentContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonTitleBack:
                finish();
                break;
            // The title tag and the year text both toggle the popup and flip the arrow to match
            // its new state.
            case R.id.commonTitleTag:
            case R.id.commonTitle:
                if (titlePopup != null) {
                    if (titlePopup.isShowing()) {
                        titlePopup.dismiss();
                        arrowImage.setImageResource(R.drawable.arrow_down);
                    } else {
                        titlePopup.showAsDropDown(anchorView);
                        arrowImage.setImageResource(R.drawable.arrow_up);
                    }
                }
                break;
            // setupPopup registers this activity for clicks on the popup's root view, so those
            // clicks are dispatched here by view id.
            case R.id.cellNumber3:
                titlePopup.dismiss();
                arrowImage.setImageResource(R.drawable.arrow_down);
                break;
            case R.id.tv_head_picture:
                // Opens the gallery with the shown title and currentBean's pictures; the button is
                // visible only for an entry that has pictures.
                startActivity(SchoolAdmissionGallery.createIntent(this,
                        titleText.getText().toString(),
                        currentBean.picture_list));
                break;
            default:
                break;
        }
    }

    /**
     * Launches the library gallery instead. It skips when there are no pictures, and the raw cast
     * needs the list to be an ArrayList at runtime.
     */
    private void openPictureGallery() {
        if (currentBean != null && currentBean.picture_list != null && currentBean.picture_list.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("data", (ArrayList) currentBean.picture_list);
            goToOthers(GalleryActivity.class, bundle);
        }
    }

    /**
     * Makes the container visible before the fragment, with the bundle as its arguments, is placed
     * in it.
     */
    protected void showFragment(FrameLayout container, Bundle bundle, BaseFragment fragment) {
        container.setVisibility(View.VISIBLE);
        fragment.setArguments(bundle);
        replaceFragment(container.getId(), fragment, false);
    }

    @Override
    protected void onDestroy() {
        // Cancels the last request made, since its callback writes to this activity's views.
        if (request != null) {
            request.cancel();
        }
        super.onDestroy();
    }

    private void loadData(String schoolId) {
        showLoading(true);
        // The call is stored before enqueue so onDestroy can reach it.
        request = APIService.createService(NetApiService.class).getNewSchoolAdmissionsList(schoolId);
        request.enqueue(new SchoolAdmissionsActivity$1(this));
    }

    /**
     * Initialised with the instance, so it is in place before any request callback reads it.
     */
    OnPostResultListener<BaseResultDataInfo<SchoolAdmissionsList>> resultListener = new SchoolAdmissionsActivity$2(this);

    /**
     * Showing the loading panel hides both the empty panel and the content; hiding it only removes
     * the loading panel and leaves the choice between the other two to showEmpty.
     */
    void showLoading(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            contentScroll.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs a non-empty list, because get(0) throws otherwise; SchoolAdmissionsActivity$2 calls it
     * only when the list has at least one entry.
     */
    void setupAdmissionsList(List<SchoolAdmissionsBean> result) {
        // Year switching is offered only with two or more entries; with one, no popup exists and
        // the arrow keeps its layout visibility.
        if (result.size() > 1) {
            arrowImage.setVisibility(View.VISIBLE);
            setupPopup(anchorView, result);
            yearText.setOnClickListener(this);
        }
        SchoolAdmissionsBean bean = result.get(0);
        // The first entry starts as the checked one, which lets onItemClick skip re-marking it.
        bean.check = true;
        // Share setup runs here, so only after a load has returned entries.
        initShare();
        currentBean = bean;
        showAdmission(bean);
    }

    private void showAdmission(SchoolAdmissionsBean bean) {
        if (bean != null && bean.picture_list != null && bean.picture_list.size() > 0) {
            pictureButton.setVisibility(View.VISIBLE);
        } else {
            pictureButton.setVisibility(View.GONE);
        }
        yearText.setText(Tools.format(getString(R.string.school_admissions_year), new Object[]{bean.year}));

        // Content is HTML; an empty value clears the text so the previous entry's content does not
        // stay on screen.
        if (!TextUtils.isEmpty(bean.content)) {
            contentText.setText(Html.fromHtml(bean.content));
        } else {
            contentText.setText("");
        }

        // An empty title keeps whatever title text was shown before.
        if (!TextUtils.isEmpty(bean.title)) {
            titleText.setText(bean.title);
        }

        // update is in seconds and is scaled to milliseconds by a long factor, so 86400 becomes
        // 86400000; a zero value leaves the previous update text.
        if (bean.update != 0) {
            updateTimeText.setText(Tools.format(getString(R.string.school_admissions_last_update),
                    new Object[]{DateUtil.formatDate(bean.update * 1000L, DateUtil.DATE_FORMAT)}));
        }
    }

    final void showEmpty(boolean show) {
        if (show) {
            View emptyPanel;
            // The panel type depends on connectivity at the time of the call: a no-data panel when
            // online, a no-network panel when offline.
            if (Tools.isNetworkAvailable(mContext)) {
                emptyPanel = CommonEmptyPanelHelper.createNoDataPanel(mContext);
            } else {
                emptyPanel = CommonEmptyPanelHelper.createNoNetworkPanel(mContext);
            }

            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.addView(emptyPanel);
            contentScroll.setVisibility(View.GONE);
        } else {
            // Removes any panel added earlier, then reveals the content.
            emptyContainer.removeAllViews();
            emptyContainer.setVisibility(View.GONE);
            contentScroll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SchoolAdmissionsBean selectBean = (SchoolAdmissionsBean) popupListView.getAdapter().getItem(position);
        // Picking the already checked entry skips the reset; otherwise every entry is unchecked,
        // the chosen one is checked and the list is redrawn.
        if (!selectBean.check) {
            for (SchoolAdmissionsBean bean : ((SchoolAdmissionsTitleListAdapter) popupListView.getAdapter()).getList()) {
                bean.check = false;
            }
            selectBean.check = true;
            ((SchoolAdmissionsTitleListAdapter) popupListView.getAdapter()).notifyDataSetChanged();
        }
        showAdmission(selectBean);
        arrowImage.setImageResource(R.drawable.arrow_down);
        // Scrolls back to the top so the new entry is shown from its beginning.
        contentScroll.scrollTo(0, 0);
        if (selectBean.picture_list == null || selectBean.picture_list.size() == 0) {
            pictureButton.setVisibility(View.GONE);
        }
        // Updated so the picture button opens this entry's pictures.
        currentBean = selectBean;
        titlePopup.dismiss();
    }

    @SuppressLint("InflateParams")
    private void setupPopup(View anchor, List<SchoolAdmissionsBean> result) {
        View popup = LayoutInflater.from(this).inflate(R.layout.admissions_popup_up, null);
        titlePopup = new PopupWindow(popup, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        SchoolAdmissionsTitleListAdapter adapter = new SchoolAdmissionsTitleListAdapter(this);
        //设置listview
        popupListView = (ListView) popup.findViewById(R.id.lv_popup_up_list);
        adapter.setList(result);
        popupListView.setAdapter(adapter);
        popupListView.setOnItemClickListener(this);
        popup.setOnClickListener(this);
        titlePopup.setTouchable(true);
        titlePopup.setOutsideTouchable(true);
        // Resets the arrow however the popup closes, including a touch outside it.
        titlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowImage.setImageResource(R.drawable.arrow_down);
            }
        });
        // Gives the popup a background, which PopupWindow needs on some platform releases for
        // outside touches to dismiss it.
        titlePopup.setBackgroundDrawable(new BitmapDrawable());
    }

    private void showShareFragment() {
        // The share panel receives the share data and the school id.
        replaceFragment(R.id.share_container, ShareFragment.newInstance(shareBean, schoolId), false);
    }
}
