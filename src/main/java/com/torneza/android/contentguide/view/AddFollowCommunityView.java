/*
 * Card whose click opens the community list screen through the hosting BaseActivity. ButterKnife
 * attaches the click handler when bindViews runs, and bindData ignores its argument, so the card
 * shows only its fixed layout.
 */
package com.torneza.android.contentguide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.community.old.CommunityListActivity;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class AddFollowCommunityView extends BaseViewCard {

    private Context context;

    public AddFollowCommunityView(Context context) {
        super(context);
        // Only this constructor stores the context that addCommunityOnclick casts to BaseActivity.
        this.context = context;
    }

    public AddFollowCommunityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddFollowCommunityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindViews(View view) {
        // Binding passes this card as target so the @OnClick method below is wired to the inflated
        // view.
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return 2130969111;
    }

    public void bindData(Object data) {

    }

    /**
     * The cast requires the card to be created with a BaseActivity context; any other context
     * makes the click throw ClassCastException.
     */
    @OnClick(R.id.ll_add_follow_community)
    void addCommunityOnclick() {
        ((BaseActivity) context).goToOthers(CommunityListActivity.class);

    }
}
