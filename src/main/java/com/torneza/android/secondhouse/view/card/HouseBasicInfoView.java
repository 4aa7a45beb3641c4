/*
 * Renders a second-hand house detail card: header title and traded badge, a list of name/value
 * rows, colour tags, an info grid, jump rows, a floor-plan cell and an optional focus block.
 * bindData runs one setter per section and then may show a one-time guide bubble beside the jump
 * row whose id is the budget id. Sections whose data is null or empty are hidden. bindPartialData
 * refreshes only the header, jump rows, floor plan and focus block. Click handlers open other
 * screens or dialogs through the card's context, which must be a BaseActivity, and report click
 * events.
 */
package com.torneza.android.secondhouse.view.card;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.detail.model.BasicListBean;
import com.torneza.android.common.detail.model.FrameCellBean;
import com.torneza.android.homepage.util.UserHistoryCacheHelper;
import com.torneza.android.secondhouse.activity.HouseTypeActivity;
import com.torneza.android.secondhouse.activity.NewMoreHouseInfoActivity;
import com.torneza.android.secondhouse.bean.newbean.FocusBean;
import com.torneza.android.secondhouse.bean.newbean.InfoJumpListBean;
import com.torneza.android.secondhouse.bean.newbean.InfoListBean;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseOwnerDesc;
import com.torneza.android.secondhouse.customview.FlowLayout;
import com.torneza.android.secondhouse.view.adapter.HouseBasicInfoGridAdapter;
import com.torneza.android.secondhouse.view.dialog.MoreFocusInfoDialog;
import com.torneza.bean.ColorTag;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.bean.BasicInfoBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CustomDialog;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.TagUtil;
import com.torneza.util.UrlSchemeUtils;
import com.torneza.view.MyGridView;

import java.util.List;

import newhouse.view.GuidView;
import newhouse.view.GuidView.GuidViewBuilder;

/**
 * Fields marked with Bind are filled in initViews. Most section setters change visibility as well
 * as content.
 */
