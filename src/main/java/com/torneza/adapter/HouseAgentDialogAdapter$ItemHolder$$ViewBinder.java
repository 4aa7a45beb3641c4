/*
 * Connects a HouseAgentDialogAdapter.ItemHolder to the views of an agent row. bind looks up each
 * of eleven views by id in source and stores it in the matching holder field, cast to that field's
 * type; unbind sets every one of those fields back to null. bind must run before the holder's
 * fields are used.
 */
package com.torneza.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class HouseAgentDialogAdapter$ItemHolder$$ViewBinder<T extends HouseAgentDialogAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the row lacks the id, and the quoted text names the field in that
    // error, so every id here must exist in the row's layout.
    view = finder.findRequiredView(source, R.id.iv_agent_icon, "field 'mAgentIconImageView'");
    // castView converts the found view to the type of the field it is assigned to.
    target.mAgentIconImageView = finder.castView(view, R.id.iv_agent_icon, "field 'mAgentIconImageView'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'mAgentNameTextView'");
    target.mAgentNameTextView = finder.castView(view, R.id.tv_agent_name, "field 'mAgentNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_good_rate, "field 'mAgentGoodRateTextView'");
    target.mAgentGoodRateTextView = finder.castView(view, R.id.tv_good_rate, "field 'mAgentGoodRateTextView'");
    view = finder.findRequiredView(source, R.id.id_7f1004e6, "field 'mAgentChatButton'");
    target.mAgentChatButton = finder.castView(view, R.id.id_7f1004e6, "field 'mAgentChatButton'");
    view = finder.findRequiredView(source, R.id.iv_agent_tele, "field 'mAgentTeleButton'");
    target.mAgentTeleButton = finder.castView(view, R.id.iv_agent_tele, "field 'mAgentTeleButton'");
    view = finder.findRequiredView(source, R.id.id_7f1004e8, "field 'mAgentSmsButton'");
    target.mAgentSmsButton = finder.castView(view, R.id.id_7f1004e8, "field 'mAgentSmsButton'");
    view = finder.findRequiredView(source, R.id.iv_divider, "field 'mDividerImageView'");
    target.mDividerImageView = finder.castView(view, R.id.iv_divider, "field 'mDividerImageView'");
    view = finder.findRequiredView(source, R.id.tv_character_description, "field 'mCharacterTextView'");
    target.mCharacterTextView = finder.castView(view, R.id.tv_character_description, "field 'mCharacterTextView'");
    view = finder.findRequiredView(source, R.id.tv_exclusive_agent, "field 'mIMtestTextView'");
    target.mIMtestTextView = finder.castView(view, R.id.tv_exclusive_agent, "field 'mIMtestTextView'");
    view = finder.findRequiredView(source, R.id.iv_house_list_lt_tag, "field 'mLtThreeIcon'");
    target.mLtThreeIcon = finder.castView(view, R.id.iv_house_list_lt_tag, "field 'mLtThreeIcon'");
    view = finder.findRequiredView(source, R.id.ll_house_tag, "field 'mLlHouseTag'");
    target.mLlHouseTag = finder.castView(view, R.id.ll_house_tag, "field 'mLlHouseTag'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the holder drop its references to the row's views.
    target.mAgentIconImageView = null;
    target.mAgentNameTextView = null;
    target.mAgentGoodRateTextView = null;
    target.mAgentChatButton = null;
    target.mAgentTeleButton = null;
    target.mAgentSmsButton = null;
    target.mDividerImageView = null;
    target.mCharacterTextView = null;
    target.mIMtestTextView = null;
    target.mLtThreeIcon = null;
    target.mLlHouseTag = null;
  }
}
