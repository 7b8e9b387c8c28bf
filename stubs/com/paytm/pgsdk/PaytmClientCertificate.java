// Stand-in for com.paytm.pgsdk.PaytmClientCertificate (Paytm all-in-one PG SDK 1.x, not served).
// The app passes none.
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
