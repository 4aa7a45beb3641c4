/*
 * Shows up to three recommended new-house projects from the "tag_beans" argument on the homepage.
 * Taps go either to a project's detail screen or, through the title, to the full list screen. The
 * view is built once and cached, and each recommendation is converted into the list bean the card
 * adapter expects. Both tap paths check whether the plugin is loaded; if it is not, they show the
 * loading dialog and wait for a load-finish callback before launching.
 */
package newhouse.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.homepage.model.HouseBean;
import com.torneza.android.newhouse.bean.NewHouseListBean2;
import com.torneza.android.newhouse.bean.NewHouseTagInfo;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelperNewHouse;
import com.torneza.util.PluginHelper;
import com.torneza.view.FullListView;
import com.cydetec.NHBisnessHelper;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import newhouse.adapter.LoupanCardItemAdapter;

public class HomepageRecommendNewhouseFragment extends BaseFragment {

    @Bind(R.id.rl_recommend)
    RelativeLayout mRlRecommend;
    @Bind(R.id.tv_new_title)
    TextView mTvNewTitle;
    @Bind(R.id.divider_rec_new)
    TextView mDividerRecNew;
    @Bind(R.id.lv_new_house_recommend)
    FullListView mLvNewHouseRecommend;
    private View rootView;
    private List<HouseBean.NewHouseBean> beans;
    private static final int MAX_RECOMMEND_COUNT = 3;

    /**
     * A new dialog is created on every onCreateView call. Both tap paths and their deferred launch
     * listeners share it, and the listeners dismiss it.
     */
    SpotsDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so the arguments are read, the views bound and the list
        // filled only on the first call. Later calls return the same view.
        if (rootView == null) {
            {
                // The arguments bundle must be set before the view is created. A missing
                // "tag_beans" entry leaves beans null, and the section is then hidden.
                beans = (List<HouseBean.NewHouseBean>) getArguments().getSerializable("tag_beans");
            }
            rootView = inflater.inflate(R.layout.hp_fragment_new_house_recomment, container, false);
            ButterKnife.bind(this, rootView);
            bindRecommendList();
        }
        loadingDialog = new SpotsDialog(getActivity(), UIUtils.getString(R.string.loading));
        // A retained instance keeps rootView and beans across configuration changes, so a
        // recreated activity reuses the cached view instead of rebuilding it.
        setRetainInstance(true);
        return rootView;
    }

    private void bindRecommendList() {
        // The section is hidden for a null or empty list, or when there is no activity to build
        // the adapter with.
        if (beans == null || beans.size() == 0 || getActivity() == null) {
            mRlRecommend.setVisibility(View.GONE);
            return;
        }

        mRlRecommend.setVisibility(View.VISIBLE);

        // Caps the cards at MAX_RECOMMEND_COUNT: five beans show three cards, and two beans show
        // two.
        int shownSize = beans.size() < MAX_RECOMMEND_COUNT ? beans.size() : MAX_RECOMMEND_COUNT;

        final LoupanCardItemAdapter adapter = new LoupanCardItemAdapter(getActivity());
        mLvNewHouseRecommend.setAdapter(adapter);

        List<NewHouseListBean2> recommendBeans = new ArrayList<>();
        for (int i = 0; i < shownSize; i++) {
            HouseBean.NewHouseBean newHouse = beans.get(i);

            // project_name is copied too, because the tap handler sends it as the "id" of the
            // detail screen.
            NewHouseListBean2 house2 = new NewHouseListBean2(0);
            house2.cover_pic = newHouse.getCoverPic();
            house2.title = newHouse.getResblockName();
            house2.address = newHouse.getAddress();
            house2.resblock_frame_area = newHouse.resblock_frame_area;
            house2.show_price_desc = newHouse.show_price_desc;
            house2.show_price = newHouse.show_price;
            house2.show_price_unit = newHouse.show_price_unit;
            house2.evaluate_status = newHouse.evaluate_status;
            house2.has_virtual_view = newHouse.has_virtual_view;
            house2.district_name = newHouse.district_name;
            house2.project_name = newHouse.getProjectName();
            // Each converted card gets a new, non-null tag list, which is empty when the source
            // has no tags. Each tag string becomes a NewHouseTagInfo with only desc set.
            house2.project_tags = new ArrayList<>();
            List<String> tags = newHouse.getTags();
            if (CollectionUtils.isNotEmpty(tags)) {
                for (String tag : tags) {
                    NewHouseTagInfo tagInfo = new NewHouseTagInfo();
                    tagInfo.desc = tag;
                    house2.project_tags.add(tagInfo);
                }
            }

            recommendBeans.add(house2);
        }
        adapter.setItems(recommendBeans);

        adapter.setOnItemClickListener(new HomepageRecommendNewhouseFragment$1(this));
    }

    @OnClick(R.id.ll_new_house_title)
    public void onClick() {
        //埋点
        DigUploadHelperNewHouse.uploadNewHouseNamed("10121");

        // Without the plugin, the list launch is left to HomepageRecommendNewhouseFragment$2,
        // which dismisses the dialog after launching.
        if (!NHBisnessHelper.isPluginLoaded()) {
            HomepageRecommendNewhouseFragment$2 listener = new HomepageRecommendNewhouseFragment$2(this);
            loadingDialog.show();
            MyApplication.getInstance().getInitHelper().addLoadFinishListener(listener);
            loadingDialog.setOnDismissListener(new HomepageRecommendNewhouseFragment$3(this, listener));
        } else {
            PluginHelper.launchNewhouseActivity(getActivity(), "com.torneza.android.newhouse.NewHouseListActivity");
        }
    }
}
