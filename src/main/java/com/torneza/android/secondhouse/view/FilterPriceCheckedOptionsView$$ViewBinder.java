/*
 * Connects a FilterPriceCheckedOptionsView to its inflated layout. bind finds each view by numeric
 * id and stores the list, both price fields and the bottom layout in the target's fields. It also
 * attaches the list item listener and the confirm click listener, which call back into the target.
 * unbind sets those four fields back to null.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

public class FilterPriceCheckedOptionsView$$ViewBinder<T extends FilterPriceCheckedOptionsView>
	implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with this description if the id is absent, so a layout missing any of
    // these views breaks binding at once rather than later through a null field.
    View view = (View)finder.findRequiredView(source, 2131755986, "field 'mPriceListView' and method 'priceListOnItemClick'");
    target.mPriceListView = ((ListView)finder.castView(view, 2131755986, "field 'mPriceListView'"));
    ((AdapterView)view).setOnItemClickListener(new FilterPriceCheckedOptionsView$$ViewBinder$1(this, target));
    target.mMinPriceEditText = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131755988, "field 'mMinPriceEditText'"), 2131755988, "field 'mMinPriceEditText'"));
    target.mMaxPriceEditText = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131755989, "field 'mMaxPriceEditText'"), 2131755989, "field 'mMaxPriceEditText'"));
    target.mBottomPriceLyt = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131755987, "field 'mBottomPriceLyt'"), 2131755987, "field 'mBottomPriceLyt'"));
    ((View)finder.findRequiredView(source, 2131757398, "method 'btnSureOnClick'")).setOnClickListener(new FilterPriceCheckedOptionsView$$ViewBinder$2(this, target));
  }

  @Override
  public void unbind(T target)
  {
    target.mPriceListView = null;
    target.mMinPriceEditText = null;
    target.mMaxPriceEditText = null;
    target.mBottomPriceLyt = null;
  }
}
