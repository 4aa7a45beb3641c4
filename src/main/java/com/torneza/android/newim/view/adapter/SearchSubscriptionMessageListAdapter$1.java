/*
 * Handles a tap on a message's search-condition strip. If the bean's search condition has a city
 * id equal to the current city's id, it opens the second-hand house list with the bean's keyword
 * and the stored condition. For any other city it only shows a toast, built from a string resource
 * filled with the name looked up for the condition's city. If the bean has no search condition,
 * the tap does nothing.
 */
package com.torneza.android.newim.view.adapter;

import android.view.View;

import com.torneza.android.newim.model.SearchSubscriptionMessageBean;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;

class SearchSubscriptionMessageListAdapter$1 implements View.OnClickListener {
    final SearchSubscriptionMessageListAdapter adapter;
    final SearchSubscriptionMessageBean bean;

    SearchSubscriptionMessageListAdapter$1(SearchSubscriptionMessageListAdapter adapter, SearchSubscriptionMessageBean searchSubscriptionMessageBean) {
        this.adapter = adapter;
        this.bean = searchSubscriptionMessageBean;
    }

    @Override
    public void onClick(View v) {
        if (this.bean.getSearchConditon() != null) {
            if (CityConfigCacheHelper.getInstance().getCurrentCityIdString().equals(this.bean.getSearchConditon().getCityId())) {
                SecondHandHouseListActivity.start3(this.adapter.context, this.bean.getKeyword(), this.bean.getSearchConditon().getCondition());
            } else {
                ToastUtil.showToast(UIUtils.getString(2131297890, new Object[]{CityConfigCacheHelper.getInstance().findCityById(this.bean.getSearchConditon().getCityId()).getCityName()}));
            }
        }
    }
}
