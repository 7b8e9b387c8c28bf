/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.jalrerio;

public class DataBindingInfo {
}
