package com.torneza.android.homepage.util;

public class MyAnimationUtils {
}
