// Stand-in for Google Pay's PaymentMethodTokenizationParameters: how the card is turned into a
// token (here through a payment gateway) and the gateway's parameters; nothing reads them here.
package com.google.android.gms.wallet;

public final class PaymentMethodTokenizationParameters {

    private PaymentMethodTokenizationParameters() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder setPaymentMethodTokenizationType(int tokenizationType) {
            return this;
        }

        public Builder addParameter(String name, String value) {
            return this;
        }

        public PaymentMethodTokenizationParameters build() {
            return new PaymentMethodTokenizationParameters();
        }
    }
}
