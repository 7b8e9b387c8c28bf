/*
 * Holds the numeric error codes as string constants, one for each code from 1004 to 1017, for
 * other classes to put in their messages.
 */
package com.jalrerio.utils;

/**
 * Codes shown in error messages so a report names the failing step.
 */
public class ErrorCode {
    /**
     * Each value is a plain string of the digits in the constant's name, so it can be joined into
     * text without conversion.
     */
    public static final String ERROR_CODE_1004 = "1004";
    public static final String ERROR_CODE_1005 = "1005";
    public static final String ERROR_CODE_1006 = "1006";
    public static final String ERROR_CODE_1007 = "1007";
    public static final String ERROR_CODE_1008 = "1008";
    public static final String ERROR_CODE_1009 = "1009";
    public static final String ERROR_CODE_1010 = "1010";
    public static final String ERROR_CODE_1011 = "1011";
    public static final String ERROR_CODE_1012 = "1012";
    public static final String ERROR_CODE_1013 = "1013";
    public static final String ERROR_CODE_1014 = "1014";
    public static final String ERROR_CODE_1015 = "1015";
    public static final String ERROR_CODE_1016 = "1016";
    public static final String ERROR_CODE_1017 = "1017";
}
