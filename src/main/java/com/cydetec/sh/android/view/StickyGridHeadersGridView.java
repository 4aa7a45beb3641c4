package com.cydetec.sh.android.view;

import android.widget.GridView;

public class StickyGridHeadersGridView extends GridView {
}
