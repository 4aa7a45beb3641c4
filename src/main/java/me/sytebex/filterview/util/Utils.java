/*
 * Hides the soft keyboard for an EditText and then clears its focus. It logs an error and returns
 * early if the view is null or has no window token, because hideSoftInputFromWindow needs that
 * token.
 */
package me.sytebex.filterview.util;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class Utils {


    public static void hideSoftKeyboard(EditText editText) {
        if (editText == null) {
            Log.e("PriceChooseView", "PriceChooseView hideSoftKeyboard editText is null");
            return;
        }

        IBinder windowToken = editText.getWindowToken();
        if (windowToken == null) {
            Log.e("PriceChooseView", "PriceChooseView hideSoftKeyboard editText's WindowToken is null");
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        // Focus is cleared only after the hide request, so the early returns leave focus
        // unchanged.
        editText.clearFocus();

    }
}
