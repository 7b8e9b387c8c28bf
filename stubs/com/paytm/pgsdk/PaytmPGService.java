// Stand-in for com.paytm.pgsdk.PaytmPGService (Paytm all-in-one PG SDK 1.x, not served). No
// gateway is reached and nobody pays: every transaction answers TXN_FAILURE, unless a test has
// called answerPaidForTest(true) for the next one.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {
    private static volatile boolean answerPaid;
    private PaytmOrder order;

    public static PaytmPGService getStagingService() {
        return new PaytmPGService();
    }

    /**
     * Same as staging here, unlike Paytm, whose production service reaches the live gateway
     * instead of the test one.
     */
    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /** Test hook: true makes the next transaction answer paid (TXN_SUCCESS); false undoes it. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public synchronized void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
            boolean sendAllChecksumResponseParamsToPG, PaytmPaymentTransactionCallback callback) {
        Bundle response = new Bundle();
        response.putString("ORDERID", order.params.get("ORDER_ID"));
        response.putString("TXNAMOUNT", order.params.get("TXN_AMOUNT"));
        if (answerPaid) {
            answerPaid = false;
            long now = System.currentTimeMillis();
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("RESPMSG", "Txn Success");
            response.putString("TXNID", "TXN" + now);
            response.putString("BANKTXNID", "BANK" + now);
            response.putString("BANKNAME", "WALLET");
            response.putString("GATEWAYNAME", "WALLET");
            response.putString("CHECKSUMHASH", order.params.get("CHECKSUMHASH"));
        } else {
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("RESPMSG", "Payment not completed.");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
    }
}
