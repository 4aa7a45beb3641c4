/*
 * Fills a rental house detail card from server beans. initViews binds the layout's views and tags
 * three of them with analytics ids. bindData then passes each section's data to a private bind
 * method, which fills and shows the section, or hides it when its data is null or empty. List data
 * becomes rows by inflating item layouts or creating TextViews and appending them to container
 * layouts. Binding and the click handlers share houseCode (from the basic info) and frameCell
 * (from the frame section), and several handlers cast the context to BaseActivity.
 */
package com.torneza.android.rentalhouse.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.torneza.android.rentalhouse.activity.RentalHouseSupportActivity;
import com.torneza.android.rentalhouse.adapter.HouseSupportRecyclerViewAdapter;
import com.torneza.android.rentalhouse.bean.RentHouseDetailFirstPartBean;
import com.torneza.android.secondhouse.activity.HouseTypeActivity;
import com.torneza.android.secondhouse.activity.NewMoreHouseInfoActivity;
import com.torneza.android.secondhouse.bean.newbean.InfoJumpListBean;
import com.torneza.android.secondhouse.bean.newbean.InfoListBean;
import com.torneza.android.secondhouse.customview.FlowLayout;
import com.torneza.android.secondhouse.view.adapter.HouseBasicInfoGridAdapter;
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
import com.torneza.util.TagUtil;
import com.torneza.util.UrlSchemeUtils;
import com.torneza.view.MyGridView;

import java.util.List;

/**
 * 租房基础信息卡片
 */
