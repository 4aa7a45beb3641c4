/*
 * Shows a titled list of recommended items inside a card. bindData sets the title and, when the
 * entity's list has items, attaches a new adapter over that list to the non-scrolling list view.
 * The inner adapter draws each row and reuses recycled rows through an ItemHolder kept as the
 * row's tag. It fills the cover, name, description, price and finish year, and tags the row with
 * analytics extras. A row tap reaches onItemClicked through the generated binder, which reports
 * the tap and opens the item's schema. bindViews must have run before bindData, because bindData
 * writes to the bound fields.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.community.model.RecommendEntity;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;
import com.torneza.view.MyNumberTextView;
import com.torneza.view.MyTextView;
import com.torneza.view.NoScrollListView;

import java.util.HashMap;

public class RecommendCard extends BaseViewCard<RecommendEntity> {


    @Bind(R.id.nslv_recommend_list)
    NoScrollListView mRecommendList;
    @Bind(R.id.tv_recommend_title)
    TextView mRecommendTitle;
    @Bind(R.id.divider)
    View mDivider;

    public RecommendCard(Context context) {
        super(context);
    }

    public RecommendCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 2130969335;
    }


    @Override
    protected void bindViews(View view) {
        // This binds against the card itself rather than the passed view, so the bound ids must be
        // found inside this card.
        ButterKnife.bind(this);
    }

    @Override
    public void bindData(RecommendEntity data) {

        mRecommendTitle.setText(data.getName());
        // The adapter is replaced only when there are items; otherwise the list keeps whatever
        // adapter it already had.
        if (CollectionUtils.isNotEmpty(data.getList())) {
            RecommendListAdapter recommendListAdapter = new RecommendListAdapter(getContext());
            recommendListAdapter.setItems(data.getList());
            mRecommendList.setAdapter(recommendListAdapter);
        }
    }

    @OnItemClick(R.id.nslv_recommend_list)
    void onItemClicked(int position) {
        // With no adapter attached, nothing is reported and nothing is opened.
        if (mRecommendList.getAdapter() != null) {
            // The reported value is one-based, so a tap on position 0 sends "1".
            DigUploadHelper.uploadDigEventE(String.valueOf(position + 1));
            RecommendEntity.ListEntity listEntity = (RecommendEntity.ListEntity) mRecommendList.getAdapter().getItem(position);
            // A null item stops here before a URL is opened, although the tap has already been
            // reported.
            if (listEntity == null) {
                return;
            }
            // The context is cast to BaseActivity, so the card must be hosted by one for a tap to
            // open the schema.
            UrlSchemeUtils.openUrl(listEntity.getSchema(), (BaseActivity) getContext());
        }
    }

    private class RecommendListAdapter extends BaseListAdapter<RecommendEntity.ListEntity> {

        public RecommendListAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ItemHolder holder;
            // The item is read before the recycling branch because both the new-row and
            // recycled-row paths fill the same holder from it.
            final RecommendEntity.ListEntity entity = getItems().get(position);
            // A new row is inflated and its holder cached as the tag; a recycled row reuses its
            // cached holder and skips the findViewById lookups.
            if (convertView == null) {
                convertView = inflater.inflate(2130969266, null);
                holder = new ItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            // A new extras map is built on every call, so a recycled row carries the tag of its
            // current item. Here location is zero-based, unlike the one-based value uploaded on a
            // click.
            HashMap<String, String> extras = new HashMap<>();
            extras.put("location", String.valueOf(position));
            extras.put("community_id", String.valueOf(entity.getCommunity_id()));
            extras.put("strategy_id", entity.getStrategy_id());
            extras.put("recommend_module", "app_xiaoqu_ucfavresblock");

            LJAnalyticsUtils.setViewIdWithExtras(convertView, "tuijianxiaoqu", extras);
            LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(entity.getCover_pic()), holder.coverImage, imageOptions);
            holder.communityName.setText(Tools.nullToEmpty(entity.getCommunity_name()));
            // An empty finish year falls back to one string resource; otherwise the year is
            // followed by a suffix resource.
            String buildingFinishYear = TextUtils.isEmpty(entity.getBuilding_finish_year()) ? UIUtils.getString(2131296492) : (entity.getBuilding_finish_year() + UIUtils.getString(2131296494));
            String buildingType = TextUtils.isEmpty(entity.getBuilding_type()) ? UIUtils.getString(2131296499) : entity.getBuilding_type();
            // District and business-circle names are joined with no separator as the first format
            // argument, and the building type is the second.
            String description = String.format(getContext().getString(2131296835), Tools.nullToEmpty(entity.getDistrict_name()) + Tools.nullToEmpty(entity.getBizcircle_name()), buildingType);
            holder.description.setText(description);

            // A price of zero hides the number and gives the label different text. Any other value
            // shows both the price and the label, for example 52000 is shown as "52000".
            if (entity.getAvg_unit_price() == 0) {
                holder.price.setVisibility(View.GONE);
                holder.priceLabel.setText(2131297542);
            } else {
                holder.price.setVisibility(View.VISIBLE);
                holder.priceLabel.setVisibility(View.VISIBLE);
                holder.priceLabel.setText(UIUtils.getString(2131298146));
                holder.price.setText(String.valueOf(entity.getAvg_unit_price()));
            }
            holder.finishYear.setText(buildingFinishYear);

            return convertView;
        }
    }

    /**
     * Holds a row's child views, looked up once when the row is inflated, so that recycled rows
     * skip the lookups.
     */
    private static class ItemHolder {

        public ImageView coverImage;
        public TextView communityName;
        public TextView description;
        public MyNumberTextView price;
        public MyTextView priceLabel;
        public TextView finishYear;

        public ItemHolder(View view) {
            coverImage = (ImageView) view.findViewById(R.id.iv_cover_pic);
            communityName = (TextView) view.findViewById(R.id.tv_comm_name);
            description = (TextView) view.findViewById(R.id.tv_comm_description);
            price = (MyNumberTextView) view.findViewById(R.id.mntv_price);
            priceLabel = (MyTextView) view.findViewById(R.id.tv_price_label);
            finishYear = (TextView) view.findViewById(R.id.tv_finish_year);
        }
    }
}
