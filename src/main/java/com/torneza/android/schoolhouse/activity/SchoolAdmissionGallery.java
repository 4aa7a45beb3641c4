/*
 * Shows a swipeable set of pictures under a transparent title bar, and closes on any photo tap.
 * createIntent packs a name and a list of picture strings into extras. onCreate binds the views,
 * sets up the title bar from the name, then reads the list back and hands it to a GalleryAdapter
 * on the ImageBrowser. The activity is registered for page changes but takes no action on them.
 */
package com.torneza.android.schoolhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.GalleryAdapter;
import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.ImageBrowser;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.photoview.PhotoViewAttacher.OnPhotoTapListener;

import java.io.Serializable;
import java.util.List;

public class SchoolAdmissionGallery extends BaseActivity implements OnPageChangeListener, OnPhotoTapListener {

    @Bind(R.id.gallery)
    ImageBrowser imageBrowser;
    @Bind(R.id.mtb)
    MyTitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        isHasContainer = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_ac);
        ButterKnife.bind(this);
        setupTitleBar();
        // This is null when the intent carries no "data" extra, and bindPictures then leaves the
        // browser without an adapter.
        List<String> list = (List<String>) getIntent().getSerializableExtra("data");
        showPictures(list);
    }

    private void showPictures(List<String> list) {
        bindPictures(list);
    }

    public void bindPictures(List<String> pictures) {
        if (pictures != null) {
            // The activity registers itself for page changes; its three page callbacks below do
            // nothing.
            imageBrowser.addOnPageChangeListener(this);
            GalleryAdapter adapter = new GalleryAdapter(pictures, this);
            imageBrowser.setAdapter(adapter, pictures.size());
        }
    }

    private void setupTitleBar() {
        mTitleBar.setFitStatusBar(true);
        mTitleBar.setLeftImageResource(R.drawable.icon_black_close);
        mTitleBar.setTitle(getIntent().getStringExtra("name"));
        mTitleBar.setBackgroundColor(UIUtils.getColor(R.color.transparent));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Any tap on a photo closes the gallery.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }

    public static Intent createIntent(Context context, String schoolName, List<String> list) {
        Intent intent = new Intent(context, SchoolAdmissionGallery.class);
        intent.putExtra("name", schoolName);
        // The cast needs the list to be Serializable at runtime, an ArrayList for example, or it
        // throws ClassCastException; a null list is stored as a null extra.
        intent.putExtra("data", (Serializable) list);
        return intent;
    }

}
