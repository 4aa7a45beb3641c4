/*
 * Connects the card's fields to views in its layout and sets up four click handlers. bind looks up
 * each id through the Finder, which throws if the view is missing. It casts the view to the
 * field's type and stores it on the target. The same View object also gets a debounced listener
 * for the title, the intro row and the two comment sections, and that listener calls back into the
 * card. unbind clears all sixteen field references but does not remove the listeners from the
 * views.
 */
package com.torneza.android.secondhouse.view.card;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class HouseIntrCardView$$ViewBinder<T extends HouseIntrCardView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This variable is reused for each clickable view, so the exact instance stored in the
        // field is the one that receives the listener.
        View view;
        // The description string only feeds the error message that findRequiredView raises when
        // the id is absent from source.
        view = finder.findRequiredView(source, R.id.tv_house_intr_title, "field 'mIntrTitle' and method 'onClickIntrTilte'");
        // castView takes the id and description again so that a failed cast reports which field it
        // was.
        target.mIntrTitle = finder.castView(view, R.id.tv_house_intr_title, "field 'mIntrTitle'");
        view.setOnClickListener(new HouseIntrCardView$$ViewBinder$1(this, target));
        // Views without a click handler are found and cast in one expression, because nothing else
        // needs the View afterwards.
        target.mIntrDesc = finder.castView(finder.findRequiredView(source, R.id.tv_house_intr_desc, "field 'mIntrDesc'"), R.id.tv_house_intr_desc, "field 'mIntrDesc'");
        view = finder.findRequiredView(source, R.id.ltu_house_intr, "field 'mHouseIntr' and method 'onClickHouseIntr'");
        target.mHouseIntr = finder.castView(view, R.id.ltu_house_intr, "field 'mHouseIntr'");
        view.setOnClickListener(new HouseIntrCardView$$ViewBinder$2(this, target));
        target.mYeZhuTitle = finder.castView(finder.findRequiredView(source, R.id.tv_house_yezhu_title, "field 'mYeZhuTitle'"), R.id.tv_house_yezhu_title, "field 'mYeZhuTitle'");
        target.mYeZhuIcon = finder.castView(finder.findRequiredView(source, R.id.iv_house_yezhu_icon, "field 'mYeZhuIcon'"), R.id.iv_house_yezhu_icon, "field 'mYeZhuIcon'");
        target.mYeZhuCommentTime = finder.castView(finder.findRequiredView(source, R.id.tv_house_yezhu_comment_time, "field 'mYeZhuCommentTime'"), R.id.tv_house_yezhu_comment_time, "field 'mYeZhuCommentTime'");
        target.mYeZhuCommentDesc = finder.castView(finder.findRequiredView(source, R.id.tv_house_yezhu_comment, "field 'mYeZhuCommentDesc'"), R.id.tv_house_yezhu_comment, "field 'mYeZhuCommentDesc'");
        target.mYeZhuCommentPhoto = finder.castView(finder.findRequiredView(source, R.id.lv_yezhu_comment, "field 'mYeZhuCommentPhoto'"), R.id.lv_yezhu_comment, "field 'mYeZhuCommentPhoto'");
        view = finder.findRequiredView(source, R.id.rl_house_yezhu_comment, "field 'mYeZhuCommentLty' and method 'onClickYeZhuComment'");
        target.mYeZhuCommentLty = finder.castView(view, R.id.rl_house_yezhu_comment, "field 'mYeZhuCommentLty'");
        view.setOnClickListener(new HouseIntrCardView$$ViewBinder$3(this, target));
        view = finder.findRequiredView(source, R.id.rl_house_agent_comment, "field 'mAgentCommentLyt' and method 'onClickAgentComment'");
        target.mAgentCommentLyt = finder.castView(view, R.id.rl_house_agent_comment, "field 'mAgentCommentLyt'");
        view.setOnClickListener(new HouseIntrCardView$$ViewBinder$4(this, target));
        target.mAgentCommentTitle = finder.castView(finder.findRequiredView(source, R.id.tv_house_agent_comment_title, "field 'mAgentCommentTitle'"), R.id.tv_house_agent_comment_title, "field 'mAgentCommentTitle'");
        target.mAgentIcon = finder.castView(finder.findRequiredView(source, R.id.iv_house_ajent_icon, "field 'mAgentIcon'"), R.id.iv_house_ajent_icon, "field 'mAgentIcon'");
        target.mAgentCommentTime = finder.castView(finder.findRequiredView(source, R.id.tv_house_agent_comment_time, "field 'mAgentCommentTime'"), R.id.tv_house_agent_comment_time, "field 'mAgentCommentTime'");
        target.mAgentCommentDesc = finder.castView(finder.findRequiredView(source, R.id.tv_house_agent_comment, "field 'mAgentCommentDesc'"), R.id.tv_house_agent_comment, "field 'mAgentCommentDesc'");
        // The two dividers are plain View fields, so no cast step is needed.
        target.mYeZhuDivider = finder.findRequiredView(source, R.id.v_house_yezhu_divider, "field 'mYeZhuDivider'");
        target.mIntrDivider = finder.findRequiredView(source, R.id.v_house_intr_divider, "field 'mIntrDivider'");

    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the card's references to the layout. Each listener set in bind
        // still holds the target for as long as its view holds the listener.
        target.mIntrTitle = null;
        target.mIntrDesc = null;
        target.mHouseIntr = null;
        target.mYeZhuTitle = null;
        target.mYeZhuIcon = null;
        target.mYeZhuCommentTime = null;
        target.mYeZhuCommentDesc = null;
        target.mYeZhuCommentPhoto = null;
        target.mYeZhuCommentLty = null;
        target.mAgentCommentLyt = null;
        target.mAgentCommentTitle = null;
        target.mAgentIcon = null;
        target.mAgentCommentTime = null;
        target.mAgentCommentDesc = null;
        target.mYeZhuDivider = null;
        target.mIntrDivider = null;

    }
}
