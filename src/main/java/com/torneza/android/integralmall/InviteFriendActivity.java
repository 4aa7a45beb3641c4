/*
 * Sets up the invite screen and makes the invited-count text open FriendInviteListActivity. It
 * then requests the invite data once and fills three text views from it through showInfo. Each
 * view is looked up again when filled; none is kept in a field.
 */
package com.torneza.android.integralmall;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.bean.MyInviteFriendInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;

import retrofit2.Response;

/**
 * Invite friends (cydetec://func/invitefriends, signed in; the points introduction): the user's
 * invitation text and code and how many friends accepted; that count opens the invited friends.
 */
public class InviteFriendActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle(getString(R.string.invite_friend));
        // The listener is attached before any data arrives, so the count can be tapped while it
        // still shows the layout's own text.
        findViewById(R.id.tv_invited_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToOthers(FriendInviteListActivity.class);
            }
        });
        APIService.createService(NetApiService.class).getInviteFriendData()
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<MyInviteFriendInfo>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<MyInviteFriendInfo> result, Response<?> response, Throwable t) {
                        // A null body or missing data leaves the views as the layout set them, and
                        // no error is shown.
                        if (result != null && result.data != null) {
                            showInfo(result.data);
                        }
                    }
                });
    }

    /**
     * The invitation text is set as received. The code and the count are inserted into their
     * string resources, so a count of 3 becomes the invite_friend_count format filled with 3.
     */
    private void showInfo(MyInviteFriendInfo info) {
        ((TextView) findViewById(R.id.tv_invite_content)).setText(info.invite_content);
        ((TextView) findViewById(R.id.tv_invite_code)).setText(getString(R.string.invite_friend_code, info.invite_code));
        ((TextView) findViewById(R.id.tv_invited_count)).setText(getString(R.string.invite_friend_count, info.invited_count));
    }
}
