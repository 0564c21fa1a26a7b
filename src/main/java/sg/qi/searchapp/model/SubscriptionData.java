/*
 * Read-only plan record that Gson fills from the JSON keys named in the annotations. There are no
 * setters, so values come only from deserialization, and a key missing from the JSON leaves its
 * field at null or 0.
 */
package sg.qi.searchapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson subscription plan. The id and amount come as strings; the period is recurring_period units
 * of recurring_period_uom ("days", "months" or "years").
 */
public class SubscriptionData {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("amount")
    private String amount;
    @SerializedName("currency")
    private String currency;
    /**
     * A missing recurring_period becomes 0, which cannot be told apart from an explicit zero.
     */
    @SerializedName("recurring_period")
    private int recurring_period;
    @SerializedName("recurring_period_uom")
    private String recurring_period_uom;

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRecurring_period() {
        return recurring_period;
    }

    public String getRecurring_period_uom() {
        return recurring_period_uom;
    }
}
