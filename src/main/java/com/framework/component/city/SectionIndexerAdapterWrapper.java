/*
 * Adds SectionIndexer to the adapter wrapper by forwarding all three section methods to the
 * wrapped adapter, so its section indexing stays available through the wrapper.
 */
package com.framework.component.city;

import android.content.Context;
import android.widget.SectionIndexer;

class SectionIndexerAdapterWrapper extends AdapterWrapper implements SectionIndexer {

    SectionIndexer mSectionIndexerDelegate;

    SectionIndexerAdapterWrapper(Context context, StickyListHeadersAdapter adapter) {
        super(context, adapter);
        // The cast throws ClassCastException unless the adapter implements SectionIndexer, so only
        // such adapters can be wrapped here.
        mSectionIndexerDelegate = (SectionIndexer) adapter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getPositionForSection(int section) {
        return mSectionIndexerDelegate.getPositionForSection(section);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSectionForPosition(int position) {
        return mSectionIndexerDelegate.getSectionForPosition(position);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] getSections() {
        return mSectionIndexerDelegate.getSections();
    }
}
