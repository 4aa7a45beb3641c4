/*
 * Renders a selling-tips card with a title, a subtitle, up to four strategy tiles set in rows of
 * two, a list of articles and a "more" link. ButterKnife binds the view fields in initViews, which
 * must come before bindData. bindData empties the shared container and rebuilds it in order:
 * addStrategies adds the tile rows first, then addArticles appends one view per article below
 * them. Every tile, article and the link opens its own URL through UrlSchemeUtils and carries a
 * fixed analytics view id. The card's context is cast to BaseActivity, so it must be one.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.UrlSchemeUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HostSellSkillCard extends BaseCard {

    /**
     * Bound by ButterKnife in initViews; they are null until then.
     */
    @Bind(R.id.tv_title) TextView mTvTitle;
    @Bind(R.id.tv_desc) TextView mTvDesc;
    /**
     * Shared container that gets the strategy rows and then the articles, in that order.
     */
    @Bind(R.id.layout) LinearLayout mLayout;
    @Bind(R.id.more) TextView mMore;

    public HostSellSkillCard(Context context, @NonNull ViewGroup layout, boolean attachToRoot) {
        super(context, layout, attachToRoot);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.host_sell_skill_card;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Each call clears mLayout, then adds strategy rows and articles to it.
     */
    public void bindData(final HostMainBean.SellStrategyBean sellStrategy) {
        // A null bean leaves the card exactly as it was.
        if (sellStrategy != null) {
            mTvTitle.setText(sellStrategy.getTitle());
            mTvDesc.setText(sellStrategy.getSubTitle());
            // Emptying the container first keeps repeated binds from stacking duplicate rows and
            // articles.
            mLayout.removeAllViews();
            addStrategies((BaseActivity) getContext(), sellStrategy.getStrategy());
            addArticles((BaseActivity) getContext(), sellStrategy.getArticleList());
            // A null or empty "more" URL hides the link; otherwise a tap opens that URL.
            if (TextUtils.isEmpty(sellStrategy.getArticleListMore())) {
                mMore.setVisibility(View.GONE);
            } else {
                mMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UrlSchemeUtils.openUrl(sellStrategy.getArticleListMore(), (BaseActivity) getContext());
                    }
                });
            }
            // The analytics id is attached whether or not the link is visible.
            LJAnalyticsUtils.setViewId(mMore, "tigaomaifangjineng/wenzhanggengduo");
        }
    }

    // Strategies are shown two per row; a second row appears only when there are at least four.
    private void addStrategies(final BaseActivity context, List<HostMainBean.SellStrategyBean.StrategyBean> strategies) {
        // Fewer than two strategies add no row at all; with two or three only items 0 and 1
        // appear, and with five or more only the first four are shown.
        if (CollectionUtils.isNotEmpty(strategies) && strategies.size() >= 2) {
            // Each row is full width and 60 dp high, with a 5 dp top margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(60f));
            LinearLayout strategyLayout = new LinearLayout(getContext());
            params.setMargins(0,DensityUtil.dpToPx(5f),0,0);
            strategyLayout.setLayoutParams(params);
            // The first tile's 5 dp right margin makes the gap between the two tiles of a row.
            addStrategyItem(context, strategyLayout, 0, strategies.get(0), 0, 0, 5);
            addStrategyItem(context, strategyLayout, 1, strategies.get(1), 0, 0, 0);
            mLayout.addView(strategyLayout);

            if (strategies.size() >= 4) {
                strategyLayout = new LinearLayout(getContext());
                // The same params object is reused, so both rows get the same height and margins.
                params.setMargins(0, DensityUtil.dpToPx(5f), 0, 0);
                strategyLayout.setLayoutParams(params);
                addStrategyItem(context, strategyLayout, 2, strategies.get(2), 0, 0, 5);
                addStrategyItem(context, strategyLayout, 3, strategies.get(3), 0, 0, 0);
                mLayout.addView(strategyLayout);
            }
        }
    }

    /**
     * A null strategy adds no tile; its partner is then the only weighted child and takes the
     * whole row width.
     */
    private void addStrategyItem(final BaseActivity context, ViewGroup parent, int index, final HostMainBean.SellStrategyBean.StrategyBean strategy, int leftMargin, int topMargin, int rightMargin) {
        if (strategy != null) {
            // Inflated without a parent; its layout params are supplied later in addView.
            final View itemView = context.getLayoutInflater().inflate(R.layout.host_sell_skill_item, null);
            ((TextView) itemView.findViewById(R.id.title)).setText(strategy.getTitle());
            ((TextView) itemView.findViewById(R.id.desc)).setText(strategy.getDesc());
            ImageView iv = (ImageView) itemView.findViewById(R.id.icon);
            // Asks for a 120 by 120 version of the icon image.
            String iconUrl = ImageUtil.getSizedImageUrl(strategy.getImageUrl(), 120, 120);
            Picasso.with(getContext()).load(iconUrl).placeholder(R.drawable.ic_default_pic).into(iv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlSchemeUtils.openUrl(strategy.getActionUrl(), context);
                }
            });
            // Zero width with weight 1 splits the row equally between the two tiles, each 60 dp
            // high.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtil.dpToPx(60), 1);
            // Left and right margins are given in dp and converted here, while topMargin is used
            // as raw pixels; every caller passes 0 for it.
            params.setMargins(DensityUtil.dpToPx(leftMargin), topMargin, DensityUtil.dpToPx(rightMargin), 0);
            parent.addView(itemView, params);
            // Analytics id by strategy position
            String viewId = "tigaomaifangjineng/guapaibikan";
            switch (index) {
                case 0:
                    viewId = "tigaomaifangjineng/guapaibikan";
                    break;
                case 1:
                    viewId = "tigaomaifangjineng/chanquanheyan";
                    break;
                case 2:
                    viewId = "tigaomaifangjineng/huanfangbikan";
                    break;
                case 3:
                    viewId = "tigaomaifangjineng/guanyushuifei";
                    break;
            }
            LJAnalyticsUtils.setViewId(itemView, viewId);
        }
    }

    private void addArticles(final BaseActivity context, List<HostMainBean.SellStrategyBean.ArticleListBean> articles) {
        // A null or empty list adds no articles.
        if (CollectionUtils.isNotEmpty(articles)) {
            // One-based counter appended to the analytics id: the first article gets "wenzhang1",
            // the second "wenzhang2", and so on.
            int index = 1;
            // Flag for the first article, which gets no top padding; each later one gets 20 dp of
            // top padding to separate it from the one above.
            int first = 1;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (final HostMainBean.SellStrategyBean.ArticleListBean article : articles) {
                View articleLayout = inflater.inflate(R.layout.host_sell_skill_article, null);
                if (first == 1) {
                    first = 0;
                    articleLayout.setPadding(0,0,0,0);
                } else {
                    articleLayout.setPadding(0, DensityUtil.dpToPx(20f), 0, 0);
                }
                TextView title = (TextView) articleLayout.findViewById(R.id.title);
                // Titles are limited to two lines, with an ellipsis at the end of anything longer.
                title.setMaxLines(2);
                title.setEllipsize(TextUtils.TruncateAt.END);
                title.setText(article.getTitle());
                TextView tag = (TextView) articleLayout.findViewById(R.id.tag);
                // An empty tag is hidden; a non-empty one is shown in green on the tag background
                // drawable.
                if (TextUtils.isEmpty(article.getTag())) {
                    tag.setVisibility(View.GONE);
                } else {
                    tag.setText(article.getTag());
                    tag.setTextColor(UIUtils.getColor(R.color.green));
                    tag.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.sell_skill_tag_bg));
                }
                ((TextView) articleLayout.findViewById(R.id.read_count)).setText(String.valueOf(article.getReadCount()));
                ((TextView) articleLayout.findViewById(R.id.pub_time)).setText(article.getDescTime());
                articleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlSchemeUtils.openUrl(article.getActionUrl(), context);
                    }
                });
                LJAnalyticsUtils.setViewId(articleLayout, "tigaomaifangjineng/wenzhang" + index);
                // Articles are appended after the strategy rows because addStrategies has already
                // run.
                mLayout.addView(articleLayout);
                index++;
            }
        }
    }
}
