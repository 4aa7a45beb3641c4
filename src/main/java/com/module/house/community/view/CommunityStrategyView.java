/*
 * Lays out strategy cards side by side in a single row inside a horizontal scroll view, then adds
 * one more card at the end. Each card shows a category, a question and an answer. Taps on the
 * cards, with the card's position and data, and taps on the more card all go to one registered
 * listener.
 */
package com.module.house.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.component.module.community.bean.CommunityStrategyData;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.List;

/**
 * 购房策略
 */

public class CommunityStrategyView extends HorizontalScrollView {

    private LinearLayout cardContainer;

    public CommunityStrategyView(Context context) {
        this(context, null);
    }

    public CommunityStrategyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // The inner LinearLayout is horizontal by default, and its wrap_content width lets it grow
        // past the screen so the scroll view can scroll it.
        cardContainer = new LinearLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardContainer.setLayoutParams(layoutParams);
        addView(cardContainer);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Cards are added after any already present and nothing is cleared, so each call adds its
     * cards and another more card. With an empty list only the more card is added.
     */
    public void setData(List<CommunityStrategyData> datas) {
        for (int i = 0; i < datas.size(); i++) {
            addStrategyCard(i, datas.get(i));
        }
        addMoreCard();
    }


    private void addStrategyCard(int position, CommunityStrategyData data) {
        // Inflated with no parent, so the layout's own root size attributes are dropped; the
        // params below set the width and height.
        View communityStrategyCard = inflate(getContext(), R.layout.item_community_strategy_new, null);
        TextView type = (TextView) communityStrategyCard.findViewById(R.id.tv_community_strategy_type);
        String catalogName = data.getCatalogName();
        type.setText(catalogName);
        TextView question = (TextView) communityStrategyCard.findViewById(R.id.tv_community_strategy_question);
        question.setText(data.getQuestion());
        TextView answer = (TextView) communityStrategyCard.findViewById(R.id.tv_community_strategy_answer);
        answer.setText(data.getAnswer());
        communityStrategyCard.setOnClickListener(new CommunityCardClick(position, data));
        // Every card gets an explicit size and a 15dp right margin; the first also gets 16dp left.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.community_strategy_card_width),
                getResources().getDimensionPixelSize(R.dimen.community_strategy_card_height));
        if (position == 0) {
            params.setMargins(UIUtils.dp2px(16), 0, UIUtils.dp2px(15), 0);
        } else {
            params.setMargins(0, 0, UIUtils.dp2px(15), 0);
        }
        communityStrategyCard.setLayoutParams(params);
        cardContainer.addView(communityStrategyCard);
    }


    private void addMoreCard() {
        // Added without explicit params, so it takes the container's default wrap_content size and
        // has no margins.
        View communityStrategyMoreCard = inflate(getContext(), R.layout.item_community_strategy_see_more_new, null);
        communityStrategyMoreCard.setOnClickListener(new MoreCardClick());
        cardContainer.addView(communityStrategyMoreCard);
    }

    /**
     * Keeps the position and data given at creation so that each card reports its own item.
     */
    class CommunityCardClick implements OnClickListener {
        int position;
        CommunityStrategyData strategyData;

        public CommunityCardClick(int position, CommunityStrategyData data) {
            this.position = position;
            strategyData = data;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Taps made before a listener is set do nothing.
            if (clickListener != null) {
                clickListener.onCardClick(position, strategyData);
            }
        }
    }

    class MoreCardClick implements OnClickListener {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (clickListener != null) {
                clickListener.onMoreClick();
            }
        }
    }

    OnCommunityStrategyClickListener clickListener;

    public void setOnCommunityStrategyClickListener(OnCommunityStrategyClickListener listener) {
        clickListener = listener;
    }

    public interface OnCommunityStrategyClickListener {

        /**
         * 卡片的内容被点击了
         *
         * @param position 位置
         * @param data     对应数据
         */
        void onCardClick(int position, CommunityStrategyData data);

        /**
         * 查看更多的条目被点击了
         */
        void onMoreClick();
    }
}
