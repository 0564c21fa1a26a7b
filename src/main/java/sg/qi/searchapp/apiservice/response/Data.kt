/*
 * Gson model with two optional string fields, read from the JSON keys "url" and "payment_status";
 * a field stays null when its key is absent.
 */
package sg.qi.searchapp.apiservice.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class Data {
  @SerializedName("url") @Expose
  public var url: String? = null
  @SerializedName("payment_status") @Expose
  public var paymentStatus: String? = null
}
