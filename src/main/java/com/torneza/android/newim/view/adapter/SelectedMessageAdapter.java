/*
 * Shows a list of house entries in a RecyclerView and lets the user open one or dismiss it with a
 * reason. Each row's close icon can append a blank footer row, then opens a popup that copies the
 * row's house details and lists the reasons from messageBean.dislike_reason. Opening and closing
 * that popup animate its content together with the host page's foreground dim. A row is removed
 * only when dismissPopupForRemoval set pendingRemove before the closing animation ends. If that
 * empties the list, the list view is hidden and the tip view is shown. A first-use tip is shown
 * over the first row once, recorded in LjSpHelper.
 */
package com.torneza.android.newim.view.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.newim.model.SelectedMessageBean;
import com.torneza.android.secondhouse.customview.FlowLayoutCenterHorizontal;
import com.torneza.android.secondhouse.customview.MyPopupWindow;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.sp.LjSpHelper;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.HouseListTabLayout;
import com.torneza.util.TagUtil;
import com.torneza.view.MyTextView;

import java.util.List;

public class SelectedMessageAdapter extends RecyclerView.Adapter {

    /**
     * Receives the bean of a tapped row; null leaves row taps without effect.
     */
    private OnSelectedItemClickedListener selectedItemClickedListener;
    private OnCancelImageClickedListener cancelImageClickedListener;
    /**
     * Foreground drawable of the host frame layout. Its alpha is animated between 0x00 and 0x99 to
     * dim the page behind the dislike popup.
     */
    Drawable foreground;
    /**
     * Only the most recent tip popup is kept; its close button dismisses whatever this field
     * holds.
     */
    PopupWindow tipPopup;
    /**
     * Holds the open dislike popup; each call to showDislikePopup replaces it.
     */
    MyPopupWindow dislikePopup;
    SelectedMessageAdapter.sendReasonAndRemoveItemListener reasonAndRemoveItemListener;
    /**
     * Set by dismissPopupForRemoval and cleared when the closing animation removes the row, so a
     * plain dismissal leaves the list unchanged.
     */
    boolean pendingRemove = false;
    List<HouseListBean> houseList;
    private SelectedMessageBean messageBean;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    /**
     * True while a blank row sits at the end of houseList; getItemViewType and removeFooter both
     * rely on it.
     */
    private boolean hasFooter = false;
    private Context context;
    /**
     * showView and hideView are swapped by restoreViews once the last house is removed.
     */
    private View showView;
    private View hideView;
    private static final int ANIMATION_DURATION_MS = 300;
    private static final int EMPTY_ITEM_HEIGHT_DP = 300;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectedMessageAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * houseList refers to messageBean.list itself, not a copy, so footer insertions and row
     * removals also change messageBean.list. A null messageBean leaves houseList null, which
     * getItemCount reports as zero rows.
     */
    public SelectedMessageAdapter(Context context, SelectedMessageBean messageBean) {
        this.context = context;
        this.messageBean = messageBean;
        if (messageBean != null) {
            houseList = messageBean.list;
        }
    }

    /**
     * 设置和背景切换有关的view
     *
     * @param flHostContent 页面fragment的主体内容
     * @param rlTip         无内容时的提示view
     * @param rvMessageList 互动消息中心recyclerView
     */
    public void setOverlayViews(FrameLayout flHostContent, View rlTip, View rvMessageList) {
        // Without a host frame layout, foreground stays null and the dim part of the animations
        // has no drawable.
        if (flHostContent != null) {
            foreground = flHostContent.getForeground();
        }
        showView = rlTip;
        hideView = rvMessageList;
    }

    public void setOnSelectedItemClickedListener(OnSelectedItemClickedListener e) {
        selectedItemClickedListener = e;
    }

    public void setOnCancelImageClickedListener(OnCancelImageClickedListener l) {
        cancelImageClickedListener = l;
    }

    public void setReasonAndRemoveItemListener(SelectedMessageAdapter.sendReasonAndRemoveItemListener l) {
        reasonAndRemoveItemListener = l;
    }

