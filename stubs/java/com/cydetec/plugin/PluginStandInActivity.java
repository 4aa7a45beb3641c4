/*
 * Stand-in (stubs/): a screen of a plug-in that this tree does not ship (the IM plug-in "lianjiaim", the new-house
 * plug-in "newhouse"). The host starts it by class name through the plug-in loader; it shows what it was asked to
 * open: its own name, then each extra it was handed (a bundle's entries under the bundle's key), one a line.
 */
package com.cydetec.plugin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.TreeSet;

public class PluginStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout lines = new LinearLayout(this);
        lines.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        lines.setPadding(pad, pad, pad, pad);
        line(lines, getClass().getSimpleName(), 20);
        extras(lines, getIntent().getExtras(), "");
        setContentView(lines);
    }

    private void extras(LinearLayout lines, Bundle extras, String prefix) {
        if (extras == null) {
            return;
        }
        for (String key : new TreeSet<>(extras.keySet())) {
            Object value = extras.get(key);
            if (value instanceof Bundle) {
                extras(lines, (Bundle) value, prefix + key + ".");
            } else {
                line(lines, prefix + key + ": " + value, 16);
            }
        }
    }

    private void line(LinearLayout lines, String text, int sp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        lines.addView(view);
    }
}
