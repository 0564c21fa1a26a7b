/*
 * Contract Loader reports to: a parsed success, a body with a non-success status, or a transport
 * failure.
 */
package sg.qi.searchapp.apiservice;

import retrofit2.Call;

import sg.qi.searchapp.apiservice.response.BasicResponse;

public interface ApiResponseInterface<T> {
    void onResponse(Call<T> call, T response, boolean showLoading);
    void onError(BasicResponse errorResponse);
    void onFailure(Call<T> call, Throwable t);
}
