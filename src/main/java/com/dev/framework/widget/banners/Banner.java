/*
 * Builds an image carousel inside a RelativeLayout from three parts: a background image shown when
 * there are no pages, a ViewPager created once an adapter is set, and an optional indicator view.
 * setBannerAdapter reads the real page count, wires the click listener and builds the pager. The
 * pager's scroller is swapped by reflection so page changes use the configured transition time. In
 * infinite mode the adapter reports a huge page count, and every raw pager position is reduced
 * modulo the real count before it reaches listeners, the indicator or callers. Auto-play reposts
 * one Runnable on a Handler; touches pause it and detaching clears it.
 */
package com.dev.framework.widget.banners;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.androidframework.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Field;

/**
 * 轮播图。
 *
 * </p>图层由三部分组成： 背景图（backImage），ViewPager(设置适配器，切换图片)，IndicatorView（图片指示器），
 *
 */

public class Banner extends RelativeLayout {

    /**
     * 包含UI上的轮播图数量，如果采用循环模式，适配器的页数为其maxCount
     */
    private int pageCount;
    /**
     * These fields are set only by readAttributes, and only when XML attributes exist. With attrs
     * null they keep Java defaults: autoPlay and infinite are false, and delayTime and
     * transformDuration are 0. The XML defaults are infinite true, a 2000 ms delay and an 800 ms
     * transition.
     */
    private boolean autoPlay;
    private boolean infinite;
    private int delayTime;
    private Context context;
    private ImageView backImage;
    private int imageBackgroundRes;
    private boolean scrollable = true;

    private ScrollOptionalViewPager viewPager;

    /**
     * Runs autoPlayTask on the thread that built the view. It is nulled on detach, after which
     * postAutoPlay and stopAutoPlay do nothing.
     */
    private Handler handler = new Handler();

    private IBannerIndicator indicator;

    private BannerPagerAdapter adapter;

