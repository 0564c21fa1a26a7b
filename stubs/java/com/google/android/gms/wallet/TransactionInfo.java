// Stand-in for Google Pay's TransactionInfo: the price asked for, its currency and price status
// (no payment sheet opens here, so nothing reads them).
package com.google.android.gms.wallet;

public final class TransactionInfo {

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder setTotalPrice(String totalPrice) {
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            return this;
        }

        public Builder setTotalPriceStatus(int totalPriceStatus) {
            return this;
        }

        public TransactionInfo build() {
            return new TransactionInfo();
        }
    }
}
