/*
 * Stand-in (stubs/): the IM plug-in's conversation list fragment, which this tree does not ship. The host asks for it by
 * this name (IMPluginUtil); it shows the app's own conversation list in its place.
 */
package com.cydetec.plugin.lianjiaim.ui.fragment;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.module.chat.fragment.ConversationListFragment;

/**
 * The IM plug-in's conversation list as the host asks for it (IMPluginUtil, by class name): a
 * support fragment that shows the app's conversation list ({@link ConversationListFragment}, a
 * framework fragment) in its place.
 */
public class CydetecConversationListFragment extends Fragment {
    private ConversationListFragment list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(View.generateViewId());
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = new ConversationListFragment();
        getActivity().getFragmentManager().beginTransaction().replace(view.getId(), list).commit();
    }

    @Override
    public void onDestroyView() {
        FragmentManager fm = getActivity().getFragmentManager();
        if (list != null && !fm.isDestroyed()) {
            fm.beginTransaction().remove(list).commitAllowingStateLoss();
        }
        list = null;
        super.onDestroyView();
    }
}
