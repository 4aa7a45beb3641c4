/*
 * Binds one DynamicHouseDetail into a row: its title, content and send time. When the item has a
 * URL, the detail button is shown, and a tap on the whole row routes that URL through SchemeUtils.
 * When the URL is empty, the button is hidden and the click is cleared. Because holders are
 * reused, each bind sets both the visibility and the listener.
 */
package push.holder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.framework.component.module.house.dynamics.DynamicHouseDetail;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description: 业主动态ViewHolder
 */
public class PushMsgOwnerHolder extends PullBaseViewHolder<DynamicHouseDetail> {


    private View rootView;
    private TextView title;
    private TextView detailContent;
    private TextView guapaiTime;
    private TextView detailButton;
    private Context context;

    public PushMsgOwnerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        initViews(itemView);
    }

    @Override
    protected void initViews(View itemView) {
        rootView = itemView;
        // Both dashed views are drawn with software layers instead of hardware ones.
        itemView.findViewById(R.id.layout_dash).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        itemView.findViewById(R.id.view_dash).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The title id comes from a different R class than the other ids in this method.
        title = (TextView) itemView.findViewById(com.cydetec.sh.R.id.title);
        detailContent = (TextView) itemView.findViewById(R.id.detail_content);
        guapaiTime = (TextView) itemView.findViewById(R.id.tv_house_guapai_time);
        detailButton = (TextView) itemView.findViewById(R.id.tv_detail);
    }

    @Override
    public void bindData(final DynamicHouseDetail detail) {
        // The button label depends only on whether the URL contains "/yezhu/home". When the URL is
        // empty, the label is left as it was, but the button is hidden further down.
        if (!StringUtils.isAllEmpty(detail.getUrl())) {
            if (detail.getUrl().contains("/yezhu/home")) {
                detailButton.setText("再次挂牌");
            } else {
                detailButton.setText("查看详情");
            }
        }
        guapaiTime.setText(formatTime(detail.getSendTime()));
        title.setText(detail.getTitle());
        detailContent.setText(detail.getContent());
        // Setting the listener to null removes a listener left from an earlier bind of this
        // recycled row. INVISIBLE keeps the button's space in the layout.
        if (StringUtils.isAllEmpty(detail.getUrl())) {
            detailButton.setVisibility(View.INVISIBLE);
            rootView.setOnClickListener(null);
        } else {
            detailButton.setVisibility(View.VISIBLE);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The URL is parsed when the row is tapped, not when it is bound, and routing
                    // uses the holder's stored context.
                    Uri uri = Uri.parse(detail.getUrl());
                    SchemeUtils.route(context, uri);
                }
            });
        }
    }

    /**
     * A time of 0 or less gives an empty string. Otherwise the format depends on the date: today
     * shows something like "09:05", this year "03-14", and older dates "2019-03-14".
     */
    private String formatTime(long time) {
        SimpleDateFormat sdf;
        String carryTime = "";
        if (time > 0) {
            if (Utils.isToday(time)) {
                sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            } else if (Utils.isThisYear(time)) {
                sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
            } else {
                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            }
            carryTime = sdf.format(new Date(time));
        }
        return carryTime;
    }
}
