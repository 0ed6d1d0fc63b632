/*
 * A node of the region tree. It holds a value and a label, plus children that hold the next level
 * down. Deeper levels are reached by walking getChildren from the top nodes, and the picker shows
 * each node through getPickerViewText.
 */
package com.zaldelor.cashregister.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One node of the province/city/district tree in assets/province.json.
 */
public class addressBean implements IPickerViewData {

    private String value;
    private String label;
    private List<addressBean> children;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<addressBean> getChildren() {
        return children;
    }

    /**
     * Text the region picker shows for this node.
     */
    @Override
    public String getPickerViewText() {
        return label;
    }
}
