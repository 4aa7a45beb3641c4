/*
 * Looks up each view that TradedHouseView needs in the given source by id, casts it to the field's
 * type and stores it in the target. unbind sets those same fields back to null. The see-more view
 * is both stored and given the listener that calls onTvMoreClicked.
 */
package com.torneza.android.common.detail.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.android.community.view.StatsLinearLayout;

public class TradedHouseView$$ViewBinder<T extends TradedHouseView>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.mTvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131755197, "field 'mTvTitle'"), 2131755197, "field 'mTvTitle'"));
    target.mTvCount = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131756036, "field 'mTvCount'"), 2131756036, "field 'mTvCount'"));
    target.mLayoutDeal = ((StatsLinearLayout)finder.castView((View)finder.findRequiredView(source, 2131756037, "field 'mLayoutDeal'"), 2131756037, "field 'mLayoutDeal'"));
    // This lookup is held in a local because one view serves both a field and a click method, and
    // the description string names both for the error raised if the lookup fails.
    View view = (View)finder.findRequiredView(source, 2131756038, "field 'mTvSeeMoreDealRecord' and method 'onTvMoreClicked'");
    target.mTvSeeMoreDealRecord = ((TextView)finder.castView(view, 2131756038, "field 'mTvSeeMoreDealRecord'"));
    view.setOnClickListener(new TradedHouseView$$ViewBinder$1(this, target));
    target.mTvEmpty = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131755833, "field 'mTvEmpty'"), 2131755833, "field 'mTvEmpty'"));
  }

  @Override
  public void unbind(T target)
  {
    // Only the fields are cleared; the click listener set in bind stays on the view.
    target.mTvTitle = null;
    target.mTvCount = null;
    target.mLayoutDeal = null;
    target.mTvSeeMoreDealRecord = null;
    target.mTvEmpty = null;
  }
}
