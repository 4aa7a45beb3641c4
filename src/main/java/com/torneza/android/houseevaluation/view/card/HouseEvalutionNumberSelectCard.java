/*
 * Card holding three number pickers for bedroom, living room and bathroom counts, stacked in one
 * container. initViews binds the container and then builds the pickers, so initSelectViews must
 * run only after binding. getNumberByType and setNumbers read and write the pickers and need
 * initSelectViews to have run first.
 */
package com.torneza.android.houseevaluation.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.houseevaluation.view.common.CommonNumberSelectView;
import com.torneza.middlewarelibrary.util.UIUtils;

public class HouseEvalutionNumberSelectCard extends BaseCard {

    /**
     * Type codes accepted by getNumberByType.
     */
    public static final int BEDROOM_TYPE = 0x01;
    public static final int LIVING_ROOM_TYPE = 0x02;
    public static final int BATHROOM_TYPE = 0x03;


    @Bind(R.id.lt_container)
    LinearLayout mLtContainer;

    private CommonNumberSelectView bedroomSelectView;
    private CommonNumberSelectView livingRoomSelectView;
    private CommonNumberSelectView bathroomSelectView;

    public HouseEvalutionNumberSelectCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);

    }

    @Override
    protected int getLayoutId() {
        return 2130968768;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        initSelectViews();
    }

    private CommonNumberSelectView createNumberView(String title, int number, String unit) {
        CommonNumberSelectView view = new CommonNumberSelectView(getContext(), mLtContainer);
        // Passes the given number as the lower limit, MAX_VALUE 9 as the upper limit and STEP 1 as
        // the starting value, so every picker starts at 1.
        view.setup(title, number, CommonNumberSelectView.MAX_VALUE, CommonNumberSelectView.STEP, unit);
        return view;
    }

    public void initSelectViews() {
        // Bedroom's lower limit is 1, so it starts at its minimum; the other two pickers have a
        // lower limit of 0 and start one step above it.
        bedroomSelectView = createNumberView(UIUtils.getString(2131297174), CommonNumberSelectView.DEFAULT_MIN_VALUE, UIUtils.getString(2131298145));
        // Add order sets the on-screen order: bedroom, then living room, then bathroom.
        mLtContainer.addView(bedroomSelectView.getRootView());

        livingRoomSelectView = createNumberView(UIUtils.getString(2131297173), CommonNumberSelectView.MIN_VALUE, UIUtils.getString(2131298138));
        mLtContainer.addView(livingRoomSelectView.getRootView());

        bathroomSelectView = createNumberView(UIUtils.getString(2131297175), CommonNumberSelectView.MIN_VALUE, UIUtils.getString(2131298152));
        mLtContainer.addView(bathroomSelectView.getRootView());
    }

    public int getNumberByType(int type) {
        // Returned unchanged when type matches none of the three codes.
        int index = 1;
        switch (type) {
            case BEDROOM_TYPE:
                index = bedroomSelectView.getCurrentNumber();
                break;
            case LIVING_ROOM_TYPE:
                index = livingRoomSelectView.getCurrentNumber();
                break;
            case BATHROOM_TYPE:
                index = bathroomSelectView.getCurrentNumber();
                break;
        }
        return index;
    }

    /**
     * 更新数字选择器显示
     */
    public void setNumbers(int bedroomNum, int livingRoomNum, int bathroomNum) {
        // Values are shown as given, without being clamped to each picker's limits.
        bedroomSelectView.setCurrentNumber(bedroomNum);
        livingRoomSelectView.setCurrentNumber(livingRoomNum);
        bathroomSelectView.setCurrentNumber(bathroomNum);
    }

}
