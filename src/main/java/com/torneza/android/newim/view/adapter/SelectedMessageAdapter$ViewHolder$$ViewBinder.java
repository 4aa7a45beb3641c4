/*
 * Binds the views of a SelectedMessageAdapter.ViewHolder to the views inside a row layout, and
 * releases them again. bind looks up each field's view by resource id through the ButterKnife
 * Finder and stores it on the holder. unbind clears the same sixteen fields, so a holder must be
 * bound before its fields are read.
 */
package com.torneza.android.newim.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.middlewarelibrary.view.HouseListTabLayout;
import com.torneza.view.MyTextView;

public class SelectedMessageAdapter$ViewHolder$$ViewBinder<T extends SelectedMessageAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T>
{

    /**
     * Each lookup goes through findRequiredView, so a layout that lacks any of these ids fails
     * here rather than leaving a field null. The string passed with each id names the field, and
     * that name is used in the failure message. `obj` is the source the Finder searches, which is
     * the row view that ViewHolder passes to ButterKnife.bind.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj)
    {
        // castView converts the found View to the field's declared type and names the field again,
        // so a view of the wrong widget class is reported against that field.
        t.mRlSelectedItemTop = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, 2131756659, "field 'mRlSelectedItemTop'"), 2131756659, "field 'mRlSelectedItemTop'");
        t.mllSelectedItem = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 2131756660, "field 'mllSelectedItem'"), 2131756660, "field 'mllSelectedItem'");
        t.mRlImage = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, 2131755996, "field 'mRlImage'"), 2131755996, "field 'mRlImage'");
        t.mRlHouseInfo = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, 2131755997, "field 'mRlHouseInfo'"), 2131755997, "field 'mRlHouseInfo'");
        t.mIvHouseImg = (ImageView)finder.castView((View)finder.findRequiredView(obj, 2131755279, "field 'mIvHouseImg'"), 2131755279, "field 'mIvHouseImg'");
        t.mLlHousePrice = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 2131755998, "field 'mLlHousePrice'"), 2131755998, "field 'mLlHousePrice'");
        t.mTvImageTab = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131756481, "field 'mTvImageTab'"), 2131756481, "field 'mTvImageTab'");
        t.mTvHouseTitle = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131755920, "field 'mTvHouseTitle'"), 2131755920, "field 'mTvHouseTitle'");
        t.mTvHouseInfo = (MyTextView)finder.castView((View)finder.findRequiredView(obj, 2131755282, "field 'mTvHouseInfo'"), 2131755282, "field 'mTvHouseInfo'");
        t.mLlHouseTag = (HouseListTabLayout)finder.castView((View)finder.findRequiredView(obj, 2131755284, "field 'mLlHouseTag'"), 2131755284, "field 'mLlHouseTag'");
        t.mTvHousePrice = (MyTextView)finder.castView((View)finder.findRequiredView(obj, 2131755281, "field 'mTvHousePrice'"), 2131755281, "field 'mTvHousePrice'");
        t.mTvHousePriceUnit = (MyTextView)finder.castView((View)finder.findRequiredView(obj, 2131755999, "field 'mTvHousePriceUnit'"), 2131755999, "field 'mTvHousePriceUnit'");
        t.mTvHouseAvgprice = (MyTextView)finder.castView((View)finder.findRequiredView(obj, 2131756322, "field 'mTvHouseAvgprice'"), 2131756322, "field 'mTvHouseAvgprice'");
        t.mIvCloseList = (ImageView)finder.castView((View)finder.findRequiredView(obj, 2131756662, "field 'mIvCloseList'"), 2131756662, "field 'mIvCloseList'");
        // mDivider and mMarkView are declared as plain View, so the result of findRequiredView is
        // stored without a castView step.
        t.mDivider = (View)finder.findRequiredView(obj, 2131755399, "field 'mDivider'");
        t.mMarkView = (View)finder.findRequiredView(obj, 2131756661, "field 'mMarkView'");
    }

    /**
     * Sets every field that bind filled back to null, so the holder no longer keeps the row's
     * views reachable after unbinding.
     */
    @Override
    public void unbind(T t)
    {
        t.mRlSelectedItemTop = null;
        t.mllSelectedItem = null;
        t.mRlImage = null;
        t.mRlHouseInfo = null;
        t.mIvHouseImg = null;
        t.mLlHousePrice = null;
        t.mTvImageTab = null;
        t.mTvHouseTitle = null;
        t.mTvHouseInfo = null;
        t.mLlHouseTag = null;
        t.mTvHousePrice = null;
        t.mTvHousePriceUnit = null;
        t.mTvHouseAvgprice = null;
        t.mIvCloseList = null;
        t.mDivider = null;
        t.mMarkView = null;
    }
}
