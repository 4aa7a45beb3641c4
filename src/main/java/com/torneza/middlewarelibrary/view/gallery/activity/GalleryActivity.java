/*
 * Pages through a list of image URLs passed in the intent, starting at a given page, and closes on
 * a tap or on the back button. An optional list of per-page texts under the "info" key sets the
 * title as pages change.
 */
package com.torneza.middlewarelibrary.view.gallery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.ImageBrowser;
import com.torneza.middlewarelibrary.view.gallery.GalleryAdapter;
import com.torneza.middlewarelibrary.view.gallery.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        PhotoViewAttacher.OnPhotoTapListener, PhotoViewAttacher.OnViewTapListener {
    private TextView titleView;
    private ImageBrowser imageBrowser;
    private int pageIndex;
    private List<String> imageUrls;
    private List<String> infoList;
    private ImageView backButton;

    /**
     * Puts no "info" list in the intent, so screens opened this way never get a title from
     * updateTitle.
     */
    public static void start(Context context, ArrayList<String> imageUrls, int pageIndex) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("pageIndex", pageIndex);
        intent.putStringArrayListExtra("data", imageUrls);
        context.startActivity(intent);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        // A missing "data" extra leaves imageUrls null, and onCreate then sets up no pages.
        pageIndex = bundle.getInt("pageIndex", 0);
        infoList = bundle.getStringArrayList("info");
        imageUrls = bundle.getStringArrayList("data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);

        titleView = (TextView) findViewByIdExt(R.id.tv_title);
        imageBrowser = (ImageBrowser) findViewById(R.id.imageBrowser);
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (imageUrls != null) {
            imageBrowser.addOnPageChangeListener(this);
            // The page count passed alongside the adapter is the number of URLs.
            imageBrowser.setAdapter(new GalleryAdapter(imageUrls, this, this), imageUrls.size());

            imageBrowser.setCurrentItem(pageIndex);
            // The starting page's title is set directly here, because otherwise updateTitle runs
            // only from onPageSelected.
            updateTitle(pageIndex);
        }
        backButton.setOnClickListener(this);
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }

    private void updateTitle(int pageIndex) {
        // A page without a matching entry leaves the previous title in place: with 3 entries, page
        // 3 keeps the old text.
        if (infoList != null && infoList.size() > pageIndex) {
            String info = infoList.get(pageIndex);
            titleView.setText(Tools.formatText(info));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateTitle(position);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        finish();
    }
}
