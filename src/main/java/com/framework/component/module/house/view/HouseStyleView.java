/*
 * Shows a house's floor-plan card: an image, a top title with up to four info lines, a tip icon
 * and a more-info button. setData stores the image url, house id, tip text and style list, then
 * fills the card from the first style entry. Taps on the card, its detail area or the button open
 * HouseStyleDetailActivity through a shared-element transition on the image. The tip icon opens a
 * popup placed under it. Every click goes through a NoDoubleClickListener.
 */
package com.framework.component.module.house.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.component.views.CommonView;
import com.component.views.transition.TransitionController;
import com.dev.framework.componet.ActivityManager;
import com.dev.framework.util.SystemUtil;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.house.sell.bean.AdviceExpert;
import com.framework.component.module.house.sell.bean.HouseStyleBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.housestyle.HouseStyleDetailActivity;

import java.util.List;

public class HouseStyleView extends RelativeLayout {
    View rootView;
    ImageView tipIcon;
    String houseId;
    LLImageView houseImage;
    View detailLayout;
    LinearLayout container;
    TextView topText;
    List<HouseStyleBean> styleList;
    String imageUrl;
    String extraInfo;
    AdviceExpert adviceExpert;
    Button moreButton;
    /**
     * Text for the tip popup; when empty, the popup keeps its layout's own text.
     */
    private String tipText;
    /**
     * Taken from the first style entry in setData and passed on to the detail screen.
     */
    private boolean showAlbum;
    Context context;

    public HouseStyleView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HouseStyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {

        // Inflating with this view as root attaches the layout to it, so rootView is this view
        // itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_housestyle_detail, this);
        moreButton = (Button) rootView.findViewById(R.id.btn_more_style_info);
        tipIcon = (ImageView) rootView.findViewById(R.id.iv_tip);
        houseImage = (LLImageView) rootView.findViewById(R.id.iv_house_style);
        detailLayout = rootView.findViewById(R.id.rl_housestyle_detail);
        container = (LinearLayout) rootView.findViewById(R.id.ll_container);
        topText = (TextView) rootView.findViewById(R.id.tv_top);
        setListeners();
    }

    private void setListeners() {
        // The whole card, its detail block and the more button all open the same detail screen.
        setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openDetail();
            }
        });
        detailLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openDetail();
            }
        });
        tipIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showTip();
            }
        });
        moreButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openDetail();
            }
        });
    }


    private void showTip() {
        int[] location = new int[2];
        int[] parentLocation = new int[2];
        int oriAnchorLeft;
        int oriAnchorTop;
        int xoff;
        int yoff;
        // Screen positions of the icon and of the top title give the icon's x offset from the
        // title.
        tipIcon.getLocationOnScreen(location);
        topText.getLocationOnScreen(parentLocation);

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_housestyle_tip, null);
        TextView tvTip = (TextView) contentView.findViewById(R.id.tv_tip);
        if (!TextUtils.isEmpty(tipText)) {
            tvTip.setText(tipText);
        }
        View selectedArrow = contentView.findViewById(R.id.iv_arrow);
        // 设置窗口显示的位置
        oriAnchorLeft = location[0] - parentLocation[0];
        // Holds the title's screen x and is passed to showPopWindow just before yoff.
        oriAnchorTop = parentLocation[0];
        xoff = oriAnchorLeft + UIUtils.dp2px(24) / 2 - UIUtils.dp2px(5);
        // The icon's bottom edge on screen, raised by 3dp.
        yoff = location[1] + tipIcon.getHeight() - UIUtils.dp2px(3);//窗口显示的Y坐标

        MarginLayoutParams mlp = (MarginLayoutParams) selectedArrow.getLayoutParams();
        // xoff is added to the arrow's existing left margin so the arrow sits under the icon.
        mlp.setMargins(xoff + mlp.leftMargin, 0, 0, 0); // triangle
        selectedArrow.setLayoutParams(mlp);
        CommonView.showPopWindow(ActivityManager.getCurrentActivity(), contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Color.argb(0, 0, 0, 0), oriAnchorTop, yoff, R.style.PopupWindowAnim_Scale_Center);
    }

    private void openDetail() {
        // Any open tip popup is closed before the detail screen starts.
        CommonView.dismissPopWindow();
        Intent intent = new Intent(context, HouseStyleDetailActivity.class);
        intent.putExtra("image_message_url", imageUrl);//图片Url
        intent.putExtra("PROPNAME_HOUSEID", houseId);
        // The house-type extra is the same literal for every card.
        intent.putExtra("PROPNAME_HOUSETYPE", "ershou");
        intent.putExtra("PROPNAME_SHOWALBUM", showAlbum);//是否显示户型图看房
        Activity activity = ActivityManager.getCurrentActivity();
        // houseImage and its id form the shared element of the transition.
        TransitionController.getInstance().startTransitionActivity(activity, intent, houseImage, R.id.iv_house_style);
    }

    /**
     * styleInfoList needs at least one entry, since index 0 is read without a check; only that
     * entry fills the card.
     */
    public void setData(String imageUrl, List<HouseStyleBean> styleInfoList, AdviceExpert advice, String houseId, String tip) {
        this.houseId = houseId;
        this.adviceExpert = advice;
        this.imageUrl = imageUrl;
        this.tipText = tip;
        this.styleList = styleInfoList;
        HouseStyleBean topBean = styleInfoList.get(0);
        showAlbum = topBean.isShowAlbum();
        houseImage.loadUrlWithPlaceHolder(imageUrl, R.drawable.img_default);
        topText.setText(topBean.getTitle());
        container.removeAllViews();
        // With no info list the card shows only the image and title.
        if (topBean.getInfoList() == null) {
            return;
        }
        for (int i = 0; i < topBean.getInfoList().size(); i++) {
            TextView infoText = new TextView(context);
            // Each entry is cast to CharSequence, so the list must hold text values.
            CharSequence text = (CharSequence) topBean.getInfoList().get(i);
            infoText.setText(text);
            infoText.setSingleLine(true);
            infoText.setEllipsize(TextUtils.TruncateAt.END);
            infoText.setTextSize(12);
            infoText.setTextColor(context.getResources().getColor(R.color.black_333333));
            // Entries 0 to 2 show their own text; at i = 3 the text becomes "..." and the method
            // returns, so six entries show three lines plus "...".
            if (i > 2) {
                infoText.setText("...");
                container.addView(infoText, LayoutParams.MATCH_PARENT, SystemUtil.dp2px(context, 17));
                return;
            }
            container.addView(infoText, LayoutParams.MATCH_PARENT, SystemUtil.dp2px(context, 17));
        }
    }
}
