/*
 * Builds an identity record for a view: its content description as item id, a slash-separated path
 * from the top of its hierarchy down to it, and its position in the nearest list container above
 * it. getViewHierarchy collects the ancestor ViewGroups root-first, trimmed to those below
 * android.R.id.content when present. getViewIdInfo and getXPath each walk that list upward from
 * the view's parent and share getIndexInListContainer to turn a child into a list position.
 * RecyclerView support is detected once, at class load, so the class also works when the support
 * library is absent.
 */
package com.cydetec.sdk.analytics.internal.tag;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;

import com.cydetec.sdk.analytics.internal.util.ViewUtils;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Extract unique view id
 */
public class ViewIdExtractor {
    private static final String TAG = "ViewIdExtractor";

    /**
     * Checked before the RecyclerView instanceof test, so that test is skipped when the class
     * cannot be loaded.
     */
    public static final boolean RECYCLER_VIEW_AVAILABLE;

    static {
        boolean available = true;
        try {
            Class.forName("android.support.v7.widget.RecyclerView");
        } catch (ClassNotFoundException e) {
            available = false;
        }

        RECYCLER_VIEW_AVAILABLE = available;
    }

    /**
     * traverse the view hierarchy,
     * and extract item-id, x-path and position in list container
     */
    @NonNull
    public static ViewIdInfo getViewIdInfo(@NonNull final View originView) {
        // get item id
        final CharSequence itemId = getItemId(originView);

        // traverse view hierarchy
        final LinkedList<ViewGroup> viewHierarchy = getViewHierarchy(originView);

        // reverse iterate on view hierarchy,
        // to find first list container from bottom up,
        // and compute index in this list container
        final ListIterator<ViewGroup> listIterator =
                viewHierarchy.listIterator(viewHierarchy.size());
        // currentChild is always the ancestor directly below `previous`, so the index found is
        // that of the list item containing the view, not of the view itself; when no ancestor is a
        // list container, the loop ends with indexInList still -1 (NOT_IN_LIST).
        View currentChild = originView;
        int indexInList = -1;
        while (listIterator.hasPrevious()) {
            final ViewGroup previous = listIterator.previous();
            indexInList = getIndexInListContainer(previous, currentChild);
            if (indexInList != -1) {
                break;
            }
            currentChild = previous;
        }

        // get x-path
        final String xPath = getXPath(viewHierarchy, originView);

        return new ViewIdInfo(originView,
                itemId != null ? itemId.toString() : null, xPath, indexInList);
    }

    /**
     * Segments are added front-first while walking up, and each is "simpleId[index]"; the topmost
     * group is added last, without an index. E.g. with no descriptions or ids, for LinearLayout >
     * ListView (child 1) > FrameLayout item (child 2, first visible 10) > TextView "OK" (child 0),
     * the result is "LinearLayout/ListView[1]/FrameLayout[12]/TextView[OK][0]". With an empty
     * hierarchy the loop never runs, and the only segment comes from getSimpleViewId(null), which
     * returns null.
     */
    private static String getXPath(LinkedList<ViewGroup> viewHierarchy,
                                   View topMostChild) {
        LinkedList<String> tags = new LinkedList<>();
        ListIterator<ViewGroup> listIterator =
                viewHierarchy.listIterator(viewHierarchy.size());
        View currentChild = topMostChild;
        ViewGroup parent = null;
        while (listIterator.hasPrevious()) {
            parent = listIterator.previous();
            int indexInList = getIndexInListContainer(parent, currentChild);

            if (indexInList == -1) {
                // Outside list containers, the plain child index in the parent is used instead.
                indexInList = parent.indexOfChild(currentChild);
            }

            String tagWithIndex = getTagWithIndex(
                    ViewUtils.getSimpleViewId(currentChild),
                    indexInList);
            tags.addFirst(tagWithIndex);
            currentChild = parent;
        }

        tags.addFirst(ViewUtils.getSimpleViewId(parent));
        return TextUtils.join("/", tags);
    }

    /**
     * Returns -1 for groups that are neither AdapterView nor RecyclerView. For an AdapterView,
     * indexOfChild counts only the attached rows, so getFirstVisiblePosition is added to get the
     * adapter position: child 2 with first visible position 10 gives 12.
     */
    private static int getIndexInListContainer(ViewGroup viewGroup, View child) {
        int indexInList = -1;
        if (viewGroup instanceof AdapterView) {
            indexInList = viewGroup.indexOfChild(child);
            // maybe it's in ListView or GridView
            if (indexInList != -1) {
                indexInList += ((AdapterView) viewGroup).getFirstVisiblePosition();
            }
        } else if (RECYCLER_VIEW_AVAILABLE
                && viewGroup instanceof RecyclerView) {
            // RecyclerView reports its adapter position directly, and returns -1 (NO_POSITION)
            // when the child has none.
            indexInList = ((RecyclerView) viewGroup).getChildAdapterPosition(child);
            if (indexInList != -1) {
                return indexInList;
            }
        }
        return indexInList;
    }

    private static String getTagWithIndex(String simpleViewId, int indexInList) {
        return simpleViewId + "[" + indexInList + "]";
    }

    /**
     * Parents are added front-first, so the list runs from the root down to the view's direct
     * parent. The walk stops at the first parent that is not a ViewGroup.
     */
    private static LinkedList<ViewGroup> getViewHierarchy(@NonNull View topMostChild) {
        LinkedList<ViewGroup> viewHierarchy = new LinkedList<>();

        ViewParent parent = topMostChild.getParent();
        while (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewHierarchy.addFirst(viewGroup);
            parent = viewGroup.getParent();
        }

        // keep only the part below android.R.id.content, if present
        int contentIndex = -1;
        for (ListIterator<ViewGroup> iterator = viewHierarchy.listIterator();
             iterator.hasNext(); ) {
            ViewGroup next = iterator.next();
            if (next.getId() == android.R.id.content) {
                // nextIndex() after next() points just past the content view, so the content view
                // itself is dropped and only its descendants remain; the list becomes empty if it
                // was the direct parent.
                contentIndex = iterator.nextIndex();
                break;
            }
        }

        if (contentIndex > -1) {
            // Copied because subList is only a view of the original list.
            viewHierarchy = new LinkedList<>(viewHierarchy.subList(contentIndex, viewHierarchy.size()));
        }

        return viewHierarchy;
    }

    /**
     * May be null when the view has no content description.
     */
    private static CharSequence getItemId(@NonNull View originView) {
        return originView.getContentDescription();
    }

    /**
     * Immutable result of getViewIdInfo.
     */
    public static class ViewIdInfo {
        public static final int NOT_IN_LIST = -1;

        @NonNull
        public final View mView;

        @Nullable
        public final String mItemId;

        @Nullable
        public final String mXPath;

        /**
         * NOT_IN_LIST (-1) when no ancestor is a list container.
         */
        @IntRange(from = -1)
        public final int mIndexInList;

        public ViewIdInfo(@NonNull View view,
                          @Nullable String itemId,
                          @Nullable String xPath,
                          @IntRange(from = NOT_IN_LIST) int indexInList) {
            mView = view;
            mItemId = itemId;
            mXPath = xPath;
            mIndexInList = indexInList;
        }

        @Override
        public String toString() {
            return "ViewIdInfo{" +
                    "mItemId='" + mItemId + '\'' +
                    ", mXPath='" + mXPath + '\'' +
                    ", mIndexInList=" + mIndexInList + '}';
        }
    }

}
