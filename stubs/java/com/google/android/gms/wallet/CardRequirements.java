// Stand-in for Google Pay's CardRequirements: the card networks a payment accepts (no payment
// sheet opens here, so nothing reads them).
package com.google.android.gms.wallet;

import java.util.Collection;

public final class CardRequirements {

    private CardRequirements() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder addAllowedCardNetworks(Collection<Integer> cardNetworks) {
            return this;
        }

        public CardRequirements build() {
            return new CardRequirements();
        }
    }
}
