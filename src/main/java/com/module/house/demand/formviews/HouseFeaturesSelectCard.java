/*
 * Multi-select tag card for house features. A FlowLayout shows each TagListBean of the form as a
 * GreenClickTextView and reports chosen tags to the listener as type 5. setFormData copies the
 * stored selections, drops any that match no current tag, and reports the pruned result. It then
 * hands the tags to MyAdapter, whose isPositionSelected pre-checks tags that match a kept
 * selection. A tag matches when its contents equal the label and its keys:value equals the extra.
 * setCallBack must be called before any setFormData that prunes a selection, since the listener is
 * then called directly.
 */
package com.module.house.demand.formviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.bean.house.demandhouse.FormBean;
import com.bean.house.demandhouse.SelectBean;
import com.bean.house.demandhouse.TagListBean;
import com.component.views.GreenClickTextView;
import com.dev.framework.widget.FlowLayout.FlowLayout;
import com.dev.framework.widget.FlowLayout.OnInitSelectedPosition;
import com.dev.framework.widget.FlowLayout.OnTagSelectListener;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.demand.interfaces.IDrawView;
import com.module.house.demand.interfaces.IFormSelected;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 房屋特征 选择卡片
 */
public class HouseFeaturesSelectCard extends RelativeLayout implements IDrawView {
    /**
     * Joins a tag's keys and value into the selection extra; e.g. keys "k" and value "v" give
     * "k:v".
     */
    public static final String SEPARATOR = ":";

    private FlowLayout flowLayout;
    private View supplementView;
    private MyAdapter adapter;

    private IFormSelected formSelectedListener;
    /**
     * Current selections, matched against tags by isSameTag; setFormData, the adapter's pre-check
     * and setSelected all use it.
     */
    List<SelectBean> selectedBeans = new ArrayList<>();

    public HouseFeaturesSelectCard(Context context) {
        this(context, null);
    }

