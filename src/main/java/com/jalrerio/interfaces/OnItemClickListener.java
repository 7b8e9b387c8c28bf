/*
 * Single-method listener that hands one Catalog_model to its implementer.
 */
package com.jalrerio.interfaces;

import com.jalrerio.models.Catalog_model;

public interface OnItemClickListener {

    void onRecyclerItemClick(Catalog_model catalog);

}
