/*
 * Connects a RecommendCard to its views. bind looks up the list, the title and the divider by id
 * in the source, stores them in the card's fields, and forwards list item clicks to the card's
 * onItemClicked with the clicked position. unbind clears those same three fields.
 */
package com.torneza.android.community.view.card;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.view.NoScrollListView;

public class RecommendCard$$ViewBinder<T extends RecommendCard> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, so a failed lookup reports
        // both uses of this one view.
        view = (View) finder.findRequiredView(source, R.id.nslv_recommend_list, "field 'mRecommendList' and method 'onItemClicked'");
        target.mRecommendList = (NoScrollListView) finder.castView(view, R.id.nslv_recommend_list, "field 'mRecommendList'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent,
                            View itemView,
                            int position,
                            long id
                    ) {
                        // Only the position is passed on, and the parent, row view and id are
                        // ignored.
                        target.onItemClicked(position);
                    }
                });
        target.mRecommendTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_title, "field 'mRecommendTitle'"), R.id.tv_recommend_title, "field 'mRecommendTitle'");
        target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields means the card no longer refers to the views after unbinding.
        target.mRecommendList = null;
        target.mRecommendTitle = null;
        target.mDivider = null;
    }
}
