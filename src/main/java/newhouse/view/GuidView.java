package newhouse.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * Shows a view on top of a container and removes it again, optionally animated. Instances come
 * from GuidViewBuilder because the constructor is package-private.
 */
public class GuidView {

    int marginLeft = 0;
    int marginRight = 0;
    int marginTop = 0;
    int marginBottom = 0;
    ViewGroup parent;
    View view;
    GuidView.OnVisibilityChangedListener visibilityListener;
    private Animation inAnimation;
    private Animation outAnimation;

    GuidView(ViewGroup parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    /**
     * Margins are applied before the view is attached, so the first layout already uses them. The
     * view must have no parent yet, because ViewGroup.addView throws IllegalStateException for a
     * child that already has one.
     */
    public void show() {
        // The cast requires RelativeLayout.LayoutParams already set on the view. Other params
        // throw ClassCastException, and none at all throws NullPointerException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent.removeView(view);
            }
        });
        if (view.getParent() == null) {
            parent.addView(view);
            if (inAnimation != null) {
                inAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (visibilityListener != null) {
                            visibilityListener.onShow();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(inAnimation);
            } else {
                if (visibilityListener != null) {
                    visibilityListener.onShow();
                }
            }
        }
        // A view keeps only one click listener, so this one replaces the listener set above.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //This prevents touching the background underneath the popup view
            }
        });
    }

    /**
     * Removes the view from whatever parent it has now, not the stored parent, and does nothing if
     * the view is detached. After removal onHide fires once and the listener is dropped, so a
     * later hide notifies nobody unless a listener is set again.
     */
    public void hide() {
        if (view != null) {
            final ViewGroup parent = (ViewGroup) view.getParent();

            if(parent != null){
                if (outAnimation != null) {
                    // Removal waits for the animation to end so the view stays on screen while it
                    // animates out. The parent is final so the anonymous listener can capture it.
                    outAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            parent.removeView(view);
                            if (visibilityListener != null) {
                                visibilityListener.onHide();
                            }
                            clearVisibilityListener();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    view.startAnimation(outAnimation);
                } else {
                    parent.removeView(view);
                    if (visibilityListener != null) {
                        visibilityListener.onHide();
                    }
                    clearVisibilityListener();
                }
            }
        }
    }

    final void clearVisibilityListener() {
        this.visibilityListener = null;
    }

    /**
     * Notified when the guide view has been shown or hidden.
     */
    public interface OnVisibilityChangedListener {
        void onShow();

        void onHide();
    }

    /**
     * Collects the parent, the view and the margins. Margins default to zero.
     */
    public static class GuidViewBuilder {
        private ViewGroup parent;
        private View view;
        private Animation inAnimation;
        private Animation outAnimation;
        private int marginLeft = 0;
        private int marginRight = 0;
        private int marginTop = 0;
        private int marginBottom = 0;

        /**
         * Instance of {@code GuidViewBuilder}.
         *
         * @param parent Container the view is added to.
         * @param view View to be shown.
         */
        public GuidViewBuilder(ViewGroup parent, View view) {
            this.parent = parent;
            this.view = view;
        }

        /**
         * Sets distance between the left side of the cling and
         * the host view's left edge.
         *
         * @param paramLeftMargin custom distance to left edge.
         *
         * @return GuidViewBuilder for chaining.
         */
        public GuidViewBuilder marginLeft(int paramLeftMargin) {
            marginLeft = paramLeftMargin;
            return this;
        }

        /**
         * Sets distance between the right side of the cling and
         * the host view's right edge.
         *
         * @param paramRightMargin custom distance to right edge.
         *
         * @return GuidViewBuilder for chaining.
         */
        public GuidViewBuilder marginRight(int paramRightMargin) {
            marginRight = paramRightMargin;
            return this;
        }

        /**
         * Sets distance between the top side of the cling and
         * the host view's top edge.
         *
         * @param paramTopMargin custom distance to the top edge.
         *
         * @return GuidViewBuilder for chaining.
         */
        public GuidViewBuilder marginTop(int paramTopMargin) {
            marginTop = paramTopMargin;
            return this;
        }

        /**
         * Sets distance between the bottom side of the cling and
         * the host view's bottom edge.
         *
         * @param paramBottomMargin custom distance to the bottom edge.
         *
         * @return GuidViewBuilder for chaining.
         */
        public GuidViewBuilder marginBottom(int paramBottomMargin) {
            marginBottom = paramBottomMargin;
            return this;
        }

        /**
         * Returns null when parent or view is null, so callers must check the result.
         */
        public GuidView build() {
            GuidView clingInstance = null;
            if (parent != null && view != null) {
                clingInstance = new GuidView(parent, view);
                clingInstance.marginLeft = marginLeft;
                clingInstance.marginRight = marginRight;
                clingInstance.marginTop = marginTop;
                clingInstance.marginBottom = marginBottom;
            }
            return clingInstance;
        }
    }
}
