package com.torneza.middlewarelibrary.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydetec.router.router.RouterBus;
import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.route.ModuleUri$Main;

/**
 * The conversations button of a title bar: an icon that opens the message list. The icon comes
 * from the argument "id" (a drawable), else from the style: white on dark title bars, dark on
 * light ones.
 */
public class ChatCapionButtonFragment extends Fragment implements View.OnClickListener {
    public static final String ARG_ICON = "id";

    private ImageView mIcon;
    private boolean mWhite = true;
    private boolean mStyleSet;

    /** Whether this button starts dark (on a light bar). */
    protected boolean isDarkByDefault() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mIcon = new ImageView(getActivity());
        mIcon.setScaleType(ImageView.ScaleType.CENTER);
        mIcon.setOnClickListener(this);
        if (!mStyleSet) {
            mWhite = !isDarkByDefault();
        }
        int icon = getArguments() != null ? getArguments().getInt(ARG_ICON, 0) : 0;
        if (icon != 0) {
            mIcon.setImageResource(icon);
        } else {
            applyIcon();
        }
        return mIcon;
    }

    private void applyIcon() {
        if (mIcon != null) {
            mIcon.setImageResource(mWhite ? R.drawable.ic_host_conversation_white : R.drawable.ic_host_conversation_black);
        }
    }

    /** True: the white icon, for a dark or transparent title bar. */
    public void setWhiteIcon(boolean white) {
        mWhite = white;
        mStyleSet = true;
        applyIcon();
    }

    /** True: a light title bar, which takes the dark icon. */
    public void setLightStyle(boolean light) {
        setWhiteIcon(!light);
    }

    @Override
    public void onClick(View v) {
        RouterBus.startActivity(getActivity(), ModuleUri$Main.MSG_LIST_URI);
    }
}
