/*
 * Pairs a stock label with a selection flag and has no JSON mapping. The constructor overwrites
 * the false default, so passing null leaves the flag null.
 */
package com.jalrerio.models;

public class StockSelectionModel {
    private String stock;
    private Boolean isSelected = false;
    public StockSelectionModel(String stock, Boolean isSelected) {
        this.stock = stock;
        this.isSelected = isSelected;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
