package com.torneza.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

/**
 * Finds the agent row's views by id for HouseAgentDialogAdapter.ItemHolder. findRequiredView throws when an id is
 * missing from the row's layout.
 */
public class HouseAgentDialogAdapter$ItemHolder$$ViewBinder<T extends HouseAgentDialogAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mAgentIconImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_agent_icon, "field 'mAgentIconImageView'"), R.id.iv_agent_icon, "field 'mAgentIconImageView'");
    target.mAgentNameTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_name, "field 'mAgentNameTextView'"), R.id.tv_agent_name, "field 'mAgentNameTextView'");
    target.mAgentGoodRateTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_good_rate, "field 'mAgentGoodRateTextView'"), R.id.tv_good_rate, "field 'mAgentGoodRateTextView'");
    target.mAgentChatButton = finder.castView((View) finder.findRequiredView(source, R.id.iv_agent_chat, "field 'mAgentChatButton'"), R.id.iv_agent_chat, "field 'mAgentChatButton'");
    target.mAgentTeleButton = finder.castView((View) finder.findRequiredView(source, R.id.iv_agent_tele, "field 'mAgentTeleButton'"), R.id.iv_agent_tele, "field 'mAgentTeleButton'");
    target.mAgentSmsButton = finder.castView((View) finder.findRequiredView(source, R.id.iv_agent_sms, "field 'mAgentSmsButton'"), R.id.iv_agent_sms, "field 'mAgentSmsButton'");
    target.mDividerImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_divider, "field 'mDividerImageView'"), R.id.iv_divider, "field 'mDividerImageView'");
    target.mCharacterTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_character_description, "field 'mCharacterTextView'"), R.id.tv_character_description, "field 'mCharacterTextView'");
    target.mIMtestTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_exclusive_agent, "field 'mIMtestTextView'"), R.id.tv_exclusive_agent, "field 'mIMtestTextView'");
    target.mLtThreeIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_house_list_lt_tag, "field 'mLtThreeIcon'"), R.id.iv_house_list_lt_tag, "field 'mLtThreeIcon'");
    target.mLlHouseTag = finder.castView((View) finder.findRequiredView(source, R.id.ll_house_tag, "field 'mLlHouseTag'"), R.id.ll_house_tag, "field 'mLlHouseTag'");
  }

  @Override public void unbind(T target) {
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
