/*
 * Shows a building-distribution picture, cropped so the main flag's point sits at the view's
 * center, with a main label and an assist label over it. setData loads the image once. When the
 * loader reports the image's pixel size, applyImageMatrix scales and shifts the image and stores
 * the scaled size, and then both label methods add views to the frame over the image. The labels
 * reuse that scaled size and the same centering correction as the matrix, so they move with the
 * image.
 */
package com.module.house.community.view;

import android.content.Context;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bean.community.BuildingDistributionData;
import com.component.views.webview.WebViewBuilder;
import com.dev.framework.util.SystemUtil;
import com.norlaria.mj.llimageview.base.ImageLoadListener;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;

public class BuildingDistributionView extends LinearLayout implements View.OnClickListener {

    private LLImageView imageView;
    private FrameLayout imageGroup;

    public BuildingDistributionView(Context context) {
        this(context, null);
    }

    public BuildingDistributionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuildingDistributionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private BuildingDistributionData data;
    private int imageWidth;
    private int imageHeight;

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_building_distribution, this);
        setBackgroundResource(R.color.white);

        setOrientation(VERTICAL);

        findViewById(R.id.text_total_strategy).setOnClickListener(this);

        imageGroup = (FrameLayout) findViewById(R.id.group_imageview);

        imageView = (LLImageView) findViewById(R.id.image_building_distribution);
        imageView.setOnClickListener(this);
        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        // 宽度用屏幕尺寸，高度按照约定的长宽比设置
        imageParams.width = SystemUtil.screenWidth;
        // 0.5625 is 9/16, so a 1080px-wide screen gives a 607px-tall image area (1080 × 0.5625 =
        // 607.5, truncated); these are requested sizes, not measured ones.
        imageParams.height = (int) (SystemUtil.screenWidth * 0.5625f);

        imageWidth = imageParams.width;
        imageHeight = imageParams.height;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_total_strategy:
            case R.id.image_building_distribution:
                // The image and the strategy text share this handler, and it opens the detail URL
                // in a web view only when that URL is non-empty.
                if (!TextUtils.isEmpty(data.detailUrl)) {
                    new WebViewBuilder(getContext()).show(data.detailUrl);
                }
                break;
        }
    }

    public void setData(BuildingDistributionData bean) {
        // Only the first non-null bean takes effect and later calls are ignored; the default
        // drawable stays until the remote image reports its size.
        if (data == null) {
            data = bean;
            imageView.setImageRes(R.drawable.img_default);
            imageView.loadUrl(data.imageUrl, new ImageLoadListener() {
                @Override
                public void onImageSizeReady(String imageUrl, int width, int height) {
                    // scaledWidth stays 0 until applyImageMatrix runs, so a repeated size callback
                    // does not add a second pair of labels.
                    if (scaledWidth == 0) {
                        applyImageMatrix(width, height);
                        addMainFlag();
                        addAssistFlag();
                    }
                }

                @Override
                public void onLoadFailed(String imageUrl, Throwable e) {
                }
            });
        }
    }

    private float scaledWidth;
    private float scaledHeight;

    /**
     * Scales by display density, then translates so the main point (pointX/pointY fractions of the
     * scaled image) lands at the area's center. Example: density 2, a 540×405 image and main point
     * (0.5, 0.5) give a 1080×810 image and a center at (540, 405); in a 1080×607 area the
     * correction is (0, 101.5), so the image moves up 101.5px.
     */
    private void applyImageMatrix(int width, int height) {
        // 按屏幕密度等比缩放，以主标签为中心截取
        float ratio = getResources().getDisplayMetrics().density;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);

        // 第一步，按密度放大
        scaledWidth = width * ratio;
        scaledHeight = height * ratio;
        // 第二步，平移到合适位置

        // 默认填充方式，原点对齐，右下角被截取
        // 求出主标签的位置，作为需要对齐中点
        float mainCenterX = scaledWidth * data.mainFlag.pointX;
        float mainCenterY = scaledHeight * data.mainFlag.pointY;

        // 修正值
        float correctX = mainCenterX - imageWidth / 2f;
        float correctY = mainCenterY - imageHeight / 2f;

        matrix.postTranslate(-correctX, -correctY);

        imageView.setImageMatrix(matrix);
    }

    private void addAssistFlag() {
        // 添加副标签
        final BuildingDistributionFlagView flagView = new BuildingDistributionFlagView(getContext());
        flagView.showAssistFlag(data.assisFlag.showName);
        imageGroup.addView(flagView);
        // The label's width and height are 0 until it is laid out, so placement runs in a Runnable
        // posted to run after layout.
        flagView.post(new Runnable() {
            @Override
            public void run() {
                int assistHeight = flagView.getHeight();
                int assistWidth = flagView.getWidth();
                // 副标签平移
                // 副标签宽度绝对值
                float assistTotalWidth = assistWidth;
                // 求出副标签点的位置
                float assistCenterX = scaledWidth * data.assisFlag.pointX;
                float assistCenterY = scaledHeight * data.assisFlag.pointY;

                // The assist label's bottom-center is placed on the assist point: half its width
                // to the left and its full height above, in scaled-image coordinates.
                float toX = assistCenterX - assistTotalWidth / 2f;
                float toY = assistCenterY - assistHeight;

                // 求出主标签的位置，作为需要对齐中点
                float mainCenterX = scaledWidth * data.mainFlag.pointX;
                float mainCenterY = scaledHeight * data.mainFlag.pointY;

                // 修正值
                float correctX = mainCenterX - imageWidth / 2f;
                float correctY = mainCenterY - imageHeight / 2f;

                // Subtracting the same correction the matrix applied turns scaled-image
                // coordinates into view coordinates, so the label stays on its point in the
                // shifted image.
                flagView.setTranslationX(toX - correctX);
                flagView.setTranslationY(toY - correctY);
            }
        });
    }

    /**
     * Puts the main label's bottom-center at the area's center, where the matrix placed the main
     * point. With a 1080×607 area and a 120×68 label, the translation is ((1080 − 120) / 2, 303.5
     * − 68) = (480, 235.5).
     */
    private void addMainFlag() {
        // 添加主标签
        final BuildingDistributionFlagView flagView = new BuildingDistributionFlagView(getContext());
        flagView.showMainFlag(data.mainFlag.showName);
        imageGroup.addView(flagView);
        flagView.post(new Runnable() {
            @Override
            public void run() {
                int mainHeight = flagView.getHeight();
                int mainWidth = flagView.getWidth();

                // 主标签默认位于中心，所以先移至中心
                float toX = (imageWidth - mainWidth) / 2f;
                flagView.setTranslationX(toX);
                float toY = imageHeight / 2f - mainHeight;
                flagView.setTranslationY(toY);
            }
        });
    }
}
