/*
 * Holds a previous and a next fragment identifier, set once through the constructor and zero by
 * default.
 */
package com.jalrerio.application;

public class FragmentChange_Model {
    private int prevFragment = 0;
    private int nextFragment = 0;

    /**
     * Model Class for managing fragment transaction
     */
    public FragmentChange_Model(int prevFragment, int nextFragment) {
        this.prevFragment = prevFragment;
        this.nextFragment = nextFragment;
    }

}
