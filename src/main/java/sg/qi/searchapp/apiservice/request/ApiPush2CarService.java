/*
 * Sends one place to a single vehicle: vehicle_id, place_id, name, time and language are stored at
 * construction, and run turns them into a Push2CarParam for pushToCar. The base comes from
 * PreferenceHelper under PUSHTOCAR, as in ApiPush2AllCarService.
 */
package sg.qi.searchapp.apiservice.request;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.Loader;
import sg.qi.searchapp.apiservice.param.Push2CarParam;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.helper.PreferenceHelper;

public class ApiPush2CarService extends Loader<BasicResponse> {

    private String vehicle_id;
    private String place_id;
    private String name;
    private String language;
    /**
     * Milliseconds; run sends time/1000 with integer truncation, so 61999 becomes 61.
     */
    private long time;

    /**
     * Here time comes before language in the argument list, the reverse of ApiPush2AllCarService.
     */
    public ApiPush2CarService(
            Activity activity,
            FragmentManager fragmentManager,
            String vehicle_id,
            String place_id,
            String name,
            long time,
            String language,
            ApiResponseInterface<BasicResponse> apiResponseInterface) {

        super(PreferenceHelper.getDiscoveryService(activity, "PUSHTOCAR"),
                activity, fragmentManager, apiResponseInterface, true, false, null);
        this.vehicle_id = vehicle_id;
        this.place_id = place_id;
        this.name = name;
        this.language = language;
        this.time = time;
    }

    @Override
    public void run() {
        super.run();
        // The request takes the time in seconds
        Push2CarParam push2CarParam = new Push2CarParam(vehicle_id,place_id,name,time/1000,language);
        apiInterface.pushToCar(push2CarParam).enqueue(callback);
    }
}
