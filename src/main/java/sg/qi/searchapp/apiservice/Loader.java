/*
 * Base for API requests: the constructor builds an ApiInterface against the given base URL, and
 * run() may open a progress dialog. When a Retrofit call reports to callback, it ends that dialog
 * and hands the result to the listener. Results are delivered only while the listener and activity
 * are set and the activity is not finishing. The baseLoading flag is passed to onResponse
 * untouched.
 */
package sg.qi.searchapp.apiservice;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sg.qi.push2car.screen.yourvehiclelist.YourVehicleListPresenter;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.listener.OnDialogBackPress;
import sg.qi.searchapp.view.CustomProgressDialog;

public class Loader<T> {


    protected FragmentManager fragmentManager;
    protected boolean baseLoading;
    protected boolean showLoading;
    protected CustomProgressDialog progressDialog;
    protected Activity activity;
    protected ApiResponseInterface<T> listener;
    protected ApiInterface apiInterface;
    private OnDialogBackPress onDialogBackPress;


    /**
     * ApiClient's callback executor posts to the main looper, so these methods run on the main
     * thread and the listener may touch views.
     */
    protected Callback<T> callback = new Callback<T>() {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (progressDialog != null) {
                progressDialog.setEnd(true);
            }
            // T must be BasicResponse or a subclass, or this cast throws ClassCastException.
            BasicResponse basicResponse = (BasicResponse) response.body();
            if (listener != null && activity != null && !activity.isFinishing()) {
                // A status of "ok" or "SERVER_MESSAGE", in any case, counts as success. For
                // example, a body with status "INVALID_REQUEST" falls to the else branch and goes
                // to onError.
                if (basicResponse != null && ("ok".equalsIgnoreCase(basicResponse.getStatus()) || "SERVER_MESSAGE".equalsIgnoreCase(basicResponse.getStatus()))) {
                    listener.onResponse(call, response.body(), baseLoading);
                } else if (basicResponse == null) {
                    basicResponse = new BasicResponse();
                    basicResponse.setStatus(ApiField.ERROR_UNKNOWN_ERROR);
                    listener.onError(basicResponse);
                } else {
                    // While the static flag in YourVehicleListPresenter is set, non-success bodies
                    // also go to onResponse, so that caller reads the status itself.
                    if(YourVehicleListPresenter.isCheckingLicenseForVehicles)
                        listener.onResponse(call, response.body(), baseLoading);
                    else
                        listener.onError(basicResponse);
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            if (progressDialog != null) {
                progressDialog.setEnd(true);
            }
            // Results that arrive after the activity starts finishing are dropped, though the
            // dialog is still ended above.
            if (listener != null && activity != null && !activity.isFinishing()) {
                listener.onFailure(call, t);
            }
        }
    };

    public Loader(String baseURL, Activity activity, FragmentManager fragmentManager, ApiResponseInterface<T> listener, boolean baseLoading, boolean showLoading, OnDialogBackPress onDialogBackPress) {
        this.activity = activity;
        this.baseLoading = baseLoading;
        this.showLoading = showLoading;
        this.apiInterface = ApiClient.getClient(baseURL).create(ApiInterface.class);
        this.listener = listener;
        this.fragmentManager = fragmentManager;
        this.onDialogBackPress = onDialogBackPress;
    }

    /**
     * Exceptions from creating or showing the dialog are swallowed, so progressDialog may stay
     * null, which both callback methods tolerate.
     */
    public void run() {
        if (showLoading) {
            try {
                progressDialog = new CustomProgressDialog(activity, fragmentManager, onDialogBackPress);
                progressDialog.execute("");
            } catch (Exception e) {
            }

        }
    }


}
