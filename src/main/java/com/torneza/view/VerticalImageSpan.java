package com.torneza.view;

import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {
}
