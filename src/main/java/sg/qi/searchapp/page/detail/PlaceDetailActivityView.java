/*
 * Runs the view side of the place detail screen: it binds widgets from the host activity, creates
 * the presenter, reads the intent extras and registers itself on EventBus. The host must construct
 * it after setting its layout, call initViews to load the place, forward lifecycle and permission
 * callbacks, and call onDestroy to unregister. The place comes from the presenter or, when it has
 * no info yet, from ApiGetPlaceDetailService or a retry dialog. Voice mode drives a lazily built
 * Str whose results go to presenter.process. Push-to-car requests run through API services and
 * Push2CarResponseEvent, and three boolean flags decide what the floating button shows.
 */
package sg.qi.searchapp.page.detail;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import sg.qi.bluetooth.Push2CarRepository;
import sg.qi.bluetooth.event.Push2CarResponseEvent;
import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.screen.dialogvehiclelist.DialogVehicleListFragment;
import sg.qi.searchapp.R;
import sg.qi.searchapp.apiservice.ApiField;
import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.request.ApiGetPlaceDetailService;
import sg.qi.searchapp.apiservice.request.ApiPush2AllCarService;
import sg.qi.searchapp.apiservice.request.ApiPush2CarService;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.apiservice.response.PlaceDetailServiceResponse;
import sg.qi.searchapp.db.Push2CarPlace;
import sg.qi.searchapp.event.CountingFinishEvent;
import sg.qi.searchapp.event.PermissionGrantedEvent;
import sg.qi.searchapp.event.PlaceDetailActivityDismissRequest;
import sg.qi.searchapp.event.RenewalSuccessEvent;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.fragment.NoInternetConnectionDialogFragment;
import sg.qi.searchapp.helper.ActivityHelper;
import sg.qi.searchapp.helper.DialogHelper;
import sg.qi.searchapp.helper.PreferenceHelper;
import sg.qi.searchapp.helper.ShowCaseHelper;
import sg.qi.searchapp.listener.OnDialogBackPress;
import sg.qi.searchapp.model.Place;
import sg.qi.searchapp.page.cardetails.AddCarActivity;
import sg.qi.searchapp.page.fullphotos.FullViewPhotoListFragment;
import sg.qi.searchapp.page.main.MainActivity;
import sg.qi.searchapp.page.review.PlaceReviewFragment;
import sg.qi.searchapp.page.str.Action;
import sg.qi.searchapp.page.str.Speech;
import sg.qi.searchapp.page.str.Str;
import sg.qi.searchapp.page.str.StrCallback;
import sg.qi.searchapp.view.CustomViewPager;
import sg.qi.searchapp.view.ListingByView;
import sg.qi.searchapp.view.PlaceHeaderInfoView;
import sg.qi.searchapp.view.wave_with_countdownV2.WaveTimerAnimatedCustomView;

/**
 * Holds no lifecycle of its own; every lifecycle step reaches it through the contract methods the
 * activity calls.
 */
