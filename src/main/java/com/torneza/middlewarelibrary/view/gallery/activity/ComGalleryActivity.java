/*
 * Shows every picture from a list of named groups in one pager, with a horizontal strip of group
 * names below it. onCreate reads the groups from the intent, numbers their pictures into one flat
 * sequence, flattens them into the browser, builds the strip and jumps to the requested page.
 * Paging updates the title and the strip highlight through per-picture lookup lists, and tapping a
 * strip row jumps to that group's first picture. An ImageUrlEvent jumps to any flat position. A
 * tap closes the screen, a long press offers to save the image, and the title bar action opens a
 * list of all groups.
 */
package com.torneza.middlewarelibrary.view.gallery.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.statistics.MidDigUploadHelper;
import com.torneza.middlewarelibrary.util.DownloadImgUtils;
import com.torneza.middlewarelibrary.util.EventBusTool;
import com.torneza.middlewarelibrary.util.PathUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.util.event.ImageUrlEvent;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.HorizontalListView;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.gallery.SchoolImageBrowser;
import com.torneza.middlewarelibrary.view.gallery.model.PictureInfoBean;
import com.torneza.middlewarelibrary.view.gallery.photoview.PhotoViewAttacher;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ComGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        PhotoViewAttacher.OnPhotoTapListener {

    SchoolImageBrowser imageBrowser;
    private int pageIndex;
    HorizontalListView thumbnailList;
    ComGalleryActivity$HorListAdapter adapter;
    List<ComGalleryActivity$PictureList> pictureLists;

    MyTitleBar titleBar;
    private View moreButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        isHasContainer = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_gallery);
        imageBrowser = (SchoolImageBrowser) findViewById(R.id.imageBrowser);
        titleBar = (MyTitleBar) findViewById(R.id.titlebar);
        thumbnailList = (HorizontalListView) findViewById(R.id.hor_listview);
        // Written by createIntent under the same key; without it the screen stays empty and the
        // event bus is never registered.
        pictureLists = (List<ComGalleryActivity$PictureList>) getIntent().getSerializableExtra("data");
        pageIndex = getIntent().getIntExtra("pageIndex", 0);
        if (pictureLists != null) {
            assignPictureIndexes(pictureLists);
            // setupTitleBar must run before reportGalleryView, which tags the moreButton this call
            // creates.
            setupTitleBar();

            bindPhotoListeners(pictureLists);
            setupThumbnailList(pictureLists);
            // Jumps without animation to the flat picture index from the intent, which defaults to
            // 0.
            imageBrowser.setCurrentItem(pageIndex, false);

            // Registered here, and only when data is present, in place of the base class hooks
            // that are overridden below to do nothing.
            EventBusTool.register(this);
            reportGalleryView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusTool.unregister(this);
    }

    @Override
    protected void registerEventBus() {
        // 事件总线在 onCreate 中按需注册
    }

    @Override
    protected void unregisterEventBus() {
        // 事件总线在 onDestroy 中注销
    }

    /**
     * 计算每一组图片开始下标和最后下标
     */
    private void assignPictureIndexes(List<ComGalleryActivity$PictureList> data) {
        // Each group starts one past the previous group's end. Group sizes 3, 2, 4 give starts 0,
        // 3, 5. A null mPictureInfoList is skipped by the second loop.
        ComGalleryActivity$PictureList preItem = null;

        for (ComGalleryActivity$PictureList item : data) {
            if (preItem == null) {
                item.setStart(0);
                preItem = item;
            } else {
                // The previous group's getEnd is its start plus its size minus one, so this adds
                // the previous group's size to its start.
                item.setStart(preItem.getEnd() + 1);
                preItem = item;
            }
        }

        // This second pass gives each picture its flat position across all groups: sizes 3 and 2
        // give pictures the indexes 0 through 4.
        int index = 0;
        for (ComGalleryActivity$PictureList item : data) {
            if (item.mPictureInfoList == null) {
                continue;
            }
            for (PictureInfoBean picInfo : item.mPictureInfoList) {
                picInfo.setIndex(index);
                index++;
            }

        }
    }

    @Subscribe
    public void onEventMainThread(ImageUrlEvent event) {
        // event.position is a flat picture index over all groups, the same numbering the pager
        // uses after setPictures.
        imageBrowser.setCurrentItem(event.position, false);
    }

    /**
     * 初始化监听器，并同步状态到指定位置。
     */
    private void bindPhotoListeners(final List<ComGalleryActivity$PictureList> data) {
        // pictureNames and pictureGroupIndexes hold one entry per picture, in the same order as
        // picList, so a pager position maps straight to its group. Group A with 2 pictures and
        // group B with 1 give the names A, A, B and the indexes 0, 0, 1.
        final List<String> pictureNames = new ArrayList<>();
        final List<Integer> pictureGroupIndexes = new ArrayList<>();
        List<PictureInfoBean> picList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            // Every group gets its list position as index, including groups with a null list,
            // which add no entries.
            data.get(i).setIndex(i);
            if (data.get(i).mPictureInfoList == null) {
                continue;
            }
            for (int j = 0; j < data.get(i).mPictureInfoList.size(); j++) {
                pictureNames.add(data.get(i).name);
                pictureGroupIndexes.add(i);
            }
        }

        for (ComGalleryActivity$PictureList item : data) {
            if (item.mPictureInfoList == null) {
                continue;
            }
            picList.addAll(item.mPictureInfoList);
        }

        setPictures(picList);

        // 初始头部文字
        if (!data.isEmpty()) {
            // The first group's name is shown here whatever pageIndex the screen opens on.
            showTitle(data.get(0).name);
        }

        // A tap on the photo and a tap elsewhere on the view both close the screen.
        imageBrowser.setPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();

            }
        });

        imageBrowser.setViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });

        imageBrowser.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press; the dialog receives the URL of the
                // picture shown at that moment.
                showSaveDialog(imageBrowser.getCurrentUrl());
                return  true;
            }
        });

        imageBrowser.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // In the example above, position 2 shows title B and highlights strip row 1.
                showTitle(pictureNames.get(position));
                adapter.setSelectedIndex(pictureGroupIndexes.get(position));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    private void setupThumbnailList(final List<ComGalleryActivity$PictureList> list) {
        adapter = new ComGalleryActivity$HorListAdapter(this);
        thumbnailList.setListAdapter(adapter);
        adapter.setData(list);

        adapter.setSelectedIndex(0);
        thumbnailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 设置缩略图高亮
                adapter.setSelectedIndex(position);
                // 计算出该缩略图开始的下标
                int start = 0;
                // Sums the sizes of the groups before the clicked row, skipping null lists, to get
                // that group's first flat index: with sizes 3 and 2, clicking row 2 gives 5.
                for (int i = 0; i < position; i++) {
                    start = list.get(i).mPictureInfoList == null ? start : (start + list.get(i).mPictureInfoList.size());
                }
                // 切换图集
                imageBrowser.setCurrentItem(start, false);
                String name = list.get(position).name;
                showTitle(name);
                // Reports the clicked group's name as the action.
                MidDigUploadHelper.uploadAction(name);
            }

        });
    }

    private void showTitle(String name) {
        titleBar.setTitle(name);
    }

    private void reportGalleryView() {
        // 数据上报
        LJAnalyticsUtils.setViewId(moreButton, "fangwutupianliebiao");
    }

    /** 更多入口 */
    private void setupTitleBar() {
        titleBar.setFitStatusBar(true);
        titleBar.setTitleTextColor(UIUtils.getColor(R.color.white));
        titleBar.setLeftImageResource(R.drawable.btn_back_normal);

        // addAction returns the view of the added action; it is kept so reportGalleryView can tag
        // it.
        moreButton = titleBar.addAction(new MyTitleBar.ImageAction(R.drawable.pic_more) {
            @Override
            public void performAction(View view) {
                MidDigUploadHelper.uploadEvent10384();
                // 查看更多资料
                Intent intent = ShowImgListActivity.newIntent(ComGalleryActivity.this, pictureLists);
                ComGalleryActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * A null list leaves the browser without pictures and without this activity's own page
     * callbacks, which do nothing anyway.
     */
    public void setPictures(List<PictureInfoBean> pictures) {
        if (pictures != null) {
            imageBrowser.addOnPageChangeListener((ViewPager.OnPageChangeListener) this);
            imageBrowser.setPictures(pictures);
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
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }

    private void showSaveDialog(final String url) {
        DialogUtil.createDialog(this, null, "是否保存图片", UIUtils.getString(R.string.cancel), null,
                UIUtils.getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With an empty or null URL, the confirm button does nothing.
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }

                        // The download and the media scan run through AsyncTask's shared
                        // background executor, which keeps network and disk work off the main
                        // thread.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Each file is named after the current time in milliseconds, so
                                // repeated saves get distinct names unless two fall in the same
                                // millisecond.
                                File file = new File(PathUtils.getImageDir(), System.currentTimeMillis() + ".jpg");
                                DownloadImgUtils.download(url, file);
                                PathUtils.scanMediaFile(file.getAbsolutePath(), ComGalleryActivity.this);
                                // The toast is posted back to the main thread, where Android
                                // requires toasts to be shown; it runs once the download and scan
                                // calls have returned.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(mContext, R.string.save_tips, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                }).show();
    }


    public static Intent createIntent(Context from, List<ComGalleryActivity$PictureList> pictureLists, int pageIndex) {
        Intent intent = new Intent(from, ComGalleryActivity.class);
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException, and its groups and pictures must also serialize. Both keys match the
        // ones onCreate reads.
        intent.putExtra("data", (Serializable) pictureLists);
        intent.putExtra("pageIndex", pageIndex);
        return intent;
    }

}
