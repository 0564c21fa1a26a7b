/*
 * Carries one card token, mapped by Gson to and from the JSON field card_token.
 */
package sg.qi.searchapp.model;

import com.google.gson.annotations.SerializedName;

public class CardTokenModel {

    @SerializedName("card_token")
    private String card_token;

    public String getCard_Token() {
        return card_token;
    }

    public void setCard_token(String card_token) {
        this.card_token = card_token;
    }
}
