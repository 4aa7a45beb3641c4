/*
 * Wires a FilterRentRoomOptionsView to its layout. bind looks up three required views in source
 * and stores the grid in mMoreGridView. It attaches listeners that forward grid item clicks and
 * two button clicks to the target's handler methods. unbind clears only the grid field, and the
 * listeners stay attached to their views.
 */
package com.torneza.android.rentalhouse.view;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.view.stickygridheaders.StickyGridHeadersGridView;

public class FilterRentRoomOptionsView$$ViewBinder<T extends FilterRentRoomOptionsView>
        implements ViewBinder<T>{
    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;
        // The same id is passed to both the lookup and the cast. The description string names the
        // field and method in the error raised when source has no such view.
        view = finder.findRequiredView(source, 2131756301, "field 'mMoreGridView' and method 'gridViewOnItemClick'");
        target.mMoreGridView = finder.<StickyGridHeadersGridView>castView(view, 2131756301, "field 'mMoreGridView'");
        ((AdapterView<?>)view).setOnItemClickListener(
                new AdapterView.OnItemClickListener(){

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View view, int p2, long p3) {
                        // All four arguments pass through unchanged, so the handler gets the same
                        // position the grid reported.
                        target.gridViewOnItemClick(arg0 , view , p2 , p3);
                    }
                }
        );
        view = finder.findRequiredView(source, 2131756300, "method 'btnClearOnClick'");
        // The debouncing listener drops a repeat click arriving in quick succession, so one tap on
        // this view runs btnClearOnClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener(){

                    @Override
                    public void doClick(View p1) {
                        target.btnClearOnClick();
                    }
                }
        );
        view = finder.findRequiredView(source, 2131756299, "method 'btnSureOnClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener(){

                    @Override
                    public void doClick(View p1) {
                        target.btnSureOnClick();
                    }
                }
        );
    }

    @Override public void unbind(T target) {
        target.mMoreGridView = null;
    }
}
