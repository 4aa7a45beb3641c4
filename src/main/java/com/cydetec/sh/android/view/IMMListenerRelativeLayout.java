package com.cydetec.sh.android.view;

import android.widget.RelativeLayout;

public class IMMListenerRelativeLayout extends RelativeLayout {
}
