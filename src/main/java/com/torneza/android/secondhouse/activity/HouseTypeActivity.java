/*
 * Shows one floor plan: its name as the title, a picture sized to the screen width, and a list of
 * cell details under a header row. initIntentData reads the FrameCellBean from the bundle's data
 * entry. onCreate then sets the layout, binds the views and calls initViews, which needs that bean
 * to be set. The back button finishes the activity.
 */
package com.torneza.android.secondhouse.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.adapter.HouseCellInfoAdapter;
import com.torneza.android.common.detail.model.FrameCellBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.view.MyTextView;

/**
 * @描述: 显示户型页面
 */

public class HouseTypeActivity extends BaseActivity {

    @Bind(R.id.btn_house_type_back)
    ImageView mBackButton;

    @Bind(R.id.tv_title)
    MyTextView mTitleTextView;

    @Bind(R.id.iv_house_type)
    ImageView mHouseTypeImageView;

    @Bind(R.id.lv_cell_info)
    ListView mCellInfoListView;

    /**
     * Set in initIntentData. initViews reads it without a null check.
     */
    private FrameCellBean frameCell;

    private HouseCellInfoAdapter cellInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_type);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mTitleTextView.setText(frameCell.getName());
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getSize fills point with the display size in pixels, and point.x is the width used for
        // the picture.
        wm.getDefaultDisplay().getSize(point);
        ViewGroup.LayoutParams imageLayoutParams = mHouseTypeImageView.getLayoutParams();

        // full screen width, 1000x750 aspect ratio
        imageLayoutParams.height = point.x * 750 / 1000;
        // For example, a display 1080 pixels wide gives an image 1080 wide and 1080 * 750 / 1000 =
        // 810 high. Multiplying before dividing keeps integer division from rounding away the
        // ratio.
        imageLayoutParams.width = point.x;
        mHouseTypeImageView.setLayoutParams(imageLayoutParams);
        // Adds a size suffix to the trimmed picture address. The suffix matches the 1000x750 ratio
        // used for the view size.
        String url = Tools.trim(frameCell.getPicture()) + ".1000x750.jpg";
        LJImageLoader.getInstance().loadUrl(url, mHouseTypeImageView);
        cellInfoAdapter = new HouseCellInfoAdapter(this);
        cellInfoAdapter.setItems(frameCell.getCell_info());
        // The header is inflated against the list but not attached, so it gets list layout params.
        // It is added before setAdapter, which older Android versions require.
        View headView = LayoutInflater.from(HouseTypeActivity.this).inflate(R.layout.head_listview_house_cell_info, mCellInfoListView, false);
        mCellInfoListView.addHeaderView(headView);
        mCellInfoListView.setAdapter(cellInfoAdapter);
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        frameCell = (FrameCellBean) savedInstanceState.getSerializable("data");
    }

    @Override
    protected int onSetTintColor() {

        return R.color.transparent;
    }

    /**
     * The back button's listener also calls this method.
     */
    @OnClick(R.id.btn_house_type_back)
    public void onBackButtonClick() {
        finish();
    }
}
