/*
 * Holds a name, an id and a parent id that the only constructor sets; no method changes them
 * afterwards.
 */
package com.zaldelor.cashregister.bean;

/**
 * A clothing category tab (local, not from JSON).
 */
public class ChooseClothingItem {

    private String name;
    private String id;
    private String parentId;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * Arguments are stored as given, null included.
     */
    public ChooseClothingItem(String name, String id, String parentId) {
        this.name = name;
        this.id = id;
        this.parentId = parentId;
    }
}
