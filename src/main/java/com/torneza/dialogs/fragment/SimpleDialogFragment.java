/*
 * Builds an AlertDialog from the title, message and button texts that SimpleDialogBuilder put into
 * the arguments, adding only the parts that were set. A button tap runs onPositive or onNegative:
 * each reads the request code, hands it to the first of target fragment, listenerOwner and
 * activity that implements the matching listener interface, posts a SimpleDialogEvent on the
 * default EventBus, and dismisses. Subclasses extend the builder and override createFragment to
 * get their own fragment type with the same arguments and wiring.
 */
package com.torneza.dialogs.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Title, message and up to two buttons. A tap goes to the listener: the target fragment, else the
 * object handed to createBuilder, else the activity, when it implements the button's listener
 * interface; it is also posted as a SimpleDialogEvent.
 */
public class SimpleDialogFragment extends DialogFragment {

    /**
     * Argument keys shared by the builder, which writes them, and onCreateDialog, which reads
     * them; subclasses reuse them to share the same bundle.
     */
    protected static final String ARG_TITLE = "title";
    protected static final String ARG_MESSAGE = "message";
    protected static final String ARG_POSITIVE = "positive_button";
    protected static final String ARG_NEGATIVE = "negative_button";
    protected static final String ARG_REQUEST_CODE = "request_code";

    /** The object handed to createBuilder; not kept across re-creation. */
    Object listenerOwner;

    /** A button tap, posted on the event bus; the type is "Positive" or "Negative". */
    public static class SimpleDialogEvent {
        private final String buttonType;
        private final int requestCode;

        public SimpleDialogEvent(String buttonType, int requestCode) {
            this.buttonType = buttonType;
            this.requestCode = requestCode;
        }

