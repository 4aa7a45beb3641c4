/*
 * Shows the school catchment areas of the current city as a list of districts, each row with a map
 * image and a three-column grid of area names. onCreate binds views, builds the search title bar
 * and notice header, attaches a loading helper and calls loadData. loadData fetches the list on an
 * IO thread and, back on the main thread, either fills a ListAdapter or shows the error state.
 * Each district row uses ViewHolder, which gives its grid an InnerAreaAdapter of InnerViewHolder
 * cells and shows at most nine areas until the "more" link expands it. The bean's isDisplay flag
 * carries that expanded state, and taps open the district map, an area's detail or the search
 * screen.
 */
package com.torneza.android.schoolhouse.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.simplebase.BaseListAdapterExt;
import com.torneza.android.simplebase.BaseListAdapterExt.BaseViewHolder;
import com.torneza.android.simplebase.BaseListAdapterExt.ViewBundle;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.CommonSubcriber;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$Xuequfang;
import com.torneza.view.MyTextView;

import java.util.ArrayList;
import java.io.Serializable;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchoolAreaListActivity extends BaseActivity {

    @Bind(R.id.mListView) ListView mListView;
    @Bind(R.id.mTitleBar) MyTitleBar mTitleBar;

    ImageView headerImage;
    TextView searchView;

    /**
     * Holds the latest request so onDestroy can unsubscribe it; each loadData call replaces it.
     */
    private Subscription subscription;
    /**
     * Created in initLoading and used by loadData, so it must exist before the first load.
     */
    LoadingHelper loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts the timing that loadData's result handler ends with logEnd, whether the list
        // turns out full or empty.
        BootTimeUtil.logStart(SchoolAreaListActivity.class.getSimpleName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_area_list);
        // Binding must come before initTitleBar and initViews, which use mTitleBar and mListView.
        ButterKnife.bind(this);
        initTitleBar();
        // initViews needs searchView, which initTitleBar sets, and initLoading must run before
        // loadData because loadData calls loadingHelper.
        initViews();
        initLoading();
        loadData();
    }

    @Override
    public String getUICode() {
        return "xuequlist";
    }

    private void initTitleBar() {
        View mTitleView = View.inflate(mContext, R.layout.serach_title_layout, null);
        mTitleBar.setCustomTitleView(mTitleView);
        // The keyword field serves only as a tap target: initViews makes a click on it open the
        // search screen.
        searchView = (TextView) mTitleView.findViewById(R.id.keyword);
        headerImage = (ImageView) this.findViewByIdExt(R.id.left);
        // Adds a title-bar action that hosts ChatCapionBlackButtonFragment through the support
        // fragment manager.
        MyTitleBar.FrameLayoutAction frameLayoutAction = new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null);
        mTitleBar.addAction(frameLayoutAction);
    }

    /**
     * The empty body replaces the base implementation, so nothing is done for the status bar on
     * this screen.
     */
    @Override
    protected void setStatusBar() {

    }

    private void initLoading() {
        // The listener given to the helper reruns loadData, which makes it the retry path after
        // showError; the helper is attached over mListView.
        loadingHelper = new LoadingHelper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        }).attach(this, mListView);
    }

    /**
     * Shows the loading state and then requests the current city's catchment list. The request
     * runs on an IO thread and its callbacks run on the main thread, so they can touch views.
     */
    final void loadData() {
        loadingHelper.showLoading();

        // The city id is read at call time, so a retry uses whatever city is current then.
        subscription = APIService.createService(NetApiService$Xuequfang.class)
                .getXuequList(MyApplication.getInstance().sharedPreferencesFactory.getCurrentCity().cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubcriber<BaseResultDataInfo<SchoolAreaListResult>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base subscriber's error handling, then switches to the error
                        // state so a retry is possible. No timing end is logged on this path.
                        super.onError(e);
                        loadingHelper.showError();
                    }

                    @Override
                    public void onNext(BaseResultDataInfo<SchoolAreaListResult> response) {
                        loadingHelper.hideLoading();
                        // Only a non-null response whose data holds a non-empty list is shown.
                        // Zero districts goes to the error state, just like a failure.
                        if (response != null && response.getData() != null && response.getData().list != null && response.getData().list.size() > 0) {
                            // A new adapter is built per successful load, so a retry replaces the
                            // previous rows instead of appending to them.
                            ListAdapter listAdapter = new ListAdapter(SchoolAreaListActivity.this);
                            mListView.setAdapter(listAdapter);
                            listAdapter.initList(response.getData().list);
                            BootTimeUtil.logEnd(SchoolAreaListActivity.class.getSimpleName());
                        } else {
                            loadingHelper.showError();
                            BootTimeUtil.logEnd(SchoolAreaListActivity.class.getSimpleName());
                        }
                    }
                });
    }


    private void initViews() {
        // The header is added here, before loadData's result sets any adapter on mListView.
        addListHeader();

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewSchoolSearchActivity.start(SchoolAreaListActivity.this, "0");
            }
        });

    }

    private void addListHeader() {
        // Inflated without a parent, and the layout's root must be a TextView for the cast to
        // hold. It carries a fixed notice text.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_school_area_header, null);
        textView.setText("以下学区划分依据各城区教委发布的学区划分情况整理，仅供参考。");
        mListView.addHeaderView(textView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pending request so its callbacks no longer reach the views after destruction.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Adapter for district rows. It registers a single view type: the row layout paired with
     * ViewHolder.
     */
    static class ListAdapter extends BaseListAdapterExt<SchoolAreaListResult.AreaListBean> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(List<ViewBundle> list) {
            list.add(new ViewBundle(R.layout.school_area_list_item, ViewHolder.class));
        }
    }

    /**
     * Holder for one district row. bindData runs on every bind, so it rebuilds the grid adapter
     * and listeners each time and reads the expanded state from the bean.
     */
    static class ViewHolder extends BaseViewHolder<SchoolAreaListResult.AreaListBean> {

        @Bind(R.id.title) TextView title;
        @Bind(R.id.img) ImageView img;
        @Bind(R.id.grid_view) GridView grid_view;
        @Bind(R.id.tv_more) TextView tv_more;
        @Bind(R.id.tvMap) MyTextView tvMap;


        @Override
        protected void bindData(final SchoolAreaListResult.AreaListBean bean, final Context context, int position) {
            title.setText(context.getString(R.string.text_district, bean.district_name));
            tvMap.setText(bean.district_name + "学区地图");

            loadImage(img, bean.map_img_url);

            // A fresh grid adapter per bind keeps a recycled row from showing the previous
            // district's areas.
            final InnerAreaAdapter adapter = new InnerAreaAdapter(context);
            grid_view.setAdapter(adapter);
            // When isDisplay is true, the row was expanded earlier, so all areas are shown padded
            // to full rows and the link is hidden.
            if (bean.isDisplay) {
                adapter.initList(padAreas(bean.getAreas()));
                tv_more.setVisibility(View.GONE);
            } else {
                tv_more.setVisibility(View.VISIBLE);
                // Collapsed example: with 10 areas the grid gets the first 9 and the link stays.
                // With 9 it gets all 9 and the link hides. With 7 it gets 7 plus 2 blank cells.
                adapter.initList(getVisibleAreas(bean.getAreas()));
                // The "more" link stays visible only when the district has more than nine areas.
                if (bean.getAreas().size() > 9) {
                    tv_more.setVisibility(View.VISIBLE);
                } else {
                    tv_more.setVisibility(View.GONE);
                }
            }
            // Tapping the map opens SchoolAreaMapActivity with this district's id and name. The
            // cast requires the context handed to bindData to be a BaseActivity.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_district_id", bean.district_id);
                    bundle.putString("intent_district_name", bean.district_name);
                    ((BaseActivity) context).goToOthers(SchoolAreaMapActivity.class, bundle);
                }
            });

            // Expanding swaps this row's adapter list for all areas padded to full rows. It also
            // stores isDisplay on the bean, so the row stays expanded when it is rebound after
            // scrolling.
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapter.initList(padAreas(bean.getAreas()));
                    tv_more.setVisibility(View.GONE);
                    bean.isDisplay = true;
                }
            });

            grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Blank padding cells have a null area_id, so the isEmpty check makes taps on
                    // them do nothing. Real areas open SchoolAreaDetailActivity with their id and
                    // name.
                    SchoolAreaListResult.AreaListBean.AreasBean item = (SchoolAreaListResult.AreaListBean.AreasBean) parent.getAdapter().getItem(position);
                    if (!TextUtils.isEmpty(item.area_id)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_school_area_id", item.getArea_id());
                        bundle.putString("intent_school_area_name", item.getArea_name());
                        ((BaseActivity) context).goToOthers(SchoolAreaDetailActivity.class, bundle);
                    }
                }
            });
        }

        // Copies the areas and pads with empty entries so the grid rows of three are filled.
        final List<SchoolAreaListResult.AreaListBean.AreasBean> padAreas(List<SchoolAreaListResult.AreaListBean.AreasBean> areas) {
            List<SchoolAreaListResult.AreaListBean.AreasBean> list = new ArrayList<>();
            list.addAll(areas);
            // The remainder decides the blanks: 7 areas leave 1, so two are added for 9. 8 leave
            // 2, so one is added. 6 leave 0, so none are added. The bean's own list is never
            // changed because this works on a copy.
            switch (list.size() % 3) {
                case 1:
                    list.add(new SchoolAreaListResult.AreaListBean.AreasBean());
                    list.add(new SchoolAreaListResult.AreaListBean.AreasBean());
                    break;
                case 2:
                    list.add(new SchoolAreaListResult.AreaListBean.AreasBean());
                    break;
                case 0:
                default:
                    break;
            }
            return list;
        }

        // Shows at most the first nine areas while collapsed.
        private List<SchoolAreaListResult.AreaListBean.AreasBean> getVisibleAreas(List<SchoolAreaListResult.AreaListBean.AreasBean> areas) {
            // Nine fills exactly three rows, so no padding is needed. subList returns a view
            // backed by the bean's list, not a copy.
            if (areas.size() >= 9) {
                return areas.subList(0, 9);
            } else {
                return padAreas(areas);
            }
        }
    }

    /**
     * Grid adapter for the area cells. It registers one view type, the cell layout paired with
     * InnerViewHolder.
     */
    static class InnerAreaAdapter extends BaseListAdapterExt<SchoolAreaListResult.AreaListBean.AreasBean> {
        public InnerAreaAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(List<ViewBundle> list) {
            list.add(new ViewBundle(R.layout.school_area_item_list, InnerViewHolder.class));
        }
    }

    static class InnerViewHolder extends BaseViewHolder<SchoolAreaListResult.AreaListBean.AreasBean> {

        @Bind(R.id.tvName) TextView tvName;

        @Override
        protected void bindData(SchoolAreaListResult.AreaListBean.AreasBean bean, Context context, int position) {
            // A padding cell has a null name, so its text is left unset. Names over five
            // characters are cut to the first five plus "...", so a seven-character name shows
            // five and the dots.
            if (bean.getArea_name() != null) {
                if (bean.getArea_name().length() > 5) {
                    tvName.setText(bean.getArea_name().substring(0, 5) + "...");
                } else {
                    tvName.setText(bean.area_name);
                }
            }
        }
    }

    /** The catchment areas of the city, by district. */
    public static class SchoolAreaListResult implements Serializable {
        /**
         * Districts of the city. loadData treats a null or empty list as the error state.
         */
        public List<SchoolAreaListResult.AreaListBean> list;

        public static class AreaListBean implements Serializable {
            public String district_name;
            public String map_img_url;
            /**
             * Expanded state of the row. ViewHolder reads it on every bind, and the "more" link
             * sets it to true.
             */
            public boolean isDisplay;
            public String district_id;
            /**
             * Read only through getAreas. padAreas copies it, while getVisibleAreas may hand out a
             * subList view of it.
             */
            private List<SchoolAreaListResult.AreaListBean.AreasBean> areas;

            public List<SchoolAreaListResult.AreaListBean.AreasBean> getAreas() {
                return areas;
            }

            public static class AreasBean implements Serializable {
                public String area_id;
                public String area_name;

                public String getArea_id() {
                    return area_id;
                }
                public String getArea_name() {
                    return area_name;
                }
            }
        }
    }
}
