/*
 * Holder whose whole row is a PushHouseInfoView built in code rather than inflated. Binding and
 * the push type are both passed straight to that view.
 */
package push.holder;

import android.content.Context;
import android.view.View;

import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.cydetec.sh.android.bean.PushCommunityHouseResult;
import com.module.push.view.PushHouseInfoView;

public class PushSystemMessageHolder extends PullBaseViewHolder<PushCommunityHouseResult> {

    private PushHouseInfoView houseInfoView;

    public PushSystemMessageHolder(Context context) {
        // The view is created here and then read back from itemView, so initViews has nothing left
        // to look up.
        super(new PushHouseInfoView(context));
        houseInfoView = (PushHouseInfoView) itemView;
    }

    @Override
    protected void initViews(View itemView) {
    }

    @Override
    public void bindData(PushCommunityHouseResult pushCommunityHouseResult) {
        houseInfoView.bindHouse(pushCommunityHouseResult);
    }

    /**
     * Forwards the push type to the view; the adapter calls this right after it creates the
     * holder.
     */
    public void setPushType(String pushType) {
        houseInfoView.setPushType(pushType);
    }
}
