/*
 * Sends one place to a list of vehicles. The constructor stores the vehicle id list string, place
 * id, name, language and a time in milliseconds. run then builds a Push2CarParam and queues
 * pushToAllCars. The base comes from PreferenceHelper under the PUSHTOCAR key.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.param.Push2CarParam;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.helper.PreferenceHelper;

public class ApiPush2AllCarService extends Loader<BasicResponse> {

    private String vehicleIdListString;
    private String placeId;
    private String name;
    private String language;
    /**
     * Stored in milliseconds; run divides by 1000 with integer division, so 90500 becomes 90 and
     * 999 becomes 0.
     */
    private final long timeInMillis;

    /**
     * Callers pass language before timeInMillis, while Push2CarParam takes the time before the
     * language.
     */
    public ApiPush2AllCarService(
            Activity activity,
            FragmentManager fragmentManager,
            String vehicleIdListString,
            String placeId,
            String name,
            String language,
            long timeInMillis,
            ApiResponseInterface<BasicResponse> apiResponseInterface) {

        super(PreferenceHelper.getDiscoveryService(activity, "PUSHTOCAR"),
                activity, fragmentManager, apiResponseInterface, true, false, null);
        this.vehicleIdListString = vehicleIdListString;
        this.placeId = placeId;
        this.name = name;
        this.language = language;
        this.timeInMillis = timeInMillis;
    }

    @Override
    public void run() {
        super.run();
        // The request takes the time in seconds
        Push2CarParam push2CarParam = new Push2CarParam(vehicleIdListString, placeId, name, timeInMillis / 1000, language);
        apiInterface.pushToAllCars(push2CarParam).enqueue(callback);
    }
}
