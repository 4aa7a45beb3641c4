/*
 * Feeds ShareType entries to a grid, where each cell shows the type's label and icon. Cells come
 * from a reused layout whose views are cached in a tag holder. The list is a private copy of the
 * array given to the constructor or setShareTypes, and positions index straight into it.
 */
package me.sytebex.social_share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.sytebex.social_share.R;
import me.sytebex.social_share.sharetype.ShareType;

public class GridAdapter extends BaseAdapter {
    private List<ShareType> shareTypes = new ArrayList<>();
    private Context context;

    public GridAdapter(Context context) {
        this.context = context;
    }

    public GridAdapter(Context context, ShareType[] shareTypes) {
        this.context = context;
        this.shareTypes.clear();
        // Arrays.asList throws NullPointerException on a null array, and an empty array gives an
        // empty grid.
        this.shareTypes.addAll(Arrays.asList(shareTypes));
    }

    public void setShareTypes(ShareType[] shareTypes) {
        this.shareTypes.clear();
        // Replaces the whole list; the same null and empty rules as the constructor apply.
        this.shareTypes.addAll(Arrays.asList(shareTypes));
    }

    @Override
    public int getCount() {
        return shareTypes.size();
    }

    public ShareType getShareType(int position) {
        return shareTypes.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getShareType(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareType shareType = shareTypes.get(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            // The layout is inflated with no parent, so layout params on the item root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_grid_item, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.text_share_type);
            viewHolder.imageView = convertView.findViewById(R.id.image_share_icon);
            // Storing the holder lets recycled views skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(shareType.getShareType());
        viewHolder.imageView.setImageResource(shareType.getShareIcon());
        return convertView;
    }

    private class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
