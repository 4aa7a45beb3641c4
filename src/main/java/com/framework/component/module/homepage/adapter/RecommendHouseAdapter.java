/*
 * Adapter that shows recommended second-hand houses in SecondHandHouseItemLayout rows. After
 * initHistory has been called, it uses the SECONDHAND browse history to light or darken each title
 * and records each house that is opened. A tap logs a per-city analytics event and opens
 * HouseDetailActivity with the house id.
 */
package com.framework.component.module.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.framework.component.module.secondhand.history.ListBrowserHistory;
import com.framework.component.module.secondhand.list.SecondHandHouseItemLayout;
import com.framework.component.util.CitySwitchTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.tenement.bean.ListBean;

import java.util.List;

public class RecommendHouseAdapter extends BaseAdapter
{

    private Context          context;

    private List<ListBean> houses;

    private ListBrowserHistory history;

    @Override
    public Object getItem(int position) {
        return getListBean(position);
    }

    public RecommendHouseAdapter(Context context, List<ListBean> houses)
    {
        this.context = context;
        this.houses = houses;
    }

    /**
     * Until this is called, history stays null: titles are not toggled and clicks are not
     * recorded.
     */
    public void initHistory(){
        this.history = ListBrowserHistory.SECONDHAND;
    }

    @Override
    public int getCount()
    {
        return houses.size();
    }



    public ListBean getListBean(int position)
    {
        return houses.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View itemRoot, ViewGroup parent)
    {
        if (itemRoot == null)
        {
            itemRoot = new SecondHandHouseItemLayout(context);
        }

        final ListBean listBean = houses.get(position);
        ((SecondHandHouseItemLayout) itemRoot).bindHouse(listBean);

        // Both branches set the title state, so a recycled row does not keep the look of the house
        // it showed before.
        if (history != null)
        {
            if (history.contain(listBean.houseSellId))
            {
                ((SecondHandHouseItemLayout) itemRoot).setTitleLight();
            }
            else
            {
                ((SecondHandHouseItemLayout) itemRoot).setTitleDark();
            }
        }

        // The divider is hidden for the last row only.
        if (position == houses.size() - 1)
        {
            ((SecondHandHouseItemLayout) itemRoot).hideDivider();
        }

        // A tap records the house, then builds the intent extras. It logs "SecondHand_Detail_"
        // plus the current city code, so city code c gives SecondHand_Detail_c, and then starts
        // the detail activity.
        itemRoot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(View v){
                VdsAgent.onClick(this, v);
                if (history != null)
                {
                    // Once recorded, later binds of this house take the contains branch above and
                    // call setTitleLight.
                    history.record(listBean.houseSellId);
                }

                Intent intent = new Intent(context,
                        HouseDetailActivity.class);
                intent.putExtra("houseSellId", listBean.houseSellId);
                intent.putExtra("TAG_PAGE_NAME", "二手房详情");
                AnalysisTool.getInstance().onCityEvent(context, "SecondHand_Detail_" + CitySwitchTool.getCityCode());
                context.startActivity(intent);
            }
        });

        return itemRoot;
    }
}
