package com.jalrerio.utils;

/**
 * Built when the invite link is shared; the link itself is made in HomeActivity.
 */
public class FirebaseDynamicLink {
}
