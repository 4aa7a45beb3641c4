/*
 * Shows filter tags as tappable rows in a LinearLayout and lets the user remove them one tap at a
 * time. create must be used, so that init sets context, container, listener and the shared row
 * layout before setTags runs. setTags replaces every row, toggles the container's visibility and
 * notifies both listeners. A tap removes that row and its item from the same list object the
 * caller passed in, then reports the remaining list.
 */
package newhouse.android;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.middlewarelibrary.util.DensityUtil;

import java.util.List;

import newhouse.model.bean.NewHouseFilterTagInfo;

/**
 * 用于添加搜索 标签
 */
public class FilterTagController {
    LinearLayout container;

    private Context context;
    /**
     * Must be non-null: setTags calls it without a check.
     */
    FilterTagController$IHandleTagListener tagListener;
    /**
     * One LayoutParams shared by every tag row: full width, 23dp high, 10dp left margin.
     */
    private LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Held by reference, so taps shrink the caller's list and getTags returns that same object.
     */
    List<NewHouseFilterTagInfo> tagList;

    public static FilterTagController create(Context context, LinearLayout container, FilterTagController$IHandleTagListener tagListener) {
        return new FilterTagController().init(context, container, tagListener);
    }

    private FilterTagController init(Context context, LinearLayout container, FilterTagController$IHandleTagListener tagListener) {
        this.context = context;
        this.container = container;
        this.container.setGravity(Gravity.CENTER);
        this.tagListener = tagListener;
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(23f));
        itemLayoutParams.leftMargin = DensityUtil.dpToPx(10f);
        return this;
    }

    public void setTags(List<NewHouseFilterTagInfo> data) {
        // Stored before the checks, so a null or empty call still drops the old list.
        tagList = data;
        container.removeAllViews();

        // Null or empty hides the container and reports false; otherwise it shows the container,
        // reports true and adds one row per item.
        if (data != null && !data.isEmpty()) {
            container.setVisibility(View.VISIBLE);
            tagListener.onHasTagsChanged(true);
            addTagViews(data);
        } else {
            container.setVisibility(View.GONE);
            tagListener.onHasTagsChanged(false);
        }
        // Called even when data is null.
        if(searchListener != null){
            searchListener.onTagsChanged(data);
        }
    }

    private void addTagViews(@NonNull List<NewHouseFilterTagInfo> data) {
        for (NewHouseFilterTagInfo info : data) {
            View view = createTagView(info);
            container.addView(view);
        }
    }

    private View createTagView(NewHouseFilterTagInfo info) {
        View item = LayoutInflater.from(context).inflate(R.layout.fitler_tag_item, container, false);
        item.setLayoutParams(itemLayoutParams);
        // The tag carries the item so bindTagView and the click handler can read it back.
        item.setTag(info);
        bindTagView(item);
        return item;
    }

    private void bindTagView(View item) {
        final NewHouseFilterTagInfo tag = (NewHouseFilterTagInfo) item.getTag();
        TextView txt = (TextView) item.findViewById(R.id.text);
        txt.setText(tag.content);

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a tagListener a tap leaves the row in place.
                if (tagListener != null) {
                    container.removeView(v);
                    // Removes the first element equal to the tapped item.
                    tagList.remove(tag);
                    // Only removing the last tag reports false here; a tap never reports true.
                    if(tagList.size() ==0){
                        tagListener.onHasTagsChanged(false);
                        container.setVisibility(View.GONE);
                    }
                    tagListener.onTagRemoved(tagList, tag);
                }
            }
        });
    }


    public List<NewHouseFilterTagInfo> getTags(){
        return tagList;
    }

    private FilterTagController$SearchTagChangedListener searchListener;

    public void setSearchTagChangedListener(FilterTagController$SearchTagChangedListener listener) {
        this.searchListener = listener;
    }
}
