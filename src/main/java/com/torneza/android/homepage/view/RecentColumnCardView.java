/*
 * Shows the recent columns card as the view side of RecentColumnContract. The first non-empty
 * ColumnListBean inflates the card from a ViewStub and builds a horizontal snapping RecyclerView.
 * Its adapter reports subscribe, cover and "all" taps back to the presenter, and later beans only
 * swap the adapter's list. showLoading hides the card, and the next showColumns shows it again.
 */
package com.torneza.android.homepage.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewStub;

import com.torneza.android.common.view.HorizontalSpaceItemDecoration;
import com.torneza.android.common.view.SnappingRecyclerView;
import com.torneza.android.common.view.SnappyLinearLayoutManager;
import com.torneza.android.homepage.RecentColumnContract;
import com.torneza.android.homepage.model.ColumnListBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.DensityUtil;

public class RecentColumnCardView implements RecentColumnContract.View {
    Context context;
    RecentColumnContract.Presenter presenter;
    private View parentView;

    private View inflatedView;
    private RecentColumnCardView$ColumnRvAdapter adapter;

    public RecentColumnCardView(Context context, View parentView) {
        this.context = context;
        this.parentView = parentView;
    }

    @Override
    public void showColumns(ColumnListBean bean) {
        ViewStub stub;
        // A null bean or a null or empty list changes nothing, so the card keeps its current items
        // and visibility.
        if (bean != null && bean.getList() != null && bean.getList().size() != 0) {
            if (inflatedView == null) {
                stub = (ViewStub) this.parentView.findViewById(2131756207);
                stub.setLayoutResource(2130968962);
                this.inflatedView = stub.inflate();
                // Item width is the screen width less 30 dp, and the list height is 9/16 of it to
                // fit the 16:9 covers; the context must be a BaseActivity for the screen width
                // lookup. Example: a 1080 px screen where 30 dp converts to 90 px gives 990 px
                // items and a list 556 px high.
                int itemWidth = DensityUtil.getScreenWidth((BaseActivity) this.context) - DensityUtil.dpToPx(30.0f);
                this.adapter = new RecentColumnCardView$ColumnRvAdapter(this.context, bean.getList(), itemWidth);
                this.adapter.setOnSubscribeBtnClickedListener(new RecentColumnCardView$1(this));
                this.adapter.setOnItemClickListener(new RecentColumnCardView$2(this));
                SnappingRecyclerView rView = (SnappingRecyclerView) this.inflatedView.findViewById(2131756328);
                rView.getLayoutParams().height = (itemWidth * 9) / 16;
                rView.setAdapter(this.adapter);
                SnappyLinearLayoutManager layoutManager = new SnappyLinearLayoutManager(this.context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rView.setLayoutManager(layoutManager);
                rView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(5.0f)));
                this.inflatedView.findViewById(2131756327).setOnClickListener(new RecentColumnCardView$3(this));
            } else {
                this.adapter.setItems(bean.getList());
            }
            this.inflatedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // Before the first inflation there is nothing to hide.
        if (this.inflatedView != null) {
            this.inflatedView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(RecentColumnContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
