package com.cydetec.sh.android.view;

import android.widget.ImageView;

public class BubbleImageView extends ImageView {
}
