// Stand-in for Google Pay's TransactionInfo: the price asked for, its currency and price status.
package com.google.android.gms.wallet;

public final class TransactionInfo {

    private String totalPrice;
    private String currencyCode;
    private int totalPriceStatus;

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final TransactionInfo info = new TransactionInfo();

        public Builder setTotalPrice(String totalPrice) {
            info.totalPrice = totalPrice;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            info.currencyCode = currencyCode;
            return this;
        }

        public Builder setTotalPriceStatus(int totalPriceStatus) {
            info.totalPriceStatus = totalPriceStatus;
            return this;
        }

        public TransactionInfo build() {
            return info;
        }
    }
}
