/*
 * Keeps the activity's minimum price in step with a text field. After every edit the text is
 * copied into priceSection.min_price, and an empty field stores "0" instead; the other two
 * TextWatcher callbacks do nothing.
 */
package com.cydetec.sh.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.cydetec.sh.android.utils.StringUtils;

class MapToSearchHouseActivity2$2
  implements TextWatcher
{
  final MapToSearchHouseActivity2 activity;

  MapToSearchHouseActivity2$2(MapToSearchHouseActivity2 paramMapToSearchHouseActivity2)
  {
    this.activity = paramMapToSearchHouseActivity2;
  }

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    if (StringUtils.isEmpty(paramEditable.toString()))
    {
      this.activity.priceSection.min_price = "0";
      return;
    }
    // The text is stored as typed, with no parsing, so non-numeric input reaches min_price
    // unchanged.
    this.activity.priceSection.min_price = paramEditable.toString();
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
