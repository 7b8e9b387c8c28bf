/*
 * Callback with two methods: a JSON string on success, an error string otherwise.
 */
package com.jalrerio.interfaces;

public interface CartAddCallback {

    void onAddedSuccessfully(String json);

    void onError(String error);
}
