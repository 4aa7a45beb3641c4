/*
 * Fills the three TextView fields of FriendInviteListFragment$ViewHolder from a row view and
 * clears them again. bind looks up each id as a required view, and ButterKnife fails with the
 * quoted field name if the id is missing; it then casts the view into the field. unbind sets the
 * same three fields back to null.
 */
package com.torneza.android.integralmall;

import android.view.View;

import com.torneza.android.R;

import butterknife.ButterKnife;

public class FriendInviteListFragment$ViewHolder$$ViewBinder<T extends FriendInviteListFragment$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.friend_name, "field 'friend_name'");
        target.friend_name = finder.castView(view, R.id.friend_name, "field 'friend_name'");
        view = finder.findRequiredView(source, R.id.login_state, "field 'login_state'");
        target.login_state = finder.castView(view, R.id.login_state, "field 'login_state'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
        target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    }

    @Override
    public void unbind(T target) {
        target.friend_name = null;
        target.login_state = null;
        target.tv_count = null;
    }
}
