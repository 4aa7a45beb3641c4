/*
 * Fills a list with house card views, reusing recycled rows, setting their dividers and at most
 * offering a one-time guide bubble on one card. getView binds each bean into a LoupanCardItemView,
 * attaches a click forwarder, picks the divider look from useAlternate, strips any hint left on a
 * reused card and records the first position whose bean has an enabled virtual view or a video.
 * When guideEnabled is set and the row is that recorded position, it shows a panorama or video
 * guide whose close button stores a preference flag so the guide is not offered again.
 */
package newhouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.newhouse.bean.NewHouseListBean2;
import com.torneza.itf.OnItemClickListener;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;

import newhouse.Pref.NewHousePref;
import newhouse.utils.NewHouseTools;
import newhouse.view.GuidView;
import newhouse.view.LoupanCardItemView;

/**
 * 楼盘卡片适配器
 */
public class LoupanCardItemAdapter extends BaseListAdapter<NewHouseListBean2> {
    /**
     * Chooses resetLastItemMargins over setDividerVisibility in getView.
     */
    private boolean useAlternate = false;

    public LoupanCardItemAdapter(Context context, boolean guideEnabled) {
        super(context);
        this.guideEnabled = guideEnabled;
        // Screen width less twice card_margin_2, card_padding and card_margin_1; the context must
        // be an Activity or this cast throws.
        itemWidth = Tools.getDisplay((Activity) context).getWidth() - UIUtils.getDimensionPixelSize(R.dimen.card_margin_2) * 2 - UIUtils.getDimensionPixelSize(R.dimen.card_padding) - UIUtils.getDimensionPixelSize(R.dimen.card_margin_1);
    }

    public LoupanCardItemAdapter(Context context) {
        this(context, false);
    }

    /**
     * Package-private so the click forwarder can read it when a row is tapped.
     */
    OnItemClickListener<Object> itemClickListener;

    /**
     * Set it before rows are bound: getView attaches a click forwarder only while this is
     * non-null. Returns this for chaining.
     */
    public LoupanCardItemAdapter setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    private int itemWidth = 0;
    /**
     * -1 means no media row seen yet; it is only set while negative, so it keeps the first media
     * row in getView call order, not list order. Example: if rows 3 to 8 are drawn first and row 5
     * has video, it becomes 5 even if row 1 also has video.
     */
    private int firstMediaPosition = -1;
    private boolean guideEnabled = false;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final NewHouseListBean2 bean = getItems().get(position);
        LoupanCardItemView cardView;
        if (convertView == null) {
            cardView = new LoupanCardItemView(getContext());
            convertView = cardView;
        } else {
            // Every reused row is assumed to be a LoupanCardItemView.
            cardView = (LoupanCardItemView) convertView;
        }
        cardView.bindData(bean);
        if (itemClickListener != null) {
            // A new forwarder on each bind, so a recycled card reports its current position and
            // bean.
            cardView.setOnClickListener(new LoupanCardItemAdapter$CardItemOnClickListener(this, position, bean));
        }

        if (useAlternate) {
            resetLastItemMargins(position, cardView.getDivider());
        } else {
            setDividerVisibility(position, cardView.getDivider());
        }

        //移除指引控件
        View guideView = cardView.findViewById(R.id.ll_linear_layout_hint);
        // A hint view left on a recycled card is removed before deciding again whether this row
        // gets one.
        if (guideView != null) {
            cardView.removeView(guideView);
        }


        // Both branches do the same thing: a row counts when its virtual view is enabled or it has
        // video.
        if (NewHouseTools.isVirtualViewEnabled(bean.has_virtual_view == 1)) {
            if (firstMediaPosition < 0) {
                firstMediaPosition = position;
            }
        } else if (bean.has_video == 1) {
            if (firstMediaPosition < 0) {
                firstMediaPosition = position;
            }
        }

