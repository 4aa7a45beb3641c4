/*
 * Renders one no-show reason group: a head title, a subtitle, a hint and one row per reason. The
 * constructor saves the reason list and agent info, then calls fillContent. That needs the views
 * bound by the time super returns, since fillContent writes to them at once. Subclasses override
 * fillContent to show and wire the button, and reuse addReasonViews for the rows. Each row is a
 * HouseNoSuiteContentCard whose root view is appended to the reason container.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.bean.HostHouseNoShowInfo;
import com.torneza.bean.HostHouseNoShowReasonKindList;
import com.torneza.bean.HouseAgentInfo;

import java.util.List;

public class HouseNoShowCard extends BaseCard {
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @Bind(R.id.tv_hint)
    TextView mTvHint;
    @Bind(R.id.tv_button)
    TextView mTvButton;
    @Bind(R.id.ll_no_show_reason)
    LinearLayout mLlNoShowReason;
    /**
     * Must be non-null, because fillContent reads its title and sub_title without a check.
     */
    protected HostHouseNoShowReasonKindList reasonList;
    protected HouseAgentInfo agentInfo;

    public HouseNoShowCard(Context context, @NonNull ViewGroup parent, HostHouseNoShowReasonKindList reasonList, HouseAgentInfo agentInfo) {
        super(context, parent);
        this.reasonList = reasonList;
        this.agentInfo = agentInfo;
        // Runs during construction, so an override executes before the subclass constructor body;
        // overrides should use only these inherited fields.
        fillContent();
    }

    @Override
    protected void initViews(View v) {
        ButterKnife.bind(this, v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.host_card_house_noshow;
    }

    protected void fillContent() {
        // The base card hides the button; the subclass override leaves it visible and gives it a
        // click action.
        mTvButton.setVisibility(View.GONE);
        mTvHeadTitle.setText(reasonList.title);
        mTvSubTitle.setText(reasonList.sub_title);
        if (reasonList.desc != null) {
            mTvHint.setText(reasonList.desc.title);
            addReasonViews();
        }
    }

    /**
     * Precondition: reasonList.desc is non-null; both callers check it first. A null list adds no
     * rows, and a null entry adds none.
     */
    protected void addReasonViews() {
        final List<HostHouseNoShowInfo> noShowInfoList = reasonList.desc.list;
        View view = null;
        if (noShowInfoList != null) {
            // Rows are appended without clearing mLlNoShowReason, so each call adds a full new set
            // after any rows already there.
            for (final HostHouseNoShowInfo info : noShowInfoList) {
                if (info != null) {
                    // The row card gets the container as its parent for inflation, but its root is
                    // still added explicitly on the next line.
                    view = new HouseNoSuiteContentCard(getContext(), mLlNoShowReason, info).getRootView();
                    mLlNoShowReason.addView(view);
                }
            }
        }
    }
}
