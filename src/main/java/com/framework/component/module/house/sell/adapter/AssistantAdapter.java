/*
 * Adapter over a list of tool beans. Its count treats a null list as empty, and getView builds a
 * vertical item for each position, with an image loaded from the tool's icon URL above its name. A
 * tap hands the tool's URL to SchemeUtils.
 */
package com.framework.component.module.house.sell.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.proprietor.SellHouseToolBean;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.norlaria.mj.llimageview.view.LLImageView;

import java.util.List;

/**
 * Grid of the owner's tools: icon and name; a tap opens the tool's link.
 */
public class AssistantAdapter extends BaseAdapter {

    private final Context context;
    private final List<SellHouseToolBean> tools;

    public AssistantAdapter(Context context, List<SellHouseToolBean> tools) {
        this.context = context;
        this.tools = tools;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so getItem and getView are not called for it.
        return tools == null ? 0 : tools.size();
    }

    @Override
    public SellHouseToolBean getItem(int position) {
        return tools.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id stays tied to a tool only while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SellHouseToolBean tool = getItem(position);
        // convertView is not reused: every call builds a new item layout, image view and text
        // view.
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        // 36 dp converted to pixels for the current screen; e.g. 108 px at a density of 3.0, used
        // for both width and height.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, context.getResources().getDisplayMetrics());
        LLImageView icon = new LLImageView(context);
        icon.setImageUrl(tool.getIcon());
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setText(tool.getName());
        name.setGravity(Gravity.CENTER);
        item.addView(name);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL makes the tap do nothing; otherwise the string is parsed
                // into a Uri and routed with the adapter's context.
                if (!TextUtils.isEmpty(tool.getUrl())) {
                    SchemeUtils.route(context, Uri.parse(tool.getUrl()));
                }
            }
        });
        return item;
    }
}
