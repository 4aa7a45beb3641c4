/*
 * Binds CommunitySelectActivity's annotated fields to the views found in a source object and
 * attaches listeners that forward text edits, list item clicks and clear-button clicks to the
 * activity's methods. bind must run after the layout is set, since each lookup is required and
 * fails when its id is absent. unbind only drops the field references. The description strings
 * passed with each lookup name the field and method and appear in the failure message.
 */
package com.torneza.android.host.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

/**
 * The type bound T lets the binder assign the activity's package-private fields and call its
 * package-private handlers directly.
 */
public class CommunitySelectActivity$$ViewBinder<T extends CommunitySelectActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not present in source, so every listed view must exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // Each view is looked up once and reused both for the field cast and for attaching its
    // listener.
    view = finder.findRequiredView(source, R.id.et_community_name, "field 'mEtCommunityName' and method 'afterTextChanged'");
    target.mEtCommunityName = finder.castView(view, R.id.et_community_name, "field 'mEtCommunityName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }

      // Left empty because the activity handles only the after-change callback.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    // Suggestion rows call onSuggentItemClick with the list's position and id unchanged.
    view = finder.findRequiredView(source, R.id.lv_suggest_community, "field 'mLvSuggestCommunity' and method 'onSuggentItemClick'");
    target.mLvSuggestCommunity = finder.castView(view, R.id.lv_suggest_community, "field 'mLvSuggestCommunity'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onSuggentItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_suggest, "field 'mRlSuggest'");
    target.mRlSuggest = finder.castView(view, R.id.rl_suggest, "field 'mRlSuggest'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    // The default list gets its own listener, so the two lists never share a click path.
    view = finder.findRequiredView(source, R.id.lv_default_community, "field 'mLvDefaultCommunity' and method 'onDefaultItemClick'");
    target.mLvDefaultCommunity = finder.castView(view, R.id.lv_default_community, "field 'mLvDefaultCommunity'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onDefaultItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_default, "field 'mRlDefault'");
    target.mRlDefault = finder.castView(view, R.id.rl_default, "field 'mRlDefault'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching, so one tap clears the field once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; the listeners attached in bind stay on their views.
    target.mTitleBar = null;
    target.mEtCommunityName = null;
    target.mRlSearch = null;
    target.mLvSuggestCommunity = null;
    target.mRlSuggest = null;
    target.mRlEmpty = null;
    target.mLvDefaultCommunity = null;
    target.mRlDefault = null;
    target.mIvClear = null;
  }
}
