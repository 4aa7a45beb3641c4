/*
 * Runs when app initialization finishes: it opens SearchHouseSuggestActivity with a bundle marking
 * the launch as from the main screen, then dismisses the fragment's loading dialog.
 */
package com.torneza.android.homepage.view.fragment;

import android.os.Bundle;

import com.torneza.android.common.search.SearchHouseSuggestActivity;
import com.torneza.android.init.LoadFinishListener;
import com.torneza.middlewarelibrary.base.IntentFactory;

class OpenSearchOnLoadFinish implements LoadFinishListener {
    final HomePageFragment fragment;
    OpenSearchOnLoadFinish(HomePageFragment fragment) {
        this.fragment = fragment;
    }
    public void onLoadFinish(){
        Bundle bundle = new Bundle();
        // getClass() here is this listener, so "from" holds "OpenSearchOnLoadFinish" and not the
        // fragment's name.
        bundle.putString("from", getClass().getSimpleName());
        bundle.putBoolean("isFromMain", true);
        new IntentFactory(fragment.getActivity())
                .goToOthers(SearchHouseSuggestActivity.class, bundle);
        fragment.loadingDialog.dismiss();
    }
}
