package com.torneza.view.pickerview;

public class OptionsPickerView<T> {
}
