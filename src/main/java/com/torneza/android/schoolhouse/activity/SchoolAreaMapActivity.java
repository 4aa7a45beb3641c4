/*
 * Shows a district's school-area map image, with a panel listing the district's areas that opens
 * over it. onCreate binds the views, sets the listeners and the loading overlay, then loadAreaMap
 * fetches the area list for the saved city and districtId. A successful reply fills the image, the
 * description and the list, and keeps the data in listBean. Tapping a row reads listBean at that
 * position and opens SubSchoolAreaListActivity with the area's id and name.
 */
package com.torneza.android.schoolhouse.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.SchoolAreaMapListBean;
import com.torneza.android.simplebase.BaseListAdapterExt;
import com.torneza.android.simplebase.BaseListAdapterExt.BaseViewHolder;
import com.torneza.android.simplebase.BaseListAdapterExt.ViewBundle;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.CommonSubcriber;
import com.torneza.net.Service.NetApiService$Xuequfang;
import com.torneza.view.MyTextView;
import com.torneza.view.photoview.PhotoView;
import com.torneza.view.photoview.PhotoViewAttacher;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 学区片地图  区域页
 */
public class SchoolAreaMapActivity extends BaseActivity {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.fl_root_view)
    FrameLayout rootView;
    @Bind(R.id.photoview_schoolarea)
    PhotoView photoView;
    @Bind(R.id.ll_school_area_bottomlist)
    LinearLayout llBottomList;
    @Bind(R.id.tv_school_area_des)
    MyTextView tvDes;
    @Bind(R.id.iv_schoolarea_close)
    ImageView ivClose;
    @Bind(R.id.iv_schoolarea_pop)
    ImageView ivPop;
    @Bind(R.id.lv_schoolarea_list)
    ListView lvPopList;
    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;

    LoadingHelper loadingHelper;
    onClickWrap clickWrap = new onClickWrap();
    /**
     * Set only by a reply with a non-empty area list; the row click reads areas from it by
     * position.
     */
    SchoolAreaMapListBean listBean;

    /**
     * Read once, when bindListeners calls updateTitle, so a later change is not shown in the title
     * bar.
     */
    String title = "";
    private String districtId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before binding, the fields must be bound before
        // listeners are attached, and loadingHelper must exist before loadAreaMap calls
        // showLoading.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolarea_layout);
        ButterKnife.bind(this);
        bindListeners();
        initLoadingHelper();
        loadAreaMap();
    }

    /**
     * 加载地图数据
     */
    void loadAreaMap() {
        loadingHelper.showLoading();
        // The request runs on the io scheduler and the callbacks run on the main thread, so onNext
        // and onError can change views directly.
        addSubscription(APIService.createService(NetApiService$Xuequfang.class)
                .getSchoolAreaList(MyApplication.getInstance().sharedPreferencesFactory.getCityInfo().cityId, districtId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubcriber<BaseResultDataInfo<SchoolAreaMapListBean>>() {
                    @Override
                    public void onNext(BaseResultDataInfo<SchoolAreaMapListBean> result) {
                        loadingHelper.hideLoading();
                        // A reply whose area list is null or empty, for example one with zero
                        // areas, is treated as a failure and shows the error state.
                        if (result != null && result.getData() != null && result.getData().getArea_list() != null
                                && result.getData().getArea_list().size() > 0) {
                            listBean = result.getData();
                            LJImageLoader.getInstance().loadUrl(listBean.getMap_img_url(), photoView);
                            tvDes.setText(listBean.getDistrict_name());
                            // Each successful load builds a new adapter, so a retry replaces the
                            // earlier list instead of adding to it.
                            ListAdapter adapter = new ListAdapter(mContext);
                            lvPopList.setAdapter(adapter);
                            adapter.initList(listBean.getArea_list());
                        } else {
                            loadingHelper.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error state's click listener, set in initLoadingHelper, runs
                        // loadAreaMap again.
                        loadingHelper.showError();
                    }
                }));
    }

    @Override
    protected void setStatusBar() {
        // 不使用默认的状态栏设置
    }

    /**
     * 获取intent 数据
     */
    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        // Both values come from the Bundle passed in, under the intent_district_name and
        // intent_district_id keys; the title is the district name followed by a fixed suffix.
        title = savedInstanceState.getString("intent_district_name") + "学区划片地图";
        districtId = savedInstanceState.getString("intent_district_id");
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        updateTitle();
        photoView.setOnPhotoTapListener(clickWrap);
        ivPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list panel and the pop button are shown one at a time: opening the panel
                // hides the button, and closing it brings the button back.
                llBottomList.setVisibility(View.VISIBLE);
                ivPop.setVisibility(View.GONE);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llBottomList.setVisibility(View.GONE);
                ivPop.setVisibility(View.VISIBLE);
            }
        });

        lvPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes the same area list given to the adapter, so the row and the
                // entity match. Rows exist only after listBean is set.
                bundle.putString("intent_school_area_id", listBean.getArea_list().get(position).getArea_id());
                bundle.putString("intent_school_area_name", listBean.getArea_list().get(position).getArea_name());
                goToOthers(SubSchoolAreaListActivity.class, bundle);
            }
        });
    }

    /**
     * 图片点击监听
     */
    private static class onClickWrap implements PhotoViewAttacher.OnPhotoTapListener {

        /**
         * Taps on the image and outside it are received here but have no effect.
         */
        @Override
        public void onPhotoTap(View view, float x, float y) {
        }

        @Override
        public void onOutsidePhotoTap() {

        }
    }

    private void updateTitle() {
        mTitleBar.setTitle(title);
    }

    /**
     * Uses a single row type, item_school_area_tab, held by ViewHolder.
     */
    static class ListAdapter extends BaseListAdapterExt<SchoolAreaMapListBean.AreaListEntity> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(List<ViewBundle> viewBundleList) {
            viewBundleList.add(new ViewBundle(R.layout.item_school_area_tab, ViewHolder.class));
        }
    }

    static class ViewHolder extends BaseViewHolder<SchoolAreaMapListBean.AreaListEntity> {

        @Bind(R.id.tv_school_area_text1)
        MyTextView tvName;

        @Override
        protected void bindData(SchoolAreaMapListBean.AreaListEntity data, Context context, int position) {
            // The row text is format_myschool_list_area_item filled with the area name and its
            // primary and middle school counts.
            tvName.setText(context.getString(R.string.format_myschool_list_area_item, data.getArea_name(),
                    data.getPrimary_school_count(), data.getMiddle_school_count()));
        }
    }

    private void initLoadingHelper() {
        // The overlay is attached over rootView, and clicking it reloads the map data.
        loadingHelper = new LoadingHelper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAreaMap();
            }
        }).attach(this, rootView);
    }

}
