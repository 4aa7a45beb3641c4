/*
 * Shows one new-house listing card. The constructor works out a width budget for the tag row from
 * the screen width and dimension sizes. It then inflates the card layout into itself and binds its
 * own fields, plus a ViewHolderHouseCardLeft for the image-side views. bindData fills text, price,
 * icons and tags from a NewHouseListBean2, and after the next layout pass fits the title to the
 * measured right-hand group. bindData relies on the fields bound in the constructor being present.
 */
package newhouse.view;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.newhouse.bean.NewHouseListBean2;
import com.torneza.android.newhouse.bean.NewHouseTagInfo;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.TagUtil;
import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.List;

import newhouse.utils.NewHouseTools;

public class LoupanCardItemView extends RelativeLayout {

    /**
     * Holds the image, video, panorama and community-image views; it is created in initViews after
     * this class's own fields are bound.
     */
    public ViewHolderHouseCardLeft viewHolder;
    @Bind(R.id.ll_loupan_card_item)
    View mLlLoupanCardItem;
    @Bind(R.id.tag_layout)
    LinearLayout mTagLayout;
    @Bind(R.id.house_title)
    TextView mHouseTitleView;
    @Bind(R.id.house_price)
    TextView mHousePrice;
    @Bind(R.id.house_area)
    TextView mHouseArea;
    @Bind(R.id.find_address)
    TextView mHouseAddress;
    @Bind(R.id.special_tag)
    TextView mSpecialTag;
    @Bind(R.id.guidd_divider)
    View divider;
    @Bind(R.id.iv_item_agent)
    View mEvaluationIcon;
    @Bind(R.id.ll_info_card_right_group)
    LinearLayout mHouseInfoCardRightGroup;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Width available to the tag row, computed once in the constructor and passed to the tag
     * layout helper in bindData.
     */
    private int contentWidth = 0;

    public LoupanCardItemView(Context context) {
        this(context, null);
    }

    public LoupanCardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoupanCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        int screenWidth = Tools.getScreenWidth();
        int padding = UIUtils.getDimensionPixelSize(R.dimen.loupan_item_margin_start) * 2;
        int margin = UIUtils.getDimensionPixelSize(R.dimen.loupan_icon_margin_end);
        final int width = UIUtils.getDimensionPixelSize(R.dimen.loupan_icon_size);
        // Example: a 1080 px screen, a 30 px start margin (doubled to 60 for both sides), a 240 px
        // icon and a 20 px icon end margin give 1080 - 60 - 240 - 20 = 760 px.
        contentWidth = screenWidth - padding - width - margin;
        initViews();
    }

    public void initViews() {
        // Inflating with attachToRoot true adds the layout's views under this RelativeLayout and
        // returns this layout itself, so both bindings below search the whole card.
        View view = inflater.inflate(R.layout.newhouse_card_item, this, true);
        ButterKnife.bind(this, view);
        // The holder binds its own fields from the same view and hides its icons until bindData
        // shows them.
        viewHolder = new ViewHolderHouseCardLeft(view);
    }

    public void bindData(NewHouseListBean2 data) {
        if (data != null) {
            if (Tools.isNotEmpty(data.cover_pic)) {
                // A fixed size suffix is appended to the trimmed cover URL before it loads into
                // the holder's image. An empty cover_pic makes no load call, so the image view is
                // left as it was.
                LJImageLoader.getInstance().loadUrl(Tools.trim(data.cover_pic) + ".180x135.jpg", viewHolder.mHouseImg);
            }
        }
        //视频
        Tools.setVisible(viewHolder.mVideoIcon, data.has_video == 1);
        //评测
        Tools.setVisible(mEvaluationIcon, data.evaluate_status == 1);
        //全景
        Tools.setVisible(viewHolder.mIvPanorama, NewHouseTools.isPanoramaVisible(data.has_virtual_view == 1));
        //小区图
        viewHolder.mTvXiaoguoImage.setVisibility(View.VISIBLE);

        // The right group's width is known only after layout, so the title width is adjusted from
        // a global layout callback rather than here. Each bindData call registers one such
        // listener.
        mHouseInfoCardRightGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int layoutWidth = mHouseInfoCardRightGroup.getMeasuredWidth();
                Tools.adjustTitleWidth(mHouseInfoCardRightGroup, layoutWidth, mHouseTitleView);
                ViewTreeObserver obs = mHouseInfoCardRightGroup.getViewTreeObserver();

                // removeOnGlobalLayoutListener exists from API 16 (Jelly Bean), so the listener
                // unregisters itself after its first run only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    obs.removeOnGlobalLayoutListener(this);
                }
            }
        });


        if (Tools.isNotEmpty(data.title)) {
            mHouseTitleView.setText(data.title);
        }

        if (!TextUtils.isEmpty(data.address)) {
            if (Tools.isNotEmpty(data.district_name)) {
                // Example: district "Pudong" and address "Main St" show "Pudong-Main St". A
                // district with an empty address shows an empty line.
                mHouseAddress.setText(data.district_name + "-" + data.address);
            } else {
                mHouseAddress.setText(data.address);
            }
        } else {
            mHouseAddress.setText("");
        }
        mHouseArea.setText(data.resblock_frame_area);

        final SpannableString spanPrice = Tools.formatPrice(data.show_price, data.show_price_unit, 15);
        mHousePrice.setText(spanPrice);


        // Only the first special tag is shown; a null or empty list hides the tag view.
        if (data.special_tags != null && !data.special_tags.isEmpty()) {
            mSpecialTag.setVisibility(VISIBLE);
            mSpecialTag.setText(data.special_tags.get(0));
        } else {
            mSpecialTag.setVisibility(GONE);
        }

        if (data.project_tags != null) {
            List<TextView> textViewList = new ArrayList<>();
            for (int i = 0; i < data.project_tags.size(); i++) {
                NewHouseTagInfo item = data.project_tags.get(i);
                // Inflating with mTagLayout as parent but without attaching gives the tag
                // LinearLayout.LayoutParams, which the next line casts to set a 5 dp right margin.
                RoundTextView view = (RoundTextView) inflater.inflate(R.layout.newhouse_loupan_item_tag,
                        mTagLayout, false);
                ((LinearLayout.LayoutParams) view.getLayoutParams()).rightMargin = DensityUtil.dpToPx(5.0F);
                view.setText(item.desc);
                // Tags without a color keep the style from their layout.
                if (!TextUtils.isEmpty(item.color)) {
                    TagUtil.styleNewhouseRoundTag(view, String.valueOf(item.color));
                }
                textViewList.add(view);
            }
            // Every tag goes to the helper with contentWidth as the available width. Nothing is
            // passed when project_tags is null.
            TagUtil.layoutTagsWithinWidth(context, mTagLayout, textViewList, contentWidth, false, true);
        }
        LoupanCardItemView parent = this;
        // Removes a view with the guide root id from this card if one is found.
        View view = parent.findViewById(R.id.guidd_root_view);
        if (view != null) {
            parent.removeView(view);
        }
    }

    /**
     * Exposes the bound divider view to callers.
     */
    public View getDivider() {
        return divider;
    }
}
