/*
 * Binds one TransactionPushResultInfo into a row: its title, content and formatted date. Each bind
 * sets a click listener on the whole row. A tap opens the item's URL in a WebViewBuilder page, and
 * when the page finishes loading, a JavaScript init call runs with the current login token and the
 * device identity.
 */
package push.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.component.views.webview.WebViewBuilder;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import push.bean.TransactionPushResultInfo;

public class PushMsgTransactionHolder extends PullBaseViewHolder<TransactionPushResultInfo> {

    private View rootView;
    private TextView title;
    private TextView detailContent;
    private TextView guapaiTime;
    private TextView detailButton;
    private Context context;

    public PushMsgTransactionHolder(Context context, View itemView) {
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
    public void bindData(final TransactionPushResultInfo pushResultInfo) {
        // A date of 0 or less shows as an empty string.
        guapaiTime.setText(formatTime(pushResultInfo.getDate()));
        title.setText(pushResultInfo.getTitle());
        detailContent.setText(pushResultInfo.getContent());
        // Unlike the owner holder, this listener is set on every bind with no check on the URL, so
        // every row can be tapped.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The access token and device identity are read when the row is tapped. They are
                // placed inside single quotes in the init(...) script, which the page runs after
                // it finishes loading the item's URL.
                new WebViewBuilder(context)
                        .setJsCodeOnPageFinished("init('" + Utils.getLoginResultInfo().access_token + "' ,'app','" + SystemUtils.getDeviceIdentity() + "')")
                        .show(pushResultInfo.getUrl());
            }
        });
    }

    /**
     * Today shows as "HH:mm", this year as "MM-dd", and anything older as "yyyy-MM-dd". A time of
     * 0 or less gives an empty string.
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
