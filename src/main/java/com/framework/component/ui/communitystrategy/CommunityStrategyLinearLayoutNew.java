/*
 * Shows a list of strategy entries under a clickable header, followed by one trailing see-more
 * row, and reports taps to a single CommunityStrategyListener. The constructor inflates the frame
 * and wires the header. setStrategies then rebuilds every row from the given list, and hides the
 * whole view when the list is empty. Each row, including see-more, gets its own click listener,
 * stored in itemClickListeners in the same order as the rows, so a tap is turned back into a
 * position by looking that listener up in the list. The listener is read only when a tap happens,
 * so it may be set before or after the data.
 */
package com.framework.component.ui.communitystrategy;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.component.module.community.bean.CommunityStrategyData;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区攻略
 * 该控件为新版本控件
 */
public class CommunityStrategyLinearLayoutNew extends FrameLayout {
    /**
     * Read at click time; while it is null, header and row taps are ignored.
     */
    private CommunityStrategyListener listener;

    // data
    private List<CommunityStrategyData> strategyData;
    private int itemCount;
    /**
     * One entry per child of itemContainer, in the same order; once rendering finishes, the last
     * entry belongs to the see-more row.
     */
    private ArrayList<OnClickListener> itemClickListeners;

    // inflated views
    private View inflatedView;
    private LinearLayout itemContainer;
    private LinearLayout topLayout;

    public CommunityStrategyLinearLayoutNew(Context context) {
        this(context, null);
    }

    public CommunityStrategyLinearLayoutNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initViews must run before bindTopClick, which needs topLayout to be found.
     */
    public CommunityStrategyLinearLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
        initViews();
        bindTopClick();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Inflated without a parent and then added to this frame, so the root gets the frame's
        // default layout params instead of its own layout_ attributes.
        inflatedView = inflate(getContext(), R.layout.view_community_strategy_new, null);
        addView(inflatedView);
        itemContainer = (LinearLayout) findViewById(R.id.container_community_strategy_item);
        topLayout = (LinearLayout) findViewById(R.id.ll_community_strategy_top);
    }

    private void bindTopClick() {
        topLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onHeaderClick();
                }
            }
        });
    }

    /**
     * 设置数据的入口函数
     *
     * @param bean 获取接口下发的数据bean
     */
    public void setStrategies(List<CommunityStrategyData> bean) {
        // A null list is ignored and the rows already shown stay; the list is kept by reference,
        // not copied.
        if (bean != null) {
            strategyData = bean;
            renderItems();
        }
    }

    private void renderItems() {
        itemCount = strategyData.size();
        // Old rows are dropped on every render, so repeated calls replace the rows rather than
        // append to them.
        itemContainer.removeAllViews();
        if (itemCount < 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // A fresh list for each render, filled by addItemView in row order, see-more last.
            itemClickListeners = new ArrayList<>();
            for (int i = 0; i < itemCount; i++) {
                // # add item view
                View childView = addItemView(R.layout.item_community_strategy_new);

                // # render item
                CommunityStrategyData bean = strategyData.get(i);
                // init views
                TextView tvCommunityStrategyType = (TextView) childView.findViewById(R.id.tv_community_strategy_type);
                TextView tvCommunityStrategyQuestion = (TextView) childView.findViewById(R.id.tv_community_strategy_question);
                TextView tvCommunityStrategyAnswer = (TextView) childView.findViewById(R.id.tv_community_strategy_answer);
                // set data
                tvCommunityStrategyType.setText(bean.getCatalogName());
                tvCommunityStrategyQuestion.setText(bean.getQuestion());
                tvCommunityStrategyAnswer.setText(bean.getAnswer());
            }
            // add see more view (add at the end, after all the items done)
            addItemView(R.layout.item_community_strategy_see_more_new);
        }
    }

    /**
     * add item view
     *
     * @param layoutReSource the view resource
     * @return the item view
     */
    private View addItemView(@LayoutRes int layoutReSource) {
        View childView = inflate(getContext(), layoutReSource, null);
        // bind click listener
        OnClickListener itemClickListener = new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // Identity lookup, since the anonymous listener does not override equals.
                    // Example: with 3 strategies the list holds 4 listeners; a tap on index 3
                    // equals size - 1 and reports see-more, while a tap on index 1 reports
                    // onItemClick(1).
                    int position = itemClickListeners.indexOf(this);
                    if (position == (itemClickListeners.size() - 1)) {
                        // always the last pos is see more
                        listener.onSeeMoreClick();
                    } else {
                        // normal item view
                        // trigger call back.
                        // from 0.
                        listener.onItemClick(position);
                    }
                }
            }
        };
        // Added in the same step as the child view, so the listener's index matches the child's
        // index in itemContainer.
        itemClickListeners.add(itemClickListener);
        childView.setOnClickListener(itemClickListener);

        // add to parent( item container)
        itemContainer.addView(childView);
        return childView;
    }

    public void setStrategyListener(CommunityStrategyListener listener) {
        this.listener = listener;
    }

    // All state for this view
    private void initState() {

    }
}
