/*
 * Body for pushToCar and pushToAllCars. It carries the text to deliver, the target device id, the
 * sender, a numeric transaction id and a language.
 */
package sg.qi.searchapp.apiservice.param;

import com.google.gson.annotations.SerializedName;

public class Push2CarParam {

       /**
        * The Java name vehicleId is sent under the key "deviceid", the same string as
        * ApiField.VEHICLE_ID. The text field holds what the constructor and setter call
        * searchData.
        */
       @SerializedName("deviceid")
       private String vehicleId;

       @SerializedName("text")
       private String text;

       @SerializedName("transaction_id")
       private long transactionId;

    @SerializedName("sender")
    private String sender;

    @SerializedName("language")
    private String language;

    public String getLanguage() {
        return language;
    }

    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setText(String searchData) {
        this.text = searchData;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * The only constructor fills every field, so each instance starts complete. transactionId is a
     * primitive long and is always sent.
     */
    public Push2CarParam(String vehicleId, String searchData, String sender,long transactionId,String language) {
        this.vehicleId = vehicleId;
        this.text = searchData;
        this.sender=sender;
        this.transactionId=transactionId;
        this.language=language;
    }

}
