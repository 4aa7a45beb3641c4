/*
 * Looks up each view that a BaseSingleAgentDialog declares with @Bind in the inflated source,
 * casts it to its field's type and stores it in the target, and unbind sets those same fields back
 * to null. The close view is looked up only to attach the listener that calls onCloseClicked.
 */
package com.torneza.android.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.view.MyTextView;

public class BaseSingleAgentDialog$$ViewBinder<T extends BaseSingleAgentDialog>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Every lookup is required. The description string names the field in the error raised when
    // the id is missing or the view has a different type.
    target.mTvTitle = ((MyTextView)finder.castView((View)finder.findRequiredView(source, 2131755197, "field 'mTvTitle'"), 2131755197, "field 'mTvTitle'"));
    target.mTvAgentDesc = ((MyTextView)finder.castView((View)finder.findRequiredView(source, 2131755697, "field 'mTvAgentDesc'"), 2131755697, "field 'mTvAgentDesc'"));
    target.mTvAgentName = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131755207, "field 'mTvAgentName'"), 2131755207, "field 'mTvAgentName'"));
    target.mTvAgentAddressAndLevel = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131755699, "field 'mTvAgentAddressAndLevel'"), 2131755699, "field 'mTvAgentAddressAndLevel'"));
    target.mTvReviewCount = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131755700, "field 'mTvReviewCount'"), 2131755700, "field 'mTvReviewCount'"));
    target.mTvDesc = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131755701, "field 'mTvDesc'"), 2131755701, "field 'mTvDesc'"));
    target.mIvAgentIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131755206, "field 'mIvAgentIcon'"), 2131755206, "field 'mIvAgentIcon'"));
    target.mIvAgentPhone = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131755704, "field 'mIvAgentPhone'"), 2131755704, "field 'mIvAgentPhone'"));
    target.mIvAgentIm = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131755702, "field 'mIvAgentIm'"), 2131755702, "field 'mIvAgentIm'"));
    ((View)finder.findRequiredView(source, 2131755705, "method 'onCloseClicked'")).setOnClickListener(new BaseSingleAgentDialog$$ViewBinder$1(this, target));
  }

  @Override
  public void unbind(T target)
  {
    // Reached from onDestroyView through ButterKnife.unbind, so once the view is destroyed every
    // bound field reads null.
    target.mTvTitle = null;
    target.mTvAgentDesc = null;
    target.mTvAgentName = null;
    target.mTvAgentAddressAndLevel = null;
    target.mTvReviewCount = null;
    target.mTvDesc = null;
    target.mIvAgentIcon = null;
    target.mIvAgentPhone = null;
    target.mIvAgentIm = null;
  }
}
