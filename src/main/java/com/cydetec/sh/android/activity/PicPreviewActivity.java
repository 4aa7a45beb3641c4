/*
 * Shows the images passed in the intent's data extra in a ViewPager and lets the user deselect or
 * reselect each one before sending. Every image starts in selectedItems, and the send counter and
 * button follow that list as toggleSelect changes it. The pager starts at a large position that is
 * a multiple of the image count, and onPageSelected maps each position back to a list index with a
 * modulo, which toggleSelect then uses. EventBus announces each change: an ImageSelectEvent for
 * every toggle, then a SendImagesEvent and a FinishEvent before the screen closes.
 */
package com.cydetec.sh.android.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.framework.component.module.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.GalleryAdapter;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.ImageItem;
import com.cydetec.sh.android.event.FinishEvent;
import com.cydetec.sh.android.event.ImageSelectEvent;
import com.cydetec.sh.android.event.SendImagesEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PicPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
  @Bind(R.id.btn_back)
  ImageView mBtnBack;
  @Bind(R.id.tv_number)
  TextView mTvNumber;
  @Bind(R.id.tv_index)
  TextView mTvIndex;
  @Bind(R.id.btn_select)
  ImageView mBtnSelect;
  @Bind(R.id.imageBrowser)
  ViewPager mMyViewPager;
  @Bind(R.id.btn_send)
  TextView mBtnSend;
  @Bind(R.id.tv_send_count)
  TextView mTvSendCount;
  /**
   * loadImageData replaces this list with the one from the intent, and it stays parallel to
   * imagePaths by index.
   */
  private ArrayList<ImageItem> imageItems = new ArrayList<>();


  /**
   * Starts holding every incoming item, whatever its selected flag, and is the list posted on
   * send.
   */
  private ArrayList<ImageItem> selectedItems = new ArrayList<>();
  /**
   * Holds the file URIs handed to the adapter, in the same order as imageItems.
   */
  private ArrayList<String> imagePaths = new ArrayList<>();
  /**
   * Holds the index into imageItems of the visible page, derived from the pager position.
   */
  private int currentIndex = 0;
  private GalleryAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery_im_preview);
    ButterKnife.bind(this);
    // The data is loaded before the adapter is set and before initView, so initView can fill the
    // counters and hand the paths to the adapter.
    loadImageData();
    adapter = new GalleryAdapter(PicPreviewActivity.this);
    mMyViewPager.setAdapter(adapter);
    initView();
  }

  @SuppressWarnings("unchecked")
  private void loadImageData() {
    imageItems = (ArrayList<ImageItem>) getIntent().getExtras().getSerializable("data");
    if (imageItems != null && imageItems.size() > 0) {
      selectedItems.addAll(imageItems);
      for (int i = 0; i < imageItems.size(); i++) {
        imagePaths.add("file:///" + imageItems.get(i).getImagePath());
      }

    }
  }

  @SuppressWarnings("deprecation")
  private void initView() {
    if (imagePaths != null && imagePaths.size() > 0) {
      mTvNumber.setText("/" + imagePaths.size());
      mTvIndex.setText("1");
      mTvSendCount.setVisibility(View.VISIBLE);
      mTvSendCount.setText("" + imagePaths.size());
    }

    mBtnBack.setOnClickListener(this);
    mBtnSend.setOnClickListener(this);
    mBtnSelect.setOnClickListener(this);
    if (imagePaths != null && imagePaths.size() > 0) {
      adapter.setImageUrls(imagePaths);
      adapter.notifyDataSetChanged();
      // Subtracting the remainder makes the start position a multiple of the count, so it maps to
      // index 0; with 4 images, 1073741823 % 4 is 3, so the pager starts at 1073741820.
      mMyViewPager.setCurrentItem(1073741823 - 1073741823 % imagePaths.size());
      // The listener is registered after setCurrentItem and only when there are images, so the
      // first page keeps the default currentIndex of 0 and the modulo never divides by zero.
      mMyViewPager.setOnPageChangeListener(this);
    }
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    switch (v.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.btn_select:
        toggleSelect();
        break;
      case R.id.btn_send:
        // The button is made unclickable first, so a second tap before the activity closes cannot
        // post the events twice.
        mBtnSend.setClickable(false);
        postSendImagesEvent();
        postFinishEvent();
        finish();
        break;
    }

  }

  /*
   * 发送选中的图片
   */
  private void postSendImagesEvent() {
    SendImagesEvent event = new SendImagesEvent();
    // The event receives the live selectedItems list itself, not a copy.
    event.imageItems = selectedItems;
    EventBus.getDefault().post(event);
  }

  /*
   * 发送结束事件
   */
  private void postFinishEvent() {
    FinishEvent event = new FinishEvent();
    EventBus.getDefault().post(event);
  }

  /*
   * 切换当前图片的选中状态
   */
  private void toggleSelect() {
    // ImageSelectEvent is posted before the item changes; then the flag, the selected list, the
    // icon and the counter are updated together.
    ImageItem item = imageItems.get(currentIndex);
    if (item.isSelected()) {
      postImageSelectEvent(item, false);
      item.setSelected(false);
      selectedItems.remove(item);
      mBtnSelect.setImageResource(R.drawable.icon_chat_album_unselected);
      mTvSendCount.setText("" + selectedItems.size());
      // When nothing is selected the counter is hidden and send is disabled, and selecting any
      // item turns both back on.
      if (selectedItems.isEmpty()) {
        mTvSendCount.setVisibility(View.GONE);
        mBtnSend.setEnabled(false);
        mBtnSend.setTextColor(AppApplication.getInstance().getResources().getColor(R.color.light_gray));
      }
    } else {
      postImageSelectEvent(item, true);
      item.setSelected(true);
      selectedItems.add(item);
      mBtnSelect.setImageResource(R.drawable.icon_chat_album_selected);
      mTvSendCount.setVisibility(View.VISIBLE);
      mTvSendCount.setText("" + selectedItems.size());
      mBtnSend.setEnabled(true);
      mBtnSend.setTextColor(AppApplication.getInstance().getResources().getColor(R.color.bg_title));
    }
  }
  /*
   * 发送图片选中状态变化事件
   */
  private void postImageSelectEvent(ImageItem item, boolean isSelect) {
    ImageSelectEvent event = new ImageSelectEvent();
    event.item = item;
    event.isSelect = isSelect;
    EventBus.getDefault().post(event);
  }


  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset,
                             int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // The pager position maps back to a list index; for example, position 1073741821 with 4 images
    // gives index 1, which is shown as 2.
    currentIndex = position % imageItems.size();
    mTvIndex.setText("" + (currentIndex + 1));
    // The select icon follows the selected flag of the current item.
    if (imageItems.get(currentIndex).isSelected()) {
      mBtnSelect.setImageResource(R.drawable.icon_chat_album_selected);
    } else {
      mBtnSelect.setImageResource(R.drawable.icon_chat_album_unselected);
    }
  }

  @Override
  protected boolean useTitleBar() {
    return false;
  }
}
