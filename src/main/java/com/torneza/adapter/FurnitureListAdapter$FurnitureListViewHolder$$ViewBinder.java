/*
 * Binds the four furniture row fields of the view holder to child views found by ID in the source,
 * and clears them again on unbind. Each lookup uses findRequiredView, so a missing view makes bind
 * fail with the quoted field name in its message.
 */
package com.torneza.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class FurnitureListAdapter$FurnitureListViewHolder$$ViewBinder<T extends FurnitureListAdapter$FurnitureListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131756248, "field 'mFurnitureName'");
        target.mFurnitureName = finder.castView(view, 2131756248, "field 'mFurnitureName'");
        view = finder.findRequiredView(source, 2131756249, "field 'mFurniturePrice'");
        target.mFurniturePrice = finder.castView(view, 2131756249, "field 'mFurniturePrice'");
        view = finder.findRequiredView(source, 2131756250, "field 'mFurnitureDesc'");
        target.mFurnitureDesc = finder.castView(view, 2131756250, "field 'mFurnitureDesc'");
        view = finder.findRequiredView(source, 2131756247, "field 'mFurniturePic'");
        target.mFurniturePic = finder.castView(view, 2131756247, "field 'mFurniturePic'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the views after unbind.
        target.mFurnitureName = null;
        target.mFurniturePrice = null;
        target.mFurnitureDesc = null;
        target.mFurniturePic = null;
    }
}
