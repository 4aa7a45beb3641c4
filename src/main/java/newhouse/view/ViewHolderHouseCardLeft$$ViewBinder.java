/*
 * Fills a ViewHolderHouseCardLeft's four views from the source by numeric id, casting each one to
 * its field's type; unbind nulls the same four fields. findRequiredView reports an error naming
 * the field if a view is missing, so the holder never receives a null from bind.
 */
package newhouse.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ViewHolderHouseCardLeft$$ViewBinder<T extends ViewHolderHouseCardLeft> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131756097, "field 'mTvXiaoguoImage'");
        target.mTvXiaoguoImage = finder.castView(view, 2131756097, "field 'mTvXiaoguoImage'");
        view = finder.findRequiredView(source, 2131755279, "field 'mHouseImg'");
        target.mHouseImg = finder.castView(view, 2131755279, "field 'mHouseImg'");
        view = finder.findRequiredView(source, 2131757033, "field 'mVideoIcon'");
        target.mVideoIcon = finder.castView(view, 2131757033, "field 'mVideoIcon'");
        view = finder.findRequiredView(source, 2131757034, "field 'mIvPanorama'");
        target.mIvPanorama = finder.castView(view, 2131757034, "field 'mIvPanorama'");
    }

    /**
     * Clears all four fields so the holder no longer references the views.
     */
    @Override public void unbind(T target) {
        target.mTvXiaoguoImage = null;
        target.mHouseImg = null;
        target.mVideoIcon = null;
        target.mIvPanorama = null;
    }
}
