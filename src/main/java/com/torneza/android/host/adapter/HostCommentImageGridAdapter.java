/*
 * Backs a photo grid with two modes. Edit mode shows photos with delete icons, upload progress and
 * an add cell; preview mode shows photos only. getCount decides how many cells exist, and getView
 * maps each position to a tip, an add cell or a photo by comparing it with getCount and the item
 * count. Deletions are reported to the listener passed to the constructor.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.bean.ImageItem;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

import java.io.File;

public class HostCommentImageGridAdapter extends BaseListAdapter<ImageItem> {
    
    public static final int MODE_EDIT = 1;
    public static final int MODE_PREVIEW = 2;
    /**
     * The mode starts at 0, which is neither mode. In that case getCount falls through to the item
     * count, capped at 8, and no add cell appears.
     */
    private int mode;

    IDeletePhotoListener deleteListener;
    
    public HostCommentImageGridAdapter(Context context,IDeletePhotoListener deleteListener) {
        super(context);
        this.deleteListener = deleteListener;
    }
    
    @Override
    public int getCount() {
        // 最多显示8张；编辑模式下多出一个添加按钮，无图片时再加一个提示
        int count = 8;
        // Worked counts: edit mode with no photos gives 2 (an add cell plus a tip), edit mode with
        // 3 photos gives 4, preview mode with 3 photos gives 3, and 8 or more photos give 8 in
        // either mode.
        if(getItems().size() == 0 && MODE_EDIT == mode) {
            count = 2;
        } else if (getItems().size() < 8) {
            if(MODE_EDIT == mode) {
                count = getItems().size() + 1;
            }else{
                count = getItems().size();
            }
        }
        return count;
    }
    
    public void setMode(int mode) {
        this.mode = mode;
        // Notifying here makes the grid query getCount again, since the number of cells depends on
        // the mode.
        notifyDataSetChanged();
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        
        ItemHolder holder = null;
        
        if (null == convertView) {
            convertView = inflater.inflate(2130968975, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        
        // With no photos in edit mode, position 1 is the tip cell and position 0 is the add cell.
        if(getItems().size() == 0 && MODE_EDIT == mode && position == getCount() - 1){
            holder.deleteIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.uploadStatus.setVisibility(View.GONE);
            holder.tipText.setVisibility(View.VISIBLE);
            holder.photoView.setVisibility(View.GONE);
            
        }else if(getItems().size() == 0 && MODE_EDIT == mode && position == getCount() - 2){
            holder.deleteIcon.setVisibility(View.GONE);
            holder.photoView.setImageResource(2130838022);
            holder.photoView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.uploadStatus.setVisibility(View.GONE);
            holder.tipText.setVisibility(View.GONE);
            
        }else if ((position == getCount() - 1 && getItems().size() != 8) && MODE_EDIT == mode){
            holder.deleteIcon.setVisibility(View.GONE);
            holder.photoView.setImageResource(2130838022);
            holder.photoView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.uploadStatus.setVisibility(View.GONE);
            holder.tipText.setVisibility(View.GONE);
            
        } else {
            
            holder.tipText.setVisibility(View.GONE);
            
            ImageItem imageItem = getItem(position);
            holder.progressBar.setVisibility(View.VISIBLE);
            // progress 为 -1 表示上传失败
            if (-1 != imageItem.progress) {
                holder.uploadStatus.setVisibility(View.GONE);
                // While upLoadId is empty the bar follows progress; once an id is set, the bar is
                // reset to 0.
                if(TextUtils.isEmpty(imageItem.upLoadId)){
                    holder.progressBar.setProgress(imageItem.progress);
                }else{
                    holder.progressBar.setProgress(0);
                }
            } else {
                holder.uploadStatus.setVisibility(View.VISIBLE);
                // A failed upload fills the bar to 100 and shows the status text.
                holder.progressBar.setProgress(100);
                holder.uploadStatus.setText(2131297793);
            }
            
            if (MODE_EDIT == mode) {
                holder.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.deleteIcon.setVisibility(View.GONE);
            }
            
            String filePath = imageItem.getImagePath();
            holder.photoView.setVisibility(View.VISIBLE);
            if (null != filePath && new File(filePath).exists()) {
                LJImageLoader.getInstance().loadUrlWithOptions("file:///" + imageItem.getImagePath(), holder.photoView, new ImageOptions().setPlaceholder(2130838022));
            } else {
                LJImageLoader.getInstance().loadUrlWithOptions(imageItem.getImagePath() + ".156x156.jpg", holder.photoView, new ImageOptions().setPlaceholder(2130838022));
            }
        }
        // The listener is set on every cell, including the add and tip cells, where the icon is
        // hidden. position is captured here, so the click reads getItem(position) when it happens.
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(deleteListener != null) {
                   deleteListener.onDeletePhoto(getItem(position));
               }
            }
        });
        return convertView;
    }

    public interface IDeletePhotoListener {
        void onDeletePhoto(ImageItem item);

    }

    /**
     * Holds the five child views of one cell, found once when the cell is inflated and reused
     * through the view's tag.
     */
    static class ItemHolder {
		public ImageView photoView;
		public ImageView deleteIcon;
		public TextView uploadStatus;
		public ProgressBar progressBar;
		public TextView tipText;

		public ItemHolder(View view) {
			photoView = (ImageView) view.findViewById(R.id.photo_image);
			deleteIcon = (ImageView) view.findViewById(R.id.delete_icon);
			uploadStatus = (TextView) view.findViewById(R.id.upload_status);
			progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
			tipText = (TextView)view.findViewById(R.id.tip_text);

		}
	}
}
