/*
 * Declares the Retrofit endpoints the app calls: vehicle registration, pushing text to one or many
 * cars, place search, autocomplete and details, license and subscription lookups, and customer,
 * card and payment calls. Loader builds an implementation from ApiClient's Retrofit for one base
 * URL, so relative paths such as "pushtocar" resolve against that base. Methods with an @Url
 * argument use the caller's address instead. Gson writes the param and model bodies as JSON and
 * parses replies into the response types. Each method returns a Call, and nothing is sent until
 * that Call is enqueued or executed.
 */
package sg.qi.searchapp.apiservice;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import sg.qi.searchapp.apiservice.param.PaymentDetailsParam;
import sg.qi.searchapp.apiservice.param.PlaceDetailParam;
import sg.qi.searchapp.apiservice.param.PlaceWebSearchParam;
import sg.qi.searchapp.apiservice.param.Push2CarParam;
import sg.qi.searchapp.apiservice.param.RegisterVehicleParam;
import sg.qi.searchapp.apiservice.response.AttachCardResponse;
import sg.qi.searchapp.apiservice.response.AutoCompletePlaceServiceResponse;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.apiservice.response.CreateCustomerResponse;
import sg.qi.searchapp.apiservice.response.Paymentresponse;
import sg.qi.searchapp.apiservice.response.PlaceDetailServiceResponse;
import sg.qi.searchapp.apiservice.response.SearchPlaceServiceResponse;
import sg.qi.searchapp.apiservice.response.VehicleRegistrationResponse;
import sg.qi.searchapp.apiservice.response.getservices.ServiceDiscoveryResponse;
import sg.qi.searchapp.apiservice.response.paymentstatus.PaymentStatusResponse;
import sg.qi.searchapp.model.AttachCardModel;
import sg.qi.searchapp.model.CreateCustomerModel;
import sg.qi.searchapp.model.GoogleMapShareRequestModel;
import sg.qi.searchapp.model.SubscriptionModel;

public interface ApiInterface {
    @Headers({"provider: google","x-api-key:YOUR_API_KEY"})
    @POST
    Call<VehicleRegistrationResponse> registerVehicleByUUID(@Url String url, @Body RegisterVehicleParam registerVehicleParam);
    @Headers({"provider: google","x-api-key:YOUR_API_KEY"})
    @POST
    Call<Void> deregisterVehicleByUUID(@Url String url, @Body RegisterVehicleParam registerVehicleParam);

    @Headers({"provider: google","x-api-key:YOUR_API_KEY"})
    @POST("pushtocar")
    Call<BasicResponse> pushToCar(@Body Push2CarParam push2CarParam);

    @Headers({ApiField.PROVIDER_HEADER,"x-api-key:YOUR_API_KEY"})
    @POST("push_to_multiple_car")
    Call<BasicResponse> pushToAllCars(@Body Push2CarParam push2CarParam);

    @GET("tt/licenses")
    @Headers(ApiField.VERSION_NUMBER)
    Call<ServiceDiscoveryResponse> getServices();

    @Headers({"provider: google","x-api-key:YOUR_API_KEY"})
    @POST("queryautocomplete")
    Call<AutoCompletePlaceServiceResponse> placeAutoCompleteService(@Body PlaceWebSearchParam searchParam);

    @Headers({"provider: google","x-api-key:YOUR_API_KEY"})
    @POST("details")
    Call<PlaceDetailServiceResponse> getPlaceDetail(@Body PlaceDetailParam placeDetailParam);

    @Headers({"provider: google","x-api-key:YOUR_API_KEY"})
    @POST("search")
    Call<SearchPlaceServiceResponse> placeSearchService(@Body PlaceWebSearchParam searchParam);

    @Headers({"provider: google","x-api-key:YOUR_API_KEY"})
    @POST("search_google_map_location")
     Call<SearchPlaceServiceResponse> getGoogleMapSharedLocation(@Body GoogleMapShareRequestModel requestModel);

    /**
     * This hits the same tt/licenses path as getServices with only the version header. It differs
     * in the uuid request header and in which ServiceDiscoveryResponse class Gson fills.
     */
    @GET("tt/licenses")
    @Headers(ApiField.VERSION_NUMBER)
    Call<sg.qi.searchapp.apiservice.response.ServiceDiscoveryResponse> getSubscriptionDetailsAgainstUUID(@Header("uuid") String uuid);

    /**
     * The uuid is put into the path unencoded, so callers must pass a value that is already
     * URL-safe. The raw ResponseBody leaves reading the body to the caller.
     */
    @GET("uuid/{uuid}/subscription_timeline")
    @Headers({"provider: google","x-api-key:YOUR_API_KEY"})
    Call<ResponseBody> getSubscriptionTimeLineByUUID(@Path(value = "uuid", encoded = true) String uuid);

    @GET()
    Call<PaymentStatusResponse> getPaymentDetails(@Url String url);

    @Headers({"provider: google","x-api-key:YOUR_API_KEY"})
    @POST()
    Call<Paymentresponse> authenticatePayment(@Url String url,   @Body PaymentDetailsParam paymentDetailsParam);

    @GET
    @Headers({"provider: google","x-api-key:YOUR_API_KEY"})
    Call<SubscriptionModel> getSubscriptionListByUUID(@Url String address, @Query(value = ApiField.LANGUAGE, encoded = true) String language,@Query(value ="uuid",encoded = true)String uuid);

    /**
     * Relative api/v1 paths resolve against the base URL given to Loader, so these calls work only
     * through a Loader built with the base address that serves them.
     */
    @Headers({"provider: google","x-api-key:YOUR_API_KEY"})
    @POST("api/v1/create_customer")
    Call<CreateCustomerResponse> createCustomer(@Body CreateCustomerModel createCustomerModel);

    @POST("api/v1/payment")
    Call<Paymentresponse> makePayment(@Body PaymentDetailsParam paymentDetailsParam);

    @Headers({"provider: google","x-api-key:YOUR_API_KEY"})
    @POST("api/v1/attach_card")
    Call<AttachCardResponse> attachCardToCustomer(@Body AttachCardModel attachCardModel);

}
