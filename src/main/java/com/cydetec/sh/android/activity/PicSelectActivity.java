/*
 * Gallery picker: loads stored images into a grid and lets the user pick up to nine, then preview
 * or send them. Selection lives in three fields kept in step: allImages holds every item,
 * selectedImages the picked ones in pick order, and selectedPositions maps an image id to its
 * index in allImages. Grid taps change the selection directly; the same change can come from
 * elsewhere as an ImageSelectEvent on EventBus. Sending posts a SendImagesEvent with the picked
 * list and closes the screen, and a FinishEvent also closes it. updateButtonStates runs after each
 * change so the buttons and count match the selection.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.GridAdapter;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.ImageItem;
import com.cydetec.sh.android.event.FinishEvent;
import com.cydetec.sh.android.event.ImageSelectEvent;
import com.cydetec.sh.android.event.SendImagesEvent;
import com.cydetec.sh.android.manager.ImageDatabaseController;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PicSelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.grid_picture)
    GridView mGridView;
    @Bind(R.id.tv_send_count)
    TextView mTvSendCount;
    @Bind(R.id.btn_preview)
    TextView mBtnPreview;
    @Bind(R.id.btn_send)
    TextView mBtnSend;
    @Bind(R.id.ll_send)
    LinearLayout mLlSend;
    private GridAdapter gridAdapter;

    private ArrayList<ImageItem> allImages = new ArrayList<>();
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * LinkedHashMap keeps entries in pick order; values are used as indexes into allImages.
     */
    private HashMap<String, Integer> selectedPositions = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture);
        // Registered here and unregistered in onDestroy, so events reach this activity for its
        // whole lifetime.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Both buttons stay disabled until something is picked, matching what updateButtonStates
        // does for an empty selection.
        mBtnPreview.setEnabled(false);
        mBtnSend.setEnabled(false);

        gridAdapter = new GridAdapter(this);
        mGridView.setAdapter(gridAdapter);

        //载入图片
        loadImages();
        bindListeners();

    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        titleBarStyle.setTitleTextView(getString(R.string.camerafilm));
    }

    /**
     * 读取图片库中的图片，并载入到集合中
     */
    private void loadImages() {
        allImages.clear();
        // Each row is a LinkedHashMap with string values under "image_path" and, for gallery
        // rows, "_id". A row without an id takes its path as id, so that every image can be
        // matched by id. On a null or empty result the adapter is not given items.
        List images = ImageDatabaseController.getInstance().getImages();
        if (images != null && images.size() > 0){
            for (int i = 0; i < images.size(); i++){
                ImageItem item = new ImageItem();
                item.setImageId((String) ((LinkedHashMap) images.get(i)).get("_id"));
                item.setImagePath((String) ((LinkedHashMap) images.get(i)).get("image_path"));
                if (item.getImageId() == null) {
                    item.setImageId(item.getImagePath());
                }
                allImages.add(item);
            }
            gridAdapter.setImageItems(allImages);
            gridAdapter.notifyDataSetChanged();
        }
    }

    private void bindListeners() {
        mBtnPreview.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_preview:
                // The button is made unclickable while the preview is launched and clickable again
                // right after, so a fast double tap does not start two screens.
                mBtnPreview.setClickable(false);
                if (selectedImages != null && selectedImages.size() >= 0) {
                    Bundle data = new Bundle();
                    // The whole picked list goes in as one Serializable under the key "data".
                    data.putSerializable("data", selectedImages);
                    Intent intent = new Intent(PicSelectActivity.this, PicPreviewActivity.class);
                    intent.putExtras(data);
                    startActivity(intent);
                    mBtnPreview.setClickable(true);
                } else {
                    mBtnPreview.setClickable(true);
                }
                break;
            case R.id.btn_send:
                // Disabling the button before posting keeps a second tap from sending the same
                // images twice before finish takes effect.
                mBtnSend.setClickable(false);
                sendSelectedImages();
                finish();
                break;
        }
    }

    private void sendSelectedImages() {
        SendImagesEvent sendImagesEvent = new SendImagesEvent();
        // The event holds this same list object, not a new one.
        sendImagesEvent.imageItems = selectedImages;
        EventBus.getDefault().post(sendImagesEvent);
    }

    @Subscribe
    public void onEvent(ImageSelectEvent imageSelectEvent) {
        // Uses the grid position recorded at selection, or else finds the item by id, to update the
        // matching item in allImages.
        String imageId = imageSelectEvent.item.getImageId();
        Integer positionInAllImages = selectedPositions.get(imageId);
        // The scan runs only when the map has no entry, and the null test in the loop condition
        // stops it at the first id match; with ids [x, y, z] and event id y it stops with position
        // 1.
        for (int i = 0; positionInAllImages == null && i < allImages.size(); i++) {
            if (allImages.get(i).getImageId().equals(imageId)) {
                positionInAllImages = i;
            }
        }
        if (positionInAllImages == null) {
            return;
        }
        // The stored position is used as an index here, so the grid position saved in onItemClick
        // must line up with allImages.
        ImageItem target = allImages.get(positionInAllImages);
        target.setSelected(imageSelectEvent.isSelect);
        gridAdapter.notifyDataSetChanged();

        // Finds where the image sits in the pick list, or -1 if it is not there; with duplicate
        // ids the last match wins.
        int positionInSelectImages = -1;
        for (int i = 0; i < selectedImages.size(); i++){
            if (selectedImages.get(i).getImageId().equals(imageSelectEvent.item.getImageId())){
                positionInSelectImages = i;
            }
        }
        if (imageSelectEvent.isSelect) {
            // Picking an image already in the list changes nothing, so the same image is never
            // added twice.
            if (positionInSelectImages < 0) {
                selectedImages.add(target);
                selectedPositions.put(imageId, positionInAllImages);
            }
        } else {
            if (positionInSelectImages >= 0) {
                selectedImages.remove(positionInSelectImages);
            }
            // The map entry is dropped even when the image was not in the list, so both structures
            // end up without it.
            selectedPositions.remove(imageId);
        }
        updateButtonStates();
    }


    @Subscribe
    public void onEvent(FinishEvent finishEvent) {
        finish();
    }


    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        ImageItem item = (ImageItem) gridAdapter.getItem(position);

        // Tapping a picked image unpicks it; the nine-image limit applies only when adding.
        if (item.isSelected()) {
            item.setSelected(false);
            selectedImages.remove(item);
            selectedPositions.remove(item.getImageId());
        } else {
            //进行照片选择的检查(目前最多选择九张照片)
            if (selectedImages.size() >= 9) {
                UIUtils.showToastOnUiThread("您最多选择9张图片");
                return;
            }
            item.setSelected(true);
            selectedImages.add(item);
            // Stores the grid position, which onEvent later reads as an index into allImages.
            selectedPositions.put(item.getImageId(), position);
        }
        updateButtonStates();
        // Redraws only the tapped cell's check box instead of the whole grid.
        gridAdapter.updateSelectBox(position, view);
    }

    private void updateButtonStates() {
        // Empty selection hides the count and greys out both buttons; otherwise both turn green
        // and, with three picked, the count reads "3".
        if (selectedImages.isEmpty()) {
            mTvSendCount.setVisibility(View.GONE);
            mBtnPreview.setEnabled(false);
            mBtnPreview.setTextColor(AppApplication.getInstance().getResources().getColor(R.color.light_gray));
            mBtnSend.setEnabled(false);
            mBtnSend.setTextColor(AppApplication.getInstance().getResources().getColor(R.color.light_gray));
        } else {
            mTvSendCount.setVisibility(View.VISIBLE);
            mTvSendCount.setText(selectedImages.size() + "");
            mBtnPreview.setEnabled(true);
            mBtnPreview.setTextColor(AppApplication.getInstance().getResources().getColor(R.color.lj_green));
            mBtnSend.setEnabled(true);
            mBtnSend.setTextColor(AppApplication.getInstance().getResources().getColor(R.color.lj_green));
        }
    }
}
