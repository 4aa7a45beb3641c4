/*
 * Fills an agent comment row holder from a row view. Each of the eleven fields is found by its
 * numeric id in the source and cast to the field's type. unbind later sets every one of those
 * fields back to null so the holder drops its views.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AgentCommentActivity$ViewHolder$$ViewBinder<T extends com.torneza.android.secondhouse.activity.AgentCommentActivity$ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws if the row layout lacks that id. castView
   * converts the found view to the field's declared type, such as TextView or ImageView. The
   * assignment order has no effect, because each field is set on its own.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755206, "field 'mIvAgentIcon'");
    target.mIvAgentIcon = finder.castView(view, 2131755206, "field 'mIvAgentIcon'");
    view = finder.findRequiredView(source, 2131755207, "field 'mTvAgentName'");
    target.mTvAgentName = finder.castView(view, 2131755207, "field 'mTvAgentName'");
    view = finder.findRequiredView(source, 2131755707, "field 'mTvSeeTimes'");
    target.mTvSeeTimes = finder.castView(view, 2131755707, "field 'mTvSeeTimes'");
    view = finder.findRequiredView(source, 2131755708, "field 'mTvSeeDate'");
    target.mTvSeeDate = finder.castView(view, 2131755708, "field 'mTvSeeDate'");
    view = finder.findRequiredView(source, 2131755709, "field 'mTvSeeDes'");
    target.mTvSeeDes = finder.castView(view, 2131755709, "field 'mTvSeeDes'");
    view = finder.findRequiredView(source, 2131755710, "field 'mIvChat'");
    target.mIvChat = finder.castView(view, 2131755710, "field 'mIvChat'");
    view = finder.findRequiredView(source, 2131755711, "field 'mIvCall'");
    target.mIvCall = finder.castView(view, 2131755711, "field 'mIvCall'");
    view = finder.findRequiredView(source, 2131755712, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, 2131755712, "field 'mTvComment'");
    view = finder.findRequiredView(source, 2131755715, "field 'mTvUseful'");
    target.mTvUseful = finder.castView(view, 2131755715, "field 'mTvUseful'");
    view = finder.findRequiredView(source, 2131755714, "field 'mIvUseful'");
    target.mIvUseful = finder.castView(view, 2131755714, "field 'mIvUseful'");
    view = finder.findRequiredView(source, 2131755713, "field 'mLlUseful'");
    target.mLlUseful = finder.castView(view, 2131755713, "field 'mLlUseful'");
  }

  /**
   * Clears exactly the fields bind set, so none of the row's views stay referenced through this
   * holder.
   */
  @Override
  public void unbind(T target) {
    target.mIvAgentIcon = null;
    target.mTvAgentName = null;
    target.mTvSeeTimes = null;
    target.mTvSeeDate = null;
    target.mTvSeeDes = null;
    target.mIvChat = null;
    target.mIvCall = null;
    target.mTvComment = null;
    target.mTvUseful = null;
    target.mIvUseful = null;
    target.mLlUseful = null;
  }
}
