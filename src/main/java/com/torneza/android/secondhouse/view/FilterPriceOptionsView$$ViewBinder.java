/*
 * Connects a FilterPriceOptionsView to its layout. Each view is found by numeric id and must
 * exist, and the list and the two price fields are stored in the target. The list item listener
 * and the confirm listener call back into the target. unlike the checked variant, there is no
 * bottom layout to bind, and unbind sets the three fields back to null.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

public class FilterPriceOptionsView$$ViewBinder<T extends FilterPriceOptionsView>
	implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, 2131755986, "field 'mPriceListView' and method 'priceListOnItemClick'");
    target.mPriceListView = ((ListView)finder.castView(view, 2131755986, "field 'mPriceListView'"));
    ((AdapterView)view).setOnItemClickListener(new FilterPriceOptionsView$$ViewBinder$1(this, target));
    target.mMinPriceEditText = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131755988, "field 'mMinPriceEditText'"), 2131755988, "field 'mMinPriceEditText'"));
    target.mMaxPriceEditText = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131755989, "field 'mMaxPriceEditText'"), 2131755989, "field 'mMaxPriceEditText'"));
    ((View)finder.findRequiredView(source, 2131757398, "method 'btnSureOnClick'")).setOnClickListener(new FilterPriceOptionsView$$ViewBinder$2(this, target));
  }

  @Override
  public void unbind(T target)
  {
    target.mPriceListView = null;
    target.mMinPriceEditText = null;
    target.mMaxPriceEditText = null;
  }
}
