package com.torneza.dialogs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/** Builds and shows a SimpleDialogFragment (or a subclass, see createFragment). */
public class SimpleDialogFragment$SimpleDialogBuilder {

    protected final Context context;
    protected final FragmentManager fragmentManager;
    protected final Object listenerOwner;
    protected final Bundle args = new Bundle();
    private Fragment targetFragment;
    private String tag = "simple_dialog";

    public SimpleDialogFragment$SimpleDialogBuilder(Context context, FragmentManager fragmentManager, Object listenerOwner) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.listenerOwner = listenerOwner;
    }

    public SimpleDialogFragment$SimpleDialogBuilder setTitle(CharSequence title) {
        args.putCharSequence(SimpleDialogFragment.ARG_TITLE, title);
        return this;
    }

    public SimpleDialogFragment$SimpleDialogBuilder setTitle(int titleRes) {
        return setTitle(context.getString(titleRes));
    }

    public SimpleDialogFragment$SimpleDialogBuilder setMessage(CharSequence message) {
        args.putCharSequence(SimpleDialogFragment.ARG_MESSAGE, message);
        return this;
    }

    public SimpleDialogFragment$SimpleDialogBuilder setPositiveButtonText(CharSequence text) {
        args.putCharSequence(SimpleDialogFragment.ARG_POSITIVE, text);
        return this;
    }

    public SimpleDialogFragment$SimpleDialogBuilder setNegativeButtonText(CharSequence text) {
        args.putCharSequence(SimpleDialogFragment.ARG_NEGATIVE, text);
        return this;
    }

    public SimpleDialogFragment$SimpleDialogBuilder setRequestCode(int requestCode) {
        args.putInt(SimpleDialogFragment.ARG_REQUEST_CODE, requestCode);
        return this;
    }

    public SimpleDialogFragment$SimpleDialogBuilder setTargetFragment(Fragment fragment, int requestCode) {
        targetFragment = fragment;
        return setRequestCode(requestCode);
    }

    public SimpleDialogFragment$SimpleDialogBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    protected SimpleDialogFragment createFragment() {
        return new SimpleDialogFragment();
    }

    public DialogFragment show() {
        SimpleDialogFragment fragment = createFragment();
        fragment.setArguments(args);
        fragment.listenerOwner = listenerOwner;
        if (targetFragment != null) {
            fragment.setTargetFragment(targetFragment, args.getInt(SimpleDialogFragment.ARG_REQUEST_CODE));
        }
        fragment.show(fragmentManager, tag);
        return fragment;
    }
}
