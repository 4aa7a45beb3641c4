package com.cydetec.sh.android.holder;

import android.view.View;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class NoMoreRecycleHolder extends BaseHolder4Recy<Integer> {


    public NoMoreRecycleHolder(View view) {
        // The passed view is ignored; the holder inflates item_no_more itself and shows no data.
        super(UIUtils.inflateView(R.layout.item_no_more));
    }

    @Override
    public View createItemView() {
        return null;
    }

    @Override
    public void refresh() {

    }
}