    public HouseFeaturesSelectCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HouseFeaturesSelectCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_demandhouse_form_feature_select, this);
        setBackgroundResource(R.drawable.shape_rect_shadow_white);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        findViews();
        setupFlowLayout();
    }

    private void setupFlowLayout() {
        flowLayout.setVerticalSpacing(UIUtils.dp2px(20));
        flowLayout.setHorizontalSpacing(UIUtils.dp2px(17));
        flowLayout.setTagCheckedMode(2);

        adapter = new MyAdapter();
        flowLayout.setAdapter(adapter);
        flowLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onTagSelected(FlowLayout parent, List<Integer> selectPosSet) {
                setSelected(selectPosSet);
            }
        });
    }

    @Override
    public void clearDraw() {

    }

    private void findViews() {
        flowLayout = (FlowLayout) findViewById(R.id.flow_layout);
        supplementView = findViewById(R.id.text_to_supplement);
    }

    @Override
    public void setFormData(FormBean data) {
        List<SelectBean> beans = data.getSelects();
        // A null selects list keeps the previous selections instead of clearing them.
        if (beans!=null){
            selectedBeans.clear();
            selectedBeans.addAll(beans);
        }
        List<TagListBean> tagList = data.getTagList();
        // Empty branch: with no selections there is nothing to prune.
        if (selectedBeans == null || selectedBeans.size() <= 0) {
        } else {
            int previousSize = selectedBeans.size();
            for (Iterator<SelectBean> beanIt = selectedBeans.iterator(); beanIt.hasNext(); ) {
                SelectBean selectBean = beanIt.next();
                boolean noExist = true;
                // The inner loop stops at the first matching tag, so noExist ends true only if no
                // tag matches. E.g. label "A" with extra "k:1", against tags whose extras are only
                // "k:2", is removed. tagList must be non-null.
                for (TagListBean tagListBean : tagList) {
                    noExist = !isSameTag(selectBean, tagListBean);
                    if (!noExist) {
                        break;
                    }
                }
                if (noExist) {
                    beanIt.remove();
                }
            }
            // The listener hears only when something was pruned: a type 5 removal if none remain,
            // otherwise a copy of the remaining list.
            if (selectedBeans.size() < previousSize) {
                if (selectedBeans.size() == 0) {
                    formSelectedListener.onItemRemoved(5);
                } else {
                    List<SelectBean> retryList = new ArrayList<>();
                    retryList.addAll(selectedBeans);
                    formSelectedListener.onItemsLoaded(5, retryList);
                }
            }
        }
        // Tags are set after pruning so isPositionSelected sees only selections that still match.
        adapter.setTags(tagList);
    }

    @Override
    public void setCallBack(IFormSelected formSelectedListener) {
        this.formSelectedListener = formSelectedListener;
    }

    @Override
    public void commitDraw() {

    }

    public void setToSupplementListener(OnClickListener onClickListener) {
        supplementView.setOnClickListener(onClickListener);
    }

    public class MyAdapter extends BaseAdapter implements OnInitSelectedPosition {
        private List<TagListBean> tagList = new ArrayList<>();

        @Override
        public Object getItem(int position) {
            return getTag(position);
        }

        public void setTags(List<TagListBean> tagList) {
            // Copies into the adapter's own list, so later changes to the caller's list don't
            // reach it; the argument must be non-null.
            this.tagList.clear();
            this.tagList.addAll(tagList);
            notifyDataSetChanged();
        }

        @Override
        public boolean isPositionSelected(int position) {
            return isTagSelected(getTag(position));
        }

        @Override
        public int getCount() {
            return tagList.size();
        }

        public TagListBean getTag(int position) {
            return tagList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is made for every position; convertView is never reused.
            GreenClickTextView textView = new GreenClickTextView(parent.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    UIUtils.dp2px(31));
            textView.setLayoutParams(new ViewGroup.MarginLayoutParams(params));
            textView.setText(getTag(position).getContents());
            return textView;
        }
    }

    private void setSelected(List<Integer> selectPosSet) {
        if (formSelectedListener != null) {
            List<SelectBean> selectBeans = new ArrayList<>();
            // Selections are rebuilt from the whole position list the FlowLayout reports, not
            // toggled one at a time; nothing changes while no listener is set.
            selectedBeans.clear();
            for (Integer aSelectPosSet : selectPosSet) {
                TagListBean tag = adapter.getTag(aSelectPosSet);
                SelectBean selectBean = new SelectBean();
                selectBean.setLabel(tag.getContents());
                // Written in keys:value form so isSameTag can match it against the tag later.
                selectBean.setExtra(tag.getKeys() + SEPARATOR + tag.getValue());
                selectBeans.add(selectBean);
                selectedBeans.add(selectBean);
            }
            // Passes a separate list from selectedBeans, though it holds the same bean objects.
            formSelectedListener.onItemsLoaded(5, selectBeans);
        }
    }

    /**
     * 根据tag是否在已保存的标签中，进而判断是否被选中
     */
    private boolean isTagSelected(TagListBean tag) {
        if (selectedBeans != null) {
            for (int i = 0; i < selectedBeans.size(); i++) {
                if (isSameTag(selectedBeans.get(i), tag)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 判断两个tag是否相同
     */
    private boolean isSameTag(SelectBean selectBean, TagListBean tag) {
        boolean isSame = false;
        if (selectBean != null && tag != null) {
            String selectLabel = selectBean.getLabel();
            // A null or empty label or extra becomes "" so equals is called on a non-null string;
            // null tag contents never match.
            selectLabel = TextUtils.isEmpty(selectLabel) ? "" : selectLabel;
            String selectExtra = selectBean.getExtra();
            selectExtra = TextUtils.isEmpty(selectExtra) ? "" : selectExtra;
            //tag上的信息
            String tagContent = tag.getContents();
            // A null keys or value turns into the text "null" in this concatenation, the same way
            // as in setSelected.
            String tagExtra = tag.getKeys() + SEPARATOR + tag.getValue();
            isSame = selectLabel.equals(tagContent) && selectExtra.equals(tagExtra);
        }
        return isSame;
    }
}
