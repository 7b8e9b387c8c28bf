package com.jalrerio.models;

/**
 * Gson target of one entry of CategoryDetail_model's "record" list.
 */
public class RecordModel {
}
