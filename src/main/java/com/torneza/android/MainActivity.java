package com.torneza.android;

public class MainActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
