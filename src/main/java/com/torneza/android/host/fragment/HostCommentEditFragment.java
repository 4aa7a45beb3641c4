/*
 * Runs the screen where a user writes a house comment and an optional community comment, attaches
 * photos, and then publishes them or saves them as a draft. onCreate reads the arguments that seed
 * houseCode, a prior comment and the draft flag. onCreateView binds the views; initData then turns
 * the prior comment's pictures into grid items and known upload ids, and initViews fills the
 * fields and counters. Photos from the camera or the picker come back through handleActivityResult
 * and are compressed and uploaded one by one; each successful upload adds its server id to
 * uploadedPicIds and, when drafting, to draftBean. Uploads, deletions, submitComment and saveDraft
 * all read or change that shared state, and publishing goes through PublishHostCommentPresenter,
 * which reports back through the INewsView methods.
 */
package com.torneza.android.host.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindInt;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.host.activity.HostCommentCompleteActivity;
import com.torneza.android.host.adapter.HostCommentImageGridAdapter;
import com.torneza.android.host.adapter.HostCommentImageGridAdapter.IDeletePhotoListener;
import com.torneza.android.host.contract.PublishHostCommentContract;
import com.torneza.android.host.contract.PublishHostCommentContract$INewsView;
import com.torneza.android.host.model.HostCommentBean;
import com.torneza.android.host.net.request.HostCommentRequest;
import com.torneza.android.host.presenter.PublishHostCommentPresenter;
import com.torneza.android.news.PicSelectActivity;
import com.torneza.async.UploadNoteImageTask;
import com.torneza.bean.ImageItem;
import com.torneza.bean.UploadNoteImageBean;
import com.torneza.bean.UploadNoteImageResultInfo;
import com.torneza.itf.IPostProgressListener;
import com.torneza.itf.OnPostResultListener;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.PathUtils;
import com.torneza.util.PhotoUtils;
import com.torneza.util.SoftKeyboardUtil;
import com.torneza.util.ToastUtil;
import com.torneza.util.UriUtil;
import com.torneza.view.MyGridView;
import com.torneza.view.MyTextView;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:房源点评输入页
 */
public class HostCommentEditFragment extends BaseFragment implements IDeletePhotoListener, PublishHostCommentContract$INewsView {
    /**
     * This is an argument key. When it is true, pictures are mirrored into draftBean as they
     * arrive, so saveDraft can store them.
     */
    public static final String KEY_SAVE_DRAFT = "save_draft";
    /**
     * This is the minimum trimmed length of the house comment for publishing. Below it, the
     * counter shows how many characters are still missing.
     */
    public static final int MIN_COMMENT_LENGTH = 150;

    @Bind(R.id.et_comment_house)
    EditText mEtCommentHouse;
    @Bind(R.id.tv_house_comment_limit)
    MyTextView mTvHouseCommentLimit;

    @Bind(R.id.et_comment_community)
    EditText mEtCommentCommunity;
    @Bind(R.id.gv_photo)
    MyGridView mGvPhoto;
    @Bind(R.id.btn_publish)
    Button mBtnPublish;
    @Bind(R.id.tv_community_comment_limit)
    MyTextView mTvCommunityCommentLimit;
    /**
     * This value is used only for the remaining-characters counters. The view binder fills it from
     * an integer resource.
     */
    @BindInt(R.integer.comment_max_limit)
    int mCommentMaxLimitCount;

    private HostCommentImageGridAdapter photoAdapter;
    private PopupWindow photoPopup;
    private LinearLayout popupContainer;

    /**
     * This is set just before the camera is launched, so the first case of handleActivityResult
     * can find the captured image.
     */
    private File cameraFile;
    /**
     * Holds the grid's photos in display order, and grid positions index into it. A position equal
     * to its size opens the add-photo popup.
     */
    ArrayList<ImageItem> imageItems;
    /**
     * Holds the server ids of pictures already uploaded, either from the prior comment or from
     * finished uploads. It is sent with the request on publish.
     */
    List<String> uploadedPicIds;
    private ArrayList<String> imageUrls;

