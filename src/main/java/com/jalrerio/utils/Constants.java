/*
 * Shared string constants: SimpleDateFormat patterns, the click-action values and notification
 * channel ids and names matched by the messaging service, and folder and preference keys.
 */
package com.jalrerio.utils;

public class Constants {
    public static String TYPE_ADD = "add";
    public static String TYPE_EDIT = "edit";
    /**
     * Matches server timestamps that carry a numeric zone offset; the T is quoted so it is read as
     * a literal.
     */
    public static String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static String DATE = "dd-MMMM-yyyy";
    public static String DATE_AND_TIME = "dd-MMMM-yyyy h:mm a";

    public static final String LINK_TYPE_CATALOG = "catalog_detail";
    public static final String LINK_TYPE_OFFERS = "offers";
    public static final String LINK_TYPE_TAMBOLA = "tambola";

    public static final String GENERAL_NOTIFICATION_ID = "general";
    public static final String CATALOG_NOTIFICATION_ID = "catalogs";

    public static final String GENERAL_NOTIFICATION_NAME = "General";
    public static final String CATALOG_NOTIFICATION_NAME = "Catalogs";

    public static final String APP_FOLDER_NAME = "Reseller_Mantra";

    public static String PREF_LANGUAGE = "pref_language";


}
