package sg.qi.searchapp.apiservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * Base of every server answer: Loader casts each body to it and reads the status ("ok" or
 * "SERVER_MESSAGE" for success, else one of the ApiField error statuses). The message is the
 * server's own text for that status, when it sends one.
 */
public class BasicResponse {

    /**
     * Subclasses add only their own "data" field. These two keys are shared by every answer.
     */
    @SerializedName("status")
    private String status;

    /**
     * This is null when the server sends no "message" key.
     */
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
