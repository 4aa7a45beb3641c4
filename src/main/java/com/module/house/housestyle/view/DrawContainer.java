/*
 * Overlays tappable polygon regions on a picture. setPolygons adds one PolygonView child per
 * polygon, in list order, and keeps a copy of the point lists for hit testing. A tap counts only
 * when the up point lies within a 5 dp radius of the down point; the down point is then tested
 * against each polygon in order, and the index of the first match, or NO_SELECTION, goes to the
 * listener. setSelection recolours the child at that index, which relies on child index matching
 * polygon index. Touches arrive either through its own onTouchEvent or, when interception is off,
 * from a parent calling onMotion.
 */
package com.module.house.housestyle.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.module.house.housestyle.IMotionEvent;

import java.util.ArrayList;
import java.util.List;

public class DrawContainer extends FrameLayout implements IMotionEvent {

    private static final int BUFFER_DP = 5;
    public static final int NO_SELECTION = -1;

    Context context;
    OnItemSelectEvent selectListener;
    List<List<Point>> polygons;

    private int selectedColor = Color.argb(91, 0, 174, 102);
    private int downX;
    private int downY;
    /**
     * Tap tolerance radius in pixels, computed from BUFFER_DP at construction; at density 3, 5 dp
     * gives 15.
     */
    private int bufferPx;
    private PolygonView selectedView;
    /**
     * When false, onTouchEvent falls back to FrameLayout handling and the owner must feed onMotion
     * itself.
     */
    private boolean interceptMotionEvent = true;

    public DrawContainer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DrawContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        polygons = new ArrayList<>();
        bufferPx = dpToPx(context, BUFFER_DP);
    }

    public boolean isInterceptMotionEvent() {
        return interceptMotionEvent;
    }

    public void setInterceptMotionEvent(boolean interceptMotionEvent) {
        this.interceptMotionEvent = interceptMotionEvent;
    }

    /**
     * 绘制 polygons
     */
    public void setPolygons(List<List<Point>> polygons) {
        if (polygons != null) {
            // Old children are dropped so child positions line up with polygon indices again; a
            // null list leaves everything unchanged.
            removeAllViews();
            for (int i = 0; i < polygons.size(); i++) {
                Path path = buildPath(polygons.get(i));
                PolygonView polygon = new PolygonView(context, path);
                addView(polygon);
            }
            this.polygons = new ArrayList<>();
            this.polygons.addAll(polygons);
        }
    }

    /**
     * 组装Path
     */
    private Path buildPath(List<Point> polygon) {
        Path path = new Path();
        // Points are joined by straight lines in list order; the path is not explicitly closed.
        for (int i = 0; i < polygon.size(); i++) {
            Point point = polygon.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        return path;
    }

    /**
     * 判断First_touch 和 Last_touch位置 是否 等同（一定范围内的等同）
     * 只有二者 相等时，才分发点击事件
     */
    private boolean isNearDownPoint(int curX, int curY) {
        // Plain Euclidean distance: with a buffer of 15 px, moving 9 px right and 12 px down gives
        // exactly 15, which is not a tap.
        double dis = Math.sqrt((curX - downX) * (curX - downX)
                + (curY - downY) * (curY - downY));
        Log.e("test", "old坐标：" + downX + "  " + downY + "  cur坐标：" + curX + "  " + curY + " buf：" + bufferPx);
        if (dis < bufferPx) {
            return true;
        }
        return false;
    }

    /**
     * point：First_touch 落在 某一区域内，则分发click 通知具体的项目
     */
    private void dispatchHitSelection() {
        boolean hit = false;
        for (int i = 0; i < polygons.size(); i++) {
            List<Point> polygon = polygons.get(i);

            // Uses the down point, not the up point, so the region under the initial touch is the
            // one that counts.
            Point point = new Point(downX, downY);
            //--找到 点panit所在polygon
            if (isPointInPolygon(point, polygon)) {
                hit = true;

                if (selectListener != null) {
                    selectListener.onItemSelect(i);
                }
                //只需要一个
                break;
            }
        }

        if (!hit && selectListener != null) {
            selectListener.onItemSelect(NO_SELECTION);
        }
    }

    /**
     * 更新背景 PolygonView Region的颜色
     */
    public void setSelection(int position) {
        // Out-of-range positions, including NO_SELECTION, leave the current highlight as it is,
        // and selecting the already highlighted child does nothing.
        if (position >= getChildCount() || position < 0) {
            return;
        } else {
            View view = getChildAt(position);
            if (view != selectedView) {
                PolygonView polygon = (PolygonView) view;
                polygon.applyDrawColor(selectedColor);

                if (selectedView != null) {
                    selectedView.resetColor();
                }
                selectedView = polygon;
            }
        }
    }

    @Override
    public void onMotion(int event, int x, int y) {
        if (event == MotionEvent.ACTION_DOWN) {
            //Begin
            downX = x;
            downY = y;
        } else if (event == MotionEvent.ACTION_UP) {
            //End
            if (isNearDownPoint(x, y)) {
                dispatchHitSelection();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (interceptMotionEvent) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            onMotion(event.getAction(), x, y);
            // Consumes every event while intercepting, so child views never receive touches.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 采用打射线法（奇数在点内 偶数在点外）
     * 判断Point点 是否在 当前 Polygon形状内
     */
    private boolean isPointInPolygon(Point point, List<Point> polygon) {
        // Casts a ray to the right of the point and flips inside at each edge it crosses;
        // horizontal edges are skipped, and the half-open range on y keeps a shared vertex from
        // being counted twice. For the square (0,0),(10,0),(10,10),(0,10) and the point (5,5),
        // only the edge at x 10 lies to the right, giving one crossing and true.
        boolean inside = false;
        for (int i = 0; i < polygon.size(); i++) {
            Point last = polygon.get(i);
            Point next = polygon.get((i + 1) % polygon.size());
            if (last.y != next.y) {
                if (point.y >= Math.min(last.y, next.y) && point.y < Math.max(last.y, next.y)) {
                    // Horizontal offset of the edge at the point's height, in integer arithmetic,
                    // so the crossing x is truncated toward the edge's start point.
                    int x = (point.y - last.y) * (next.x - last.x) / (next.y - last.y);
                    if (last.x + x > point.x) {
                        inside = !inside;
                    }
                }
            }
        }
        return inside;
    }

    /**
     * dp 转 像素px
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest by adding 0.5 before truncating: 5 dp at density 2.75 gives 13.75 +
        // 0.5 = 14.25, so 14.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 点击了项目的回调
     */
    public void setOnItemSelectEvent(OnItemSelectEvent listener) {
        this.selectListener = listener;
    }

    public interface OnItemSelectEvent {
        void onItemSelect(int position);
    }
}
