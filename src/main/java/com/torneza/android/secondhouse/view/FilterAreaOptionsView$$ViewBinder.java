/*
 * Wires the three lists of a FilterAreaOptionsView through ButterKnife. bind finds each required
 * view in source by its id and casts it into the target's matching list field. It then attaches an
 * item-click listener that forwards the position to the matching handler, and the description text
 * names both the field and the method. unbind clears the three fields but does not remove the
 * click listeners from the views.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FilterAreaOptionsView$$ViewBinder<T extends FilterAreaOptionsView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131757393, "field 'mAreaListView' and method 'onAreaListItemClick'");
    target.mAreaListView = finder.castView(view, 2131757393, "field 'mAreaListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new FilterAreaOptionsView$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, 2131757394, "field 'mDistrictListView' and method 'onDistrictListItemClick'");
    target.mDistrictListView = finder.castView(view, 2131757394, "field 'mDistrictListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new FilterAreaOptionsView$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, 2131757395, "field 'mRegionListView' and method 'onRegionListItemClick'");
    target.mRegionListView = finder.castView(view, 2131757395, "field 'mRegionListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new FilterAreaOptionsView$$ViewBinder$3(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mAreaListView = null;
    target.mDistrictListView = null;
    target.mRegionListView = null;
  }
}
