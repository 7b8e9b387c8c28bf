/*
 * Pairs an occupation name with a selection flag that starts false, so each new instance reads as
 * unselected until setSelected changes it.
 */
package com.jalrerio.models;

public class OccupationSelectionModel {

    private String occupation;
    private Boolean isSelected=false;

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
