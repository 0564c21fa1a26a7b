// Stand-in for the Stripe Android SDK's Token: the id Stripe gives a card, with the card it stands for.
package com.stripe.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Token {

    private final String id;
    private final Card card;

    public Token(String id, Card card) {
        this.id = id;
        this.card = card;
    }

    public String getId() {
        return id;
    }

    public Card getCard() {
        return card;
    }

    /**
     * Reads a token from Stripe's JSON form ({"id": ..., "card": {"brand": ..., "last4": ...}}), as
     * Google Pay hands it over; null when the text is not such a token.
     */
    public static Token fromString(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONObject card = object.optJSONObject("card");
            return new Token(object.getString("id"),
                    card == null ? null : Card.fromBrandAndLast4(card.optString("brand"), card.optString("last4")));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
