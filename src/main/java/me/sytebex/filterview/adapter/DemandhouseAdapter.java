/*
 * List adapter that hides the divider and the multi-check box, centres the title in a row 40 dp
 * tall, and applies a status icon visibility and an optional row background colour set through its
 * setters.
 */
package me.sytebex.filterview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;

public class DemandhouseAdapter extends BaseFilterListAdapter{

    /**
     * Integer.MIN_VALUE marks that no colour was set, so that exact colour value can never be
     * applied.
     */
    private int backgroundColor = Integer.MIN_VALUE;

    private int statusVisibility = View.GONE;
    private Context adapterContext;
    public DemandhouseAdapter(Context context, List items) {
        super(context, items);
        adapterContext = context;
    }

    @Override
    public void bindItemView(int position, BaseFilterConverterBean item, ViewHolder holder) {
        holder.divider.setVisibility(View.GONE);//底部没那根线
        holder.multipleCheck.setVisibility(View.GONE);//那个“多选”的正方形
        holder.statusIcon.setVisibility(statusVisibility);

        RelativeLayout.LayoutParams lp =
              new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT

                    , dpToPx(adapterContext, 40));

        //将组件水平、垂直居中
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.title.setLayoutParams(lp);

        // Once set, the colour is applied on each bind and never removed; the setters do not
        // redraw, so a change shows on the next bind.
        if (backgroundColor != Integer.MIN_VALUE) {
            holder.rowLayout.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * 设置item背景颜色
     */
    public void setItemBackgroundColor(int bgColor) {
        backgroundColor = bgColor;
    }

    /**
     * 设置StatusIcon是否显示
     */
    public void setStatusVisibility(int visibility) {
        statusVisibility = visibility;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 40 dp at density 2.75 gives 110.5, which truncates to 110.
        return (int)(dp * scale + 0.5f);
    }
}
