// Stand-in for MPAndroidChart's Description (small working chart replacement): a text drawn in the chart's corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }
}
