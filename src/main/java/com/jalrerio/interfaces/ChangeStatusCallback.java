/*
 * Single-method callback passing an action string, an OrderModel and its position.
 */
package com.jalrerio.interfaces;

import com.jalrerio.models.OrderModel;

public interface ChangeStatusCallback {
    void onChange(String v_action, OrderModel order, int position);
}