        if (guideEnabled && (firstMediaPosition == position)) {
            int extraMaringLeft = 0;
            //显示720指引
            if (NewHouseTools.isVirtualViewEnabled(bean.has_virtual_view == 1) && !NewHousePref.getInstance().getBoolean4("is_newhouse_list_panorama_guid_showed", false)) {
                // When the card has both a virtual view and video, the guide is shifted right by
                // card_margin_thrid_0.
                if (bean.has_video == 1) {
                    extraMaringLeft = UIUtils.getDimensionPixelSize(R.dimen.card_margin_thrid_0);
                }
                showGuide(cardView, extraMaringLeft, UIUtils.getString(R.string.newhouse_guide_panorama_des), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is written only when close is tapped, so the guide appears
                        // again on every bind of this row until then.
                        NewHousePref.getInstance().setBoolean("is_newhouse_list_panorama_guid_showed", true);
                    }
                });
            } else if (bean.has_video == 1 && !NewHousePref.getInstance().getBoolean4("is_newhouse_list_video_see_house_guid_showed", false)) {
                showGuide(cardView, extraMaringLeft, UIUtils.getString(R.string.newhouse_guid_seehouse), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewHousePref.getInstance().setBoolean("is_newhouse_list_video_see_house_guid_showed", true);
                    }
                });
            }
        }

        return convertView;
    }


    public Context getContext() {
        return context;
    }

    /** Every row but the last shows its divider. */
    public void setDividerVisibility(int position, View divider) {
        if (divider != null) {
            // Example: with 5 items, position 4 hides its divider and positions 0 to 3 show
            // theirs.
            divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The alternate look: dividers everywhere, the last one without side margins so that it
     * closes the list edge to edge.
     */
    public void resetLastItemMargins(int position, View divider) {
        if (divider == null) {
            return;
        }
        divider.setVisibility(View.VISIBLE);
        if (divider.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
            // The row's own margins are kept on the view the first time, so a recycled row gets
            // them back when it is no longer last.
            if (!(divider.getTag() instanceof int[])) {
                // The tag holds the divider's first-seen margins, for example {16, 16}: row 2
                // keeps 16 and 16, the last row gets 0 and 0, and that view recycled to row 2 gets
                // 16 and 16 back.
                divider.setTag(new int[]{lp.leftMargin, lp.rightMargin});
            }
            int[] margins = (int[]) divider.getTag();
            boolean last = position == getCount() - 1;
            lp.leftMargin = last ? 0 : margins[0];
            lp.rightMargin = last ? 0 : margins[1];
            divider.setLayoutParams(lp);
        }
    }

    public void showGuide(ViewGroup parent, int extraMaringLeft, String guideTxt, final View.OnClickListener listener) {
        // Inflated without attaching; GuidView then places and shows it inside parent,
        // 'card_padding_1' plus extraMaringLeft from the left and 'card_margin_thrid_0' from the
        // top.
        final View guideView = inflater.inflate(R.layout.view_guide_panorama, parent, false);

        new GuidView.GuidViewBuilder(parent, guideView)
                .marginLeft(UIUtils.getDimensionPixelSize(R.dimen.card_padding_1) + extraMaringLeft)
                .marginTop(UIUtils.getDimensionPixelSize(R.dimen.card_margin_thrid_0))
                .build()
                .show();
        TextView mGuideTxtTv = (TextView) guideView.findViewById(R.id.tv_guide);
        mGuideTxtTv.setText(guideTxt);
        guideView.setBackgroundResource(R.drawable.ic_newhouse_guide);
        // Closing hides the guide, then runs listener, which must be non-null or the tap throws.
        guideView.findViewById(R.id.ibtn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideView.setVisibility(View.GONE);
                listener.onClick(v);
            }
        });
    }


    /**
     * Affects only rows bound after the call; returns this for chaining.
     */
    public LoupanCardItemAdapter setUseAlternate(boolean useAlternate) {
        this.useAlternate = useAlternate;
        return this;
    }
}
