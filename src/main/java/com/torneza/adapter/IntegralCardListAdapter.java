/*
 * Renders a list of cards, each with a title, a code and an expiry date, plus a price figure, a
 * discount figure or a picture. getView first sets the row margins, then applies colors by card
 * status and type. Next it chooses between picture and price display, and finally it fills the
 * texts. Later steps override visibilities set by earlier ones, so the order matters.
 * Long-pressing the code copies it to the clipboard, and two private helpers build the large bold
 * numbers.
 */
package com.torneza.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.bean.IntegralCardBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.DateUtil;
import com.torneza.util.ToastUtil;

public class IntegralCardListAdapter extends BaseListAdapter<IntegralCardBean> {


    public IntegralCardListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IntegralCardListAdapter$ItemHolder holder;

        if (convertView == null) {
            // Inflated without a parent, so the XML root's layout parameters are not applied.
            convertView = inflater.inflate(R.layout.item_integral_card_list, null);
            holder = new IntegralCardListAdapter$ItemHolder(this);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_integral_card_title);
            holder.codeText = (TextView) convertView.findViewById(R.id.tv_integral_card_code);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_integral_card_price);
            holder.unitText = (TextView) convertView.findViewById(R.id.tv_integral_card_price_unit);
            holder.expirationText = (TextView) convertView.findViewById(R.id.tv_integral_card_expiration);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_i_status);
            holder.priceBadge = (ImageView) convertView.findViewById(R.id.iv_i_card_bg);
            holder.tagIcon = (ImageView) convertView.findViewById(R.id.iv_integral_card_photo);
            holder.divider = convertView.findViewById(R.id.v_divider);
            holder.container = convertView.findViewById(R.id.rl_container);

            convertView.setTag(holder);
        } else {
            holder = (IntegralCardListAdapter$ItemHolder) convertView.getTag();
        }

        // The cast requires rl_container to sit inside a LinearLayout in the row layout. These are
        // the container's own params, edited in place. The first row gets a 15 dp top margin and
        // other rows none, so stacked cards keep a single 15 dp gap.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams ) holder.container.getLayoutParams();
        if(position == 0){
            lp.setMargins(DensityUtil.dpToPx(15.0F), DensityUtil.dpToPx(15.0F), DensityUtil.dpToPx(15.0F), DensityUtil.dpToPx(15.0F));
        } else {
            lp.setMargins(DensityUtil.dpToPx(15.0F), 0, DensityUtil.dpToPx(15.0F), DensityUtil.dpToPx(15.0F));
        }

        // Final so the long-click listener below can capture this card.
        final IntegralCardBean bean = getItems().get(position);

        // Status 1 gets active colors and no stamp. Status 2 and 3 show a used or expired stamp.
        // Any other status gets muted colors and no stamp.
        if (bean.status == 1) {
            holder.statusIcon.setVisibility(View.GONE);
            holder.titleText.setTextColor(context.getResources().getColor(R.color.secondhand_page_tab_text_bg2));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.secondhand_page_tab_text_bg2));
            holder.priceBadge.setColorFilter(context.getResources().getColor(R.color.bg_orange));

            // Type refines the price color and badge tint over the defaults just set. Type 1 sets
            // the same values again, and types other than 1, 2, 3 and 99 keep the defaults.
            switch (bean.type){
                case 1:
                    holder.priceText.setTextColor(context.getResources().getColor(R.color.secondhand_page_tab_text_bg2));
                    holder.priceBadge.setColorFilter(context.getResources().getColor(R.color.bg_orange));
                    break;
                case 2:
                    holder.priceText.setTextColor(context.getResources().getColor(R.color.discount_coupon_icon_text_bg));
                    holder.priceBadge.setColorFilter(context.getResources().getColor(R.color.label_text_google_red));
                    break;
                case 3:
                    holder.priceText.setTextColor(context.getResources().getColor(R.color.rental_agent_cofirm_price));
                    holder.priceBadge.setColorFilter(context.getResources().getColor(R.color.rental_agent_cofirm_price_bg));
                    break;
                case 99:
                    holder.priceText.setTextColor(context.getResources().getColor(R.color.integral_card_p5));
                    holder.priceBadge.setColorFilter(context.getResources().getColor(R.color.integral_card_p55));
                    break;
            }
        } else {
            if(bean.status == 2){
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.img_integral_card_used);
            } else if(bean.status == 3){
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.img_integral_card_expired);
            } else {
                holder.statusIcon.setVisibility(View.GONE);
            }

            holder.titleText.setTextColor(context.getResources().getColor(R.color.gray_44));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.share_tve_shop_text_p1bg));
            holder.priceBadge.setColorFilter(context.getResources().getColor(R.color.share_tve_shop_text_p0bg));
        }

        // A picture takes the place of the price: the picture is shown and the price and unit are
        // hidden. priceText becomes INVISIBLE rather than GONE, so it still keeps its space.
        if (bean != null && bean.ext != null && bean.ext.picture != null) {

            // A fixed size suffix is appended to the picture URL before loading. imageOptions is
            // inherited from the base class.
            LJImageLoader.getInstance().loadUrlWithOptions(bean.ext.picture + ".1080x810.png",
                    holder.tagIcon, imageOptions);
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.unitText.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.INVISIBLE);
        } else {

            holder.tagIcon.setVisibility(View.GONE);
            holder.unitText.setVisibility(View.VISIBLE);
            holder.priceText.setVisibility(View.VISIBLE);
        }

        holder.codeText.setText(context.getString(R.string.integral_card_code,bean.code));
        // A new listener is set on every bind, replacing the recycled row's old one, so the copied
        // code always matches the card on screen.
        holder.codeText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null,bean.code));
                ToastUtil.showToast(UIUtils.getString(R.string.copy_success));
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
        holder.titleText.setText(bean.name);

        // Cleared first so a recycled row never keeps the previous card's figure when this card
        // has no positive value.
        holder.priceText.setText("");
        holder.unitText.setText("");
        // Type 2 shows a discount, and types 3 and 99 show a price, in each case only when the
        // value is above zero. Any other type hides both texts, overriding the visibility chosen
        // in the picture step.
        if (bean.type == 2) {
            if (bean.ext != null && bean.ext.discount > 0) {
                holder.priceText.setText(buildDiscountText(bean.ext.discount));
                holder.unitText.setText(R.string.integral_card_unit_discount);
            }
        } else if (bean.type == 3 || bean.type == 99) {
            if (bean.ext != null && bean.ext.price > 0) {
                holder.priceText.setText(buildStyledText(String.valueOf(bean.ext.price)));
                holder.unitText.setText(R.string.integral_card_unit);
            }
        } else {
            holder.priceText.setVisibility(View.INVISIBLE);
            holder.unitText.setVisibility(View.INVISIBLE);
        }

        // expiration_date is multiplied by 1000, turning seconds into milliseconds before
        // formatting. The formatted date fills the template's single slot.
        holder.expirationText.setText(Tools.fillTemplate(context.getResources().getString(R.string.my_life_money_ticket_date), new String[]{DateUtil.formatDate(bean.expiration_date * 1000L, DateUtil.DATE_FORMAT)}));

        return convertView;
    }

    /**
     * Makes the whole text bold at 50 dp, and returns an empty spannable for null input.
     */
    private Spannable buildStyledText(String originText) {
        if (originText == null) {
            return new SpannableString("");
        }

        int len = originText.length();
        Spannable spannable = new SpannableString(originText);
        // The true argument makes 50 a dp size rather than pixels. For example, a price of 120 is
        // drawn as "120" at 50 dp in bold.
        spannable.setSpan(new AbsoluteSizeSpan(50, true), 0, len, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),0,len,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Example: a discount of 8.5 gives "8.5", with "8" at 50 dp and ".5" at 20 dp, all bold.
     * String.valueOf on a double keeps a decimal part for ordinary values (9 becomes "9.0"), so
     * the second span is not empty.
     */
    private Spannable buildDiscountText(double discount) {
        String text = String.valueOf(discount);
        int len = text.length();
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(50, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(20, true), 1, len, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),0,len,Spanned.SPAN_INCLUSIVE_INCLUSIVE);


        return spannable;
    }
}