public class HouseBasicInfoView extends BaseCard {
    /**
     * Jump rows whose id equals this value and that carry an action url set mFocusJumpIndex, which
     * decides where the guide bubble appears.
     */
    private static final String BUDGET_JUMP_ID = "goufangyusuan";
    @Bind(R.id.tv_house_title)
    TextView mTvHouseTitle;
    @Bind(R.id.flow_tags)
    FlowLayout mFlowTags;
    @Bind(R.id.gridView_house_info)
    MyGridView mGridViewHouseInfo;
    @Bind(R.id.ll_jump_list_container)
    LinearLayout mJumpListContainer;
    @Bind(R.id.cell_info_container)
    LinearLayout mBasicInfoContainer;
    @Bind(R.id.cell_info_frame_container)
    LinearLayout mFrameCellContainer;
    @Bind(R.id.cell_info_frame_lyt)
    RelativeLayout mFrameCellLyt;
    @Bind(R.id.tv_frame_title)
    TextView mTvFrameTitle;
    @Bind(R.id.iv_house_frame)
    ImageView mIvHouseFrame;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.iv_traded_label)
    ImageView mTradedLabel;
    @Bind(R.id.rl_house_info_parent)
    RelativeLayout mParentView;
    @Bind(R.id.tv_focus_title)
    TextView mTvSelectTitle;
    @Bind(R.id.tv_focus_desc)
    TextView mTvSelectDesc;
    @Bind(R.id.tv_focus_more)
    TextView mTvSelectMore;
    @Bind(R.id.rl_select_house)
    RelativeLayout mRlSelectHouse;
    @Bind(R.id.placeholder_frame)
    ImageView mIvFrameDivider;
    /**
     * Floor-plan data last shown; onClickFrameImage sends it to the floor-plan screen.
     */
    private FrameCellBean mFrameCell;
    private HouseBasicInfoGridAdapter mGridAdapter;
    /**
     * Stays null until a header is bound with non-null data; onTvMoreClicked skips navigation
     * while it is null.
     */
    private String mHouseCode;
    /**
     * Child position of the budget jump row in mJumpListContainer, or -1 when there is none;
     * setJumpList resets it on every call.
     */
    private int mFocusJumpIndex = -1;

    public HouseBasicInfoView(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    public HouseBasicInfoView(Context context, @NonNull ViewGroup parent, boolean isScrollToCardView) {
        super(context, parent, isScrollToCardView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_house_basic_info;
    }

    @Override
    protected void initViews(View rootView) {
        // Binding has to come first because initTracking reads mFrameCellLyt and mTvMore, which
        // are null until bound.
        ButterKnife.bind(this, rootView);
        initTracking();
    }

    private void initTracking() {
        LJAnalyticsUtils.setViewId(mFrameCellLyt, "huxinggeju");
        LJAnalyticsUtils.setViewId(mTvMore, "gengduofangyuanxinxi");
    }

    /**
     * Same as the full overload with isTraded set to false, so the traded badge is hidden.
     */
    public void bindData(BasicInfoBean basicInfoBean,
                         List<BasicListBean> basicInfoList,
                         List<ColorTag> tagList,
                         List<InfoListBean> infoList,
                         List<InfoJumpListBean> infoJumpList,
                         FrameCellBean frameCellBean, SecondHouseOwnerDesc focusInfo) {
        this.bindData(basicInfoBean, basicInfoList, tagList, infoList, infoJumpList, frameCellBean, false, focusInfo);
    }

    public void bindData(BasicInfoBean basicInfoBean,
                         List<BasicListBean> basicInfoList,
                         List<ColorTag> tagList,
                         List<InfoListBean> infoList,
                         List<InfoJumpListBean> infoJumpList,
                         FrameCellBean frameCellBean, boolean isTraded, SecondHouseOwnerDesc focusInfo) {
        // setJumpList must run before showJumpGuide, since the guide reads the index it computes
        // and the child rows it adds.
        setHeaderInfo(basicInfoBean, isTraded);
        setBasicInfoList(basicInfoList);
        setTags(tagList);
        setHouseInfoGrid(infoList);
        setJumpList(infoJumpList);
        setFrameCell(frameCellBean);
        setFocusInfo(basicInfoBean, focusInfo);
        showJumpGuide(mFocusJumpIndex);
    }

    /**
     * With null data nothing changes: the title, house code and badge keep their previous state.
     */
    private void setHeaderInfo(BasicInfoBean data, boolean isTraded) {
        if (data != null) {
            setTitle(data.getTitle());
            mHouseCode = data.getHouse_code();
            if (isTraded) {
                mTradedLabel.setImageResource(R.drawable.detail_beckon_icon);
                mTradedLabel.setVisibility(View.VISIBLE);
            } else {
                mTradedLabel.setVisibility(View.GONE);
            }
        }
    }

    private void setBasicInfoList(List<BasicListBean> basicInfoList) {
        if (CollectionUtils.isNotEmpty(basicInfoList)) {
            mBasicInfoContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < basicInfoList.size(); i++) {
                // Example with three items: items 0 and 1 get a divider and item 2 does not. A
                // null item yields no view, but it still takes its index, so if the last item is
                // null the row before it keeps its divider.
                View view = null;
                if (i == basicInfoList.size() - 1) {
                    // 最后一项不显示分割线
                    view = createBasicItemView(basicInfoList.get(i), false, mBasicInfoContainer);
                } else {
                    view = createBasicItemView(basicInfoList.get(i), true, mBasicInfoContainer);
                }
                if (view != null) {
                    mBasicInfoContainer.addView(view);
                }
            }
        } else {
            mBasicInfoContainer.setVisibility(View.GONE);
        }
    }

    private void setTags(List<ColorTag> tagList) {
        if (CollectionUtils.isNotEmpty(tagList)) {
            mFlowTags.setVisibility(View.VISIBLE);
            // TagUtil turns each ColorTag into a TextView, and the tags are appended to the flow
            // layout in list order.
            List<TextView> colorTags = TagUtil.createNewColorTags(getContext(), tagList);
            for (TextView tagView : colorTags) {
                mFlowTags.addView(tagView);
            }
        } else {
            mFlowTags.setVisibility(View.GONE);
        }
    }

    private void setHouseInfoGrid(List<InfoListBean> infoList) {
        if (CollectionUtils.isNotEmpty(infoList)) {
            mGridViewHouseInfo.setVisibility(View.VISIBLE);
            // A new adapter is created on each call, so the grid shows exactly the given list.
            mGridAdapter = new HouseBasicInfoGridAdapter(getContext());
            mGridAdapter.setData(infoList);
            mGridViewHouseInfo.setAdapter(mGridAdapter);
        } else {
            mGridViewHouseInfo.setVisibility(View.GONE);
        }
    }

    private void setJumpList(List<InfoJumpListBean> infoJumpList) {
        // Removing the old rows and resetting the index first lets a rebind replace the jump rows
        // instead of adding to them.
        mJumpListContainer.removeAllViews();
        mFocusJumpIndex = -1;
        if (CollectionUtils.isNotEmpty(infoJumpList)) {
            mJumpListContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < infoJumpList.size(); i++) {
                InfoJumpListBean bean = infoJumpList.get(i);
                View view = createJumpItemView(bean, mJumpListContainer);
                if (view != null) {
                    mJumpListContainer.addView(view);
                }
                // i equals the child position because each non-null bean adds exactly one view.
                // When several rows match, the last one wins.
                if (BUDGET_JUMP_ID.equals(bean.getId()) && !TextUtils.isEmpty(bean.getAction_url())) {
                    mFocusJumpIndex = i;
                }
            }
        } else {
            mJumpListContainer.setVisibility(View.GONE);
        }
    }

    private void setFrameCell(FrameCellBean frameCellBean) {
        // A null bean, or null or empty cell info, hides the whole floor-plan layout. In that case
        // the method returns before mFrameCell is reassigned.
        if (frameCellBean == null || !CollectionUtils.isNotEmpty(frameCellBean.getCell_info())) {
            mFrameCellLyt.setVisibility(View.GONE);
            return;
        }
        this.mFrameCell = frameCellBean;
        mFrameCellLyt.setVisibility(View.VISIBLE);
        mTvFrameTitle.setText(mFrameCell.getName());
        // Requests the picture resized to 210 by 160, then trims the url before loading it into
        // the frame image.
        String imgUrl = ImageUtil.getSizedImageUrl(mFrameCell.getPicture(), 210, 160);
        LJImageLoader.getInstance().loadUrl(Tools.trim(imgUrl), mIvHouseFrame);
        // Clearing the container makes each call show only the current cell info lines.
        mFrameCellContainer.removeAllViews();
        for (String info : mFrameCell.getCell_info()) {
            TextView infoView = new TextView(getContext());
            // The width is 225 dp converted to pixels. The text is capped at one line with an end
            // ellipsis, so long entries are cut off rather than wrapped.
            infoView.setWidth(DensityUtil.dpToPx(225f));
            infoView.setTextColor(UIUtils.getColor(R.color.app_font_default));
            infoView.setTextSize(13);
            // setPadding takes raw pixels, so this top gap is 8 px on every screen density.
            infoView.setPadding(0, 8, 0, 0);
            infoView.setText(info);
            infoView.setMaxLines(1);
            infoView.setEllipsize(TextUtils.TruncateAt.END);
            mFrameCellContainer.addView(infoView);
        }
    }

    /**
     * Without basic info the focus block is hidden, whatever focusInfo holds.
     */
    private void setFocusInfo(BasicInfoBean basicInfoData, SecondHouseOwnerDesc _focusInfo) {
        if (basicInfoData != null) {
            showFocus(basicInfoData.is_focus(), _focusInfo);
        } else {
            mRlSelectHouse.setVisibility(View.GONE);
        }
    }

    /**
     * Public so callers can update the focus block later. It is shown only when isFocus is true
     * and focus data is present; otherwise it is hidden.
     */
    public void showFocus(boolean isFocus, SecondHouseOwnerDesc _focusInfo) {
        if (isFocus && _focusInfo != null && _focusInfo.getFocus() != null) {
            final FocusBean focus = _focusInfo.getFocus();
            mRlSelectHouse.setVisibility(View.VISIBLE);
            mTvSelectTitle.setText(focus.getTitle());
            mTvSelectDesc.setText(focus.getDesc());
            mTvSelectMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the card's context to be an Activity; the dialog is shown
                    // with the platform FragmentManager.
                    MoreFocusInfoDialog.newInstance(focus)
                            .show(((Activity) getContext()).getFragmentManager(), "prompt_dialog_tag");
                }
            });
        } else {
            mRlSelectHouse.setVisibility(View.GONE);
        }
    }


    public void setTitle(String title) {
        mTvHouseTitle.setText(title);
    }

    /**
     * Returns null for null data. A row with an action url shows its value as a clickable action;
     * otherwise the value is plain text and the action view is hidden.
     */
    private View createJumpItemView(final InfoJumpListBean data, ViewGroup parent) {
        View view = null;
        if (data != null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_jump_list, parent, false);
            TextView tvOption = (TextView) view.findViewById(R.id.tv_option);
            TextView tvInfo = (TextView) view.findViewById(R.id.tv_info);
            TextView tvAction = (TextView) view.findViewById(R.id.tv_action);
            // The analytics view id is the bean's own id, so each jump row reports clicks under
            // its own identifier.
            LJAnalyticsUtils.setViewId(tvAction, data.getId());
            tvOption.setText(data.getName());
            if (TextUtils.isEmpty(data.getAction_url())) {
                tvInfo.setText(data.getValue());
                tvAction.setVisibility(View.GONE);
                tvInfo.setVisibility(View.VISIBLE);
            } else {
                tvInfo.setVisibility(View.GONE);
                tvAction.setVisibility(View.VISIBLE);
                tvAction.setText(data.getValue());
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening the url needs the card's context to be a BaseActivity.
                        UrlSchemeUtils.openUrl(data.getAction_url(), (BaseActivity) getContext());
                    }
                });
            }
        }
        return view;
    }

    /**
     * Returns null for null data; addDivider controls only the visibility of the row's divider
     * image.
     */
    private View createBasicItemView(BasicListBean data, boolean addDivider, ViewGroup parent) {
        View view = null;
        if (data != null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_basic_info, parent, false);
            TextView tvInfo = (TextView) view.findViewById(2131755960);
            TextView tvOption = (TextView) view.findViewById(2131755959);
            ImageView ivDivider = (ImageView) view.findViewById(R.id.iv_divider);
            tvInfo.setText(data.getValue());
            tvOption.setText(data.getName());
            if (addDivider) {
                ivDivider.setVisibility(View.VISIBLE);
            } else {
                ivDivider.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @OnClick(R.id.tv_more)
    void onTvMoreClicked() {
        // Without a house code no screen opens, but the click event is still uploaded.
        if (mHouseCode != null) {
            NewMoreHouseInfoActivity.start((BaseActivity) getContext(), mHouseCode, "second_house");
        }
        DigUploadHelper.uploadClickEvent("ershou_detail_fangyuan", "more");
    }

    /**
     * 预算引导
     */
    public void showJumpGuide(final int index) {
        // The guide appears only for a valid budget row and only while the cache flag asks for it.
        // The flag is cleared after showing, so it appears once.
        if (index >= 0 && UserHistoryCacheHelper.needShowGuide()) {
            final View guide = LayoutInflater.from(getContext()).inflate(R.layout.view_jump_guide, mParentView, false);
            // Posting defers the measurement until after layout, when getTop, getHeight and
            // getRight return real sizes instead of zero.
            guide.post(new Runnable() {
                @Override
                public void run() {
                    final View target = mJumpListContainer.getChildAt(index).findViewById(R.id.tv_option);
                    int parentMarginTop = mJumpListContainer.getTop();
                    int commonSize = UIUtils.getDimensionPixelSize(R.dimen.common_size_35);
                    int commonSize5 = UIUtils.getDimensionPixelSize(R.dimen.common_size_5);
                    // The offset assumes every earlier row is as tall as this row's option text.
                    // Example: index 1, container top 400, size_35 70, text height 48, size_5 10
                    // give a top margin of 400 - 70 + 48 + 20 = 398 and a left margin of the
                    // text's right edge plus 10.
                    final GuidView guidView = new GuidViewBuilder(mParentView, guide)
                            .marginTop(parentMarginTop - commonSize + target.getHeight() * index + (index + 1) * commonSize5)
                            .marginLeft(target.getRight() + commonSize5)
                            .build();
                    guidView.show();
                    // Clearing the flag right after showing keeps later binds from showing the
                    // guide again.
                    UserHistoryCacheHelper.setNeedShowGuide(false);
                    guide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the guide view hides the bubble.
                            guidView.hide();
                        }
                    });
                }
            });
        }
    }

    /**
     * Partial refresh: the basic info rows, tags and grid keep whatever they last showed.
     */
    public void bindPartialData(BasicInfoBean basicInfoBean,
                                boolean isTraded,
                                List<InfoJumpListBean> infoJumpList,
                                FrameCellBean frameCellBean, SecondHouseOwnerDesc focusInfo) {
        setHeaderInfo(basicInfoBean, isTraded);
        setJumpList(infoJumpList);
        setFrameCell(frameCellBean);
        setFocusInfo(basicInfoBean, focusInfo);
        showJumpGuide(mFocusJumpIndex);
    }

    @OnClick(R.id.tv_frame_title)
    void onClickFrameTips() {
        // One-button dialog whose button only dismisses it. Setting it cancelable also lets back
        // or an outside tap close it.
        CustomDialog dialog = DialogUtil.createDialog( getContext(), UIUtils.getString( R.string.dialog_title_house_footprint ), UIUtils.getString( R.string.dialog_content_house_footprint ), UIUtils.getString( R.string.one_bt_ok ), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        } );
        dialog.setCancelable( true );
        dialog.show();
    }

    @OnClick(R.id.cell_info_frame_lyt)
    void onClickFrameImage() {
        // Does nothing until a valid floor-plan cell has been bound.
        if (mFrameCell != null) {
            Bundle bundle = new Bundle();
            // The floor-plan screen receives the cell under the key "data", so this key must match
            // what HouseTypeActivity reads.
            bundle.putSerializable("data", mFrameCell);
            ((BaseActivity) getContext()).goToOthers(HouseTypeActivity.class, bundle);
            // The event label is the floor-plan name, so clicks are reported per layout name.
            DigUploadHelper.uploadClickEvent("ershou_detail_huxing", mFrameCell.getName());
        }
    }
}
