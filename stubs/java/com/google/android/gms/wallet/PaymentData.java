// Stand-in for Google Pay's PaymentData: what a completed payment sheet returns in its result
// intent. The stand-in payments client never completes a sheet, so no result carries one.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {

    static final String EXTRA_PAYMENT_METHOD_TOKEN = "com.google.android.gms.wallet.PaymentData.token";

    private final PaymentMethodToken paymentMethodToken;

    private PaymentData(PaymentMethodToken paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    /** Null when the intent carries no payment data. */
    public static PaymentData getFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_PAYMENT_METHOD_TOKEN) == null) {
            return null;
        }
        return new PaymentData(new PaymentMethodToken(data.getStringExtra(EXTRA_PAYMENT_METHOD_TOKEN)));
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}
