/*
 * Shows house images as a full-screen, swipeable gallery in a Banner, set up from intent extras.
 * onCreate chooses the image list, binds it to an ImageWatchAdaper, and sets the starting page,
 * the counter text and the category header. As the user swipes, the page-change listener keeps the
 * counter, the header and currentPosition up to date. The scroll-state listener resets the zoom on
 * the page the user has just left. Tapping an image or pressing back posts the last reported
 * position on the EventBus and closes the screen.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.framework.widget.banners.Banner;
import com.dev.framework.widget.banners.BannerPageChangedListener;
import com.dev.framework.widget.banners.BannerPageScrollStateChangedListener;
import com.framework.component.ImageWatcher.ImageWatchAdaper;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.community.PictureBrowseEvent;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.HouseDetail2;
import com.cydetec.sh.android.bean.HouseImageInfo;
import com.cydetec.sh.android.bean.TradedHouseDetailResult;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ViewPagerActivity extends BaseActivity {

    Banner banner;
    ImageWatchAdaper imageWatchAdapter;
    TextView pointText;
    private TextView titleText;
    LinearLayout headLayout;

    private List<HouseImageInfo> imageList;
    public final static String EXTRA_PIC_LIST = "picList";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SHOW_HEAD = "SHOW_HEAD";
    private int startIndex;
    private int pictureType;

    /**
     * Banner position recorded at the last scroll state 0; it marks the page whose zoom is reset
     * once the banner has moved on.
     */
    private int previousPosition = 0;
    /**
     * Real list index of the last page reported by the page listener; it stays 0 until the first
     * page change.
     */
    private int currentPosition = 0;

    @Override protected boolean useTitleBar() {
        return false;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);

        headLayout = (LinearLayout) findViewById(R.id.ll_rop);
        titleText = (TextView) findViewById(R.id.tv_photo);
        banner = (Banner) findViewById(R.id.photoview);
        pointText = (TextView) findViewById(R.id.point);
        Intent intent = getIntent();
        startIndex = intent.getIntExtra(EXTRA_INDEX, 0);
        pictureType = intent.getIntExtra(EXTRA_TYPE, 0);

        // A true extra hides the header here, but with more than one image the start-page code
        // below sets its visibility again from the category.
        if (intent.getBooleanExtra(EXTRA_SHOW_HEAD, false)){
            headLayout.setVisibility(View.GONE);
        }


        Bundle bundle = intent.getExtras();
        HouseDetail2 houseDetail = (HouseDetail2) bundle.getSerializable("mData");
        TradedHouseDetailResult tradedHouseDetail = (TradedHouseDetailResult) bundle.getSerializable("data");
        // Later assignments win: a house detail's picList replaces the plain list, and the
        // traded-house list is used only when there is no house detail.
        if (bundle.getSerializable(EXTRA_PIC_LIST) != null){
            imageList = (List) bundle.getSerializable(EXTRA_PIC_LIST);
        }
        if (houseDetail != null) {
            imageList = houseDetail.picList;
        }else if (tradedHouseDetail != null){
            imageList = tradedHouseDetail.picList;
        }

        imageWatchAdapter = new ImageWatchAdaper(this);
        imageWatchAdapter.setImages(imageList);
        imageWatchAdapter.setListener(new ImageWatchAdaper.OnImageWatcherEvent() {
            @Override public void onTap() {
                onBackPressed();
            }
        });
        banner.setBannerAdapter(imageWatchAdapter);
        banner.setPageChangeListener(new BannerPageChangedListener() {
            @Override public void onPageChanged(int position) {
                // The banner's page position is mapped to an index into imageList before any
                // lookup.
                int realPosition = banner.toRealPosition(position);
                currentPosition = realPosition;
                // The counter is one-based, so real position 0 of 5 images shows "1/5".
                pointText.setText(realPosition+1 + "/" + imageList.size());

                String title = imageList.get(realPosition).parentCategories;
                if (!TextUtils.isEmpty(title)){
                    headLayout.setVisibility(View.VISIBLE);
                    titleText.setText(title);
                }else {
                    headLayout.setVisibility(View.GONE);
                }
            }
        });

        banner.setOnPagerScrollStatedListener(new BannerPageScrollStateChangedListener() {
            @Override public void onScrollStateChanged(int state) {
                // On state 0, if the banner has moved away from the recorded page, that page's
                // zoom is reset, and then the current position is recorded.
                if (0==state) {
                    if (previousPosition != banner.getPosition()) {
                        imageWatchAdapter.resetScale(previousPosition);
                    }
                    previousPosition = banner.getPosition();
                }
            }
        });

        // With two or more images the start index is reduced modulo the list size for the category
        // and the counter, so startIndex 7 with 5 images shows "3/5".
        if (imageList.size() > 1){
            banner.setCurrentItem(startIndex);
            String category = imageList.get(startIndex % imageList.size()).parentCategories;
            trackCategory(category);
            if (!TextUtils.isEmpty(category)){
                headLayout.setVisibility(View.VISIBLE);
                titleText.setText(category);
            }else {
                headLayout.setVisibility(View.GONE);
            }
            pointText.setText((startIndex%imageList.size()+1) + "/" + imageList.size());
        }else {
            // With at most one image the counter's numerator is fixed at 1, and the title is set
            // only when an entry exists and has a category.
            pointText.setText("1/" + imageList.size());
            if (imageList.size() > 0 && !TextUtils.isEmpty(imageList.get(startIndex).parentCategories)){
                titleText.setText(imageList.get(startIndex).parentCategories);
            }
        }
    }

    /**
     * Listeners receive currentPosition and pictureType. Type 5 also returns the banner's current
     * item under "index" with result code 64.
     */
    @Override public void onBackPressed() {
        EventBus.getDefault().post(new PictureBrowseEvent(currentPosition,pictureType));
        if (pictureType == 5){
            Intent result = new Intent();
            result.putExtra("index",banner.getCurrentItem());
            setResult(64,result);
        }
        finish();
    }

    /**
     * Reports the category of the starting page as an album-entry event to the analytics tool.
     */
    private void trackCategory(String name) {
        AnalysisTool.getInstance().trackEnterPhotoAlbum(name);
    }

}
