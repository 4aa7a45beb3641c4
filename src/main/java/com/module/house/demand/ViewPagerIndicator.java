/*
 * Draws a horizontal row of progress dots driven by a ViewPager. setupWithViewPager reads the
 * adapter's page count once and rebuilds the row: one dot per page, each dot wrapped in a
 * RelativeLayout, with a spacer View between neighbours. It then registers an inner listener. When
 * a page is selected, every dot up to and including that page shows a selected image and later
 * dots show the normal one. All three pager callbacks are forwarded to an optional outside
 * listener. dotViews holds only the dot images, in page order, so index i always matches page i
 * even though spacers sit between them in the layout.
 */
package com.module.house.demand;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator extends LinearLayoutCompat {

    /**
     * Fallback for the three XML sizes; getDimensionPixelSize treats it as raw pixels, not dp.
     */
    private static final int DEFAULT_DIMENSION = 10;
    private static final int DEFAULT_INITIAL_INDEX = 1;

    private int dotWidth = DEFAULT_DIMENSION;
    private int dotHeight = DEFAULT_DIMENSION;
    private int dotMargin = DEFAULT_DIMENSION;

    /**
     * Cleared and refilled together with the child views in setPageCount, so it stays aligned with
     * the pages.
     */
    @NonNull
    private final List<ImageView> dotViews = new ArrayList<>();

    private int pageCount;
    /**
     * Index of the last page applied to the dots; setSelectedIndex uses it to find which dots to
     * change.
     */
    private int selectedIndex;

    @Nullable
    private ViewPager.OnPageChangeListener pageChangeListener;

    public ViewPagerIndicator(@NonNull final Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(HORIZONTAL);
        // The array is recycled in finally, so it is returned even if reading an attribute throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator, 0, 0);

        try {
            dotWidth = typedArray.getDimensionPixelSize(R.styleable.ViewPagerIndicator_dotWidth, DEFAULT_DIMENSION);
            dotHeight = typedArray.getDimensionPixelSize(R.styleable.ViewPagerIndicator_dotHeight, DEFAULT_DIMENSION);
            dotMargin = typedArray.getDimensionPixelSize(R.styleable.ViewPagerIndicator_dotMargin, DEFAULT_DIMENSION);
        } finally {
            typedArray.recycle();
        }

        // The layout editor has no ViewPager to bind, so five sample dots are added for preview.
        if (isInEditMode()) {
            // Preview
            addPreviewDots();
        }
    }

    private void addPreviewDots() {
        for (int i = 0; i < 5; i++) {
            RelativeLayout relativeLayout = createDotLayout(i);
            addView(relativeLayout);

            if (i == DEFAULT_INITIAL_INDEX) {
                View childAt = relativeLayout.getChildAt(0);
            }
        }
    }

    /**
     * The adapter must already be set, or getAdapter() returns null and this throws. The count is
     * read only here, so pages added later do not add dots until this is called again.
     */
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        //noinspection ConstantConditions
        setPageCount(viewPager.getAdapter().getCount());
        viewPager.addOnPageChangeListener(new OnPageChangeListener());
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    private void setSelectedIndex(int selectedIndex) {
        // Out-of-range indices are ignored; with a page count of 0 every index, including the
        // initial 0, is rejected.
        if (selectedIndex < 0 || selectedIndex > pageCount - 1) {
            return;
        }

        // Moving forward marks every dot up to the new one. Moving back resets every dot after the
        // new one. Dots before the current page keep the selected image, so they read as progress.
        if (selectedIndex >= this.selectedIndex) {
            // Example: moving from 1 to 4 sets dots 1 to 4 to selected. Dot 0 takes the circle
            // variant because it was created as the small circle.
            for (int i = this.selectedIndex; i <= selectedIndex; i++) {
                ImageView dotView = dotViews.get(i);
                if(i == 0){
                    dotView.setImageResource(R.drawable.shape_pager_indicator_circle_selected);
                }else{
                    dotView.setImageResource(R.drawable.shape_pager_indicator_selected);
                }
            }
        } else {
            // Example: moving from 3 back to 1 resets dots 2 and 3 to normal, and dot 1 stays
            // selected.
            for (int i = selectedIndex + 1; i <= this.selectedIndex; i++) {
                ImageView dotView = dotViews.get(i);
                dotView.setImageResource(R.drawable.shape_pager_indicator_normal);
            }
        }

        // Stored only after the images change, so the next call computes its range from the index
        // that is actually shown.
        this.selectedIndex = selectedIndex;
    }

    private void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        // Reset before the rebuild so the closing setSelectedIndex(0) runs the forward loop once
        // and marks only the first dot selected.
        selectedIndex = 0;

        // Both are cleared together; otherwise old image views would shift the page-to-dot
        // indices.
        removeAllViews();
        dotViews.clear();

        for (int i = 0; i < pageCount; i++) {
            addView(createDotLayout(i));
            if (i < pageCount - 1) {
                // The 8x6dp spacer goes only between dots, so n pages produce 2n-1 children.
                addView(new View(getContext()), UIUtils.dp2px(8), UIUtils.dp2px(6));
            }
        }
        setSelectedIndex(selectedIndex);
    }

    @NonNull
    private RelativeLayout createDotLayout(int position) {
        RelativeLayout relativeLayout;
        // The first dot is a fixed 6dp square and ignores dotWidth, dotHeight and dotMargin.
        if(position==0){
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dp2px(6), UIUtils.dp2px(6));
            relativeLayout = new RelativeLayout(getContext());

            ImageView imageView = new ImageView(getContext());
            RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(UIUtils.dp2px(6), UIUtils.dp2px(6));
            imgLp.addRule(RelativeLayout.CENTER_IN_PARENT);

            imageView.setImageResource(R.drawable.shape_pager_indicator_circle_normal);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            relativeLayout.addView(imageView, imgLp);

            relativeLayout.setLayoutParams(lp);
            dotViews.add(imageView);
        }else{
            // The wrapper is dotWidth wide and 6dp tall, and the image is centred in it at
            // dotWidth by dotHeight.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotWidth, UIUtils.dp2px(6));
            relativeLayout = new RelativeLayout(getContext());

            ImageView imageView = createDotView();
            RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(dotWidth, dotHeight);
            imgLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            relativeLayout.addView(imageView, imgLp);

            // In this branch position is always above 0, so each later dot gets dotMargin on its
            // left on top of the spacer.
            if (position > 0) {
                lp.setMargins(dotMargin, 0, 0, 0);
            }
            relativeLayout.setLayoutParams(lp);

            dotViews.add(imageView);
        }
        return relativeLayout;
    }

    @NonNull
    private ImageView createDotView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.shape_pager_indicator_normal);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    /**
     * Only onPageSelected changes the dots; scroll progress and state changes are passed through
     * untouched.
     */
    private class OnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            setSelectedIndex(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

}
