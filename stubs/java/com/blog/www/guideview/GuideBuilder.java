// Stand-in for the GuideView library's GuideBuilder (small working replacement), under the shrunk names the app
// calls: a(View) = target view, a(int) = overlay alpha, b(boolean) = overlay covers the target too, c(boolean) =
// touches outside pass through, d(int) = highlight corner, e(int) = highlight shape (0 rectangle, 1 circle),
// i(int) = highlight padding, j/k/l/m(int) = padding right/left/bottom/top, a(listener), a(Component), a() = build.
package com.blog.www.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        /** Shown. */
        void a();

        /** Dismissed. */
        void b();
    }

    View target;
    int alpha = 255;
    boolean overlayTarget;
    boolean outsideTouchable;
    int corner;
    int graphStyle;
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder a(View target) {
        this.target = target;
        return this;
    }

    public GuideBuilder a(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    public GuideBuilder b(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    public GuideBuilder c(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder d(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder e(int graphStyle) {
        this.graphStyle = graphStyle;
        return this;
    }

    public GuideBuilder i(int padding) {
        paddingLeft = paddingTop = paddingRight = paddingBottom = padding;
        return this;
    }

    public GuideBuilder j(int padding) {
        paddingRight = padding;
        return this;
    }

    public GuideBuilder k(int padding) {
        paddingLeft = padding;
        return this;
    }

    public GuideBuilder l(int padding) {
        paddingBottom = padding;
        return this;
    }

    public GuideBuilder m(int padding) {
        paddingTop = padding;
        return this;
    }

    public GuideBuilder a(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder a(Component component) {
        components.add(component);
        return this;
    }

    public Guide a() {
        return new Guide(this);
    }
}
