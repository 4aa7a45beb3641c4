/*
 * Shows a saved property comment read from the "info" argument: a photo grid, the house comment
 * text and the community comment text. Each section is hidden when it has no data. onCreateView
 * binds the views with ButterKnife, turns the comment's pictures into image items, then fills the
 * sections. Tapping a photo builds preview URLs for every image and opens the gallery at the
 * tapped one. The check button only shows a toast.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.host.adapter.HostCommentImageGridAdapter;
import com.torneza.android.host.model.HostCommentBean;
import com.torneza.bean.ImageItem;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyGridView;

import java.io.File;
import java.util.ArrayList;

public class HostCommentShowFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    private HostCommentBean comment;
    private ArrayList<ImageItem> imageItems;
    private ArrayList<String> imageUrls;
    private HostCommentImageGridAdapter imageAdapter;

    @Bind(R.id.gv_photo)
    MyGridView mGvPhoto;

    @Bind(R.id.ll_photo)
    LinearLayout mLlPhoto;

    @Bind(R.id.ll_comment_house)
    LinearLayout mLlCommentHouse;

    @Bind(R.id.tv_comment_house)
    TextView mTvCommentHouse;

    @Bind(R.id.tv_comment_community)
    TextView mTvCommentCommunity;

    @Bind(R.id.ll_comment_community)
    LinearLayout mLlCommentCommunity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here; the "info" value itself may be null, and the later
        // steps check for that.
        comment = (HostCommentBean) getArguments().getSerializable("info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_host_property_comment_show, container, false);
        // Binding must happen before setupViews, which writes to the bound fields.
        ButterKnife.bind(this, rootView);
        // Must run before setupViews, which reads imageItems to decide whether the photo section
        // is shown.
        loadImageItems();
        setupViews();
        return rootView;
    }

    private void loadImageItems() {
        imageItems = new ArrayList<>();
        if(comment!=null&&comment.pictures!=null){
            // Each picture keeps its id as upLoadId and its url as the image path. With no comment
            // or no pictures, the list stays empty.
            for (HostCommentBean.PicturesBean picture : comment.pictures) {
                ImageItem imageItem = new ImageItem();
                imageItem.upLoadId = picture.pic_id;
                imageItem.setImagePath(picture.url);
                imageItems.add(imageItem);
            }
        }
    }

    private void setupViews() {
        //初始化图片区域
        if(!imageItems.isEmpty()){
            imageAdapter = new HostCommentImageGridAdapter(getActivity(), null);
            imageAdapter.setMode(2);
            imageAdapter.setItems(imageItems);
            mGvPhoto.setAdapter(imageAdapter);
            mGvPhoto.setOnItemClickListener(this);
        }else {
            mLlPhoto.setVisibility(View.GONE);
        }

        //初始化點評文字
        if((comment!=null&&!TextUtils.isEmpty(comment.content))){
            mTvCommentHouse.setText(comment.content);
        }else {//无描述
            mLlCommentHouse.setVisibility(View.GONE);
        }
        //初始化小區文字
        if((comment!=null&&!TextUtils.isEmpty(comment.community_content))){
            mTvCommentCommunity.setText(comment.community_content);
        }else {//无描述
            mLlCommentCommunity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid adapter holds the same list, so the position indexes imageItems directly.
        openImagePreview(imageItems.get(position).getImagePath());
    }

    private void openImagePreview(String clickPath) {
        imageUrls = buildPreviewUrls();
        int selectedIndex;

        if (clickPath != null && new File(clickPath).exists()) {
            selectedIndex = imageUrls.indexOf("file:///" + clickPath);
        } else {
            selectedIndex = clickPath == null ? 0 : imageUrls.indexOf(clickPath + ".1080x1080.jpg");
            // If the tapped path has no matching entry, no gallery is opened.
            if (selectedIndex == -1)
                return;
        }

        IMProxy.openGallery(getActivity(), imageUrls, selectedIndex);
    }

    private ArrayList<String> buildPreviewUrls() {
        // Returns null when there are no images. openImagePreview is reached only from a grid tap,
        // which requires images.
        if (imageItems == null || imageItems.size() <= 0) return null;
        ArrayList<String> selectedImages = new ArrayList<>();
        for (ImageItem item : imageItems) {

            String imagePath = item.getImagePath();
            // Items with a null path are skipped, so the URL list can be shorter than imageItems.
            if (imagePath == null)
                continue;

            File file = new File(imagePath);
            if (file.exists()) {
                selectedImages.add("file:///" + imagePath);
            } else {
                selectedImages.add(imagePath + ".1080x1080.jpg");
            }
        }
        return selectedImages;
    }

    /**
     * The button only shows the development-notice string as a toast.
     */
    @OnClick(R.id.btn_host_property_comment_cheking)
    public void onButtonCheckingClick(View view){

        ToastUtil.showToast(UIUtils.getString(R.string.development));
    }

}
