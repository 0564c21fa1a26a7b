// Stand-in for Google Pay's PaymentDataRequest: what the payment sheet is asked to collect.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

public final class PaymentDataRequest {

    private TransactionInfo transactionInfo;
    private final List<Integer> allowedPaymentMethods = new ArrayList<>();
    private CardRequirements cardRequirements;
    private PaymentMethodTokenizationParameters tokenizationParameters;

    private PaymentDataRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final PaymentDataRequest request = new PaymentDataRequest();

        public Builder setTransactionInfo(TransactionInfo transactionInfo) {
            request.transactionInfo = transactionInfo;
            return this;
        }

        public Builder addAllowedPaymentMethod(int paymentMethod) {
            request.allowedPaymentMethods.add(paymentMethod);
            return this;
        }

        public Builder setCardRequirements(CardRequirements cardRequirements) {
            request.cardRequirements = cardRequirements;
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
            request.tokenizationParameters = parameters;
            return this;
        }

        public PaymentDataRequest build() {
            return request;
        }
    }
}
