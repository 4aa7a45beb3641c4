package com.torneza.android.secondhouse.interf;

public interface MyFocusComponent {
}
