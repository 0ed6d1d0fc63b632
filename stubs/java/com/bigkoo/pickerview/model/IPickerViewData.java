// Stand-in for Android-PickerView's IPickerViewData: the text an option item shows on its wheel.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
