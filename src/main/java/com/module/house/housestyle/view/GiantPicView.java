/*
 * Shows a large style picture with tappable polygon regions that the user drags or flings
 * horizontally. The picture and the overlay sit inside a ScrollFrameLayout sized to a fixed height
 * and a 4:3 width. This view handles every touch itself, scrolling that container with the finger
 * and starting a fling on release. Each event is then passed to the DrawContainer, whose own
 * interception is turned off, with the container's scroll offset added so taps are tested in
 * picture coordinates. Area taps highlight the region, and both area taps and empty taps are
 * reported through OnPopEvent.
 */
package com.module.house.housestyle.view;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.norlaria.mj.llimageview.loader.ImageLoad;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.List;

public class GiantPicView extends FrameLayout {

    Context context;
    ScrollFrameLayout scrollContainer;
    LLImageView styleImage;
    DrawContainer drawContainer;
    OnPopEvent popListener;

    public GiantPicView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GiantPicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    int minFlingVelocity;
    int maxFlingVelocity;
    VelocityTracker velocityTracker;
    private int lastTouchX;

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_housestyle_giantpic, this);
        scrollContainer = (ScrollFrameLayout) findViewById(R.id.fl_container);

        styleImage = (LLImageView) findViewById(R.id.iv_style);
        drawContainer = (DrawContainer) findViewById(R.id.container);
        // The overlay must not consume touches itself, since onTouchEvent here feeds it
        // scroll-adjusted coordinates.
        drawContainer.setInterceptMotionEvent(false);
        // The image's own params object is resized and then also given to the scroll container, so
        // both share the same width and height.
        LayoutParams params = (LayoutParams) styleImage.getLayoutParams();
        params.width = getRealW();
        params.height = getRealH();
        scrollContainer.setLayoutParams(params);
        drawContainer.setOnItemSelectEvent(new DrawContainer.OnItemSelectEvent() {
            @Override
            public void onItemSelect(int position) {
                // A hit region is highlighted before the listener hears of it; a miss only
                // notifies.
                if (position != DrawContainer.NO_SELECTION) {
                    //click
                    drawContainer.setSelection(position);

                    if (null != popListener) {
                        popListener.onAreaSelected(position);
                    }
                } else {
                    //空白处
                    if (null != popListener) {
                        popListener.onEmptyAreaTap();
                    }
                }
            }
        });

        initVelocityLimits();
    }

    public int getRealW() {
        // Keeps a 2400 by 1800 ratio: a height of 1040 px gives a width of 2496000 / 1800,
        // truncated to 1386 px.
        return getRealH() * 2400 / 1800;
    }

    public int getRealH() {
        return UIUtils.dp2px(520);
    }

    public void showStyle(String imageUrl, List<List<Point>> polygons, int position) {
        loadImage(imageUrl, styleImage, R.drawable.rect_f5f5f5_solid_corner_4,
                com.cydetec.sh.R.mipmap.img_default_framework);
        // Polygons are set before the selection so that position indexes the newly built regions;
        // with a non-null list, an out-of-range position leaves no region highlighted.
        drawContainer.setPolygons(polygons);
        drawContainer.setSelection(position);
    }

    private void loadImage(String url, LLImageView view, int bgResId, int errorResId) {
        ImageLoad loadData = new ImageLoad.Builder()
                .setErrorRes(errorResId)
                .setPlaceHolder(bgResId)
                .setUrl(url)
                .build();
        view.setImageLoad(loadData);
    }

    private boolean canScrollBy(int dx) {
        int toScrollX = scrollContainer.getScrollX();
        // True only if scrolling by dx keeps scrollX between 0 and the picture width minus this
        // view's width; a 1386 px picture in a 1080 px view gives a limit of 306.
        if (toScrollX + dx >= 0 && toScrollX + dx <= getRealW() - getWidth()) {
            return true;
        }
        return false;
    }

    public void setOnPopEvent(OnPopEvent listener) {
        this.popListener = listener;
    }

    public interface OnPopEvent {
        void onAreaSelected(int position);

        void onEmptyAreaTap();
    }

    //滑动或拖动

    private void initVelocityLimits() {
        final ViewConfiguration conf = ViewConfiguration.get(context);
        minFlingVelocity = conf.getScaledMinimumFlingVelocity();
        maxFlingVelocity = conf.getScaledMaximumFlingVelocity();
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private Scroller getScroller() {
        return scrollContainer.getScroller();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //拦截事件的分发，
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A down touch carrying edge flags is refused, so the rest of that gesture is not
            // delivered here.
            if (event.getEdgeFlags() != 0) {
                return false;
            }
        }
        // Every event, including the down, feeds the tracker so that the up event has a velocity
        // to read.
        trackVelocity(event);

        final int action = event.getAction();
        final float x = event.getX();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!getScroller().isFinished()) {
                    getScroller().abortAnimation();
                }
                lastTouchX = (int) x;
                break;
            case MotionEvent.ACTION_UP:
                final VelocityTracker velocityTracker = this.velocityTracker;
                // Velocity in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                int initialVelocityX = (int) velocityTracker.getXVelocity();
                if (Math.abs(initialVelocityX) > minFlingVelocity) {
                    if (scrollContainer.getChildCount() > 0) {
                        // Negated because content scrolls opposite to the finger; the fling is
                        // bounded between 0 and the same limit that canScrollBy uses.
                        scrollContainer.flingFromCurrent(-initialVelocityX, getRealW() - getWidth());
                    }
                }
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:

                // Positive when the finger moves left, which scrolls the picture toward its right
                // end.
                int deltaX = (int) (lastTouchX - x);
                lastTouchX = (int) x;
                //----有时候面临着SignleChild超屏的情况,此时我们让这个超屏的子View滚动
                if (deltaX < 0) {
                    //右滑
                    if (scrollContainer.getScrollX() + deltaX >= 0) {
                        scrollContainer.scrollBy(deltaX, 0);
                    } else {
                        //屏幕滑动到了mScroller初始位置0,当再右滑时，手势滑过的x坐标依然递增,
                        //这样就越滚越远,这里要处理下
                        scrollContainer.scrollBy(-scrollContainer.getScrollX(), 0);
                    }
                } else if (deltaX > 0) {//左滑
                    // A step that would pass the right limit is dropped entirely rather than
                    // clamped.
                    if (canScrollBy(deltaX)) {
                        scrollContainer.scrollBy(deltaX, 0);
                    }
                }
                break;
        }

        // Converts view coordinates to picture coordinates: at scrollX 300, a tap at x 100 is
        // tested at x 400.
        int x2 = (int) event.getX() + scrollContainer.getScrollX();
        int y2 = (int) event.getY() + scrollContainer.getScrollY();
        drawContainer.onMotion(event.getAction(), x2, y2);
        return true;
    }

}
