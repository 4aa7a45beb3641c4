// Stand-in for the bigkoo picker view's item interface: the text a picker shows for an item.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
