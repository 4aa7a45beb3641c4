/*
 * Builds a bare Dialog holding one ImageView that the image loader fills from the img_url
 * argument. A tap on the picture passes the url argument to UrlSchemeUtils.openUrl when it is
 * non-empty and the host is a BaseActivity, then dismisses; a touch outside cancels it too.
 */
package com.torneza.dialogs.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.util.UrlSchemeUtils;

/**
 * A pop-up advert: the picture at imgUrl; a tap on it opens url (a cydetec:// route or a web page)
 * and closes the pop-up. type tells where it shows (1 owner page, 3 home page).
 */
public class MyFoundationPromptDialogFragment extends DialogFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_IMG = "img_url";
    private static final String ARG_URL = "url";

    public static MyFoundationPromptDialogFragment newInstance(int type, String imgUrl, String url) {
        MyFoundationPromptDialogFragment fragment = new MyFoundationPromptDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_IMG, imgUrl);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Read once and made final for the click listener, so the listener uses the url the dialog
        // was built with.
        final String url = args.getString(ARG_URL);
        Dialog dialog = new Dialog(getActivity());
        ImageView image = new ImageView(getActivity());
        // With MATCH_PARENT width and WRAP_CONTENT height, adjustViewBounds lets the height follow
        // the loaded picture's aspect ratio.
        image.setAdjustViewBounds(true);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LJImageLoader.getInstance().loadUrlWithOptions(args.getString(ARG_IMG), image, new ImageOptions());
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // An empty url or a host that is not a BaseActivity still closes the pop-up below,
                // just without opening anything.
                if (!TextUtils.isEmpty(url) && activity instanceof BaseActivity) {
                    UrlSchemeUtils.openUrl(url, (BaseActivity) activity);
                }
                // The state-loss form avoids the IllegalStateException that dismiss can throw once
                // the activity has saved its state.
                dismissAllowingStateLoss();
            }
        });
        dialog.setContentView(image);
        // Besides a tap on the picture, a touch outside the image or Back closes the pop-up.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
