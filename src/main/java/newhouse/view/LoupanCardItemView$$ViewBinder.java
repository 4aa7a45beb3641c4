/*
 * Connects a LoupanCardItemView's view fields to the views inside its inflated content. bind looks
 * up each view by its numeric id within the source, and unbind clears the same ten fields so the
 * target stops holding those views. The two methods must stay in step, field for field.
 */
package newhouse.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LoupanCardItemView$$ViewBinder<T extends LoupanCardItemView> implements ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, which in this library reports an error naming the
     * field when the view is absent, rather than leaving the field null. Fields typed narrower
     * than View are then passed through castView with the same id and description.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131757050, "field 'mLlLoupanCardItem'");
        // mLlLoupanCardItem, divider and mEvaluationIcon are declared as plain View, so they are
        // assigned without a cast.
        target.mLlLoupanCardItem = view;
        view = finder.findRequiredView(source, 2131755284, "field 'mTagLayout'");
        target.mTagLayout = finder.castView(view, 2131755284, "field 'mTagLayout'");
        view = finder.findRequiredView(source, 2131755920, "field 'mHouseTitleView'");
        target.mHouseTitleView = finder.castView(view, 2131755920, "field 'mHouseTitleView'");
        view = finder.findRequiredView(source, 2131755967, "field 'mHousePrice'");
        target.mHousePrice = finder.castView(view, 2131755967, "field 'mHousePrice'");
        view = finder.findRequiredView(source, 2131757054, "field 'mHouseArea'");
        target.mHouseArea = finder.castView(view, 2131757054, "field 'mHouseArea'");
        view = finder.findRequiredView(source, 2131755283, "field 'mHouseAddress'");
        target.mHouseAddress = finder.castView(view, 2131755283, "field 'mHouseAddress'");
        view = finder.findRequiredView(source, 2131757035, "field 'mSpecialTag'");
        target.mSpecialTag = finder.castView(view, 2131757035, "field 'mSpecialTag'");
        view = finder.findRequiredView(source, 2131755399, "field 'divider'");
        target.divider = view;
        view = finder.findRequiredView(source, 2131757053, "field 'mEvaluationIcon'");
        target.mEvaluationIcon = view;
        view = finder.findRequiredView(source, 2131757052, "field 'mHouseInfoCardRightGroup'");
        target.mHouseInfoCardRightGroup = finder.castView(view, 2131757052, "field 'mHouseInfoCardRightGroup'");
    }

    /**
     * Nulls every field bound above, in the same order.
     */
    @Override public void unbind(T target) {
        target.mLlLoupanCardItem = null;
        target.mTagLayout = null;
        target.mHouseTitleView = null;
        target.mHousePrice = null;
        target.mHouseArea = null;
        target.mHouseAddress = null;
        target.mSpecialTag = null;
        target.divider = null;
        target.mEvaluationIcon = null;
        target.mHouseInfoCardRightGroup = null;
    }
}