public class RentalHouseBasicInfoCard extends BaseCard {
    @Bind(R.id.tv_house_title)
    TextView mTvHouseTitle;
    @Bind(R.id.flow_tags)
    FlowLayout mFlowTags;
    @Bind(R.id.gridView_house_info)
    MyGridView mGridViewHouseInfo;
    @Bind(R.id.jump_list_container)
    LinearLayout mJumpListContainer;
    @Bind(R.id.basic_info_container)
    LinearLayout mBasicInfoContainer;
    @Bind(R.id.frame_cell_container)
    LinearLayout mFrameCellContainer;
    @Bind(R.id.frame_cell_lyt)
    RelativeLayout mFrameCellLyt;
    @Bind(R.id.tv_frame_title)
    TextView mTvFrameTitle;
    @Bind(R.id.iv_house_frame)
    ImageView mIvHouseFrame;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.iv_house_label)
    ImageView mIvHouseLabel;
    @Bind(R.id.parent_view)
    RelativeLayout mParentView;

    @Bind(R.id.tv_house_support_title)
    TextView mTvHouseSupportTitle;
    @Bind(R.id.rv_house_support_list)
    RecyclerView mRvHouseSupportList;
    @Bind(R.id.ll_house_support)
    LinearLayout mLlHouseSupport;

    /**
     * Built anew on each bindInfoGrid call that gets a non-empty list, and stays null until then.
     */
    private HouseBasicInfoGridAdapter gridAdapter;
    /**
     * Set only by bindBasicInfo from a non-null bean. It is read by bindHouseSupport and by the
     * more-info and support click handlers, so it stays null if no basic info was ever bound.
     */
    private String houseCode;
    /**
     * Stored only when the frame section has at least one cell line, so onClickFrameImage opens
     * nothing if that section never showed.
     */
    private FrameCellBean frameCell;


    public RentalHouseBasicInfoCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    public RentalHouseBasicInfoCard(Context context, @NonNull ViewGroup parent, boolean attachToRoot) {
        super(context, parent, attachToRoot);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_rental_house_basic_info;
    }

    @Override
    protected void initViews(View view) {
        // initAnalytics must come after ButterKnife.bind, because it tags the bound fields, and
        // those fields are null before binding.
        ButterKnife.bind(this, view);
        initAnalytics();
    }


    public void bindData(BasicInfoBean basicInfoBean, List<BasicListBean> list, List<ColorTag> tags, List<InfoListBean> infoList, List<InfoJumpListBean> jumpList, FrameCellBean cellBean,
                         RentHouseDetailFirstPartBean.HouseSupportBean supportBean) {
        // bindBasicInfo runs first because it sets houseCode, which bindHouseSupport hands to its
        // adapter. If the order were swapped, the adapter would receive the previous code or null.
        // Each section is decided on its own, so a null or empty argument hides only its own
        // section.
        bindBasicInfo(basicInfoBean);
        bindBasicList(list);
        bindColorTags(tags);
        bindInfoGrid(infoList);
        bindJumpList(jumpList);
        bindFrameCell(cellBean);
        bindHouseSupport(supportBean);

    }

    /**
     * A null bean changes nothing, including houseCode.
     */
    private void bindBasicInfo(BasicInfoBean basicInfoBean) {
        if (basicInfoBean != null) {
            mTvHouseTitle.setText(basicInfoBean.getTitle());
            houseCode = basicInfoBean.getHouse_code();
            // The label follows the status. "rent" hides the label, the other two known statuses
            // set a matching drawable and show it, and any other status leaves the label as the
            // layout had it.
            if ("rent".equals(basicInfoBean.getHouse_status())) {
                mIvHouseLabel.setVisibility(View.GONE);
            }
            if ("rented".equals(basicInfoBean.getHouse_status())) {
                mIvHouseLabel.setImageResource(R.drawable.ic_house_label_rent_out);
                mIvHouseLabel.setVisibility(View.VISIBLE);
            }
            if ("ting_shou".equals(basicInfoBean.getHouse_status())) {
                mIvHouseLabel.setImageResource(R.drawable.ic_house_label_marked_out);
                mIvHouseLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rows are appended after any views already in the container. A null entry yields no view and
     * is skipped.
     */
    private void bindBasicList(List<BasicListBean> basicList) {
        if (CollectionUtils.isNotEmpty(basicList)) {
            mBasicInfoContainer.setVisibility(View.VISIBLE);
            View basciItemView;
            for (int i = 0; i < basicList.size(); i++) {
                // Only the final row gets showLine false, hiding its ay_result image. With three
                // items, rows 0 and 1 show that image and row 2 does not.
                if (i == basicList.size() - 1) {
                    basciItemView = createBasicItemView(basicList.get(i), false, mBasicInfoContainer);
                } else {
                    basciItemView = createBasicItemView(basicList.get(i), true, mBasicInfoContainer);
                }
                if (basciItemView != null) {
                    mBasicInfoContainer.addView(basciItemView);
                }
            }
        } else {
            mBasicInfoContainer.setVisibility(View.GONE);
        }
    }

    private void bindColorTags(List<ColorTag> tags) {
        if (CollectionUtils.isNotEmpty(tags)) {
            mFlowTags.setVisibility(View.VISIBLE);
            // TagUtil builds one TextView per ColorTag, and the views are appended to the flow
            // layout in list order.
            List<TextView> colorTagViews = TagUtil.createNewColorTags(getContext(), tags);
            for (TextView view : colorTagViews) {
                mFlowTags.addView(view);
            }

        } else {
            mFlowTags.setVisibility(View.GONE);
        }
    }

    private void bindInfoGrid(List<InfoListBean> infoList) {
        if (CollectionUtils.isNotEmpty(infoList)) {
            mGridViewHouseInfo.setVisibility(View.VISIBLE);
            // A fresh adapter is created and set on the grid for each non-empty list, replacing
            // any earlier one.
            gridAdapter = new HouseBasicInfoGridAdapter(getContext());
            gridAdapter.setData(infoList);
            mGridViewHouseInfo.setAdapter(gridAdapter);
        } else {
            mGridViewHouseInfo.setVisibility(View.GONE);
        }
    }

    private void bindJumpList(List<InfoJumpListBean> jumpList) {
        if (CollectionUtils.isNotEmpty(jumpList)) {
            mJumpListContainer.setVisibility(View.VISIBLE);
            View basciItemView;
            for (int i = 0; i < jumpList.size(); i++) {
                // One inflated row is made per non-null jump entry, and rows are appended in list
                // order.
                basciItemView = createJumpItemView(jumpList.get(i), mJumpListContainer);
                if (basciItemView != null) {
                    mJumpListContainer.addView(basciItemView);
                }
            }
        } else {
            mJumpListContainer.setVisibility(View.GONE);
        }
    }

    private void bindHouseSupport(final RentHouseDetailFirstPartBean.HouseSupportBean houseSupport) {
        // The section shows only when both the bean and its item list are present.
        if (houseSupport != null && CollectionUtils.isNotEmpty(houseSupport.getList())) {
            mLlHouseSupport.setVisibility(View.VISIBLE);
            mTvHouseSupportTitle.setText(houseSupport.getName());
            // Items are laid out across 5 columns. canScrollVertically returns false, so the list
            // does not handle vertical drags itself.
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // houseCode here is whatever bindBasicInfo set, which is why bindData calls that
            // method first.
            HouseSupportRecyclerViewAdapter adapter = new HouseSupportRecyclerViewAdapter(getContext(), houseSupport.getList(), houseCode);
            mRvHouseSupportList.setAdapter(adapter);
            mRvHouseSupportList.setLayoutManager(gridLayoutManager);
        } else {
            mLlHouseSupport.setVisibility(View.GONE);
        }
    }

    private void bindFrameCell(final FrameCellBean cellBean) {
        // With no cell_info lines, the whole frame block hides and frameCell keeps its earlier
        // value.
        if (cellBean != null && CollectionUtils.isNotEmpty(cellBean.getCell_info())) {
            this.frameCell = cellBean;
            mFrameCellLyt.setVisibility(View.VISIBLE);
            mTvFrameTitle.setText(frameCell.getName());
            // The picture URL is requested at 210 by 160 through ImageUtil and trimmed before it
            // is loaded into mIvHouseFrame.
            String picUrl = ImageUtil.getSizedImageUrl(frameCell.getPicture(), 210, 160);
            LJImageLoader.getInstance().loadUrl(Tools.trim(picUrl), mIvHouseFrame);
            // Each cell_info string becomes a single-line TextView, 225 dp wide with 13 sp text,
            // cut with an ellipsis at the end when too long. Its top padding of 8 is in pixels,
            // not dp.
            for (String frameTxt : frameCell.getCell_info()) {
                TextView frameTxtView = new TextView(getContext());
                frameTxtView.setWidth(DensityUtil.dpToPx(225f));
                frameTxtView.setTextColor(UIUtils.getColor(R.color.c_ff666d75));
                frameTxtView.setTextSize(13f);
                frameTxtView.setPadding(0, 8, 0, 0);
                frameTxtView.setText(frameTxt);
                frameTxtView.setMaxLines(1);
                frameTxtView.setEllipsize(TextUtils.TruncateAt.END);
                mFrameCellContainer.addView(frameTxtView);
            }
        } else {
            mFrameCellLyt.setVisibility(View.GONE);
        }

    }


    /**
     * Returns null for a null entry. When action_url is empty, the value shows as plain text in
     * tv_value. Otherwise the value goes into tv_jump, which opens the URL when tapped.
     */
    private View createJumpItemView(final InfoJumpListBean listBean, ViewGroup parent) {
        if (listBean != null) {
            View ly = LayoutInflater.from(getContext()).inflate(R.layout.item_basic_info_jump, parent, false);
            TextView tvTitle = (TextView) ly.findViewById(R.id.tv_name);
            TextView tvValue = (TextView) ly.findViewById(R.id.tv_value);
            TextView tvJump = (TextView) ly.findViewById(R.id.tv_jump);
            // The jump view is tagged with the entry's id for analytics, whether or not it ends up
            // visible.
            LJAnalyticsUtils.setViewId(tvJump, listBean.getId());
            tvTitle.setText(listBean.getName());
            if (TextUtils.isEmpty(listBean.getAction_url())) {
                tvValue.setText(listBean.getValue());
                tvJump.setVisibility(View.GONE);
                tvValue.setVisibility(View.VISIBLE);
            } else {
                tvValue.setVisibility(View.GONE);
                tvJump.setVisibility(View.VISIBLE);
                tvJump.setText(listBean.getValue());
                tvJump.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires the card to sit inside a BaseActivity. Because
                        // listBean is final, the listener reads the URL at click time.
                        UrlSchemeUtils.openUrl(listBean.getAction_url(), (BaseActivity) getContext());
                    }
                });
            }
            return ly;
        }
        return null;

    }

    /**
     * Returns null for a null entry. showLine controls the ay_result image, and bindBasicList
     * passes false only for the last row.
     */
    private View createBasicItemView(final BasicListBean listBean, boolean showLine, ViewGroup viewGroup) {
        if (listBean != null) {
            View ly = LayoutInflater.from(getContext()).inflate(R.layout.item_rental_hourse_basic_info, viewGroup, false);
            TextView ly_label = (TextView) ly.findViewById(R.id.ly_label);
            TextView tv_lease_term = (TextView) ly.findViewById(R.id.tv_lease_term);
            TextView tv_note_lease_term = (TextView) ly.findViewById(R.id.tv_note_lease_term);
            ImageView lineArrow = (ImageView) ly.findViewById(R.id.ay_result);

            tv_note_lease_term.setText(listBean.getValue());
            ly_label.setText(listBean.getName());
            // Only rows with a hint get a visible tv_lease_term. Tapping it shows a dialog with no
            // title, the hint text and an OK button that dismisses it.
            if (!TextUtils.isEmpty(listBean.getHint())) {
                tv_lease_term.setVisibility(View.VISIBLE);
                tv_lease_term.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final CustomDialog customDialog = DialogUtil.createDialog(getContext(), null, listBean.getHint(), UIUtils.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        // Cancelable, so the dialog can also be closed without pressing OK.
                        customDialog.setCancelable(true);
                        customDialog.show();
                    }
                });
            } else {
                tv_lease_term.setVisibility(View.GONE);
            }
            if (showLine) {
                lineArrow.setVisibility(View.VISIBLE);
            } else {
                lineArrow.setVisibility(View.GONE);
            }
            return ly;
        }
        return null;

    }

    /**
     * 设置埋点ID
     */
    private void initAnalytics() {
        // Tags the support row, the frame block and the more-info link with fixed analytics ids.
        // It is called from initViews once the fields are bound.
        LJAnalyticsUtils.setViewId(mLlHouseSupport, "fangwupeitao");
        LJAnalyticsUtils.setViewId(mFrameCellLyt, "huxinggeju");
        LJAnalyticsUtils.setViewId(mTvMore, "gengduofangyuanxinxi");

    }

    /**
     * 查看更多信息
     */
    @OnClick(R.id.tv_more)
    void onTvMoreClicked() {
        // Does nothing until bindBasicInfo has supplied a house code. After that, it opens the
        // more-info screen with the code and the fixed type "rent_house".
        if (houseCode != null) {
            NewMoreHouseInfoActivity.start((BaseActivity) getContext(), houseCode, "rent_house");
        }
    }

    /**
     * 户型格局面积提示信息
     */
    @OnClick(R.id.tv_frame_title)
    void onClickFrameTips() {
        // Shows the fixed blueprint title and message with an OK button that dismisses the dialog.
        // It needs no bound data.
        CustomDialog customDialog = DialogUtil.createDialog(getContext(), UIUtils.getString(R.string.blueprint_title),
                UIUtils.getString(R.string.blueprint_message), UIUtils.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        customDialog.setCancelable(true);
        customDialog.show();

    }

    /**
     * Passes the whole stored FrameCellBean under the key "data" to the house type screen. Without
     * frame data, the tap does nothing.
     */
    @OnClick(R.id.frame_cell_lyt)
    void onClickFrameImage() {
        if (frameCell != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", frameCell);
            ((BaseActivity) getContext()).goToOthers(HouseTypeActivity.class, bundle);
        }
    }

    @OnClick(R.id.ll_house_support)
    void onClickHouseSupport() {
        // Unlike onTvMoreClicked, there is no null check here, so houseCode goes into the bundle
        // even when no basic info was bound.
        Bundle bundle = new Bundle();
        bundle.putString("house_code", houseCode);
        startActivityWithData(RentalHouseSupportActivity.class, bundle);
    }


}
