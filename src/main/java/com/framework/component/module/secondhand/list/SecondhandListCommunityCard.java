/*
 * A card view that shows either a plate or a community property as one name line and one
 * description line. bindData picks the case from the runtime class of its argument. A plate shows
 * its sale count and average price, with the point and purchase-guide images shown and the divider
 * hidden. A property shows its subtitle, with both images hidden and the divider shown.
 * setDividerVisible can change the divider again after binding.
 */
package com.framework.component.module.secondhand.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.PlateInfo;
import com.dev.framework.util.StringUtil;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.CommunityProperty;

/**
 * 社区卡片
 */
public class SecondhandListCommunityCard extends RelativeLayout {

    /**
     * These are type codes; bindData picks its case from the class of the object it is given, not
     * from these values.
     */
    public static final int TYPE_PLATE = 1;
    public static final int TYPE_PROPERTY = 2;

    private TextView nameView;
    private TextView describeView;
    private View purchaseGuideView;
    private View pointView;
    private View dividerView;

    public SecondhandListCommunityCard(Context context) {
        this(context, null);
    }

    public SecondhandListCommunityCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondhandListCommunityCard(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Child views are looked up only after inflation, so the view fields are set once
        // construction ends.
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            parseAttributes(context, attrs);
        }

        // Passing this as the root attaches the layout's children to the card, so the findViewById
        // calls below search them.
        inflate(context, R.layout.item_secondhand_list_community_card, this);
        nameView = (TextView) findViewById(R.id.item_secondhand_list_community_card_name);
        describeView = (TextView) findViewById(R.id.item_secondhand_list_community_card_describe);
        dividerView = findViewById(R.id.divider);
        purchaseGuideView = findViewById(R.id.image_purchase_guide);
        pointView = findViewById(R.id.image_point);
    }

    public void setDividerVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        dividerView.setVisibility(visible ? VISIBLE : GONE);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
    }

    public void bindData(Object data) {
        // Null data leaves the card as it was, and so does data of any type other than the two
        // handled below.
        if (data == null) {
            return;
        }
        // Empty strings mark a missing part, so both parts can be tested together further down.
        String saleTotal = "";
        String saleAvgPrice = "";
        if (data instanceof PlateInfo) {
            PlateInfo plateInfo = (PlateInfo) data;
            if (plateInfo.saleTotal != null) {
                // For example, a saleTotal of 12 gives "在售12套".
                saleTotal = String.format("在售%d套", plateInfo.saleTotal);
            }
            // A zero average price counts as missing. The price part starts with a space so that
            // it follows the count, e.g. " 均价50000元/" plus the area unit.
            if (plateInfo.saleAvgPrice != null && plateInfo.saleAvgPrice.intValue() != 0) {
                saleAvgPrice = String.format(
                        " 均价%d元/" + StringUtil.getAreaUnit(), plateInfo.saleAvgPrice);
            }
            nameView.setText(plateInfo.showName);
            // The description is hidden only when both parts are empty. When only the price is
            // present, the text begins with its leading space.
            if (!("".equals(saleTotal) && "".equals(saleAvgPrice))) {
                describeView.setVisibility(VISIBLE);
                describeView.setText(saleTotal + saleAvgPrice);
            } else {
                describeView.setVisibility(GONE);
            }
            // Plate cards show both images and no divider.
            pointView.setVisibility(VISIBLE);
            purchaseGuideView.setVisibility(VISIBLE);
            dividerView.setVisibility(GONE);
            setDividerVisible(Boolean.FALSE);

        } else if (data instanceof CommunityProperty) {
            CommunityProperty property = (CommunityProperty) data;
            // An empty property name leaves whatever text the name view already holds.
            if (!TextUtils.isEmpty(property.propertyName)) {
                nameView.setText(property.propertyName);
            }
            if (TextUtils.isEmpty(property.propertyCardSubtitle)) {
                describeView.setVisibility(GONE);
            } else {
                describeView.setVisibility(VISIBLE);
                describeView.setText(property.propertyCardSubtitle);
            }
            // Property cards are the reverse of plate cards: both images are hidden and the
            // divider is shown.
            pointView.setVisibility(GONE);
            purchaseGuideView.setVisibility(GONE);
            dividerView.setVisibility(VISIBLE);
        }
    }
}
