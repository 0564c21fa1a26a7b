/*
 * Holds one place-autocomplete result parsed by Gson and derives a display name and address from
 * its terms list. getName takes the first term and getAddress joins the remaining ones, each
 * caching its result in a private field the first time it is computed.
 */
package sg.qi.searchapp.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AutoCompletePlace {

    @SerializedName("description")
    private String description;
    @SerializedName("place_id")
    private String placeId;
    @SerializedName("terms")
    private ArrayList<Term> terms;
    @SerializedName("types")
    private ArrayList<String> types;
    private String realAddress;
    private String realName;

    public String getAddress() {

        if( !TextUtils.isEmpty( realAddress ) )  {
            return realAddress;
        }

       // No terms gives "NA", which is cached so later calls return it without recomputing.
       if( terms == null ||  terms.size() == 0 ) {
           realAddress = "NA";
           return realAddress;
       }

        StringBuilder address = new StringBuilder();

        // With one term the address equals the name; otherwise the first term is skipped, so terms
        // [Cafe, Main St, Springfield] give the name "Cafe" and the address "Main St,
        // Springfield".
        if( terms.size() == 1 ) {
            address = address.append( terms.get( 0 ).getValue() );
        } else {
            for( int i = 1; i < terms.size(); i++ ) {
                address = address.append( terms.get( i ).getValue() );
                if( i != terms.size() - 1 ) {
                    address = address.append( ", " );
                }
            }
        }

        // Cached, so a later setTerms call does not change the address returned; getName caches
        // realName the same way.
        realAddress = address.toString();
        return realAddress;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {

       if( !TextUtils.isEmpty( realName ) ) {
           return realName;
       }

       if( terms == null ||  terms.size() == 0 ) {
           realName = "NA";
           return realName;
       }

       realName =  terms.get( 0 ).getValue();
        return realName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public ArrayList<Term> getTerms() {
        return terms;
    }

    public ArrayList<String> getTypes() {
        return types;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setTerms(ArrayList<Term> terms) {
        this.terms = terms;
    }

    public void setTypes(ArrayList<String> types) {
        this.types = types;
    }
}
