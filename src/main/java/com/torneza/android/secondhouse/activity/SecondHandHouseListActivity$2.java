/*
 * Click handler for the title search box. It closes any open filter menu and saves the current
 * filters to history. It then opens the search suggestion screen for a result under
 * requestCodeSearch, naming this screen as the caller and passing the trimmed box text as name
 * when that text is not blank.
 */
package com.torneza.android.secondhouse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torneza.android.common.search.SearchHouseSuggestActivity;

class SecondHandHouseListActivity$2 implements View.OnClickListener {
    final SecondHandHouseListActivity activity;

    SecondHandHouseListActivity$2(SecondHandHouseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null != activity.mFilterMenuView) {
            activity.mFilterMenuView.closeMenu();
        }

        // Saving first keeps the filters in force now in history, because a returned search result
        // resets them in onActivityResult.
        activity.saveHistory();

        Bundle bundle = new Bundle();
        bundle.putString("from", SecondHandHouseListActivity.class.getSimpleName());
        if (!TextUtils.isEmpty(activity.searchView.getText().toString().trim())) {
            bundle.putString("name", activity.searchView.getText().toString().trim());
        }

        activity.goToOthersForResult(SearchHouseSuggestActivity.class, bundle, SecondHandHouseListActivity.requestCodeSearch);
    }
}
