/*
 * Static helpers for Fresco views. One maps an Android ImageView.ScaleType to Fresco's
 * ScalingUtils type. Another lazily gives a FrescoImageView a default GenericDraweeHierarchy when
 * it has none. The third tells whether a string is all digits or starts with res:.
 */
package com.norlaria.mj.llimageview.loader.fresco;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.norlaria.mj.llimageview.view.fresco.FrescoImageView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

public class FrescoHelper {

    /**
     * ImageView的ScaleType转换为Fresco的ScaleType.
     *
     * @param scaleType scaleType
     * @return 转换后的类型
     */
    public static ScalingUtils.ScaleType toFrescoScaleType(ImageView.ScaleType scaleType) {
        ScalingUtils.ScaleType frescoScaleType;
        // A null scaleType throws NullPointerException at the switch, before the default branch.
        switch (scaleType) {
            case CENTER_CROP:
                frescoScaleType = ScalingUtils.ScaleType.CENTER_CROP;
                break;
            case CENTER_INSIDE:
                frescoScaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
                break;
            case CENTER:
                frescoScaleType = ScalingUtils.ScaleType.CENTER;
                break;
            case FIT_END:
                frescoScaleType = ScalingUtils.ScaleType.FIT_END;
                break;
            case FIT_CENTER:
                frescoScaleType = ScalingUtils.ScaleType.FIT_CENTER;
                break;
            case FIT_START:
                frescoScaleType = ScalingUtils.ScaleType.FIT_START;
                break;
            case FIT_XY:
                frescoScaleType = ScalingUtils.ScaleType.FIT_XY;
                break;
            // MATRIX is mapped to FOCUS_CROP, not to a matrix-based type.
            case MATRIX:
                frescoScaleType = ScalingUtils.ScaleType.FOCUS_CROP;
                break;
            default:
                // Every ImageView.ScaleType constant is handled above, so this is reached only if
                // the enum gains a value.
                throw new IllegalArgumentException("ImageLoad中未传入有效的ScaleType");
        }
        return frescoScaleType;
    }

    /**
     * 获取或创建Hierarchy.
     *
     * @param imageView imageView
     * @return hierarchy
     */
    public static GenericDraweeHierarchy getOrCreateHierarchy(@NonNull FrescoImageView imageView) {
        // A hierarchy is created only when the view has none, so existing placeholder and scale
        // settings on the view are kept.
        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        if (hierarchy == null) {
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(imageView
                    .getResources());
            // Plain builder defaults; nothing is customized here.
            hierarchy = builder.build();
            imageView.setHierarchy(hierarchy);
        }
        return hierarchy;
    }

    /**
     * 是否是Resource资源id.
     *
     * @param resource resource
     * @return 是否是Resource资源id
     */
    public static boolean isResourceOrDigits(@NonNull String resource) {
        // matches must cover the whole string: "123" and "res:/123" return true, while "12a" and
        // "-5" return false.
        if (resource.matches("[0-9]+") || resource.startsWith("res:")) {
            return true;
        }
        return false;
    }
}