    /**
     * {@link ViewPager}选中页的当前位置
     */
    private int currentPosition;
    private int transformDuration;
    /**
     * Assigned only inside replaceScroller; setPageTransformer changes its duration directly.
     */
    private BannerScroller scroller;
    private BannerPageScrollStateChangedListener pageScrollStateListener;
    /* 轮播图页面滑动监听 */
    private ViewPager.OnPageChangeListener internalPageListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Pager positions are raw adapter indexes; with 3 real pages, position 49999 becomes
            // 49999 % 3 = 1.
            int realPosition = position % pageCount;
            // The raw index is cached so getCurrentItem and the click listener can reduce it later
            // without asking the pager.
            currentPosition = viewPager.getCurrentItem();
            if (pageChangedListener != null) {
                pageChangedListener.onPageChanged(realPosition);
            }
            if (indicator != null) {
                indicator.onPageSelected(realPosition);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageScrollStateListener != null) pageScrollStateListener.onScrollStateChanged(state);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes must be read before initBackImage, which uses imageBackgroundRes.
        readAttributes(context, attrs);
        initBackImage();
    }


    public void setIndicator(IBannerIndicator indicator) {
        // A null indicator is ignored and the current one stays.
        if (indicator == null) return;
        if (this.indicator != null) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        // The indicator gets the count known at this moment. setupViewPager's removeAllViews also
        // drops any indicator view added earlier, so the indicator keeps its view and a nonzero
        // count only when this runs after setBannerAdapter.
        indicator.setCount(pageCount);
        View view = indicator.getView();
        if (view != null) {
            // A view can have only one parent, so it is detached from any previous container
            // before addView.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        // Banner offers full-width, wrap-height params, and the indicator may change them before
        // they are applied.
        addView(view, indicator.applyLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
    }


    private void initBackImage() {
        backImage = new ImageView(context);
        backImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Shows imageBackgroundRes as a placeholder for as long as this view stays attached.
        backImage.setBackgroundResource(imageBackgroundRes);
        backImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(backImage);
    }

    public ImageView getBackImage() {
        return backImage;
    }

    /* 当前第几项 */
    public int getPosition() {
        if (viewPager != null) {
            // Refreshes the cached raw index from the pager before reducing it; with no pages it
            // returns 0 rather than taking a modulo by zero.
            currentPosition = viewPager.getCurrentItem();
        }
        if (pageCount == 0) return 0;
        return currentPosition % pageCount;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Banner);
            scrollable = ta.getBoolean(R.styleable.Banner_scrollable, true);
            autoPlay = ta.getBoolean(R.styleable.Banner_auto_play, false);
            infinite = ta.getBoolean(R.styleable.Banner_infinite, true);
            imageBackgroundRes = ta.getResourceId(R.styleable.Banner_image_background, R.mipmap.img_default);
            delayTime = ta.getInteger(R.styleable.Banner_delay_time, 2000);
            transformDuration = ta.getInteger(R.styleable.Banner_tranform_duration, 800);
            ta.recycle();
        }
    }

    /* 替换ViewPager的OverScroller 对象 mScroller*/
    private void replaceScroller() {
        Field mScroller;
        try {
            // Reaches ViewPager's private mScroller field so page changes, including auto-play
            // steps, animate over transformDuration ms. Any failure is printed and the pager keeps
            // its own scroller.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new BannerScroller(this.context);
            scroller.setScrollDuration(transformDuration);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置适配器
     *
     * @param adapter 轮播图适配器 {@link BannerPagerAdapter}
     */
    public void setBannerAdapter(BannerPagerAdapter adapter) {
        // A null adapter throws. With zero real pages it drops any earlier pager and returns
        // before creating one, so viewPager is null and backImage is shown.
        if (adapter == null) throw new IllegalArgumentException("setBannerAdapter(null)");
        this.adapter = adapter;

        // getRealCount is the number of distinct pages, not the adapter's getCount, which may be
        // the large infinite count.
        pageCount = adapter.getRealCount();
        if (pageCount == 0) {
            if (viewPager != null) {
                viewPager.removeOnPageChangeListener(internalPageListener);
                removeView(viewPager);
                viewPager = null;
                if (backImage.getParent() == null) addView(backImage, 0);
            }
            return;
        }
        // Banner's infinite flag overrides any value set on the adapter earlier. It must be set
        // before setupViewPager reads adapter.getCount.
        adapter.setInfinite(infinite);

        adapter.setOnItemClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (pageClickListener != null) {
                    // Uses the raw index cached by onPageSelected, reduced to a real position.
                    pageClickListener.onPageClick(currentPosition % pageCount);
                }
            }
        });

        setupViewPager(adapter);
    }

    /* 创建一个ViewPager */
    private void setupViewPager(BannerPagerAdapter adapter) {

        viewPager = new ScrollOptionalViewPager(context);
        // Keeps two pages alive on each side; setOffscreenPageLimit can change this later.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScrollable(scrollable);

        // Must run after the pager exists and before pages are shown, because it replaces the
        // pager's scroller object.
        replaceScroller();

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(internalPageListener);

        //当开启循环播放模式，适配器页数为maxCount，增加可滑动次数，
        // 须将currentItem设置为real_pageCount的整数倍数，用于展示UI时被取模之后的和展示项一致
        if (infinite) {
            // Starts near the middle so the user can swipe both ways. With getCount 100000 and 3
            // pages, 50000 - 50000 % 3 = 49998, a multiple of 3 that maps to real page 0.
            int currentItem = this.adapter.getCount() / 2;
            viewPager.setCurrentItem(currentItem - currentItem % pageCount);
        }

        // Also removes backImage and any indicator view, leaving the pager as the only child.
        removeAllViews();
        addView(viewPager);
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        if (lp != null) {
            lp.width = LayoutParams.MATCH_PARENT;
        }

        // Exactly one page disables swiping; two or more pages start auto-play when it is enabled.
        refreshState();
    }

    /* 刷新viewpager滑动状态 */
    private void refreshState() {
        if (pageCount == 0) {
            backImage.setImageResource(imageBackgroundRes);
        } else if (pageCount == 1) {
            viewPager.setScrollable(false);
        } else if (autoPlay) {
            postAutoPlay(delayTime);
        }
    }

    /**
     * 开始自动轮播
     */
    public void startAutoPlay() {
        if (!autoPlay) return;
        postAutoPlay(delayTime);
    }

    private void postAutoPlay(int delay) {
        if (handler == null) return;
        // Removing first keeps at most one pending task, so repeated calls restart the delay
        // instead of stacking extra steps.
        handler.removeCallbacks(autoPlayTask);
        handler.postDelayed(autoPlayTask, delay);
    }

    /* 自动切换表示 */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Each run advances one raw position and reschedules itself. The chain ends once
            // autoPlay is false or fewer than two pages remain, or when stopAutoPlay or a touch
            // removes the callback.
            if (autoPlay && pageCount > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(autoPlayTask, delayTime);
            }
        }
    };

    /**
     * 停止自动轮播
     */
    public void stopAutoPlay() {
        if (handler == null) return;
        handler.removeCallbacks(autoPlayTask);
    }


    public ScrollOptionalViewPager getViewPager() {
        return viewPager;
    }

    public BannerPagerAdapter getPagerAdapter() {
        return adapter;
    }


    private BannerPageChangedListener pageChangedListener;
    private BannerPageClickListener pageClickListener;

    public void setPageChangeListener(BannerPageChangedListener listener) {
        pageChangedListener = listener;
    }

    public void setOnBannerPageClickListener(BannerPageClickListener l) {
        pageClickListener = l;
    }

    public void setOnPagerScrollStatedListener(BannerPageScrollStateChangedListener l) {
        pageScrollStateListener = l;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, BaseTransFormer transFormer) {
        // The pager and scroller exist only after setBannerAdapter has been given at least one
        // page.
        if (viewPager == null) throw new RuntimeException("需先调用setBannerAdapter");

        // A duration of 0 keeps the current scroll time.
        if (transFormer.getDuration() != 0) {
            transformDuration = transFormer.getDuration();
            scroller.setScrollDuration(transformDuration);
        }

        viewPager.setPageTransformer(reverseDrawingOrder, transFormer);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Drops all pending posts, including autoPlayTask; the page click listener is kept.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        pageScrollStateListener = null;
        pageChangedListener = null;
    }

    /**
     * 设置当前位置
     *
     * @param position realPosition
     */
    public void setCurrentItem(int position) {
        if (pageCount == 0) return;
        // Uses the same centring as setupViewPager, then offsets by the real position: with 3
        // pages in infinite mode, position 1 gives 49998 + 1 = 49999. Without infinite mode
        // getCount is the real count, so the base works out to 0 and the position is used
        // directly.
        int center = this.adapter.getCount() / 2;
        viewPager.setCurrentItem(center - center % pageCount + position);
    }

    public void moveToStart() {
        // Acts only in infinite mode, and jumps to the first real page near the centre rather than
        // to raw index 0.
        if (infinite && pageCount != 0) {
            setCurrentItem(0);
        }
    }


    public int getCurrentItem() {
        if (pageCount == 0) return 0;
        // Uses the index cached at the last page selection, unlike getPosition, which reads the
        // pager.
        return currentPosition % pageCount;
    }

    public int toRealPosition(int position) {
        // With no pages the position is returned unchanged instead of dividing by zero.
        if (pageCount > 0) return position % pageCount;
        return position;
    }

    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay) {
            // While auto-play is on, a finger down pauses it. Lifting, cancelling or touching
            // outside restarts the full delay, and the event is then dispatched normally.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoPlay();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOffscreenPageLimit(int limit) {
        // Ignored until setBannerAdapter has built a pager, and a later setBannerAdapter builds a
        // new pager with a limit of 2.
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(limit);
        }
    }
}
