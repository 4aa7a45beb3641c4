/*
 * Presents the strategy list card on the home page as the view side of BrowseStrategyContract. The
 * layout stays in a ViewStub until the first non-empty list arrives. The list is then bound to a
 * StrategyAdapter, and row taps go to the presenter.
 */
package com.torneza.android.homepage.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.torneza.android.homepage.BrowseStrategyContract;
import com.torneza.android.homepage.model.BrowseStrategyBean;
import com.torneza.middlewarelibrary.view.HorizontalListView;

import java.util.List;

public class BrowseStrategyCardView implements BrowseStrategyContract.View {

    private View parentView;
    Context context;
    BrowseStrategyContract.Presenter presenter;

    private static final int MAX_STRATEGY_ITEMS = 15;

    private View inflatedView;

    BrowseStrategyCardView$StrategyAdapter adapter;

    public BrowseStrategyCardView(View view, Context context) {
        parentView = view;
        this.context = context;
    }


    @Override
    public void showStrategies(String title, List<BrowseStrategyBean.StrategyBean> items) {
        // A null or empty list leaves the card as it was, either uninflated or still showing
        // earlier items.
        if (items != null && items.size() > 0) {
            // A ViewStub inflates only once and then leaves the hierarchy, so the inflated view is
            // kept and the title is set only on this first call; titles passed later are ignored.
            if (inflatedView == null) {
                ViewStub stub = (ViewStub) parentView.findViewById(2131756205);
                stub.setLayoutResource(2130968964);
                inflatedView = stub.inflate();

                TextView titleView = (TextView) inflatedView.findViewById(2131755155);
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
                adapter = new BrowseStrategyCardView$StrategyAdapter(context);
            }

            // Each call replaces the items and reattaches the adapter and click listener to the
            // list.
            adapter.setItems(items);
            HorizontalListView listView = (HorizontalListView) inflatedView.findViewById(2131756337);
            listView.setListAdapter(adapter);
            listView.setOnItemClickListener(new BrowseStrategyCardView$1(this));
        }
    }

    @Override
    public void setPresenter(BrowseStrategyContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
