/*
 * Fills the title, subtitle, list and close fields of a BaseAgentDialog from the inflated source
 * by id, casting each view to its field's type, and unbind sets them back to null. Only the close
 * view also gets a listener, which forwards clicks to onClick.
 */
package com.torneza.android.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.view.MyTextView;

public class BaseAgentDialog$$ViewBinder<T extends BaseAgentDialog>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.mTvTitle = ((MyTextView)finder.castView((View)finder.findRequiredView(source, 2131755197, "field 'mTvTitle'"), 2131755197, "field 'mTvTitle'"));
    target.mTvSubTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131755875, "field 'mTvSubTitle'"), 2131755875, "field 'mTvSubTitle'"));
    target.mLvAgentList = ((ListView)finder.castView((View)finder.findRequiredView(source, 2131756066, "field 'mLvAgentList'"), 2131756066, "field 'mLvAgentList'"));
    // A single lookup serves both the field and the click method, and the description string names
    // both if the view is missing.
    View view = (View)finder.findRequiredView(source, 2131755604, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = ((ImageView)finder.castView(view, 2131755604, "field 'mIvClose'"));
    // The listener passes the view itself, so onClick can switch on its id.
    view.setOnClickListener(new BaseAgentDialog$$ViewBinder$1(this, target));
  }

  @Override
  public void unbind(T target)
  {
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mLvAgentList = null;
    target.mIvClose = null;
  }
}
