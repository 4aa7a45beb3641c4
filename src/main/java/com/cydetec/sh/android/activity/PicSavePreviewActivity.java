/*
 * Full-screen viewer that pages through a list of image URLs passed in the starting Intent and can
 * save the one on screen. onCreate reads the extras, binds the views, wires the listeners and then
 * builds the pager, in that order, because setupGallery needs both the URL list and the bound
 * views. currentIndex is shared state: it is set from the Intent, kept in step by onPageSelected,
 * and read by the save button. Tapping the pager closes the screen.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dev.framework.debug.log.LogUtil;
import com.framework.component.module.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.GalleryAdapter;
import com.cydetec.sh.android.utils.ImageUtils;
import com.cydetec.sh.android.utils.ToastUtils;

import java.util.ArrayList;

public class PicSavePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @Bind(R.id.imageBrowser)
    ViewPager mViewPager;
    @Bind(R.id.tv_index)
    TextView mTvIndex;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.btn_save)
    TextView mBtnSave;


    /**
     * Filled once from the Intent and then only read, so adapter positions and currentIndex always
     * index into this list.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
    /**
     * Index of the image on screen; stays 0 unless the start URL is found in the list.
     */
    private int currentIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadIntentExtras();
        setContentView(R.layout.activity_gallery_im);
        ButterKnife.bind(this);

        mViewPager.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(this);
        setupGallery();
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        String imageUrl = intent.getStringExtra("image_message_url");
        imageUrls.clear();
        // The list extra is required: addAll on a null list throws NullPointerException.
        imageUrls.addAll(intent.getStringArrayListExtra("image_message_url_list"));
        if (!TextUtils.isEmpty(imageUrl)) {
            // There is no break, so with duplicate URLs the last match wins; with urls [a, b, a]
            // and start a, currentIndex becomes 2.
            for (int i = 0; i < imageUrls.size(); i++) {
                if (imageUrl.equals(imageUrls.get(i))) {
                    currentIndex = i;
                }
            }
        }
    }

    private void setupGallery() {
        GalleryAdapter adapter = new GalleryAdapter(this);
        adapter.setImageUrls(imageUrls);
        mViewPager.setAdapter(adapter);
        // The counter is one-based: with currentIndex 2 and five URLs it reads "3" and "/5".
        mTvIndex.setText("" + (currentIndex + 1));
        mTvNumber.setText("/" + imageUrls.size());
        mViewPager.setCurrentItem(currentIndex);
    }


    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.logDebug("PicSavePreviewActivity,onPageSelected:position = " + position);
        // The modulo keeps the index inside the list; with five URLs, position 7 maps to index 2.
        currentIndex = position % imageUrls.size();
        mTvIndex.setText("" + (currentIndex + 1));
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.imageBrowser:
                finish();
                break;
            case R.id.btn_save:
                // Saving runs only when currentIndex points inside the list; otherwise a failure
                // toast is shown.
                if (currentIndex < imageUrls.size()){
                    ImageUtils.saveImageToAlbum(imageUrls.get(currentIndex));
                } else {
                    ToastUtils.showToast("保存失败");
                }
                break;
        }
    }
}
