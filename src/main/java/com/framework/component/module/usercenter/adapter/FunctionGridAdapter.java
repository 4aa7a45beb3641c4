/*
 * Backs a grid of function entries. Each cell shows a FunctionBean's name and icon, and a click on
 * the cell opens the entry. getView reuses recycled cells through a ViewHolder kept in the view
 * tag. bindHolder then fills the cell and attaches a click listener that acts on the bean's type.
 * The adapter holds the caller's list by reference, so callers either change that list and call
 * notifyDataSetChanged, or pass a new one through setFunctions.
 */
package com.framework.component.module.usercenter.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.component.views.webview.WebViewBuilder;
import com.dev.framework.debug.log.LogUtil;
import com.norlaria.mj.llimageview.ImageLoader;
import com.norlaria.mj.llimageview.loader.ImageLoad;
import com.framework.component.module.homepage.bean.FunctionBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.cydetec.sh.android.utils.SystemUtils;

import java.util.List;

/**
 * 功能项适配器
 */

public class FunctionGridAdapter extends BaseAdapter {

    Context context;
    List<FunctionBean> functions;

    public FunctionGridAdapter(Context context, List<FunctionBean> functions) {
        this.context = context;
        this.functions = functions;
    }

    @Override
    public int getCount() {
        return functions.size();
    }

    @Override
    public Object getItem(int position) {
        return getFunction(position);
    }

    public FunctionBean getFunction(int posiiton) {
        return functions.get(posiiton);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated once and its child views are cached in the tag, so a recycled
        // cell skips the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_function_grid, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.text_item);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.image_item);
            viewHolder.rootView = convertView.findViewById(R.id.rl_root);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindHolder(viewHolder, functions.get(position));
        return convertView;
    }

    private void bindHolder(ViewHolder viewHolder, final FunctionBean bean) {
        viewHolder.nameView.setText(bean.getFunctionName());
        final String code = bean.getFunctionCode();
        // The placeholder starts as the white colour resource. It is replaced by the drawable
        // named icon_usercenter_ plus the function code, so code housereview looks up
        // icon_usercenter_housereview. A returned id of 0 means no such drawable, and white stays.
        int imageId = R.color.white;
        try {
            String imageName = "icon_usercenter_" + code;
            LogUtil.logDebugFormat("ImageName = %s", imageName);
            int id = SystemUtils.getDrawableId(
                    context, imageName);
            if (id != 0) {
                imageId = id;
            }
        } catch (Exception e) {
        }
        // The image from the remote icon URL loads over the placeholder, so a bundled icon shows
        // until that image arrives, or for good if it never does.
        ImageLoader.display(new ImageLoad.Builder().setUrl(bean.getFunctionItemURL()).setPlaceHolder(imageId).build(), viewHolder.iconView);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Type 0 routes the URL as an app scheme. Type 1 opens it in a web view, with the
                // chat control shown only for the codes wiki or baike, compared ignoring case. Any
                // other type does nothing.
                switch (bean.getType()) {
                    case 0:
                        SchemeUtils.route(context, Uri.parse(bean.getWapUrl()));
                        break;
                    case 1: {
                        if ("wiki".equalsIgnoreCase(code) || "baike".equalsIgnoreCase(code)) {
                            new WebViewBuilder(context)
                                    .setChatVisibility(View.VISIBLE)
                                    .show(bean.getWapUrl());

                        } else {
                            new WebViewBuilder(context).show(bean.getWapUrl());
                        }
                    }
                    break;
                }
            }
        });
    }

    /**
     * Swaps in a new list and redraws the grid; the previous list is no longer read.
     */
    public void setFunctions(List<FunctionBean> functions) {
        this.functions = functions;
        notifyDataSetChanged();
    }

    class ViewHolder {
        View rootView;
        TextView nameView;
        ImageView iconView;
    }
}
