/*
 * "Recommended new homes" row holding a horizontal RecyclerView inflated from
 * layout_recommended_newhouse, with a 5dp gap between items. The caller supplies the adapter, and
 * nothing is shown until setRecommendNewHouseRecyclerViewAdapter is called. Set up the same way as
 * HotSearchView, but with its own layout and RecyclerView id.
 */
package com.framework.component.module.homepage.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

/**
 * 为您推荐新房View
 */

public class RecommendedNewHouseView extends LinearLayout{
    private Context context;

    private RecyclerView recyclerView;

    public RecommendedNewHouseView(Context context) {
        // Every constructor chains to the three-argument one, so the setup runs exactly once.
        this(context,null);
    }

    public RecommendedNewHouseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedNewHouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initRecyclerView();
    }

    private void initRecyclerView(){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recommended_newhouse,this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_recommended_newhouse);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position 0 gets no offset and each later item gets 5dp on its left. With four
                // items there are three gaps and no leading space.
                int pos = parent.getChildLayoutPosition(view);
                if(pos != 0){
                    outRect.left = UIUtils.dp2px(5);
                }
            }
        });
    }

    /**
     * The layout manager and spacing stay in place when the adapter is swapped.
     */
    public void setRecommendNewHouseRecyclerViewAdapter(RecyclerView.Adapter adapter){
        recyclerView.setAdapter(adapter);
    }

}
