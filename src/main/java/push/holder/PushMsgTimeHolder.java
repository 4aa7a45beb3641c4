/*
 * Holder for the date-label rows in the system message list. It converts the item's showTime to
 * milliseconds and shows it as a short relative date in a TextView that is the whole row.
 */
package push.holder;

import android.view.View;
import android.widget.TextView;

import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.cydetec.sh.android.bean.PushCommunityHouseResult;
import com.cydetec.sh.android.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PushMsgTimeHolder extends PullBaseViewHolder<PushCommunityHouseResult> {

    private TextView timeText;

    public PushMsgTimeHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    @Override
    protected void initViews(View itemView) {
        // The row is cast to TextView, so the root of layout_time_label must be a TextView.
        timeText = (TextView) itemView;
    }

    @Override
    public void bindData(PushCommunityHouseResult pushCommunityHouseResult) {
        // showTime is converted by Utils.toTimeMillis first. A result of 0 or less leaves the
        // label empty.
        long showTime = Utils.toTimeMillis(pushCommunityHouseResult.showTime);
        timeText.setText(formatTime(showTime));
    }

    /**
     * Today shows as "HH:mm", this year as "MM-dd", and anything older as "yyyy-MM-dd".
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
