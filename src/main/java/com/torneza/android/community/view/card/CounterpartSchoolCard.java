/*
 * Card that shows a titled list of up to three schools in a custom linear layout rather than a
 * list view. bindData builds each row with the adapter, gives it a click listener holding the row
 * index and the bean, and adds the row to the layout in order. Scroll notifications from a parent
 * go to the layout's view-state check, which reports back through a listener tied to the given
 * index.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.community.model.CounterpartSchoolBean;
import com.torneza.android.community.view.OnChildStatcListener;
import com.torneza.android.community.view.StatsLinearLayout;
import com.torneza.android.secondhouse.view.BaseViewCard;

@SuppressWarnings("ConstantConditions")
public class CounterpartSchoolCard extends BaseViewCard<CounterpartSchoolBean> implements OnChildStatcListener{


    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.list_layout)
    StatsLinearLayout mListLayout;
    public CounterpartSchoolCard(Context context) {
        super(context);
    }

    public CounterpartSchoolCard(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    public CounterpartSchoolCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void bindViews(View rootView) {
        // Binds through this card as the source; rootView is not used.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_counterpart_school;
    }

    @Override
    public void bindData(final CounterpartSchoolBean bean) {

        mTvTitle.setText(bean.getName());

        // Clearing first stops repeated setData calls from stacking rows or keeping an earlier
        // bean's rows, and addView at index i depends on the layout being empty.
        mListLayout.removeAllViews();
        if (bean.getList() != null && bean.getList().size() > 0) {

            CounterpartSchoolCard$SchoolListAdapter adapter = new CounterpartSchoolCard$SchoolListAdapter(getContext());

            adapter.setItems(bean.getList());

            // The loop bound is the adapter's capped count, so a list of five yields rows at
            // indexes 0 to 2.
            for (int i = 0; i < adapter.getCount(); i++) {

                // Called with no convertView and no parent, so each row is newly inflated and gets
                // its own holder.
                View convertView = adapter.getView(i, null, null);
                convertView.setOnClickListener(new CounterpartSchoolCard$1(this, i, bean));
                mListLayout.addView(convertView, i);
            }
        }

    }

    @Override
    public boolean isExpanded() {
        return mListLayout.isExpanded();
    }

    @Override
    public void onChildScrolled(int index, boolean isExpand, ScrollView scrollView) {
        mListLayout.checkViewState(scrollView, new CounterpartSchoolCard$2(this, index), getY());
    }

}
