// Stand-in for Google Pay's PaymentMethodToken: the gateway's token for the chosen card, as text.
package com.google.android.gms.wallet;

public final class PaymentMethodToken {

    private final String token;

    PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
