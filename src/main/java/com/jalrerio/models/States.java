package com.jalrerio.models;

/**
 * Gson target of one entry of the "states" list (StateListResponse).
 */
public class States {
}