        public String getButtonType() {
            return buttonType;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    /**
     * Pass the object that should get button callbacks when it is neither the target fragment nor
     * the activity.
     */
    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager,
                                                                      Object listenerOwner) {
        return new SimpleDialogBuilder(context, fragmentManager, listenerOwner);
    }

    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return createBuilder(context, fragmentManager, null);
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the code is 0 when setRequestCode was never
     * called.
     */
    protected int getRequestCode() {
        Bundle args = getArguments();
        return args == null ? 0 : args.getInt(ARG_REQUEST_CODE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // getCharSequence keeps any spans in the texts; a null title or message simply leaves that
        // part out.
        CharSequence title = args.getCharSequence(ARG_TITLE);
        CharSequence message = args.getCharSequence(ARG_MESSAGE);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        // A button is added only when its text was set; with neither set the dialog can only be
        // cancelled.
        CharSequence positive = args.getCharSequence(ARG_POSITIVE);
        if (positive != null) {
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onPositive();
                }
            });
        }
        CharSequence negative = args.getCharSequence(ARG_NEGATIVE);
        if (negative != null) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onNegative();
                }
            });
        }
        return builder.create();
    }

    /**
     * The loop stops at the first match, so one listener at most hears each tap: a target fragment
     * that implements the interface hides the owner and the activity.
     */
    protected void onPositive() {
        int code = getRequestCode();
        for (Object l : listenerCandidates()) {
            if (l instanceof IPositiveButtonDialogListener) {
                ((IPositiveButtonDialogListener) l).onPositiveButtonClicked(code);
                break;
            }
        }
        // The event is posted whether or not a listener was found, so EventBus subscribers hear
        // every tap.
        EventBus.getDefault().post(new SimpleDialogEvent("Positive", code));
        // The state-loss form avoids an IllegalStateException when the host has already saved its
        // state.
        dismissAllowingStateLoss();
    }

    protected void onNegative() {
        int code = getRequestCode();
        for (Object l : listenerCandidates()) {
            if (l instanceof INegativeButtonDialogListener) {
                ((INegativeButtonDialogListener) l).onNegativeButtonClicked(code);
                break;
            }
        }
        EventBus.getDefault().post(new SimpleDialogEvent("Negative", code));
        dismissAllowingStateLoss();
    }

    /**
     * The array order sets the priority; a null target fragment or owner fails instanceof and is
     * passed over.
     */
    private Object[] listenerCandidates() {
        Fragment target = getTargetFragment();
        return new Object[]{target, listenerOwner, getActivity()};
    }

    /** Builds and shows a SimpleDialogFragment (or a subclass, see createFragment). */
    public static class SimpleDialogBuilder {

        protected final Context context;
        protected final FragmentManager fragmentManager;
        protected final Object listenerOwner;
        /**
         * Every setter writes here, and show() hands this bundle to the fragment as its arguments,
         * which is how a subclass builder's extra keys reach its fragment.
         */
        protected final Bundle args = new Bundle();
        private Fragment targetFragment;
        /**
         * Default FragmentManager tag; set a distinct one to find or tell apart several dialogs
         * shown at once.
         */
        private String tag = "simple_dialog";

        public SimpleDialogBuilder(Context context, FragmentManager fragmentManager, Object listenerOwner) {
            this.context = context;
            this.fragmentManager = fragmentManager;
            this.listenerOwner = listenerOwner;
        }

        public SimpleDialogBuilder setTitle(CharSequence title) {
            args.putCharSequence(SimpleDialogFragment.ARG_TITLE, title);
            return this;
        }

        /**
         * The resource overloads resolve the string through context right away and store the text,
         * not the resource id.
         */
        public SimpleDialogBuilder setTitle(int titleRes) {
            return setTitle(context.getString(titleRes));
        }

        public SimpleDialogBuilder setMessage(CharSequence message) {
            args.putCharSequence(SimpleDialogFragment.ARG_MESSAGE, message);
            return this;
        }

        public SimpleDialogBuilder setMessage(int messageRes) {
            return setMessage(context.getString(messageRes));
        }

        public SimpleDialogBuilder setPositiveButtonText(int textRes) {
            return setPositiveButtonText(context.getString(textRes));
        }

        public SimpleDialogBuilder setPositiveButtonText(CharSequence text) {
            args.putCharSequence(SimpleDialogFragment.ARG_POSITIVE, text);
            return this;
        }

        public SimpleDialogBuilder setNegativeButtonText(CharSequence text) {
            args.putCharSequence(SimpleDialogFragment.ARG_NEGATIVE, text);
            return this;
        }

        public SimpleDialogBuilder setRequestCode(int requestCode) {
            args.putInt(SimpleDialogFragment.ARG_REQUEST_CODE, requestCode);
            return this;
        }

        /**
         * The request code goes into the arguments, so it survives re-creation and reaches both
         * the target callback and the listener interfaces.
         */
        public SimpleDialogBuilder setTargetFragment(Fragment fragment, int requestCode) {
            targetFragment = fragment;
            return setRequestCode(requestCode);
        }

        public SimpleDialogBuilder setTargetFragment(Fragment fragment) {
            targetFragment = fragment;
            return this;
        }

        public SimpleDialogBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Subclasses return their own fragment type here; show() then fills in arguments, owner
         * and target in the same way.
         */
        protected SimpleDialogFragment createFragment() {
            return new SimpleDialogFragment();
        }

        public DialogFragment show() {
            SimpleDialogFragment fragment = createFragment();
            fragment.setArguments(args);
            fragment.listenerOwner = listenerOwner;
            if (targetFragment != null) {
                // The code is read back from the bundle, so setRequestCode and the one-argument
                // setTargetFragment can be called in either order.
                fragment.setTargetFragment(targetFragment, args.getInt(SimpleDialogFragment.ARG_REQUEST_CODE));
            }
            // show commits a fragment transaction, which throws IllegalStateException if the host
            // has already saved its state.
            fragment.show(fragmentManager, tag);
            return fragment;
        }
    }
}
