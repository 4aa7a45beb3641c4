/*
 * Binds the activity's seven view fields to views found in the given source by resource id, and
 * clears them again on unbind. Each view is looked up as required and then cast to the field's
 * declared type; the quoted field text labels that field if the lookup or cast fails.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torneza.view.MyTextView;
import com.torneza.view.NoScrollListView;

public class SubSchoolAreaListActivity$$ViewBinder<T extends SubSchoolAreaListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Must run after the content view holds these ids, because ButterKnife's findRequiredView
     * throws when a view is absent instead of leaving the field null.
     */
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        target.lvPrimary = (NoScrollListView)finder.castView((View)finder.findRequiredView(source, 2131755691, "field 'lvPrimary'"), 2131755691, "field 'lvPrimary'");
        target.llPrimary = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131755690, "field 'llPrimary'"), 2131755690, "field 'llPrimary'");
        target.lvMiddle = (NoScrollListView)finder.castView((View)finder.findRequiredView(source, 2131755693, "field 'lvMiddle'"), 2131755693, "field 'lvMiddle'");
        target.llMiddle = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131755692, "field 'llMiddle'"), 2131755692, "field 'llMiddle'");
        target.rootView = (ScrollView)finder.castView((View)finder.findRequiredView(source, 2131755337, "field 'rootView'"), 2131755337, "field 'rootView'");
        target.btnBack = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131755196, "field 'btnBack'"), 2131755196, "field 'btnBack'");
        target.tvTitle = (MyTextView)finder.castView((View)finder.findRequiredView(source, 2131755197, "field 'tvTitle'"), 2131755197, "field 'tvTitle'");
    }

    /**
     * Nulls every field that bind set, so the activity keeps no view references after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.lvPrimary = null;
        target.llPrimary = null;
        target.lvMiddle = null;
        target.llMiddle = null;
        target.rootView = null;
        target.btnBack = null;
        target.tvTitle = null;
    }
}
