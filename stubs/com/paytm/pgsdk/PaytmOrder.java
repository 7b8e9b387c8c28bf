// Stand-in for com.paytm.pgsdk.PaytmOrder (Paytm all-in-one PG SDK 1.x, not served).
package com.paytm.pgsdk;

import java.util.HashMap;

/** The order parameters (MID, ORDER_ID, TXN_AMOUNT, CHECKSUMHASH, ...) sent to the gateway. */
public class PaytmOrder {
    final HashMap<String, String> params;

    public PaytmOrder(HashMap<String, String> params) {
        this.params = params;
    }
}
