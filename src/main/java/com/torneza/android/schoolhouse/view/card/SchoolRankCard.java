/*
 * Ranking card with three tabs (average price, deals and views) that share one ListView. setData
 * converts each raw ranking list into display beans and shows the average list. A tab click
 * recolors the labels, swaps the adapter's list and stores the tab index as the list's tag.
 * RankItemClickListener reads that tag to map a tapped row back to the raw item in the kept
 * ranking object.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.SchollRankBean;
import com.torneza.android.schoolhouse.model.SchoolIndexBean.AvgBean;
import com.torneza.android.schoolhouse.model.SchoolIndexBean.DealBean;
import com.torneza.android.schoolhouse.model.SchoolIndexBean.Ranking;
import com.torneza.android.schoolhouse.model.SchoolIndexBean.ViewBean;
import com.torneza.android.simplebase.BaseListAdapterExt;
import com.torneza.android.simplebase.BaseListAdapterExt.BaseViewHolder;
import com.torneza.android.simplebase.BaseListAdapterExt.ViewBundle;
import com.torneza.view.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 学校排行榜
 */
public class SchoolRankCard extends BaseViewWrap implements View.OnClickListener {
    @Bind(R.id.layout_jun_jia) TextView tv_jun_jia;
    @Bind(R.id.layout_chengjiao) TextView tv_chengjiao;
    @Bind(R.id.layout_liulan) TextView tv_liulan;

    /**
     * These values double as the list tag read by RankItemClickListener, so they must stay 0, 1
     * and 2.
     */
    final int TAB_AVG = 0;
    final int TAB_DEAL = 1;
    final int TAB_VIEW = 2;
    @Bind(R.id.rank_list) ListView mListView;

    /**
     * Single adapter reused by all tabs; only its list is replaced.
     */
    ListAdapter adapter;

    List<SchollRankBean> avgList;// 均价排行
    List<SchollRankBean> dealList;// 成交排行
    List<SchollRankBean> viewList;// 浏览排行

    /**
     * Raw ranking kept so item clicks can read each item's id and type, which are not passed into
     * the display beans.
     */
    Ranking ranking;

    public SchoolRankCard(Context context) {
        super(context);
        initAdapter();
    }

    /**
     * Runs after super(context) and uses mListView, so binding must already have happened. Tag 0
     * makes the average tab the default, matching initTextColor.
     */
    private void initAdapter() {
        adapter = new ListAdapter(getContext());
        mListView.setAdapter(adapter);
        mListView.setTag(0);
    }

    @Override
    protected void initViews(View v) {
        // Binding comes first because the listeners and colors set below use the bound fields.
        ButterKnife.bind(this,v);
        setListeners();
        initTextColor();
    }

    private void initTextColor() {
        tv_jun_jia.setTextColor(getContext().getResources().getColor(R.color.rank_tag_color));
    }

    private void setListeners() {
        tv_chengjiao.setOnClickListener(this);
        tv_jun_jia.setOnClickListener(this);
        tv_liulan.setOnClickListener(this);
        mListView.setOnItemClickListener(new RankItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.school_rank_area;
    }

    /**
     * ranking and all three of its lists must be non-null, since each list is iterated directly.
     * After conversion the average list is displayed.
     */
    public void setData(Ranking ranking) {
        this.ranking = ranking;
        avgList = convertAvgList(ranking.avg);
        dealList = convertDealList(ranking.deal);
        viewList = convertViewList(ranking.view);
        adapter.initList(avgList);
    }

    private List<SchollRankBean> convertViewList(List<ViewBean> list) {
        List<SchollRankBean> result = new ArrayList<>();
        for (ViewBean obj: list) {
            // Each raw item becomes one row in the same order, as in the two converters below, so
            // row positions match indexes into the raw lists. The count becomes a string; for
            // example, a view_count of 120 becomes "120".
            result.add(SchollRankBean.createViewBean(obj.name, obj.view_count + "", obj.district_name));
        }
        return result;
    }

    private List<SchollRankBean> convertDealList(List<DealBean> list) {
        List<SchollRankBean> result = new ArrayList<>();
        for (DealBean obj: list) {
            result.add(SchollRankBean.createDealBean(obj.name, obj.deal_count + "", obj.district_name));
        }
        return result;
    }

    private List<SchollRankBean> convertAvgList(List<AvgBean> list) {
        List<SchollRankBean> result = new ArrayList<>();
        for (AvgBean obj: list) {
            result.add(SchollRankBean.createAvaBean(obj.name, obj.average_price + "", obj.district_name));
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_jun_jia:
                selectTab(TAB_AVG);
                break;
            case R.id.layout_chengjiao:
                selectTab(TAB_DEAL);
                break;
            case R.id.layout_liulan:
                selectTab(TAB_VIEW);
                break;
        }
    }

    private void selectTab(int tabId){
        // All labels go back to Gray4 first so that only the chosen tab ends up highlighted.
        tv_jun_jia.setTextColor(getContext().getResources().getColor(R.color.Gray4));
        tv_chengjiao.setTextColor(getContext().getResources().getColor(R.color.Gray4));
        tv_liulan.setTextColor(getContext().getResources().getColor(R.color.Gray4));

        // Tag, highlight and list change together so that the click mapping matches the rows
        // shown. An unknown tabId leaves every label gray and the list as it was.
        switch (tabId) {
            case TAB_AVG:
                mListView.setTag(0);
                tv_jun_jia.setTextColor(getContext().getResources().getColor(R.color.rank_tag_color));
                adapter.initList(avgList);
                break;
            case TAB_DEAL:
                mListView.setTag(1);
                tv_chengjiao.setTextColor(getContext().getResources().getColor(R.color.rank_tag_color));
                adapter.initList(dealList);
                break;
            case TAB_VIEW:
                mListView.setTag(2);
                tv_liulan.setTextColor(getContext().getResources().getColor(R.color.rank_tag_color));
                adapter.initList(viewList);
                break;
        }
    }

    /**
     * 排行列表适配器
     */
    static class ListAdapter extends BaseListAdapterExt<SchollRankBean> {
        public ListAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected void onBindViewHolder(List<ViewBundle> viewList) {
            // Registers a single row type: layout adapter_rank, held by ViewHolder.
            viewList.add(new ViewBundle(R.layout.adapter_rank,ViewHolder.class));
        }
    }

    /**
     * 排行
     */
    static class ViewHolder extends BaseViewHolder<SchollRankBean> {
        @Bind(R.id.tv1) TextView area;
        @Bind(R.id.tv2) TextView price;
        @Bind(R.id.tv3) MyTextView tv3;


        @Override
        protected void bindData(SchollRankBean bean, Context context, int position) {
            String countStr = "";
            // Picks the unit suffix by bean type; for example, type 0 with count "35000" shows
            // "35000元/平". Any other type leaves the count text empty.
            switch (bean.type) {
                case 0: // 均价
                    countStr = bean.count + "元/平";
                    break;
                case 1: // 成交量
                    countStr = bean.count + "套";
                    break;
                case 2: // 带看
                    countStr = bean.count + "次";
                    break;
            }
            // area shows the school name and price shows the district name.
            area.setText(bean.name);
            price.setText(bean.district_name);
            tv3.setText(countStr);
        }
    }
}