public class PlaceDetailActivityView implements PlaceDetailActivityContract.View {

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.header_info)
    public PlaceHeaderInfoView placeHeaderInfoView;
    @BindView(R.id.view_listing_by)
    ListingByView listingByView;
    /**
     * Not bound by ButterKnife: initViews looks it up by id, so it is null until then, and
     * hasFocus and showPushToCarDialogFragment must run after initViews. Its child fragment
     * manager also hosts the vehicle list dialog.
     */
    public PlaceReviewFragment placeReviewFragment;
    @BindView(R.id.title)
    TextView tvTitleDetail;
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.iv_top_detail)
    public CustomViewPager vpTopImages;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.action_button_push2car)
    public FloatingActionButton floatingActionButton;
    @BindView(R.id.progress_view)
    CircularProgressView progressView;
    @BindView(R.id.tv_push2car_success)
    TextView tv_pushSuccess;

    @BindView(R.id.vwLayerToHide)
    View vwLayerToHide;
    @BindView(R.id.waveCntView)
    WaveTimerAnimatedCustomView waveCountDownTimerCombinedView;
    /**
     * True from showPush2CarProgress until showPush2CarSuccess or showPush2CarFailure. While it is
     * set, button taps are ignored and the progress spinner may reappear when the app bar expands.
     */
    private boolean isPush2CarInProgress = false;
    /**
     * Set while the button shows the success drawable, so the next tap restores the normal button
     * instead of starting another push.
     */
    private boolean isFabGreenCheckmark = false;
    /**
     * Set by the API callbacks; when true, onPush2CarResponseEvent shows success even if the event
     * itself reports failure.
     */
    private boolean isPush2CarApiSuccess = false;

    private PlaceDetailActivity activity;
    private PlaceDetailActivityContract.Presenter presenter;
    private ShowCaseHelper showCaseHelper;

    /**
     * Set by handleNoInternetConnectionSituation; it stops onResume from starting speech and is
     * consumed by internetResumedSituation.
     */
    private boolean wasNoNetSituationHandledPreviously = false;

    /**
     * Removes the view that covers the details until a place is filled in; fillPlaceDetail calls
     * it before checking the place.
     */
    private void clearOutHidingLayerAndExposeDetails() {
        vwLayerToHide.setVisibility(View.GONE);
    }

    /**
     * Only tap events are wired here; the image list itself is set in fillPlaceDetail.
     */
    private void initHeaderImages() {
        vpTopImages.setOnItemClickListener(new CustomViewPager.OnItemClickListener() {
            @Override
            public void onItemClick() {
                onTopImageTap();
            }
        });

    }

    /**
     * Filled by generateBundleInfo; when it is null or empty, initViews closes the screen through
     * invalidPlace.
     */
    private String placeIdFromBundle;
    private String contentProviderFromBundle;

    /**
     * The presenter must exist before generateBundleInfo because that method stores the voice flag
     * on it. ButterKnife binds against the activity's current views, so the activity layout must
     * already be set. Registration on EventBus comes last and is undone only in onDestroy.
     */
    public PlaceDetailActivityView(PlaceDetailActivity activity) {
        nullifyStr();

        this.activity = activity;
        this.presenter = new PlaceDetailActivityPresenter(this.activity.getApplicationContext(), this);
        generateBundleInfo(this.activity.getIntent().getExtras());

        ButterKnife.bind(this, this.activity);

        showCaseHelper = new ShowCaseHelper(activity);

        EventBus.getDefault().register(this);
    }

    /**
     * Does nothing when no toolbar is bound. The offset listener fades the header images as the
     * bar collapses: with a total scroll range of 400 and an offset of -100, range is 0.25 and
     * alpha becomes 0.75; at -400 the images are invisible. Any offset other than 0 hides the
     * title and spinner, and only a fully expanded bar shows them again, with the spinner only
     * while a push is in progress.
     */
    private void initToolbars() {
        if (this.toolbar != null) {
            this.activity.setSupportActionBar(this.toolbar);
            ActionBar supportActionBar = this.activity.getSupportActionBar();
            supportActionBar.setHomeAsUpIndicator(R.drawable.asset_back_support7);
            supportActionBar.setDisplayHomeAsUpEnabled(true);

            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (verticalOffset != 0) {
                        float range = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                        vpTopImages.setAlpha(1 - range);
                        tvTitleDetail.setVisibility(View.GONE);
                        progressView.setVisibility(View.GONE);

                    } else {

                        tvTitleDetail.setVisibility(View.VISIBLE);
                        if (isPush2CarInProgress) {
                            progressView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // Loaded from the app assets on each call, then applied to the toolbar title.
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/" + "notosans_regular.ttf");
            Utils.applyFontForToolbarTitle(toolbar, font);
        }
    }

    /**
     * Stops and destroys any recognizer, then clears the field so the next startListening builds a
     * new Str.
     */
    private void nullifyStr() {
        if (this.str != null) {
            this.str.stop();
            this.str.destroy();
        }

        this.str = null;
    }

    /*/
     * Start Of Interface Contract
     */

    @Override
    public void dialPhoneNumber(String phoneNumber) {
        if (presenter.getPlace().isPermanentlyClosed()) {
            startListening();
        } else {
            if (TextUtils.isEmpty(phoneNumber)) {
                if (this.presenter.isVoiceInputActivated()) {
                    str.playAdhocVoiceAndStartListening(this.activity.getApplicationContext().getString(R.string.say_phone_number_unavailable));
                }
            } else {
                placeHeaderInfoView.onClickPhoneNumber();
            }
        }

    }

    @Override
    public void fillPlaceDetail(Place place) {
        clearOutHidingLayerAndExposeDetails();

        if (place.isPlaceInfoAvailable()) {
            placeHeaderInfoView.setName(place.getName());
            collapsingToolbarLayout.setTitle(place.getName());
            // An ARGB value with alpha 00, so the large expanded title is invisible and only the
            // collapsed toolbar title is seen.
            collapsingToolbarLayout.setExpandedTitleColor(Color.parseColor("#00FFFFFF"));
            vpTopImages.setImageUrls(Utils.getImageUrlsFromImageModel(place.getImages()));
            placeHeaderInfoView.setPhoneNumber(place.getPhone());

            if (PlaceDetailActivityPresenter.isComingFromShareScreen) {
                if(place.getName().equalsIgnoreCase("Unknown Address")){
                    tvTitleDetail.setText(activity.getString(R.string.unknownaddress));
                    collapsingToolbarLayout.setTitle(activity.getString(R.string.unknownaddress));
                    if(place.getAddress().equalsIgnoreCase("")){
                        placeHeaderInfoView.setAddress(place.getLat()+", "+place.getLon());
                    }else {
                        placeHeaderInfoView.setAddress(place.getAddress());
                    }
                }
            }else {
                placeHeaderInfoView.setAddress(place.getAddress());
            }

            placeHeaderInfoView.setOperatingHours(place.getPlaceOpeningHours(), place.getUtcOffset(), place.isPermanentlyClosed());
            placeHeaderInfoView.setRate(place.getRating());

            listingByView.setList(place.getHtmlAttribution());
            // Reviews go to the presenter of the fragment found in initViews, so this must run
            // after that lookup.
            placeReviewFragment.getPresenter().setData(place.getReviews());



            // Voice mode resumes listening once the details are on screen; otherwise the showcase
            // helper gets a chance to point out the push-to-car button.
            if (presenter.isVoiceInputActivated()) {
                startListening();
            } else {
                showCaseHelper.checkPush2Car(activity, PlaceDetailActivityView.this);
            }
        }
    }

    @Override
    public void finish() {
        activity.finish();
    }

    /**
     * Null extras leave the place id unset, which makes initViews close the screen. The
     * share-screen flag is a static field on the presenter, so it is shared by all instances and
     * overwritten whenever extras are present; missing keys default to false.
     */
    public void generateBundleInfo(Bundle extras) {
        if (extras != null) {
            this.placeIdFromBundle = extras.getString("place_id");
            this.contentProviderFromBundle = extras.getString("place_provider");
            boolean isVoiceSearchActivated = extras.getBoolean("voice_search_activated", false);
            PlaceDetailActivityPresenter.isComingFromShareScreen = extras.getBoolean("coming_from_share_screen",false);

            presenter.setVoiceInputActivated(isVoiceSearchActivated);
        }
    }

    @Override
    public void goToAddVehicle() {
        // Saves the place and a push-in-progress state in the repository before opening
        // AddCarActivity with request code ADD_CAR_REQUEST, so the push can continue once a car is
        // added.
        Push2CarRepository.setPlaceIdToPush(presenter.getPlace().getId());
        Push2CarRepository.setIsPush2CarInProgress(true);
        Push2CarRepository.setPlaceToPush(presenter.getPlace());
        Intent intent = new Intent(activity, AddCarActivity.class);
        activity.startActivityForResult(intent, PlaceDetailActivity.ADD_CAR_REQUEST);
    }

    /**
     * Records the outage so that only a later internetResumedSituation restarts voice input; the
     * wave view is set to idle to match the stopped recognizer.
     */
    @Override
    public void handleNoInternetConnectionSituation() {
        wasNoNetSituationHandledPreviously = true;
        if (presenter.isVoiceInputActivated()) {
            stopListening();
            waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.IDLE);
        }
    }

    /**
     * Returns false while the vehicle list dialog is attached. The tag matches the class simple
     * name used in showPushToCarDialogFragment.
     */
    @Override
    public boolean hasFocus() {
        return placeReviewFragment.getChildFragmentManager()
                .findFragmentByTag("DialogVehicleListFragment") == null;
    }

    @Override
    public void initViews() {

        if (TextUtils.isEmpty(placeIdFromBundle))
            invalidPlace();
        else {
            initToolbars();
            initHeaderImages();

            placeReviewFragment = (PlaceReviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_reviews);
            waveCountDownTimerCombinedView.setVisibility(presenter.isVoiceInputActivated() ? View.VISIBLE : View.GONE);

            waveCountDownTimerCombinedView.setWaveListener(new WaveTimerAnimatedCustomView.WaveCountDownInterface() {

                @Override
                public void onCountDownStarted() {
                }

                @Override
                public void onCountDownCompleted() {
                }

                @Override
                public void onHidden() {
                }

                @Override
                public void onListenButtonPressed() {
                    startListening();
                }

                @Override
                public void onIdleButtonPressed() {
                    stopListening();
                }
            });

            refreshPlaceDetail();
        }
    }


    /**
     * Uses the presenter's place when it already has info. Otherwise it fetches only when the
     * network is up and a "PLACES" discovery service is stored in preferences. Failing either
     * check, it shows a no-internet dialog whose retry calls this method again and whose back
     * button finishes the screen.
     */
    private void refreshPlaceDetail() {

        Place currentPlace = presenter.getPlace();

        if (currentPlace.isPlaceInfoAvailable()) {
            fillPlaceDetail(currentPlace);
        } else {
            if (Utils.isNetworkAvailable(activity.getApplicationContext()) && !PreferenceHelper.getDiscoveryService(activity.getApplicationContext(), "PLACES").isEmpty()) {

                new ApiGetPlaceDetailService(activity,
                        activity.getSupportFragmentManager(),
                        placeIdFromBundle,
                        this.contentProviderFromBundle,
                        Utils.getLanguage(),
                        new ApiResponseInterface<PlaceDetailServiceResponse>() {
                            @Override
                            public void onResponse(Call<PlaceDetailServiceResponse> call, PlaceDetailServiceResponse response, boolean isResponseFromCache) {
                                // A null response stores a null place.
                                Place place = response == null ? null : response.getData();
                                presenter.setPlace(place);
                                // Runs the same check again, so a fetched place with info is shown
                                // through fillPlaceDetail; a place without info closes the screen.
                                if (place != null && place.isPlaceInfoAvailable())
                                    refreshPlaceDetail();
                                else
                                    invalidPlace();
                            }

                            // Shows the error popup but leaves the screen open; the back-press
                            // listener passed below finishes it.
                            @Override
                            public void onError(BasicResponse response) {
                                DialogHelper.showErrorPopUpOnSpecificScreens(activity, response);
                            }

                            @Override
                            public void onFailure(Call<PlaceDetailServiceResponse> call, Throwable t) {
                                // Wraps the throwable in a BasicResponse with the
                                // internal-exception status so transport failures use the same
                                // popup path as server errors.
                                BasicResponse errorResponse = new BasicResponse();
                                errorResponse.setStatus(ApiField.ERROR_SERVER_INTERNAL_EXCEPTION);
                                DialogHelper.showErrorPopUpOnSpecificScreens(activity, errorResponse);
                            }
                        },
                        new OnDialogBackPress() {
                            @Override
                            public void onBackPressed() {
                                finish();
                            }
                        }
                ).run();
            } else {
                NoInternetConnectionDialogFragment fragment = new NoInternetConnectionDialogFragment(new NoInternetConnectionDialogFragment.OnRetryListener() {
                    @Override
                    public void onBack() {
                        finish();
                    }

                    @Override
                    public void onRetry() {
                        refreshPlaceDetail();
                    }
                });
                fragment.show(activity.getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Acts only after a recorded outage, so a resume without a previous outage leaves voice input
     * alone.
     */
    @Override
    public void internetResumedSituation() {
        if (wasNoNetSituationHandledPreviously) {
            wasNoNetSituationHandledPreviously = false;
            if (presenter.isVoiceInputActivated()) {
                startListening();
                waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.LISTEN);
            }
        }
    }

    /**
     * Shows a short toast, then closes the activity.
     */
    @Override
    public void invalidPlace() {
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.cant_perform_action), Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void locationWillBeSentToTheCar(CarInfo.DeviceInfo deviceInfo, long serverGmtTime) {
        if (presenter.isVoiceInputActivated()) {
            str.playAdhocVoiceAndStartListening(this.activity.getString(R.string.say_location_sent_to_car));
        }
        pushToCar(deviceInfo, serverGmtTime);
    }

    /**
     * Clears the task and opens MainActivity with START_NEW_VOICE_SEARCH set to true;
     * terminateVoiceSearch does the same with TERMINATE_VOICE_SEARCH.
     */
    @Override
    public void newSearch() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("START_NEW_VOICE_SEARCH", true);
        activity.startActivity(intent);
    }

    /**
     * Uses EventBus's default mode, so it runs on the posting thread. Only CALL_PERMISSION grants
     * reach the header view.
     */
    @Subscribe
    public void onCallPermissionGranted(PermissionGrantedEvent permissionGranted) {
        if (permissionGranted != null) {
            if (permissionGranted.getPermission() == PermissionGrantedEvent.CALL_PERMISSION) {
                placeHeaderInfoView.onCallPermissionGranted();
            }
        }
    }

    /**
     * Any non-null event reruns refreshPlaceDetail, which refetches only if the place still lacks
     * info.
     */
    @Subscribe
    public void onCountFinish(CountingFinishEvent countingFinishEvent) {

        if (countingFinishEvent != null) {
            refreshPlaceDetail();
        }

    }

    /**
     * Must be called once so EventBus drops this subscriber. The recognizer is destroyed but the
     * field keeps the reference.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        this.placeHeaderInfoView.onDestroy();
        if (this.str != null) {
            this.str.destroy();
        }
    }

    /**
     * Pairs with onResume, which may restart listening.
     */
    @Override
    public void onPause() {
        stopListening();
    }

    /**
     * Delivered on the main thread because it changes views. Both outcomes return early unless a
     * push is in progress. So when an API response has already shown success and cleared the
     * progress flag, a later event for the same push changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPush2CarResponseEvent(Push2CarResponseEvent response) {
        if (isPush2CarApiSuccess() || (response != null && response.isSuccessful())) {
            showPush2CarSuccess();
        } else {
            showPush2CarFailure();
        }
    }

    /**
     * Three cases: a push is running and the tap is ignored; the success checkmark is shown and
     * the tap resets the button and resumes voice input; otherwise the presenter decides between
     * one vehicle and a vehicle list.
     */
    @OnClick(R.id.action_button_push2car)
    public void onPushToCar() {
        if(isPush2CarInProgress){
            //DO NOTHING IF PUSH2CAR IS IN PROGRESS
            return;
        }

        if(isFabGreenCheckmark){
            floatingActionButton.setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.btn_push2car));
            showFloatingButton();
            isFabGreenCheckmark = false;

            if (presenter.isVoiceInputActivated()) {
                if (waveCountDownTimerCombinedView.getVisibility() == View.GONE) {
                    waveCountDownTimerCombinedView.setVisibility(View.VISIBLE);
                }
                startListening();
            }
        }else {
            presenter.checkNumberOfVehicleIsOnlyOneOrNot();
        }
    }
    @Subscribe
    public void onRenewalSuccessEventReceived(RenewalSuccessEvent event) {
        if (event.getForWhichClass().equalsIgnoreCase(DialogVehicleListFragment.class.getSimpleName())) {

        }
    }

    /**
     * Permission results go to the header view's permission helper, which handles call permission
     * requests.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        placeHeaderInfoView.getPermissionHelper().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Speech restarts only when the vehicle dialog is absent, the place has info, no outage is
     * pending and the header's call dialog is hidden; startListening itself also requires voice
     * mode.
     */
    @Override
    public void onResume() {
        if (
                hasFocus()
                        && presenter.getPlace().isPlaceInfoAvailable()
                        && !wasNoNetSituationHandledPreviously
                        && !placeHeaderInfoView.getIsCallDialogVisible()
        ) {
            startListening();
        }

    }

    /**
     * Any dismiss request closes the activity, whatever its contents.
     */
    @Subscribe
    public void onScreenDismissRequestReceived(PlaceDetailActivityDismissRequest request) {
        finish();
    }

    /**
     * Opens the full-screen photo list at the image currently shown in the pager, only when the
     * place has at least one image.
     */
    public void onTopImageTap() {
        Place currentPlace = this.presenter.getPlace();
        int currentItem = this.vpTopImages.getCurrentPosition();
        if (currentPlace != null && currentPlace.getImages() != null && currentPlace.getImages().size() > 0) {
            FullViewPhotoListFragment.newInstance(currentPlace.getImages(), currentItem).show(activity.getSupportFragmentManager(), FullViewPhotoListFragment.class.getSimpleName());
        }
    }


    @Override
    public void pushToAllCars(List<CarInfo.DeviceInfo> deviceList, long serverGmtTime) {
        if (!TextUtils.isEmpty(presenter.getPlace().getId())) {

            if (presenter.isVoiceInputActivated()) {
                str.playAdhocVoiceAndStartListening(this.activity.getString(R.string.say_location_sent_to_all_cars));
            }
            PlaceDetailActivityView.this.showPush2CarProgress();

            // Builds one Push2CarPlace per device and a comma list of UUIDs: devices "a" and "b"
            // give "a,b," and then "a,b".
            List<Push2CarPlace> push2CarPlaceList = new ArrayList<>();
            StringBuffer sb = new StringBuffer();
            for (CarInfo.DeviceInfo deviceInfo : deviceList) {
                push2CarPlaceList.add(presenter.getPush2CarPlace(deviceInfo, serverGmtTime));
                sb.append(deviceInfo.getUUID() + ",");
            }
            // drop the trailing comma
            sb.replace(sb.lastIndexOf(","), sb.lastIndexOf(",") + 1, "");

            // The local Bluetooth adapter name is sent with the request. Every callback saves the
            // places and pushes them to all cars, but only onResponse shows success at once;
            // errors only clear the success flag, and the failure state comes only through
            // onPush2CarResponseEvent.
            new ApiPush2AllCarService(activity, activity.getSupportFragmentManager(), sb.toString(), presenter.getPlace().getId(), BluetoothAdapter.getDefaultAdapter().getName(), Utils.getLanguage(), serverGmtTime, new ApiResponseInterface<BasicResponse>() {
                @Override
                public void onResponse(Call<BasicResponse> call, BasicResponse response, boolean isResponseFromCache) {
                    PlaceDetailActivityView.this.setPush2CarApiSuccess(true);
                    PlaceDetailActivityView.this.stopListening();
                    PlaceDetailActivityView.this.showPush2CarSuccess();

                    presenter.saveToDatabaseAndPush2AllCars(push2CarPlaceList);
                }

                @Override
                public void onError(BasicResponse response) {
                    DialogHelper.showErrorPopUpOnSpecificScreens(activity, response);
                    PlaceDetailActivityView.this.setPush2CarApiSuccess(false);

                    presenter.saveToDatabaseAndPush2AllCars(push2CarPlaceList);
                }

                @Override
                public void onFailure(Call<BasicResponse> call, Throwable t) {
                    PlaceDetailActivityView.this.setPush2CarApiSuccess(false);

                    presenter.saveToDatabaseAndPush2AllCars(push2CarPlaceList);
                }
            }).run();
        } else {
            EventBus.getDefault().post(new Push2CarResponseEvent(false));
            Toast.makeText(activity, activity.getString(R.string.cant_perform_action), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void reloadPlaceDetails(Place place) {
        stopListening();
        activity.finish();
        ActivityHelper.startDetailActivity(activity, place.getId(), presenter.isVoiceInputActivated());
    }

    @Override
    public void serviceHasExpired() {
        if (presenter.isVoiceInputActivated()) {
            str.playAdhocVoiceAndStartListening(this.activity.getString(R.string.sorry_service_expired));
        }
        showPushToCarDialogFragment();
    }

    @Override
    public void setWaveViewStateToIdle() {
        waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.IDLE);
    }

    @Override
    public void showNoLessItemDialog() {
        if (this.presenter.isVoiceInputActivated()) {
            str.playAdhocVoiceAndEndListening(this.activity.getString(R.string.say_no_less_item));
        }

        showItemErrorDialog();
    }

    @Override
    public void showNoMoreItemDialog() {
        if (this.presenter.isVoiceInputActivated()) {
            str.playAdhocVoiceAndEndListening(this.activity.getString(R.string.say_no_more_item));
        }

        showItemErrorDialog();
    }

    @Override
    public void showPushToCarDialogFragment() {
        if (!placeReviewFragment.isAdded()) {
            return;
        }
        final DialogVehicleListFragment dialogVehicleListFragment = DialogVehicleListFragment.newInstance(presenter.isVoiceInputActivated());

        dialogVehicleListFragment.show(placeReviewFragment.getChildFragmentManager(), DialogVehicleListFragment.class.getSimpleName());
        placeReviewFragment.getChildFragmentManager().executePendingTransactions();
        if (dialogVehicleListFragment.getDialog() != null) {
            dialogVehicleListFragment.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        dialogVehicleListFragment.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
        if (dialogVehicleListFragment.getDialog() != null) {
            stopListening();
            dialogVehicleListFragment.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }

    }

    @Override
    public void showSearchList() {
        activity.finish();
    }


    @Override
    public void startListening() {

        // Avoid starting up str if voice input is not activated
        if (this.presenter.isVoiceInputActivated()) {


            if (str == null) {
                Place currentPlace = presenter.getPlace();
                String speechCommand = activity.getString(R.string.say_selected_place_name, currentPlace.getName());
                str = new Str(this.activity.getApplicationContext(), Locale.getDefault(), Locale.getDefault(), R.array.say_hint_use_details_page, speechCommand, Action.unknown, new StrCallback() {

                    @Override
                    public void keepScreenTurnedOn(boolean toKeep) {
                        if (toKeep) {
                            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        } else {
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }

                    @Override
                    public void onCompleted(Speech speech) {
                        PlaceDetailActivityView.this.waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.IDLE);
                        presenter.process(speech);
                    }

                    @Override
                    public void onListening() {
                        PlaceDetailActivityView.this.waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.LISTEN);
                    }

                    @Override
                    public void onStopDueToCallInProgress() {
                        PlaceDetailActivityView.this.waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.IDLE);
                    }

                    @Override
                    public void onTimeOut() {
                        PlaceDetailActivityView.this.waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.IDLE);
                    }

                    @Override
                    public void onUnableToStartDueToCallInProgress() {
                        Toast.makeText(activity.getApplicationContext(), R.string.unable_to_start_str_due_to_call_in_progress, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onVoicePlaybackNotSupported(String speechCommand) {
                        Toast.makeText(activity.getApplicationContext(), speechCommand, Toast.LENGTH_SHORT).show();
                    }
                }, false);
            }

            this.str.start();
        }
    }

    @Override
    public void stopListening() {
        if (str != null) {
            str.stop();
        }
    }

    @Override
    public void terminateVoiceSearch() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("TERMINATE_VOICE_SEARCH", true);
        activity.startActivity(intent);
    }

    /*/
     * End Of Interface Contract
     */

    Str str;


    /**
     * Read by onPush2CarResponseEvent; written by the API callbacks and by the progress and
     * failure methods.
     */
    public boolean isPush2CarApiSuccess() {
        return isPush2CarApiSuccess;
    }

    public void setPush2CarApiSuccess(boolean push2CarApiSuccess) {
        isPush2CarApiSuccess = push2CarApiSuccess;
    }

    /**
     * Shows progress before the request so the in-progress guard in showPush2CarSuccess and
     * showPush2CarFailure passes. The callbacks follow the same pattern as pushToAllCars, but for
     * one device's UUID and one saved place.
     */
    private void pushToCar(CarInfo.DeviceInfo deviceInfo, long serverGmtTime) {
        PlaceDetailActivityView.this.showPush2CarProgress();

        Push2CarPlace push2CarPlace = presenter.getPush2CarPlace(deviceInfo, serverGmtTime);

        new ApiPush2CarService(
                activity,
                activity.getSupportFragmentManager(),
                deviceInfo.getUUID(),
                presenter.getPlace().getId(),
                BluetoothAdapter.getDefaultAdapter().getName(),
                serverGmtTime,
                Utils.getLanguage(),
                new ApiResponseInterface<BasicResponse>() {
                    @Override
                    public void onResponse(Call<BasicResponse> call, BasicResponse response, boolean isResponseFromCache) {
                        PlaceDetailActivityView.this.setPush2CarApiSuccess(true);
                        PlaceDetailActivityView.this.stopListening();
                        PlaceDetailActivityView.this.showPush2CarSuccess();

                        presenter.saveToDatabaseAndPush2Car(push2CarPlace);
                    }

                    @Override
                    public void onError(BasicResponse response) {
                        DialogHelper.showErrorPopUpOnSpecificScreens(activity, response);
                        PlaceDetailActivityView.this.setPush2CarApiSuccess(false);

                        presenter.saveToDatabaseAndPush2Car(push2CarPlace);
                    }

                    @Override
                    public void onFailure(Call<BasicResponse> call, Throwable t) {
                        PlaceDetailActivityView.this.setPush2CarApiSuccess(false);

                        presenter.saveToDatabaseAndPush2Car(push2CarPlace);
                    }
                }
        ).run();
    };

    /**
     * Hiding and showing again makes the button appear again with its new drawable.
     */
    private void showFloatingButton() {
        floatingActionButton.hide();
        floatingActionButton.show();
    }

    /**
     * The dialog cannot be cancelled by the user. A Handler on the calling thread dismisses it
     * after 2000 ms, and its dismiss listener restarts listening, which needs voice mode to do
     * anything.
     */
    private void showItemErrorDialog() {
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_no_more_item, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.NoMoreItemDialogTheme);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.show();
        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(this);
                alertDialog.dismiss();
            }
        }, 2000);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startListening();
            }
        });
    }

    /**
     * Returns unless a push is running, so repeated failures change nothing. It resets all three
     * flags, shows the fail drawable and hides the spinner and success text. After 3000 ms the
     * normal button returns and voice mode resumes listening.
     */
    private void showPush2CarFailure() {
        if(!isPush2CarInProgress)return;
        isPush2CarApiSuccess = false;
        isFabGreenCheckmark = false;
        isPush2CarInProgress = false;

        floatingActionButton.setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.btn_push2car_fail));
        showFloatingButton();

        progressView.setVisibility(View.GONE);
        tv_pushSuccess.setVisibility(View.GONE);

        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                tv_pushSuccess.setVisibility(View.GONE);
                floatingActionButton.setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.btn_push2car));
                showFloatingButton();
                isFabGreenCheckmark = false;
                if (presenter.isVoiceInputActivated()) {
                    if (waveCountDownTimerCombinedView.getVisibility() == View.GONE) {
                        waveCountDownTimerCombinedView.setVisibility(View.VISIBLE);
                    }

                    startListening();
                }

                return false;
            }
        }).sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Clearing the API success flag keeps a success from an earlier push from turning the next
     * failure event into success.
     */
    private void showPush2CarProgress() {
        isPush2CarInProgress = true;
        isPush2CarApiSuccess = false;
        progressView.setVisibility(View.VISIBLE);
        tv_pushSuccess.setVisibility(View.GONE);
    }

    /**
     * Returns unless a push is running. It shows the success drawable and text and sets the
     * checkmark flag so a tap can reset the button early. After 3000 ms the message callback
     * restores the normal button and resumes listening in voice mode.
     */
    private void showPush2CarSuccess() {
        if(!isPush2CarInProgress)return;
        isPush2CarInProgress = false;
        isFabGreenCheckmark = true;
        floatingActionButton.setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.btn_success));
        showFloatingButton();

        progressView.setVisibility(View.GONE);
        tv_pushSuccess.setVisibility(View.VISIBLE);

        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                tv_pushSuccess.setVisibility(View.GONE);
                floatingActionButton.setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.btn_push2car));
                showFloatingButton();
                isFabGreenCheckmark = false;
                if (presenter.isVoiceInputActivated()) {
                    if (waveCountDownTimerCombinedView.getVisibility() == View.GONE) {
                        waveCountDownTimerCombinedView.setVisibility(View.VISIBLE);
                    }
                    startListening();
                }

                return false;
            }
        }).sendEmptyMessageDelayed(0, 3000);
    };
}
