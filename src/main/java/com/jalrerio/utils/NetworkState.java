package com.jalrerio.utils;

/**
 * Load state posted by the paged data sources.
 */
public enum NetworkState {
    LOADING, INITIAL_LOADING, SUCCESS, ERROR, NODATA
}
