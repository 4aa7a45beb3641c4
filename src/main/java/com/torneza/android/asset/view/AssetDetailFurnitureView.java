/*
 * Card that shows a furniture section: a title, a horizontal list of furniture items and an entry
 * into the mall. bindViews binds the fields and tags the mall entry for analytics. bindData then
 * fills the title and list and makes the mall entry open the store URL in a web view.
 */
package com.torneza.android.asset.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.FurnitureListAdapter;
import com.torneza.android.R;
import com.torneza.android.asset.model.AssetHomePageDetail.FurnitureBean;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.Tools;

public class AssetDetailFurnitureView extends BaseViewCard<FurnitureBean> {

    @Bind(R.id.tv_card_title_point)
    TextView mCardTitleView;
    @Bind(R.id.view_into_mall)
    View mIntoMallView;
    @Bind(R.id.rv_furniture)
    RecyclerView mFurnitureList;

    public AssetDetailFurnitureView(Context context) {
        super(context);
    }

    public AssetDetailFurnitureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssetDetailFurnitureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_assetdetail_furniture_card;
    }

    @Override
    protected void bindViews(View root) {
        // Binds with this card as the source. It must run before trackMallClick, which reads
        // mIntoMallView.
        ButterKnife.bind(this);
        trackMallClick();
    }

    @Override
    public void bindData(final FurnitureBean data) {
        // Null data leaves the card's views as they were.
        if(data != null){
            mCardTitleView.setText(Tools.nullToEmpty(data.getTitle()));
            FurnitureListAdapter adapter = new FurnitureListAdapter();
            adapter.setData(data.getFurnitureInfoList());
            mFurnitureList.setAdapter(adapter);
            // Items scroll horizontally, left to right.
            mFurnitureList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mIntoMallView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    JsBridgeWebViewActivity.open(v.getContext(), data.getStoreUrl());
                }
            });
        }
    }

    private void trackMallClick(){
        // Gives the mall entry a fixed analytics view id string.
        LJAnalyticsUtils.setViewId(mIntoMallView, "jinrushangcheng");
    }
}
