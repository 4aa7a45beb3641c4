/*
 * Displays a house's hand price in a white clickable panel and opens the sale-price web page for
 * that house on tap. bindHouseInfo stores the house record and fills the price text, and the click
 * handler later reads the same stored record to build the page URL, so nothing opens until a house
 * has been bound.
 */
package com.module.proprietor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.proprietor.OwnerHouseInfoData;
import com.component.views.webview.WebViewBuilder;
import com.dev.framework.componet.ActivityManager;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.config.ServiceConfig;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.ownerscenter.activity.OwnerHouseListActivityV2;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.proprietor.house.ProprietorHouseStateActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 房源销售价格展示View，点击打开售价详情网页
 */

public class ProprietorSellPriceView extends RelativeLayout {

    // 售价详情网页链接的路径片段
    private static final String VIP_DIR = "vip";
    private static final String HOUSE_DIR = "house";
    private static final String SALE_PRICE_DIR = "salePrice";

    TextView priceText;
    TextView priceTipText;

    View container;

    /**
     * Set by bindHouseInfo and read by openSalePriceWeb; it stays null until the first bind.
     */
    OwnerHouseInfoData houseInfo;

    public ProprietorSellPriceView(Context context) {
        super(context);
        initView();
    }

    public ProprietorSellPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(AppApplication.getInstance()).inflate(R.layout.layout_proprietor_sellprice, this);
        setBackgroundColor(Color.WHITE);

        priceText = (TextView) findViewById(R.id.tv_price);
        priceTipText = (TextView) findViewById(R.id.tv_price_tip);

        container = findViewById(R.id.rl_container);
        // NoDoubleClickListener is used so that rapid repeat taps on the panel go through
        // onNoDoubleClick rather than a plain click handler.
        container.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openSalePriceWeb();
            }
        });
    }

    private void openSalePriceWeb() {
        // A tap before bindHouseInfo has run does nothing, because there is no house id to put in
        // the URL.
        if (null != houseInfo) {
            // The web view is built on the current activity from ActivityManager, not on this
            // view's own context.
            Activity activity = ActivityManager.getCurrentActivity();
            String houseId = houseInfo.houseId;
            // The simple names of the house list and house state activities are handed to the web
            // view builder with the URL.
            List<String> classNames = new ArrayList<>();
            classNames.add(OwnerHouseListActivityV2.class.getSimpleName());
            classNames.add(ProprietorHouseStateActivity.class.getSimpleName());
            String url = ServiceConfig.getVipUrl() + VIP_DIR + File.separator + HOUSE_DIR +
                    File.separator + houseId + File.separator + SALE_PRICE_DIR;
            new WebViewBuilder(activity)
                    .setClassNames(classNames)
                    .show(url);
        }
    }

    /**
     * 绑定房源信息并显示价格
     */
    public void bindHouseInfo(OwnerHouseInfoData houseInfo) {
        this.houseInfo = houseInfo;
        // houseInfo itself must be non-null, since it is dereferenced here. A missing price shows
        // "暂无" as plain text with no unit.
        if (null == houseInfo.handPrice) {
            priceText.setText("暂无");
        } else {
            // intValue drops any fraction, so a price of 350.7 is shown as 350.
            String priceStr = "" + houseInfo.handPrice.intValue();
            SpannableString sp = new SpannableString(priceStr + " 万");
            int bigSize = UIUtils.sp2px(13);
            // The span starts after the digits and is two characters long, covering exactly the
            // space and the unit "万". For "350 万" it covers indices 3 to 5, and only that tail is
            // set to 13sp.
            sp.setSpan(new AbsoluteSizeSpan(bigSize), priceStr.length(), priceStr.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setText(sp);
        }
    }
}
