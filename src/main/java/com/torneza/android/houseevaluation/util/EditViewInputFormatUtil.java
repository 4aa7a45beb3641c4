package com.torneza.android.houseevaluation.util;

public class EditViewInputFormatUtil {
    public static java.lang.String format(android.text.Editable p0) {
        return null;
    }
}
