/*
 * Click listener that showTitleBarFilter puts on the map title bar's right button. A click hides
 * the title bar and filter view (INVISIBLE), closes the soft keyboard, and calls the presenter's
 * resume. It then posts a ShowMapTitleBarEvent on the default EventBus.
 */
package com.torneza.android.map.presenter;

import android.view.View;

import com.torneza.android.map.model.ShowMapTitleBarEvent;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.HouseListFilterView;

import org.greenrobot.eventbus.EventBus;

class BaseMapHouseShowPresenter$1 implements View.OnClickListener {
   final BaseMapHouseShowPresenter presenter;
   final MyTitleBar titleBar;
   final HouseListFilterView filterView;

   BaseMapHouseShowPresenter$1(BaseMapHouseShowPresenter presenter, MyTitleBar titleBar, HouseListFilterView filterView) {
      this.presenter = presenter;
      this.titleBar = titleBar;
      this.filterView = filterView;
   }

   @Override
   public void onClick(View view) {
      this.titleBar.setVisibility(View.INVISIBLE);
      this.filterView.setVisibility(View.INVISIBLE);
      // The cast requires the presenter to have been built with an activity context.
      Tools.hideSoftInput((BaseActivity)this.presenter.context);
      this.presenter.resume();
      EventBus.getDefault().post(new ShowMapTitleBarEvent());
   }
}
