/*
 * Row holder for one invited friend. Its three TextViews are filled by the matching view binder,
 * and bindData copies the bean's name, status text and colour, and foundation text and colour into
 * them.
 */
package com.torneza.android.integralmall;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;

import com.torneza.android.R;
import com.torneza.android.simplebase.BaseListAdapterExt;

class FriendInviteListFragment$ViewHolder extends BaseListAdapterExt.BaseViewHolder<InviteFriendListData.InviteFriendBean> {

    @Bind(R.id.friend_name)
    TextView friend_name;

    @Bind(R.id.login_state)
    TextView login_state;

    @Bind(R.id.tv_count)
    TextView tv_count;


    @Override
    protected void bindData(InviteFriendListData.InviteFriendBean bean, Context context, int position) {

        friend_name.setText(bean.getFriendNameText());
        login_state.setText(bean.getStatusText());
        login_state.setTextColor(bean.getStatusColor());
        tv_count.setText(bean.getFoundationText());
        tv_count.setTextColor(bean.getFoundationColor());

    }
}