    String houseCode;
    private HostCommentBean commentBean;
    private DataUtil dataUtil;
    UploadNoteImageBean uploadResult;
    private String agentUcid;
    private float ratio;
    /**
     * This is the draft copy of the comment. Its pictures list is kept in step with uploads and
     * deletions, and its text is filled in only when saveDraft runs.
     */
    HostCommentBean draftBean;

    boolean saveDraft;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so houseCode stays null. With arguments
        // but no house code, houseCode becomes an empty string.
        if (null != getArguments()) {
            saveDraft = getArguments().getBoolean(KEY_SAVE_DRAFT, false);
            houseCode = getArguments().getString("house_code", "");
            commentBean = (HostCommentBean) getArguments().getSerializable("info");
            agentUcid = getArguments().getString("agent_ucid", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = inflater.inflate(R.layout.fragment_host_comment_edit, container, false);
        // Binding comes first because initViews writes to the bound fields. initData runs before
        // initViews because the adapter is given imageItems.
        ButterKnife.bind(this, onCreateView);
        initData();
        initViews();
        return onCreateView;
    }

    /**
     * The lists are rebuilt on every view creation. A recreated view therefore starts again from
     * the prior comment's pictures, not from photos added since.
     */
    private void initData() {
        imageItems = new ArrayList<>();
        uploadedPicIds = new ArrayList<>();
        dataUtil = new DataUtil();
        draftBean = new HostCommentBean(houseCode);

        // Each existing picture is already on the server. Its id goes straight onto the item and
        // into uploadedPicIds, so it is published without a new upload.
        if (commentBean != null && commentBean.pictures != null) {
            for (HostCommentBean.PicturesBean picture : commentBean.pictures) {
                ImageItem imageItem = new ImageItem();
                imageItem.upLoadId = picture.pic_id;
                imageItem.setImagePath(picture.url);
                imageItems.add(imageItem);
                uploadedPicIds.add(picture.pic_id);
                if (saveDraft) {
                    draftPicture = new HostCommentBean.PicturesBean();
                    draftPicture.pic_id = picture.pic_id;
                    draftPicture.url = picture.url;
                    draftBean.pictures.add(draftPicture);
                }
            }
        }
    }

    private void initViews() {
        initPhotoPopup();

        photoAdapter = new HostCommentImageGridAdapter(getActivity(), this);
        photoAdapter.setMode(1);
        photoAdapter.setItems(imageItems);
        mGvPhoto.setAdapter(photoAdapter);

        if (commentBean != null && !TextUtils.isEmpty(commentBean.content)) {
            mEtCommentHouse.setText(commentBean.content);
        }
        // The counters are set from the current text here. Calling setText on a field also fires
        // the bound text watchers, which refresh that field's counter again.
        updateHouseLimit(mEtCommentHouse.getText().toString().trim().length());
        updateCommunityLimit(mEtCommentCommunity.getText().toString().trim().length());
        if (commentBean != null && !TextUtils.isEmpty(commentBean.community_content)) {
            mEtCommentCommunity.setText(commentBean.community_content);
        }

        SoftKeyboardUtil.observeSoftKeyboard(getActivity(), new SoftKeyboardUtil.OnSoftKeyboardChangeListener() {
            @Override
            public void onSoftKeyboardChanged(int orientation, boolean visible) {
                if (visible) {
                    mBtnPublish.setVisibility(View.GONE);
                } else {
                    // 通过 post 延后显示发布按钮
                    mBtnPublish.post(new Runnable() {
                        @Override
                        public void run() {
                            mBtnPublish.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the add-photo popup once per view creation. Its camera, album and cancel views and
     * its outer layout all report to onClick.
     */
    private void initPhotoPopup() {
        photoPopup = new PopupWindow(getActivity());
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.popup_photo_add, null);

        popupContainer = (LinearLayout) view.findViewById(R.id.popup_photo_add_container);

        photoPopup.setWidth(LayoutParams.MATCH_PARENT);
        photoPopup.setHeight(LayoutParams.WRAP_CONTENT);
        // A PopupWindow needs a background drawable, together with the focusable and
        // outside-touchable settings, for touches outside it to dismiss it.
        photoPopup.setBackgroundDrawable(new BitmapDrawable());
        photoPopup.setFocusable(true);
        photoPopup.setOutsideTouchable(true);
        photoPopup.setContentView(view);

        RelativeLayout popupLayout = (RelativeLayout) view.findViewById(R.id.popup_photo_add_layout);
        TextView popupCamera = (TextView) view.findViewById(R.id.popup_photo_add_camera);
        TextView popupLablum = (TextView) view.findViewById(R.id.popup_photo_add_album);
        TextView popupCancel = (TextView) view.findViewById(R.id.popup_photo_add_cancel);
        popupCamera.setOnClickListener(this);
        popupLablum.setOnClickListener(this);
        popupCancel.setOnClickListener(this);
        popupLayout.setOnClickListener(this);
    }

    /**
     * Every branch that closes the popup also clears the container's animation, which onItemClick
     * starts when it opens the popup.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.popup_photo_add_camera:
                // The new file is stored in cameraFile before the camera starts, because the first
                // case of handleActivityResult reads it back.
                goToPhoto(cameraFile = createCameraFile());
                photoPopup.dismiss();
                popupContainer.clearAnimation();
                break;
            case R.id.popup_photo_add_layout:
            case R.id.popup_photo_add_cancel:
                photoPopup.dismiss();
                popupContainer.clearAnimation();
                break;
            case R.id.popup_photo_add_album:
                Bundle bundle = new Bundle();
                // The picker is told how many photos the grid already holds. Its result comes back
                // under request code 2.
                bundle.putInt("data", photoAdapter.getItems().size());
                bundle.putInt("info", 8);
                bundle.putInt("from", -1);
                goToOthersForResult(PicSelectActivity.class, bundle, 2);
                photoPopup.dismiss();
                popupContainer.clearAnimation();
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.btn_publish)
    void onPublishButtonClicked() {
        submitComment();
    }

    @OnTextChanged(value = R.id.et_comment_house, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterHouseTextChanged(Editable s) {
        // Length is counted after trimming, so leading and trailing spaces never count toward the
        // minimum.
        updateHouseLimit(s.toString().trim().length());
        mEtCommentHouse.getParent().requestDisallowInterceptTouchEvent(false);
    }

    @OnTextChanged(value = R.id.et_comment_community, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterCommunityTextChanged(Editable s) {
        updateCommunityLimit(s.toString().trim().length());
    }

    /**
     * While the text is under the minimum, the counter shows the shortfall; otherwise it shows the
     * room left below mCommentMaxLimitCount. For example, 120 characters shows 30 still to go, and
     * at 150 the counter switches to the max-limit text showing the maximum minus 150.
     */
    void updateHouseLimit(int len) {
        if (len < MIN_COMMENT_LENGTH) {
            mTvHouseCommentLimit.setText(String.format(UIUtils.getString(R.string.comment_min_limit), MIN_COMMENT_LENGTH - len));
        } else {
            mTvHouseCommentLimit.setText(String.format(UIUtils.getString(R.string.comment_max_limit), mCommentMaxLimitCount - len));
        }
    }

    /**
     * The community comment has no minimum, so its counter always uses the max-limit text, showing
     * the maximum minus the trimmed length.
     */
    void updateCommunityLimit(int len) {
        mTvCommunityCommentLimit.setText(String.format(UIUtils.getString(R.string.comment_max_limit), mCommentMaxLimitCount - len));
    }

    @OnItemClick(R.id.gv_photo)
    void onItemClick(View view, int position) {
        if (position == imageItems.size()) {
            popupContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.activity_translate_in));
            photoPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else if (position < imageItems.size()) {
            ImageItem item = imageItems.get(position);
            if (item.progress == -1) {//上传失败点击后重新上传
                uploadImage(item.getImagePath(), houseCode, item);
            } else {
                previewImage(item.getImagePath());
            }
        }
    }

    /**
     * Builds the gallery URLs the same way as buildImageUrls so the strings match. An existing
     * local file is looked up by its file URL; otherwise the remote URL with the size suffix is
     * used. If a missing local file's remote URL is not in the list, the method returns without
     * opening the gallery.
     */
    private void previewImage(String url) {
        imageUrls = buildImageUrls();
        int index = 0;
        if (url != null && new File(url).exists()) {
            index = imageUrls.indexOf("file:///" + url);
        } else {//本地文件不存在时按网络图片查找
            if (url != null) {
                index = imageUrls.indexOf(url + ".1080x1080.jpg");
            }
            if (index == -1) {
                return;
            }
        }
        IMProxy.openGallery(getActivity(), imageUrls, index);
    }

    private ArrayList<String> buildImageUrls() {
        ArrayList<String> list = null;
        if (imageItems != null && imageItems.size() > 0) {
            list = new ArrayList<>();
            for (ImageItem item : imageItems) {
                String path = item.getImagePath();
                if (path == null) {
                    continue;
                }
                if (new File(path).exists()) {
                    list.add("file:///" + path);
                } else {
                    list.add(path + ".1080x1080.jpg");
                }
            }
        }
        return list;
    }

    /**
     * The file is named after the current time in milliseconds, so two captures get distinct names
     * unless they happen within the same millisecond.
     */
    private File createCameraFile() {
        return new File(PathUtils.getPhotoDir(), System.currentTimeMillis() + ".jpg");
    }

    @Override
    protected void handleActivityResult(int requestCode, int resultCode, Bundle data) {
        // Request code 1 adds the captured photo and request code 2 adds the photos returned by
        // the picker. Each new item starts uploading right away.
        switch (requestCode) {
            case 1:
                // The file only exists once a photo has actually been written, so a cancelled
                // capture adds nothing to the grid.
                if (cameraFile != null && cameraFile.exists()) {
                    PathUtils.scanFile(cameraFile.getAbsolutePath(), getActivity());
                    ImageItem item = new ImageItem();
                    // The grid item keeps the full-size file's path, while a compressed copy at
                    // savePath is what gets uploaded.
                    item.setImagePath(cameraFile.getAbsolutePath());
                    imageItems.add(item);

                    String savePath = PathUtils.buildImagePath(String.valueOf(System.currentTimeMillis()));
                    PhotoUtils.compressPhoto(cameraFile.getAbsolutePath(), savePath);
                    uploadImage(savePath, houseCode, item);

                    photoAdapter.notifyDataSetChanged();
                }
                break;

            case 2:
                if (data != null) {
                    @SuppressWarnings("unchecked")
                    ArrayList<ImageItem> bundleitems = (ArrayList<ImageItem>) data.getSerializable("data");
                    if (bundleitems != null) {
                        // The items join the grid before compression finishes. uploadImages later
                        // swaps their paths for the compressed copies.
                        imageItems.addAll(bundleitems);
                        uploadImages(bundleitems);
                    }
                }
                photoAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    /**
     * 压缩后上传图片
     */
    private void uploadImages(List<ImageItem> files) {
        // Compression runs on the background thread, and uploads start from onPostExecute on the
        // main thread. The same ImageItem objects already in imageItems are changed in place, so
        // the grid and the upload callbacks keep finding them.
        new AsyncTask<List<ImageItem>, Integer, List<ImageItem>>() {

            @Override
            protected List<ImageItem> doInBackground(List<ImageItem>... params) {
                return resizeImages(params);
            }

            @Override
            protected void onPostExecute(List<ImageItem> files) {
                uploadAll(files);
            }

            protected List<ImageItem> resizeImages(List<ImageItem>... params) {
                List<ImageItem> items = params[0];
                for (ImageItem item : items) {
                    String savePath = PathUtils.buildImagePath(String.valueOf(System.currentTimeMillis()));
                    // The path returned by compressPhoto replaces the item's path, so from here on
                    // the item points at the compressed file.
                    savePath = PhotoUtils.compressPhoto(item.getImagePath(), savePath);
                    item.setImagePath(savePath);
                }
                return items;
            }

            protected void uploadAll(List<ImageItem> files) {
                for (ImageItem item : files) {
                    uploadImage(item.getImagePath(), houseCode, item);
                }
            }

        }.execute(files);

    }

    /**
     * Starts one upload of localPath, tagged with houseCode. Progress updates redraw the item's
     * grid cell, and a successful result records the server's picture id on the item and in the
     * shared lists.
     */
    private void uploadImage(String localPath, String houseCode, final ImageItem item) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("showing_house_id", houseCode);
        IPostProgressListener progressListener = new IPostProgressListener() {
            // lastProgress and progressAnimator belong to each upload, so every photo animates
            // from where its own previous update left off.
            int lastProgress;
            ValueAnimator progressAnimator;

            @Override
            public void onProgress(final int progress) {
                // This check is made twice, here and again inside the posted Runnable. The
                // fragment can detach in between, and getActivity would then return null.
                if (!isAdded()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        // The item may have been deleted while uploading. In that case the update
                        // is dropped.
                        int pos = imageItems.indexOf(item);
                        if (pos == -1) {
                            return;
                        }
                        View childView = mGvPhoto.getChildAt(imageItems.indexOf(item));
                        TextView tvState = (TextView) childView.findViewById(R.id.tv_state_comment);
                        final ProgressBar pbProgress = (ProgressBar) childView.findViewById(R.id.pb_progress);
                        pbProgress.setMax(100);
                        pbProgress.setProgress(100);
                        // A progress value of -1 means the upload failed. Marking the item with -1
                        // lets a later tap in onItemClick retry it.
                        if (progress == -1) {
                            tvState.setText(R.string.upload_failed);
                            tvState.setVisibility(View.VISIBLE);
                            item.progress = -1;
                        } else {
                            tvState.setVisibility(View.GONE);
                            // Any running animation is cancelled, and its current value becomes
                            // the new start. With updates of 40 and then 70, the second animation
                            // starts from wherever the first had reached instead of jumping back
                            // to 0.
                            if (progressAnimator != null) {
                                progressAnimator.cancel();
                                lastProgress = (int) progressAnimator.getAnimatedValue();
                            }
                            progressAnimator = ValueAnimator.ofInt(lastProgress, progress);
                            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int percent = (int) animation.getAnimatedValue();
                                    // The bar shows what remains rather than what is done. At 30
                                    // percent uploaded it shows 70, and it reaches 0 when the
                                    // upload hits 100; item.progress holds the same remainder.
                                    pbProgress.setProgress(100 - percent);
                                    item.progress = 100 - percent;
                                }
                            });
                            progressAnimator.setDuration(2000);
                            progressAnimator.start();
                        }
                    }
                });
            }
        };
        OnPostResultListener<UploadNoteImageResultInfo> resultListener = new OnPostResultListener<UploadNoteImageResultInfo>() {
            @Override
            public void onPostResult(UploadNoteImageResultInfo jsonRoot) {
                if (!isAdded()) {
                    return;
                }
                // A null result is ignored, leaving the item in whatever state the progress
                // listener set.
                if (jsonRoot == null) {
                    return;
                }
                // Three specific errno values each get their own toast. Any other nonzero errno
                // falls back to showErrorInfo with the whole response.
                if (jsonRoot.errno != 0) {
                    if (20065 == jsonRoot.errno) {
                        ToastUtil.showToast(R.string.upload_failed_16mb);
                    } else if (20066 == jsonRoot.errno) {
                        ToastUtil.showToast(R.string.upload_failed_image_type);
                    } else if (10001 == jsonRoot.errno) {
                        ToastUtil.showToast(R.string.upload_failed_server_error);
                    } else {
                        ToastUtil.showErrorInfo(jsonRoot);
                    }
                } else {
                    if (jsonRoot.data != null) {
                        uploadResult = jsonRoot.data;
                        // Only a nonempty pic_id counts. Without one, the picture is not recorded
                        // and so is not sent on publish.
                        if (!TextUtils.isEmpty(uploadResult.pic_id)) {
                            item.upLoadId = uploadResult.pic_id;
                            uploadedPicIds.add(uploadResult.pic_id);

                            if (saveDraft) {
                                draftPicture = new HostCommentBean.PicturesBean();
                                draftPicture.pic_id = uploadResult.pic_id;
                                draftPicture.url = uploadResult.pic_url;
                                draftBean.pictures.add(draftPicture);
                            }
                        }
                    }
                }
            }
        };

        // The task is kept on the item so onDeletePhoto can cancel it.
        item.task = new UploadNoteImageTask(resultListener, localPath, param, progressListener);
        item.task.upload(UriUtil.getUploadCommentPicUrl());
    }

    /**
     * This is a scratch reference, reused for each new draft picture before it is added to
     * draftBean.
     */
    HostCommentBean.PicturesBean draftPicture;

    /**
     * 提交信息
     */
    private void submitComment() {
        int hostCommentLength = mEtCommentHouse.getText().toString().trim().length();
        // All checks run on the trimmed text. Empty text gets one toast, 1 to 149 characters get
        // another, and only 150 or more builds the request.
        if (hostCommentLength == 0) {
            ToastUtil.showToast(UIUtils.getString(R.string.empty_comment));
        } else if (hostCommentLength < MIN_COMMENT_LENGTH) {
            ToastUtil.showToast(UIUtils.getString(R.string.under_review_min_limit));
        } else {
            HostCommentRequest request = new HostCommentRequest();
            request.houseCode = houseCode;
            request.content = mEtCommentHouse.getText().toString().trim();
            request.communityContent = mEtCommentCommunity.getText().toString().trim();

            // pictures is left unset while no upload has finished. A comment whose photos are all
            // pending or failed is therefore published without pictures.
            if (uploadedPicIds != null && !uploadedPicIds.isEmpty()) {
                request.pictures = dataUtil.toJson(uploadedPicIds);
            }

            // A new presenter is made for each submit, and it reports back through the INewsView
            // methods below.
            PublishHostCommentPresenter presenter = new PublishHostCommentPresenter(this);
            presenter.submitComment(request);
            mProgressDialog.show();

        }
    }

    @Override
    public void showLoading() {
        mProgressDialog.hide();
    }

    @Override
    public void hideLoading() {
        Bundle bundle = new Bundle();
        bundle.putString("agent_ucid", agentUcid);
        goToOthersF(HostCommentCompleteActivity.class, bundle);
    }

    @Override
    public void showError() {
        ToastUtil.showToast(R.string.comment_publish_failed);
    }

    @Override
    public void showPublishResult(int resultCode) {
        ToastUtil.showErrorCode(resultCode);
    }

    @Override
    public void onDeletePhoto(ImageItem item) {
        imageItems.remove(item);
        if (item.task != null) {
            item.task.cancel(true);
        }
        if (!TextUtils.isEmpty(item.upLoadId) && uploadedPicIds.contains(item.upLoadId)) {
            uploadedPicIds.remove(item.upLoadId);
            if (!draftBean.pictures.isEmpty()) {
                for (HostCommentBean.PicturesBean picturesBean : draftBean.pictures) {
                    if (picturesBean.pic_id != null && picturesBean.pic_id.equals(item.upLoadId)) {
                        draftBean.pictures.remove(picturesBean);
                        // Leaving the loop right after the removal avoids the
                        // ConcurrentModificationException that continuing the for-each over the
                        // changed list would raise.
                        break;
                    }
                }
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the trimmed texts together with draftBean's pictures as JSON, keyed by houseCode.
     */
    public void saveDraft() {
        draftBean.community_content = mEtCommentCommunity.getText().toString().trim();
        draftBean.content = mEtCommentHouse.getText().toString().trim();
        String draftJson = dataUtil.toJson(draftBean);
        MyApplication.getInstance().sharedPreferencesFactory.putString(houseCode, draftJson);
    }
}
