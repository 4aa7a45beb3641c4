/*
 * Holds the image-side views of a listing card and starts the video, panorama and community-image
 * views hidden. LoupanCardItemView.bindData later shows them according to the listing's flags.
 */
package newhouse.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class ViewHolderHouseCardLeft {
    @Bind(R.id.iv_new_card)
    public ImageView mHouseImg;
    @Bind(R.id.tv_house_card_xiaoguo_image)
    public TextView mTvXiaoguoImage;//小区图
    @Bind(R.id.iv_new_card_video_icon)
    public ImageView mVideoIcon;
    @Bind(R.id.iv_new_card_panorama)
    public ImageView mIvPanorama;//全景图

    public ViewHolderHouseCardLeft(View view) {
        if (view != null) {
            // Fields are bound only when a view is given.
            ButterKnife.bind(this, view);
        }
        //小区图
        mTvXiaoguoImage.setVisibility(View.GONE);
        mVideoIcon.setVisibility(View.GONE);
        mIvPanorama.setVisibility(View.GONE);
    }
}
