/*
 * A demand summary card that shows the user's chosen options as text and tag rows, and animates
 * between a full form and a compact card. bindData spreads a map of option lists over the purpose
 * and price texts, two FlowLayouts fed by MyAdapter instances, and the notes box.
 * createCollapseAnimator records the current height in initialHeight, shrinks the view toward a
 * screen-scaled 220 target while scaling section margins, and rebinds data at the end.
 * getAnimationNoraml grows it back and relies on the initialHeight that a collapse stored.
 */
package com.module.house.demand.formviews;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.house.demandhouse.SelectBean;
import com.dev.framework.widget.FlowLayout.FlowLayout;
import com.framework.component.module.util.ViewUtil;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubmitForm extends RelativeLayout {
    LinearLayout additionalContainer;
    TextView modifyView;
    TextView titleView;
    LinearLayout purposeContainer;
    TextView purposeText;
    LinearLayout priceContainer;
    TextView priceText;
    LinearLayout posContainer;
    FlowLayout posFlow;
    LinearLayout featureContainer;
    FlowLayout featureFlow;
    EditText additionalEdit;
    Context context;

    /**
     * One adapter per tag row; within this class each is given the single placeholder bean instead
     * of an empty list.
     */
    MyAdapter posAdapter;
    MyAdapter featureAdapter;
    /**
     * Full height captured when the collapse animator is created; getScale and both update
     * listeners divide by it, so it must come from a laid-out, non-zero height before either
     * animator runs.
     */
    private int initialHeight;

    public SubmitForm(Context context) {
        super(context);
        init(context);
    }

    public SubmitForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflates with this view as parent, so every findViewById below searches the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_demandhouse_form_submit, this);
        titleView = (TextView) findViewById(R.id.view_title);
        purposeContainer = (LinearLayout) findViewById(R.id.ll_purpose);
        priceContainer = (LinearLayout) findViewById(R.id.ll_price);
        posContainer = (LinearLayout) findViewById(R.id.ll_pos);
        featureContainer = (LinearLayout) findViewById(R.id.ll_feature);
        additionalContainer = (LinearLayout) findViewById(R.id.ll_additional);
        modifyView = (TextView) findViewById(R.id.view_modify);
        purposeText = (TextView) findViewById(R.id.tv_purpose);
        priceText = (TextView) findViewById(R.id.tv_price);
        posFlow = (FlowLayout) findViewById(R.id.flow_layout_pos);
        posFlow.setHorizontalSpacing(UIUtils.dp2px(10));
        featureFlow = (FlowLayout) findViewById(R.id.flow_layout_feature);
        featureFlow.setHorizontalSpacing(UIUtils.dp2px(10));
        additionalEdit = (EditText) findViewById(R.id.tv_additional);
        featureAdapter = new MyAdapter();
        posAdapter = new MyAdapter();
        // Both rows start with the placeholder tag so they show something before bindData is
        // called.
        featureAdapter.setItems(getDefaultBeans());
        posAdapter.setItems(getDefaultBeans());
        posFlow.setAdapter(posAdapter);
        featureFlow.setAdapter(featureAdapter);
    }


    /**
     * Map keys: 1 purpose, 2 price, 3 and 4 position tags, 5 feature tags, 6 notes; an absent key
     * yields null, which each setter treats like an empty list.
     */
    public void bindData(HashMap<Integer, List<SelectBean>> map) {
        HashMap<Integer, List<SelectBean>> res = new HashMap<>();
        // A null map throws NullPointerException in putAll.
        res.putAll(map);

        setPurposeText(res.get(1));
        setPriceText(res.get(2));
        setPosTags(res.get(3), res.get(4));
        setFeatureTags(res.get(5));
        setAdditionalText(res.get(6));
    }

    private void setPurposeText(List<SelectBean> list) {
        // Only the first bean is shown; an empty or missing list shows the placeholder text.
        if (list != null && list.size() > 0) {
            SelectBean item = list.get(0);
            purposeText.setText(item.getLabel());
        }else {
            purposeText.setText("暂无");
        }
    }

    private void setPriceText(List<SelectBean> list) {
        // Unlike purpose, an empty or missing price list leaves the view's existing text in place.
        if (list != null && list.size() > 0) {
            SelectBean item = list.get(0);
            priceText.setText(item.getLabel());
        }
    }

    private void setPosTags(List<SelectBean> keywords, List<SelectBean> regions) {
        // Keywords (key 3) come before regions (key 4); two keywords and one region give three
        // tags in that order, and neither list gives the single placeholder tag.
        List<SelectBean> beans = new ArrayList<>();
        if (keywords != null) {
            beans.addAll(keywords);
        }
        if (regions != null) {
            beans.addAll(regions);
        }
        if (beans.size() > 0) {
            posAdapter.setItems(beans);
        }else {
            posAdapter.setItems(getDefaultBeans());
        }
    }

    private void setFeatureTags(List<SelectBean> list) {
        if (list != null && list.size() > 0) {
            featureAdapter.setItems(list);
        }else {
            featureAdapter.setItems(getDefaultBeans());
        }
    }

    private void setAdditionalText(List<SelectBean> list) {
        if (list != null && list.size() > 0) {
            SelectBean item = list.get(0);
            // A first bean with a null or empty label still shows the placeholder instead of blank
            // text.
            if (TextUtils.isEmpty(item.getLabel())) {
                additionalEdit.setText("暂无");
            } else {
                additionalEdit.setText(item.getLabel());
            }
        } else {
            additionalEdit.setText("暂无");
        }
    }

    private List<SelectBean> getDefaultBeans() {
        // Builds a new one-bean list each call; MyAdapter.setItems copies it into its own list.
        List<SelectBean> list = new ArrayList<>();
        SelectBean bean = new SelectBean();
        bean.setLabel("暂无");
        list.add(bean);
        return list;
    }

    /**
     * 生成缩小动画
     */
    public ValueAnimator createCollapseAnimator(final HashMap<Integer, List<SelectBean>> map) {
        // 记录原始高度
        initialHeight = getHeight();
        // Animates from the current height to height times getScale, which equals the
        // screen-scaled 220 target because initialHeight was just set to this height; 600 px with
        // a 220 px target runs 600 down to 220.
        ValueAnimator animator = ObjectAnimator.ofInt(getHeight(), (int) (getHeight() * getScale()));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // Writes each frame's height into the existing layout params; the requestLayout
                // below makes it take effect.
                getLayoutParams().height = animatedValue;
                // Margin scale is current height over full height, so it falls from 1 to the
                // target ratio, about 0.37 in the 600 to 220 case.
                scaleMargins(animatedValue * 1.0f / initialHeight);
                requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Switches to single-line, ellipsized mode before the first frame so the content
                // shrinks along with the height.
                applyCollapsedLayout();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Rebinds the map once the height change is over, so texts and tags are filled
                // under the compact settings.
                bindData(map);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animator;
    }

    /**
     * 应用缩小状态下的布局
     */
    private void applyCollapsedLayout() {
        // The notes field becomes one line ending in an ellipsis, and the modify view is hidden
        // while compact.
        additionalEdit.setSingleLine(true);
        additionalEdit.setEllipsize(TextUtils.TruncateAt.END);
        modifyView.setVisibility(GONE);

        // Both rows get the same flags so they collapse the same way.
        posFlow.singleLine = true;
        featureFlow.singleLine = true;
        posFlow.ellipsize = true;
        featureFlow.ellipsize = true;

        MarginLayoutParams params = (MarginLayoutParams) titleView.getLayoutParams();
        // Halves the title's current top margin at once; later frames then set it through
        // scaleMargins.
        setViewMargins(titleView, params.leftMargin, params.topMargin / 2, params.rightMargin, params.bottomMargin);

        // Notified after the flags change so each row's adapter signals a refresh under the
        // compact settings.
        featureAdapter.notifyDataSetChanged();
        posAdapter.notifyDataSetChanged();
    }

    /**
     * 按比例缩放父布局的间隙
     */
    private void scaleMargins(float scale) {
        // Top margins come from fixed bases, 40 for the title, 30 for purpose, 15 for the rest,
        // each times scale and truncated to int before UIUtils.dp2px; left, right and bottom are
        // kept.
        MarginLayoutParams params = (MarginLayoutParams) titleView.getLayoutParams();
        // At scale 0.37: (int) 14.8 = 14 for the title, 11 for purpose and 5 for the other rows.
        int top = UIUtils.dp2px((int) (40 * scale));
        setViewMargins(titleView, params.leftMargin, top, params.rightMargin, params.bottomMargin);
        params = (MarginLayoutParams) purposeContainer.getLayoutParams();
        top = UIUtils.dp2px((int) (30 * scale));
        setViewMargins(purposeContainer, params.leftMargin, top, params.rightMargin, params.bottomMargin);
        params = (MarginLayoutParams) priceContainer.getLayoutParams();
        top = UIUtils.dp2px((int) (15 * scale));
        // Side and bottom margins are read from the price container and reused for the position,
        // feature and notes rows, so all four end up with the same margins.
        int left = params.leftMargin, right = params.rightMargin;
        int bottom = params.bottomMargin;
        setViewMargins(priceContainer, left, top, right, bottom);
        setViewMargins(posContainer, left, top, right, bottom);
        setViewMargins(featureContainer, left, top, right, bottom);
        setViewMargins(additionalContainer, left, top, right, bottom);
    }

    public void setViewMargins(View v, int left, int top,int right, int bottom) {
        // Views whose params are not MarginLayoutParams are left unchanged rather than cast.
        if (v.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams p = (MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }


    /**
     * 获取展开动画
     */
    public ValueAnimator getAnimationNoraml() {
        // Divides the current height by getScale, which uses the initialHeight stored by
        // createCollapseAnimator, so that must have run first; 220 / (220/600) returns to about
        // 600, truncated to int.
        ValueAnimator animator = ObjectAnimator.ofInt(getHeight(), (int) (getHeight() / getScale()));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                getLayoutParams().height = animatedValue;
                // Same ratio to initialHeight as in collapse, so margins rise back toward their
                // full bases at scale 1.
                scaleMargins(animatedValue * 1.0f / initialHeight);
                requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Multi-line mode is restored before the height grows.
                applyExpandedLayout();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The modify view returns only once full height is reached, and then the notes row
                // gets a fixed 45 dp bottom margin.
                modifyView.setVisibility(VISIBLE);
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) additionalContainer.getLayoutParams();
                int bottom = UIUtils.dp2px(45);
                setViewMargins(additionalContainer, marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, bottom);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animator;
    }

    /**
     * 应用展开状态下的布局
     */
    private void applyExpandedLayout() {
        // Clears the row flags set by applyCollapsedLayout and notifies both adapters so the tags
        // can wrap again.
        additionalEdit.setSingleLine(false);
        posFlow.singleLine = false;
        featureFlow.singleLine = false;
        posFlow.ellipsize = false;
        featureFlow.ellipsize = false;
        featureAdapter.notifyDataSetChanged();
        posAdapter.notifyDataSetChanged();
    }

    /**
     * Serves SelectBean labels to a FlowLayout as plain text views, using the position as the item
     * id.
     */
    public class MyAdapter extends BaseAdapter {
        private List<SelectBean> items = new ArrayList<>();

        @Override
        public Object getItem(int position) {
            return getBean(position);
        }

        public void setItems(List<SelectBean> list) {
            // Copies the given list, so later edits to the caller's list do not change the rows; a
            // null list throws NullPointerException.
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return items.size();
        }

        public SelectBean getBean(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new TextView on every call, with 15sp text in the form's color resource,
            // showing the bean's label.
            TextView tagView = new TextView(context);
            tagView.setTextColor(context.getResources().getColor(R.color.black_525854));
            tagView.setTextSize(15);
            tagView.setText(getBean(position).getLabel());
            return tagView;
        }
    }

    private float getScale() {
        // Ratio of the screen-scaled 220 target to initialHeight; below 1 when the form is taller
        // than the target.
        return ViewUtil.scaleToScreen(220) * 1.0f / initialHeight;
    }
}
