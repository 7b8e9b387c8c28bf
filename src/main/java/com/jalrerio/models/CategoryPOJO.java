package com.jalrerio.models;

/**
 * Gson target of one entry of the category screen's "record" list; its rows are shown by
 * SubCategoryMultiAdapter.
 */
public class CategoryPOJO {
}
