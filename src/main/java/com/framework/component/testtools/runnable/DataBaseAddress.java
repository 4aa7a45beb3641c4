/*
 * Reads an address log from the DebugDB class by reflection and shows it in an alert dialog. The
 * dialog's positive button opens the second whitespace-separated word of that text in a WebView.
 * run stores the text in message before showing the dialog, and the click listener later reads
 * that same field.
 */
package com.framework.component.testtools.runnable;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.component.views.webview.WebViewBuilder;
import com.framework.component.testtools.TemporaryPageActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DataBaseAddress implements Runnable {
    private final String input;

    private final TemporaryPageActivity activity;
    private String message;

    public DataBaseAddress(TemporaryPageActivity activity, String input) {
        this.activity = activity;
        this.input = input;
    }

    private DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    if (message != null) {
                        String[] split = message.split("\\s+");
                        // Needs at least three words, so index 1 always exists. For example, "a b
                        // c d" splits into four parts and opens "b".
                        if (split.length > 2) {
                            String targetUrl = split[1];
                            new WebViewBuilder(activity).show(targetUrl);
                        }
                    }
                    // Dismisses the dialog whether or not a URL was opened.
                    dialog.dismiss();
            }
        }
    };

    @Override
    public void run() {
        // Stored in the field so that the listener, which runs only when the button is tapped,
        // parses the same text the dialog shows.
        message = fetchAddressLog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        AlertDialog dialog = builder.setMessage(message).setPositiveButton("使用WebView打开", positiveListener).create();
        VdsAgent.showDialog(dialog);

    }

    /**
     * Looks up the class by name at run time and invokes its static no-argument getAddressLog.
     * String.valueOf turns a null result into the text "null".
     */
    private String fetchAddressLog() {
        try {
            Class<?> aClass = Class.forName("com.amitshekhar.DebugDB");
            Method getAddressLogMethod = aClass.getMethod("getAddressLog");
            Object invoke = getAddressLogMethod.invoke(null);
            return String.valueOf(invoke);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Any of the four reflection failures ends here, and the dialog shows this fixed error
        // text. It contains no whitespace, so it splits into one part and the button opens
        // nothing.
        return "未知错误";
    }
}
