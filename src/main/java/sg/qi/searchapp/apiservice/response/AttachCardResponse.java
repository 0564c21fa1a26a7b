package sg.qi.searchapp.apiservice.response;

import com.google.gson.annotations.SerializedName;

import sg.qi.searchapp.model.CardTokenModel;

/**
 * Answer to attaching a card to a customer: the card token.
 */
public class AttachCardResponse extends BasicResponse {

    /**
     * Gson leaves this null when the body has no "data" key, so check the status first.
     */
    @SerializedName("data")
    private CardTokenModel data;

    public CardTokenModel getData() {
        return data;
    }
}
