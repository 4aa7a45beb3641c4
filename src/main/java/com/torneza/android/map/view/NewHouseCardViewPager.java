/*
 * Shows a horizontal strip of new-house cards sized to the screen and reports which house the user
 * settles on. The constructors inflate the layout and size the pager once. A caller then passes
 * the house list through one of the two setters, which build a fresh adapter over that same list
 * and register this view as the page listener. On each page selection the position is looked up in
 * the stored list and handed to the listener set through setOnPageSelectedListener, so the stored
 * list and the adapter's list must stay in step.
 */
package com.torneza.android.map.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torneza.android.R;
import com.torneza.bean.MapOverlayInfo;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class NewHouseCardViewPager extends LinearLayout implements ViewPager.OnPageChangeListener{

    private ViewPager viewPager;
    /**
     * Holds the same list reference the adapter reads, so a position reported by the pager indexes
     * the matching house.
     */
    private List<MapOverlayInfo> overlayInfos = new ArrayList<>();

    private NewHouseCardViewPagerAdapter adapter;

    private Context context;
    public NewHouseCardViewPager(Context context) {
        this(context, null);
    }

    public NewHouseCardViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewHouseCardViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public void setOverlayInfos(List<MapOverlayInfo> overlayInfos){
        this.overlayInfos = overlayInfos;
        adapter = new NewHouseCardViewPagerAdapter(context,overlayInfos);
        // Removing before adding keeps this view registered once even when the setter runs
        // repeatedly, so each selection is reported a single time.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
    }

    public void setOverlayInfosForActivity(Activity activity, List<MapOverlayInfo> overlayInfos){
        this.overlayInfos = overlayInfos;
        // Also hands the activity to the adapter, which uses it to launch the detail screen and to
        // measure the display when laying out tags.
        adapter = new NewHouseCardViewPagerAdapter(context,activity,overlayInfos);
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
    }

    /**
     * 设置viewpager 当前显示的页
     */
    public void setCurrentPage(int index){
        viewPager.setCurrentItem(index);
    }

    private void initView(){
        View cardView = LayoutInflater.from(context).inflate(R.layout.li_newhouse_view_pager_card, this, true);
        View container = cardView.findViewById(R.id.vp_map_newhouse_gallery);
        // The pager's parent in li_newhouse_view_pager_card is a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        //设置viewpager宽度
        int width = Tools.getScreenWidth() - UIUtils.getDimensionPixelSize(R.dimen.common_padding_large) * 2;
        // The container and viewPager are looked up by the same id, so this sizes the pager
        // itself: screen width minus a large padding on each side, e.g. a 1080 px screen with 30
        // px padding gives 1020 px.
        params.width = width;
        viewPager = (ViewPager) cardView.findViewById(R.id.vp_map_newhouse_gallery);
        //离屏缓存
        viewPager.setOffscreenPageLimit(3);
        // The small padding separates neighbouring cards, and with the offscreen limit of 3, up to
        // three pages on each side of the current one stay built.
        viewPager.setPageMargin(UIUtils.getDimensionPixelSize(R.dimen.common_padding_small));
    }
    //viewPage变化监听
    private ViewPageSelectedListener listener;

    public void setOnPageSelectedListener(ViewPageSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Nothing is reported until a listener is set; the position comes from the pager and
        // indexes overlayInfos, so it must lie within the list the adapter was built from.
        if(listener != null){
            listener.onPageSelected(overlayInfos.get(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /** Told which house card the pager settled on. */
    public interface ViewPageSelectedListener {
        void onPageSelected(MapOverlayInfo info);
    }
}
