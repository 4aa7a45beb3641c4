/*
 * A bottom-anchored, cancelable dialog that lists sort options as rows in a scrolling container
 * and tracks one highlighted row. setData2 rebuilds the rows from a list, one row per code and
 * tagged with that code, and sizes the scroll area to fit them. A row tap highlights that row,
 * passes the code's search hash to the SortItemClickListener and dismisses the dialog. selectCode
 * and reset change the highlight from outside without notifying anyone. setData2 must run before
 * selectCode is called, because selectCode reads codes.
 */
package com.component.views.sortbutton;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.framework.component.interfaces.NoDoubleClickListener;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.HashMap;
import java.util.List;

public class SortDialog extends Dialog {
    /**
     * Colour resource ids, resolved to colours through UIUtils.getColor3 only when applied.
     */
    public static final int COLOR_SELECTED = R.color.green_66;
    public static final int COLOR_NORMAL = R.color.light_black;
    /**
     * Both heights are in dp and are converted to pixels with UIUtils.dp2px where they are used.
     */
    public static final int MAX_HEIGHT = 286;
    public static final int ITEM_HEIGHT = 44;
    private ViewGroup container;
    private List<SorlCode> codes;
    private ScrollView scrollView;

    /**
     * -1 means no row is highlighted. setItemTextColor ignores it, because getChildAt returns null
     * for an index outside the child range.
     */
    private int selectedIndex = -1;
    private View.OnClickListener itemClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            Object tag = v.getTag();
            // Without a listener the tap neither highlights nor reports, but the dialog still
            // closes.
            if (clickListener != null && tag != null && tag instanceof SorlCode) {
                SorlCode code = (SorlCode) tag;
                selectItem(codes.indexOf(code));
                HashMap<String, String> searchHash = code.getSearchHash();
                clickListener.onItemClick(v, searchHash);
            }
            dismiss();
        }
    };
    private SortItemClickListener clickListener;

    public SortDialog(Context context, SortItemClickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.clickListener = listener;
        initView();
    }

    public SortDialog(Context context) {
        this(context, null);
    }

    private void initView() {
        scrollView = (ScrollView) UIUtils.inflateView(R.layout.layout_sort_dialog_content, null);
        container = (ViewGroup) scrollView.findViewById(R.id.container);
        // The content starts at the full MAX_HEIGHT; adjustHeight may shrink it once data is set.
        setContentView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, UIUtils.dp2px(MAX_HEIGHT)));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        setCancelable(true);
    }

    /**
     * 设置数据.显示时选项顺序与 listData的顺序相同
     */
    public SortDialog setData2(List<SorlCode> listData) {
        // Rejects a null or empty list with IllegalArgumentException instead of building an empty
        // sheet.
        if (listData != null && listData.size() != 0) {
            this.codes = listData;
            // Old rows are removed first, so repeated calls replace the list; selectedIndex is not
            // reset here.
            container.removeAllViews();
            View view = null;
            for (SorlCode itemInfo : listData) {
                view = createItemView(itemInfo);
            }
            // Only the last row loses its divider, so no line sits under the final option.
            if (view != null) {
                view.findViewById(R.id.image_divider).setVisibility(View.GONE);
            }
            adjustHeight(listData.size());
            return this;
        } else {
            throw new IllegalArgumentException("SortDialog " +
                    "setData(list) list is null or size is 0");
        }
    }

    private void adjustHeight(int itemSize) {
        // Shrinks only when the rows are shorter than the maximum. For example, 5 rows give 220 dp
        // and the view becomes 220 dp tall. 7 rows give 308 dp, so the view keeps its 286 dp
        // height and scrolls.
        int height = ITEM_HEIGHT * itemSize;
        if (height < MAX_HEIGHT) {
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = UIUtils.dp2px(height);
            scrollView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 创建子项View
     */
    private View createItemView(SorlCode itemInfo) {
        View container = UIUtils.inflateView(R.layout.item_sort_dialog);
        this.container.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, UIUtils.dp2px(ITEM_HEIGHT)));
        TextView tv = (TextView) container.findViewById(R.id.tv_item_sort_dialog);
        container.setTag(itemInfo);

        tv.setText(itemInfo.getShowName());
        container.setOnClickListener(itemClickListener);
        return container;
    }

    private void selectItem(int index) {
        // Clears the old highlight before setting the new one, so at most one row is coloured; an
        // index of -1 only clears.
        setItemTextColor(selectedIndex, COLOR_NORMAL);
        setItemTextColor(index, COLOR_SELECTED);
        selectedIndex = index;
    }

    private void setItemTextColor(int index, @ColorRes int colorRes) {
        View view = container.getChildAt(index);
        if (view != null) {
            ((TextView) view.findViewById(R.id.tv_item_sort_dialog))
                    .setTextColor(UIUtils.getColor3(colorRes));
        }
    }

    public void setSortItemClickListener(SortItemClickListener listener) {
        this.clickListener = listener;
    }

    public void reset() {
        // Also scrolls back to the top, so the next show starts at the first row.
        setItemTextColor(selectedIndex, COLOR_NORMAL);
        selectedIndex = -1;
        scrollView.scrollTo(0, 0);
    }

    public void selectCode(SorlCode code) {
        for (int i = 0; i < codes.size(); i++) {
            SorlCode item = codes.get(i);
            // Matches by key and urldata rather than by identity, so a code built elsewhere can
            // select its row. TextUtils.equals treats two nulls as equal, and only the first match
            // is used.
            if (TextUtils.equals(item.key, code.key) && TextUtils.equals(item.urldata, code.urldata)) {
                selectItem(i);
                break;
            }
        }
    }
}