    /**
     * Every view type inflates the same row layout; the footer differs only in how bindItem fills
     * it.
     */
    public SelectedMessageAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selected_list, parent,
                false);
        return new SelectedMessageAdapter.ViewHolder(view);
    }

    /**
     * Does nothing for an empty or null list. A footer position holds an empty HouseListBean, so
     * it passes the null check and goes to bindEmptyItem. For row 0 the tip is scheduled only
     * while the preference flag is still empty.
     */
    public void bindItem(SelectedMessageAdapter.ViewHolder holder, int position) {
        if (CollectionUtils.isNotEmpty(houseList) && holder != null) {
            HouseListBean itemBean = houseList.get(position);
            if (itemBean != null) {
                if (getItemViewType(position) == VIEW_TYPE_ITEM) {
                    bindHouseContent(holder, itemBean);
                    bindItemClick(holder, itemBean);//item点击事件
                    bindCloseListener(holder, itemBean, position);
                } else {
                    bindEmptyItem(holder);
                }
                if (position == 0) {
                    String isShowSelectedPop = LjSpHelper.getInstance().getString("module_home_page_message", "is_show_selected_pop");
                    if (TextUtils.isEmpty(isShowSelectedPop)) {
                        // The tip is anchored to the first row's close icon.
                        final View tipAnchor = holder.mIvCloseList;
                        // Shown once the row is attached, so the anchor has a window token.
                        tipAnchor.post(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is read again because row 0 can be bound several times
                                // before the posted runnable runs; a tip from an earlier run would
                                // already have set it.
                                String shown = LjSpHelper.getInstance().getString("module_home_page_message", "is_show_selected_pop");
                                if (TextUtils.isEmpty(shown) && tipAnchor.getWindowToken() != null) {
                                    showSelectedTip(tipAnchor);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Hides the image, price unit, close icon and divider, and fixes the row top to 300 dp, so the
     * footer appears as blank space below the last house.
     */
    private void bindEmptyItem(SelectedMessageAdapter.ViewHolder holder) {
        holder.mTvHousePriceUnit.setVisibility(View.GONE);
        holder.mIvHouseImg.setVisibility(View.GONE);
        holder.mIvCloseList.setVisibility(View.GONE);
        holder.mDivider.setVisibility(View.GONE);
        holder.mRlSelectedItemTop.getLayoutParams().height = DensityUtil.dpToPx((float) EMPTY_ITEM_HEIGHT_DP);
    }

    @Override
    public int getItemViewType(int position) {
        // A footer exists only at the last index and only while hasFooter is true. For example,
        // with five entries and hasFooter set, position 4 is the footer and positions 0 to 3 are
        // items.
        return (CollectionUtils.isNotEmpty(houseList) && position == houseList.size() - 1) && hasFooter ?
                VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    /**
     * Also used for the popup's copy of the row, so that popup layout must carry every id the
     * ViewHolder binds.
     */
    private void bindHouseContent(SelectedMessageAdapter.ViewHolder holder, final HouseListBean bean) {
        LJImageLoader.getInstance().loadUrl(Tools.trim(bean.cover_pic), holder.mIvHouseImg);
        bindFocusTab(holder, bean);
        holder.mTvHouseTitle.setText(bean.title);
        holder.mTvHouseInfo.setText(bean.desc);

        bindColorTags(holder, bean);

        holder.mTvHousePrice.setText(bean.price_str);
        holder.mTvHousePriceUnit.setText(bean.price_unit);
        holder.mTvHouseAvgprice.setText(bean.unit_price_str);
    }

    /**
     * Creates a focusable popup with a transparent background and outside-touch dismissal. It sits
     * 45 px higher than a plain drop-down below the anchor. Storing the flag right after showing
     * keeps the tip from appearing again.
     */
    private void showSelectedTip(View targetView) {
        View view = View.inflate(context, R.layout.item_show_selected_tip, null);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipPopup != null) {
                    tipPopup.dismiss();
                }
            }
        });

        tipPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tipPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        tipPopup.setOutsideTouchable(true);
        tipPopup.showAsDropDown(targetView, 0, -45);
        LjSpHelper.getInstance().putString("module_home_page_message", "is_show_selected_pop", "ShowSelectedPop");
    }

    /**
     * position is the adapter position at bind time; later inserts and removals call
     * notifyItemRangeChanged so that following rows are rebound with fresh positions.
     */
    private void bindCloseListener(final SelectedMessageAdapter.ViewHolder holder, final HouseListBean bean, final int position) {
        holder.mIvCloseList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maybeAddFooter(position);
                showDislikePopup(holder, bean, position);
            }
        });
    }

    /**
     * Adds a footer when the tapped row is among the last three. With five entries, taps on
     * positions 2, 3 or 4 add an empty bean at index 5. That is announced as an insert, and the
     * range from there to the end is marked as changed.
     */
    private void maybeAddFooter(int position) {
        if (position >= houseList.size() - 3) {
            hasFooter = true;
            houseList.add(new HouseListBean());
            int currentPos = houseList.size() - 1;
            notifyItemInserted(currentPos);
            notifyItemRangeChanged(currentPos, houseList.size() - currentPos);
        }
    }

    @SuppressLint("InflateParams")
    final void showDislikePopup(final SelectedMessageAdapter.ViewHolder holder, final HouseListBean bean, final int position) {
        // The height of the row's item area is how far the popup content slides down as it opens.
        int targetTranslationY = holder.mllSelectedItem.getHeight();

        View popView = View.inflate(context, R.layout.pop_dislike_layout, null);
        View targetView = popView.findViewById(R.id.ll_dislike_pop_content);
        notifyCancelImage(holder);
        bindPopupContent(popView, bean);
        fillDislikeReasons(popView, bean);
        bindCancelClick(popView);
        setDismissOnClick(popView);

        dislikePopup = new MyPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Clearing the window animation style leaves animateShow and setDismissAnimation as the
        // only motion.
        dislikePopup.setAnimationStyle(0);
        dislikePopup.setOutsideTouchable(true);
        dislikePopup.showAsDropDown(holder.mMarkView);
        // On every dismissal the footer is taken away and the dim is cleared, even if the closing
        // animation did not finish at full transparency.
        dislikePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                removeFooter();
                if (foreground != null) {
                    foreground.setAlpha(0);
                }
            }
        });

        animateShow(targetView, targetTranslationY);
        // The closing animation is registered after showing and carries the row's position for a
        // possible removal.
        setDismissAnimation(targetView, targetTranslationY, position);
    }

    /**
     * Removes the last entry, which is the footer bean while hasFooter is true, and clears the
     * flag first so a second call does nothing.
     */
    final void removeFooter() {
        if (hasFooter) {
            hasFooter = false;
            int currentPos = houseList.size() - 1;
            houseList.remove(currentPos);
            notifyItemRemoved(currentPos);
            notifyItemRangeChanged(currentPos, houseList.size() - currentPos);
        }
    }

    /**
     * Tapping anywhere on the popup's root view closes it without removing the row.
     */
    private void setDismissOnClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    public void dismissPopup() {
        if (dislikePopup != null) {
            dislikePopup.dismiss();
        }
    }

    /**
     * The same dismissal as dismissPopup, but it marks the row for removal when the closing
     * animation ends. Without an open popup nothing is marked.
     */
    public void dismissPopupForRemoval() {
        if (dislikePopup != null) {
            pendingRemove = true;
            dislikePopup.dismiss();
        }
    }

    private void notifyCancelImage(SelectedMessageAdapter.ViewHolder holder) {
        if (cancelImageClickedListener != null) {
            cancelImageClickedListener.onCancelImageClicked(holder);
        }
    }

    /**
     * The reverse of animateShow: the content slides from translationY back to 0, fades out and
     * the dim falls from 0x99 to 0. It runs when dislikePopup invokes onDismissAnimate.
     */
    private void setDismissAnimation(final View view, final int translationY, final int position) {
        dislikePopup.setDismissListener(new PopupWindowDismissListener() {

            @Override
            public void onDismissAnimate() {
                AnimatorSet as = new AnimatorSet();
                as.playTogether(
                        ObjectAnimator.ofFloat(view, "translationY", translationY, 0),
                        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
                        ObjectAnimator.ofInt(foreground, "alpha", 0x99, 0x00)
                );
                as.setInterpolator(new AccelerateDecelerateInterpolator());
                as.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // dismissPopup is called on the popup itself once the animation ends. Only
                        // then is a pending removal applied at the captured position, and the
                        // range after it is marked changed so later rows rebind with shifted
                        // positions.
                        if (dislikePopup != null) {
                            dislikePopup.dismissPopup();
                            if (pendingRemove && houseList != null) {
                                pendingRemove = false;
                                houseList.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, houseList.size() - position);
                                // An empty list after removal swaps the list view for the tip
                                // view.
                                if (houseList.size() == 0) {
                                    restoreViews();
                                }
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                });
                as.setDuration(ANIMATION_DURATION_MS);
                as.start();
            }
        });
    }

    /**
     * The list view becomes INVISIBLE rather than GONE, so it keeps its place in the layout.
     */
    final void restoreViews() {
        if (hideView != null) {
            hideView.setVisibility(View.INVISIBLE);
        }
        if (showView != null) {
            showView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the three opening animations together for 300 ms: slide from 0 to translationY, fade
     * in, and dim the host page to 0x99.
     */
    private void animateShow(final View view, int translationY) {
        AnimatorSet as = new AnimatorSet();
        as.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0f, translationY)
                , ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofInt(foreground, "alpha", 0x00, 0x99));
        as.setInterpolator(new AccelerateDecelerateInterpolator());
        as.setDuration(ANIMATION_DURATION_MS);
        as.start();
    }

    private void bindCancelClick(View popView) {
        popView.findViewById(R.id.tv_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    /**
     * Wraps the popup view in a ViewHolder so the row's house details can be bound into it with
     * the same code as the list rows.
     */
    private void bindPopupContent(View popView, HouseListBean bean) {
        SelectedMessageAdapter.ViewHolder holder = new SelectedMessageAdapter.ViewHolder(popView);
        bindHouseContent(holder, bean);
        setDislikeTitle(popView);
    }

    private void setDislikeTitle(View view) {
        if (messageBean != null && messageBean.dislike_reason != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_dislike_reason);
            textView.setText(messageBean.dislike_reason.title);
        }
    }

    /**
     * Rebuilds the reason chips in a flow layout of at most three lines with 10 dp spacing. Null
     * entries are skipped. The index is captured per chip, so a tap reports the reason at that
     * index with the bean's house_code. A tapped chip changes its text colour, but the popup stays
     * open.
     */
    private void fillDislikeReasons(View popView, final HouseListBean bean) {
        FlowLayoutCenterHorizontal container = (FlowLayoutCenterHorizontal) popView.findViewById(R.id.fl_container);
        container.removeAllViews();

        container.setHorizontalSpacing(DensityUtil.dpToPx((float) 10));
        container.setVerticalSpacing(DensityUtil.dpToPx((float) 10));
        container.setMaxLines(3);

        if (messageBean != null && messageBean.dislike_reason != null) {
            final List<String> list = messageBean.dislike_reason.list;

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    final int index = i;
                    TextView textView = new TextView(context);
                    textView.setTextColor(UIUtils.getColor(R.color.c11));
                    textView.setBackgroundResource(R.drawable.shape_bg_app_button_border_c11_55_radius_2dp);
                    textView.setPadding(DensityUtil.dpToPx((float) 12), DensityUtil.dpToPx((float) 7),
                            DensityUtil.dpToPx((float) 12), DensityUtil.dpToPx((float) 7));
                    textView.setTextSize(14);
                    textView.setText(list.get(i));
                    container.addView(textView);

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView tv = (TextView) v;
                            tv.setTextColor(UIUtils.getColor(R.color.c6));
                            if (reasonAndRemoveItemListener != null) {
                                reasonAndRemoveItemListener.onReasonSelected(bean.house_code, list.get(index));
                            }
                        }
                    });
                }

            }

        }

    }

    @Override
    public int getItemCount() {
        // Counts the footer bean too while one is present.
        return houseList == null ? 0 : houseList.size();
    }

    /**
     * ButterKnife.bind fills these fields from itemView by resource id; every id listed must exist
     * in the inflated view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_selected_item_top)
        public RelativeLayout mRlSelectedItemTop;
        @Bind(R.id.ll_selected_item)
        public LinearLayout mllSelectedItem;

        @Bind(R.id.rl_image)
        public RelativeLayout mRlImage;
        @Bind(R.id.rl_house_info)
        public RelativeLayout mRlHouseInfo;
        @Bind(R.id.iv_house_img)
        public ImageView mIvHouseImg;
        @Bind(R.id.ll_house_price)
        public LinearLayout mLlHousePrice;
        @Bind(R.id.tv_image_tab)
        public TextView mTvImageTab;
        @Bind(R.id.tv_house_title)
        public TextView mTvHouseTitle;
        @Bind(R.id.tv_house_info)
        public MyTextView mTvHouseInfo;
        @Bind(R.id.ll_house_tag)
        public HouseListTabLayout mLlHouseTag;
        @Bind(R.id.tv_house_price)
        public MyTextView mTvHousePrice;
        @Bind(R.id.tv_house_price_unit)
        public MyTextView mTvHousePriceUnit;
        @Bind(R.id.tv_house_avgprice)
        public MyTextView mTvHouseAvgprice;
        @Bind(R.id.iv_close_list)
        public ImageView mIvCloseList;
        @Bind(R.id.divider)
        public View mDivider;
        @Bind(R.id.mark_view)
        public View mMarkView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSelectedItemClickedListener {
        void onItemSelected(HouseListBean bean);
    }

    public interface OnCancelImageClickedListener {
        void onCancelImageClicked(SelectedMessageAdapter.ViewHolder holder);
    }

    /**
     * Reports the house code and the chosen reason text when a reason chip is tapped.
     */
    public interface sendReasonAndRemoveItemListener {
        void onReasonSelected(String houseCode, String reason);
    }

    /**
     * Callback that MyPopupWindow is given through setDismissListener; here it runs the closing
     * animation.
     */
    public interface PopupWindowDismissListener {
        void onDismissAnimate();
    }

    /**
     * The tap target is the row's item area, not the whole row or the close icon.
     */
    private void bindItemClick(SelectedMessageAdapter.ViewHolder holder, final HouseListBean bean) {
        holder.mllSelectedItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItemClickedListener != null) {
                    selectedItemClickedListener.onItemSelected(bean);
                }
            }
        });
    }

    /**
     * With tags, the tag row is rebuilt and shown. Without tags, it is emptied, and after layout
     * it is hidden only when the title wraps to more than one line.
     */
    private void bindColorTags(final SelectedMessageAdapter.ViewHolder holder, HouseListBean bean) {
        if (bean.color_tags != null && bean.color_tags.size() > 0) {
            holder.mLlHouseTag.removeAllViews();
            List<TextView> colorTagView = TagUtil.createNewColorTags(context, bean.color_tags);
            holder.mLlHouseTag.addTagViews(colorTagView);
            holder.mLlHouseTag.setVisibility(View.VISIBLE);
        } else {
            holder.mLlHouseTag.removeAllViews();
            holder.mTvHouseTitle.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.mTvHouseTitle.getLineCount() > 1) {
                        holder.mLlHouseTag.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    /**
     * A focused house gets a visible label over its image; otherwise the label is removed from the
     * layout.
     */
    private void bindFocusTab(SelectedMessageAdapter.ViewHolder holder, HouseListBean bean) {
        if (bean.is_focus) {
            holder.mTvImageTab.setVisibility(View.VISIBLE);
            holder.mTvImageTab.setBackgroundColor(UIUtils.getColor(R.color.c3));
            holder.mTvImageTab.setText(UIUtils.getString(R.string.houselist_focus));
        } else {
            holder.mTvImageTab.setVisibility(View.GONE);
        }
    }
}
