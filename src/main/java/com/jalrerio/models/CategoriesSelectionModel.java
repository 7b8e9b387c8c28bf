package com.jalrerio.models;

/**
 * Holds one category choice and whether it is picked. It is not built from JSON.
 */
public class CategoriesSelectionModel {

    private String category;
    /**
     * Starts false so that getSelected() can be unboxed. Calling setSelected(null) brings back
     * null.
     */
    private Boolean isSelected = false;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
