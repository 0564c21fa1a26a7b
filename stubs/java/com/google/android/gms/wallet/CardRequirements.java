// Stand-in for Google Pay's CardRequirements: the card networks a payment accepts.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardRequirements {

    private final List<Integer> allowedCardNetworks;

    private CardRequirements(List<Integer> allowedCardNetworks) {
        this.allowedCardNetworks = allowedCardNetworks;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<Integer> allowedCardNetworks = new ArrayList<>();

        public Builder addAllowedCardNetworks(Collection<Integer> cardNetworks) {
            allowedCardNetworks.addAll(cardNetworks);
            return this;
        }

        public CardRequirements build() {
            return new CardRequirements(new ArrayList<>(allowedCardNetworks));
        }
    }
}
