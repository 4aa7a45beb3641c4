/*
 * Feeds a ViewPager with room pictures, one page per room, each page three halves as wide as its
 * scaled height. When no rooms are given, it swaps in a single placeholder entry marked by a
 * sentinel URL, which instantiateItem recognises and renders with the default style icon instead
 * of a real image. Each page carries its room's redirect URL as its tag, and a tap opens that URL
 * in a web view and records an analytics event.
 */
package com.module.house.housestyle.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bean.house.housestyle.RoomDetailBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.norlaria.mj.llimageview.loader.ImageLoad;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.util.ViewUtil;
import com.framework.component.util.PluginCommon;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.housestyle.HouseStyleUtil;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends PagerAdapter {

    List<RoomDetailBean> rooms;
    Context context;
    private String pageName;

    /**
     * Sentinel URL marking the placeholder entry built by showPlaceholder; instantiateItem
     * compares against it with equals.
     */
    private final String noUrlTag = "TAG_NO_URL";

    public PicAdapter(Context context, String pageName) {
        this.context = context;
        this.pageName = pageName;
        rooms = new ArrayList<>();
    }

    /**
     * Bounds-checked access that returns null for a negative or too-large position instead of
     * throwing, unlike getRoomAt.
     */
    public RoomDetailBean getRoom(int position) {
        if (rooms == null || position <= -1 || position >= rooms.size()) {
            return null;
        }
        return rooms.get(position);
    }

    public void setRooms(List<RoomDetailBean> rooms) {
        // A null or empty list never reaches rooms; the pager shows one placeholder page instead,
        // so after this call getCount is at least one.
        if (rooms == null || rooms.size() == 0) {
            showPlaceholder();
        } else {
            this.rooms = rooms;
            notifyDataSetChanged();
        }
    }

    public void showPlaceholder() {
        List<RoomDetailBean> list = new ArrayList<>();
        RoomDetailBean bean = new RoomDetailBean();
        bean.setUrl(noUrlTag);
        list.add(bean);

        rooms = list;
        notifyDataSetChanged();
    }

    public float getPageWidth(int position) {
        return 1.0f;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private RoomDetailBean getRoomAt(int position) {
        return rooms.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RoomDetailBean bean = getRoomAt(position);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_housestyle_pic, null);

        LLImageView picView = (LLImageView) view.findViewById(R.id.iv_house);
        if (!bean.getUrl().equals(noUrlTag)) {
            loadImage(bean.getUrl(), picView, R.drawable.rect_f5f5f5_solid_corner_4,
                    com.cydetec.sh.R.mipmap.img_default_framework);
        } else {
            // The placeholder passes an empty URL and uses the default style icon as its error
            // image.
            loadImage("", picView, R.drawable.rect_f5f5f5_solid_corner_4, R.drawable.icon_housestyle_default);
        }

        view.setTag(position);

        int h = ViewUtil.scaleToScreen(HouseStyleUtil.picHeight);
        // Width is 3/2 of the scaled height, so a scaled height of 200 gives a 300 by 200 page.
        container.addView(view, ViewUtil.scaleToScreen(HouseStyleUtil.picHeight) * 3 / 2, h);
        // Replaces the position tag set above; the click handler reads this URL back from the
        // view's tag.
        view.setTag(bean.getRedirectUrl());
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onItemClicked(v.getTag());
            }
        });
        return view;
    }

    private void onItemClicked(Object url) {
        // Does nothing for a null URL or when the plugin is unavailable; the analytics event is
        // sent only after the web view is opened.
        if (url == null) {
            return;
        }

        if (PluginCommon.isPluginAvailable()) {
            PluginCommon.openWebView(url.toString());
            AnalysisTool.getInstance().trackHousePropertyPosition("jiaju_click", pageName, "photo_room");
        }
    }

    private void loadImage(String url, LLImageView view, int bgResId, int errorResId) {
        ImageLoad loadData = new ImageLoad.Builder().setAspectRatio((float) UIUtils.dp2px(2))
                .setErrorRes(errorResId)
                .setPlaceHolder(bgResId)
                .setUrl(url)
                .build();
        view.setImageLoad(loadData);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }
}
