/*
 * Shows the messages tab: a title bar with an optional back button and an action that opens one
 * chat, plus, for a logged-in user, the IM conversation list embedded as a child fragment.
 * newInstance stores the back-button flag in the arguments, onCreate reads it, and onCreateView
 * inflates the layout, binds views and builds the title bar from that flag. Each time the fragment
 * becomes visible (creation, onResume while not hidden, or being un-hidden) the status bar tint
 * and light style are applied again, since they belong to the whole activity.
 */
package com.torneza.android.news.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.util.StatusBarUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;

/**
 * @Description：消息fragment
 */
public class MessageListFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = MessageListFragment.class.getSimpleName();

    private static final String KEY_SHOW_BACK_BTN = "com.torneza.android.KEY_SHOW_BACK_BTN";

    /**
     * Read from the arguments in onCreate; stays false when no arguments were given.
     */
    private boolean showBackButton = false;
    private static final String EXTRA_URI = "com.torneza.im.EXTRA_URI";

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;

    public static MessageListFragment newInstance(boolean showBackButton) {
        MessageListFragment mainTabMsgFragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_BACK_BTN, showBackButton);
        mainTabMsgFragment.setArguments(args);
        return mainTabMsgFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            showBackButton = getArguments().getBoolean(KEY_SHOW_BACK_BTN, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setSchema("chat/main");
        View v = inflater.inflate(R.layout.fragment_message_list, container, false);
        // Binding must come before setupTitleBar and setTitle, because both use mTitleBar.
        ButterKnife.bind(this, v);
        setupTitleBar(v);

        getBaseActivity().tintManager.setStatusBarTintResource(R.color.my_title_bg);//通知栏所需颜色
        StatusBarUtil.setLightStatusBar(getBaseActivity());

        mTitleBar.setTitle(R.string.title_news);

        // Without a login the conversation container is left empty.
        if (MyApplication.getInstance().isLogin())
            replaceChildFragment(R.id.rl_conversation_list_container, IMProxy.getConversationListFragment(), false);

        return v;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            getBaseActivity().tintManager.setStatusBarTintResource(R.color.my_title_bg);//通知栏所需颜色
            StatusBarUtil.setLightStatusBar(getBaseActivity());
        }
    }

    private void setupTitleBar(View v) {
        // Without a back button, on KitKat and later, the root view is padded by the status bar
        // height so the title bar starts below the status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && !showBackButton) {
            int statusBarHeight = getBaseActivity().tintManager.getConfig().getStatusBarHeight();
            v.setPadding(0, statusBarHeight, 0, 0);
        }

        mTitleBar.setLeftVisible(showBackButton);
        mTitleBar.addAction(new MyTitleBar.ImageAction(R.drawable.comment_guwen_icon) {
            @Override
            public void performAction(View view) {
                // Opens the chat identified by this fixed ucid.
                IMProxy.openChatByUcid(getBaseActivity(), "SN_LJBB");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isHidden()) {
            getBaseActivity().tintManager.setStatusBarTintResource(R.color.my_title_bg);//通知栏所需颜色
            StatusBarUtil.setLightStatusBar(getBaseActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mTitleBar so the destroyed view is no longer referenced.
        ButterKnife.unbind(this);
    }

}
