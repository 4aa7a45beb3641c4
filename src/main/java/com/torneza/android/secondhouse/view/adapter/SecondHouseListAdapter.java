/*
 * List adapter for second-hand house results that mixes house cards, guide cards and special
 * marker rows. getView checks the item title first for the two marker values and returns either
 * the shared header view or a freshly inflated too-few tip. Otherwise it routes guide cards to
 * getGuideView and passes everything else to the base adapter. The bind overrides let items whose
 * card_type is house use their preformatted desc, price and unit price strings, while other items
 * keep the base formatting.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.houselist.BaseHouseSellingListAdapter;
import com.torneza.android.R;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseFewDesc;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;

/**
 * 二手房列表适配器
 *
 */
public class SecondHouseListAdapter extends BaseHouseSellingListAdapter {

    private static final int VIEW_TYPE_HOUSE = 0;
    /**
     * View type ids must stay below getViewTypeCount, which returns 2, so the ids are 0 and 1.
     */
    private static final int VIEW_TYPE_GUIDE = VIEW_TYPE_HOUSE + 1;
    /**
     * These marker values are compared against an item's title, not its card_type, in getView.
     */
    public static final String TOO_FEW_TYPE = "type_house_too_few";
    public static final String NO_DATA_RECOMMEND_TYPE = "type_no_data_recommend";
    private static final String HOUSE_TYPE = "house";
    public static final String GUIDE_TYPE = "guide";
    /**
     * Returned unchanged for the no-data recommend marker row; while it is null, such a row falls
     * through to the later checks.
     */
    private View headerView;

    public SecondHouseListAdapter(Context context) {
        super(context);
    }

    public SecondHouseListAdapter(Context context, boolean showCalc) {
        super(context, showCalc);
    }


    @Override
    protected void bindCover(BaseHouseSellingListAdapter.ItemHolder holder, HouseListBean bean) {
        // A null cover_pic becomes an empty string before loading.
        if (holder != null) {
            LJImageLoader.getInstance().loadUrl(Tools.nullToEmpty(bean.cover_pic), holder.coverImage);
        }
    }

    @Override
    protected void hideBadge(BaseHouseSellingListAdapter.ItemHolder holder, HouseListBean bean) {
        // Despite its name, this shows the badge whenever feature_word is non-empty and hides it
        // otherwise, then applies the item's read flag.
        if (!TextUtils.isEmpty(bean.feature_word)) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setText(bean.feature_word);
            holder.badgeView.setBackgroundColor(context.getResources().getColor(2131624011));
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
        holder.setChecked(bean.readFlag);
    }

    @Override
    protected void bindDetails(BaseHouseSellingListAdapter.ItemHolder holder, HouseListBean bean) {
        // Only card_type house bypasses the base formatting; any other card_type, including null,
        // uses the base method.
        if (HOUSE_TYPE.equals(bean.card_type)) {
            holder.detailView.setText(bean.desc);
        } else {
            super.bindDetails(holder, bean);
        }
    }

    @Override
    protected void bindPrice(BaseHouseSellingListAdapter.ItemHolder holder, HouseListBean bean) {
        if (HOUSE_TYPE.equals(bean.card_type)) {
            holder.priceView.setText(bean.price_str);
        } else {
            super.bindPrice(holder, bean);
        }
    }

    @Override
    protected void bindUnitPrice(BaseHouseSellingListAdapter.ItemHolder holder, HouseListBean bean) {
        if (HOUSE_TYPE.equals(bean.card_type)) {
            holder.unitPriceView.setText(bean.unit_price_str);
        } else {
            super.bindUnitPrice(holder, bean);
        }
    }

    @Override
    protected void hideSubtitle(BaseHouseSellingListAdapter.ItemHolder holder, HouseListBean houseBean) {
        // Focus items show the subtitle with a fixed background and text; all other items hide it.
        if (houseBean.is_focus) {
            holder.subtitleView.setBackgroundColor(UIUtils.getColor(2131624058));
            holder.subtitleView.setText(UIUtils.getString(2131298051));
            holder.subtitleView.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Order matters: the title markers are checked before the view type, so a marker row is
        // never bound as a house or guide card.
        HouseListBean listBean = getItems().get(position);
        if (NO_DATA_RECOMMEND_TYPE.equals(listBean.title) && headerView != null) {
            return headerView;
        } else if (TOO_FEW_TYPE.equals(listBean.title)) {
            // Inflated fresh on each call without using convertView; the context must be a
            // BaseActivity or this cast throws.
            View view = ((BaseActivity) getContext()).getLayoutInflater().inflate(2130969132, null, false);
            TextView title = (TextView) view.findViewById(R.id.secondhouse_too_few_title);
            TextView desc = (TextView) view.findViewById(R.id.secondhouse_too_few_desc);
            SecondHouseFewDesc tipsDesc = ConstHelper.getInstance().getHouseTooFewDesc();
            if (tipsDesc != null) {
                title.setText(tipsDesc.getTitle());
                desc.setText(tipsDesc.getDesc());
            }
            return view;
        } else if (VIEW_TYPE_GUIDE == getItemViewType(position)) {
            return getGuideView(position, convertView, parent);
        }
        return super.getView(position, convertView, parent);
    }

    protected void bindGuideItem(SecondHouseListAdapter$GuideItemHolder holder, HouseListBean item) {
        // Requests the image at one third of the view's current width (a 300 px view asks for 100
        // px) and uses the same drawable as placeholder and error image.
        LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(item.cover_pic), holder.coverImage, new ImageOptions().setPlaceholder(2130838053)
                .setError(2130838053).setType(ImageOptions.Type.CENTER_INSIDE).setWidth(holder.coverImage.getWidth() / 3));
        holder.title.setText(Tools.nullToEmpty(item.title));
        // An empty or null sub_title hides the line; setting VISIBLE again matters because a
        // recycled guide view may have been hidden.
        if (TextUtils.isEmpty(item.sub_title)) {
            holder.subTitle.setVisibility(View.GONE);
        } else {
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(Tools.nullToEmpty(item.sub_title));
        }
        holder.topic.setText(Tools.nullToEmpty(item.topic_name));
        holder.tags.setText(Tools.nullToEmpty(item.tags_desc));
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // card_type house maps to 0 and guide maps to 1; anything else, including null, falls back
        // to 0, so a card_type of ad is drawn as a house card.
        return HOUSE_TYPE.equals(getItems().get(position).card_type) ? VIEW_TYPE_HOUSE :
                GUIDE_TYPE.equals(getItems().get(position).card_type) ? VIEW_TYPE_GUIDE : VIEW_TYPE_HOUSE;
    }

    private View getGuideView(int position, View convertView, ViewGroup parent) {
        SecondHouseListAdapter$GuideItemHolder holder;
        // A new view stores its holder in its tag, and a recycled one reads it back. ListView only
        // hands back views of the same type, so the tag here is expected to be a guide holder.
        if (convertView == null) {
            convertView = inflater.inflate(2130968956, null);
            holder = new SecondHouseListAdapter$GuideItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SecondHouseListAdapter$GuideItemHolder) convertView.getTag();
        }
        bindGuideItem(holder, getItems().get(position));
        return convertView;
    }
}
