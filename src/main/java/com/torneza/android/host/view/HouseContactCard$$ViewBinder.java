/*
 * Binds the contact card's agent block, photo, name and shop views to fields, and wires the
 * customer-service label and the agent phone and chat icons to the card's handlers. Each view is
 * found with `findRequiredView`, which throws if the layout lacks that id. The view is then cast
 * to the field's type. `unbind` nulls all seven fields.
 */
package com.torneza.android.host.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

public class HouseContactCard$$ViewBinder<T extends HouseContactCard> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // These four views only display data, so each is looked up and cast in a single expression
        // with no listener.
        target.mRlAgentInfo = finder.castView(finder.findRequiredView(source, R.id.rl_agent_info, "field 'mRlAgentInfo'"), R.id.rl_agent_info, "field 'mRlAgentInfo'");
        target.mIvAgentIcon = finder.castView(finder.findRequiredView(source, R.id.iv_agent_icon, "field 'mIvAgentIcon'"), R.id.iv_agent_icon, "field 'mIvAgentIcon'");
        target.mTvAgentName = finder.castView(finder.findRequiredView(source, R.id.tv_agent_name, "field 'mTvAgentName'"), R.id.tv_agent_name, "field 'mTvAgentName'");
        target.mTvShopName = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'"), R.id.tv_shop_name, "field 'mTvShopName'");
        
        // The one lookup serves both the field and the listener, and the message names both so a
        // missing id points at each use.
        view = finder.findRequiredView(source, R.id.tv_customer_service, "field 'mTvCustomerService' and method 'onCustomerServiceClicked'");
        target.mTvCustomerService = finder.castView(view, R.id.tv_customer_service, "field 'mTvCustomerService'");
        // Debouncing keeps a rapid double tap from opening the customer-service dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomerServiceClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.iv_agent_tele, "field 'mIvAgentTele' and method 'onAgentTeleClicked'");
        target.mIvAgentTele = finder.castView(view, R.id.iv_agent_tele, "field 'mIvAgentTele'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgentTeleClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.iv_agent_chat, "field 'mIvAgentChat' and method 'onAgentChatClicked'");
        target.mIvAgentChat = finder.castView(view, R.id.iv_agent_chat, "field 'mIvAgentChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgentChatClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After this the card no longer references the views, and any use of these fields would
        // see null.
        target.mRlAgentInfo = null;
        target.mIvAgentIcon = null;
        target.mTvAgentName = null;
        target.mTvShopName = null;
        target.mTvCustomerService = null;
        target.mIvAgentTele = null;
        target.mIvAgentChat = null;
    }

}
