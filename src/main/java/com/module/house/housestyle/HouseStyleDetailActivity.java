/*
 * Shows a house's floor plan over a strip of room labels and a pager of that room's pictures. The
 * plan image URL, house id and house type are read from intent extras. The plan is drawn at once,
 * before any room data arrives. Rooms are then fetched for the house id and type. The first room's
 * pictures are shown, and each swipe of the label pager swaps in the selected room's pictures. An
 * empty room list or a failed request leaves a placeholder in the picture pager.
 */
package com.module.house.housestyle;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bean.house.housestyle.HouseStyleDetailBean;
import com.bean.house.housestyle.HouseStyleResponseBean;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.net.api.LJApi;
import com.module.house.housestyle.adapter.LabelAdapter;
import com.module.house.housestyle.adapter.PicAdapter;
import com.module.house.housestyle.view.GiantPicView;

import java.util.ArrayList;
import java.util.List;

/**
 * The floor plan of a house: the plan itself, its rooms as labels, and the pictures of the
 * chosen room. The plan image, house id and type come from the house detail.
 */
public class HouseStyleDetailActivity extends BaseActivity {

    private GiantPicView planView;
    private LabelAdapter labelAdapter;
    private PicAdapter picAdapter;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = getIntent().getStringExtra("image_message_url");
        String houseId = getIntent().getStringExtra("PROPNAME_HOUSEID");
        String houseType = getIntent().getStringExtra("PROPNAME_HOUSETYPE");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        planView = new GiantPicView(this);
        // Weights 3, 1 and 2 split the height into one half for the plan, one sixth for the labels
        // and one third for the pictures.
        root.addView(planView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 3));
        ViewPager labelPager = new ViewPager(this);
        labelPager.setId(View.generateViewId());
        root.addView(labelPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        ViewPager picPager = new ViewPager(this);
        picPager.setId(View.generateViewId());
        root.addView(picPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2));
        setContentView(root);

        labelAdapter = new LabelAdapter(this);
        labelPager.setAdapter(labelAdapter);
        picAdapter = new PicAdapter(this, "house_style");
        picPager.setAdapter(picAdapter);
        labelPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showRoom(position);
            }
        });
        // The plan is shown from the URL alone, with an empty list of point lists, so it appears
        // before the rooms are fetched.
        planView.showStyle(imageUrl, new ArrayList<List<Point>>(), -1);

        LJApi.getInstance().getHouseStyle(houseId, houseType, new IHttpResult<HouseStyleResponseBean>() {
            @Override
            public void onSuccess(HouseStyleResponseBean response) {
                List<HouseStyleDetailBean> rooms = response.getCellInfoList();
                if (rooms == null || rooms.isEmpty()) {
                    picAdapter.showPlaceholder();
                    return;
                }
                // onPageSelected doesn't fire for the pager's first page, so the first room's
                // pictures are loaded here directly.
                labelAdapter.setData(rooms, true);
                showRoom(0);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                LToast.show("网络异常");
                picAdapter.showPlaceholder();
            }
        });
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        super.onTitleBarStyleCreated(titleBarStyle);
        titleBarStyle.setTitleTextView("户型图");
    }

    private void showRoom(int position) {
        // The label pager's position indexes the same room list that setData received, so the
        // label and the pictures stay paired.
        HouseStyleDetailBean room = labelAdapter.getItem(position);
        picAdapter.setRooms(room.getRoomPics());
    }
}
