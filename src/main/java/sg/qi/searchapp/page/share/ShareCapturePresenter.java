/*
 * Turns text shared into the app into an opened place. It reads the shared text from the
 * activity's intent and takes the first line that looks like a URL. After checking the network, it
 * searches with that line and opens the detail screen for the first result. Every failure on the
 * way ends in one blocking alert whose close button finishes the activity: missing text, no URL,
 * no network, a request error or an empty result. It also checks and requests fine location
 * permission for the activity.
 */
package sg.qi.searchapp.page.share;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;

import sg.qi.searchapp.R;
import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.request.ApiGetGoogleSharedService;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.apiservice.response.SearchPlaceServiceResponse;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.model.Place;
import sg.qi.searchapp.page.detail.PlaceDetailActivity;

public class ShareCapturePresenter implements ShareCaptureActivityContract.Presenter {
    /**
     * The last alert shown, kept so that a new alert replaces it instead of stacking on top of it.
     */
    AlertDialog alertDialog = null;

    private enum SituationsEnum {
        INTERNET_NOT_AVAILABLE,
        NAME_ADDRESS_NOT_AVAILABLE,
        NO_SEARCH_RESULTS_FOUND,
        INTERNET_CONNECTION_LOST
    }

    ShareCaptureActivity searchCaptureActivity;
    ShareCaptureView shareCaptureView;

    public ShareCapturePresenter(ShareCaptureActivity searchCaptureActivity, ShareCaptureView shareCaptureView) {
        this.searchCaptureActivity = searchCaptureActivity;
        this.shareCaptureView = shareCaptureView;
    }


    private void displayAlert(SituationsEnum situation) {
        // The loading video is stopped and hidden before any message appears.
        shareCaptureView.makeLoadingVideoViewGone();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(searchCaptureActivity);

        // The two internet cases share one message.
        switch (situation) {
            case INTERNET_NOT_AVAILABLE:
                alertDialog.setMessage(R.string.nointernetavailable);
                break;
            case INTERNET_CONNECTION_LOST:
                alertDialog.setMessage(R.string.nointernetavailable);
                break;
            case NAME_ADDRESS_NOT_AVAILABLE:
                alertDialog.setMessage(R.string.nameaddressnotfound);
                break;
            case NO_SEARCH_RESULTS_FOUND:
                alertDialog.setMessage(R.string.locationcannotbeshared);
                break;

        }

        alertDialog.setCancelable(false);

        // Setting Negative "Close" Button
        alertDialog.setNegativeButton(R.string.close_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // cancel, not dismiss, so that the cancel listener below runs and closes the
                // screen.
                dialog.cancel();
            }
        });

        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                searchCaptureActivity.finish();
            }
        });
        // Showing Alert Message
        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
        this.alertDialog = alertDialog.create();
        this.alertDialog.show();
    }

    private void startDetailsActivity(String id, String provider) {

        Intent intentDetailActivity = new Intent(searchCaptureActivity, PlaceDetailActivity.class);
        // Extras for the detail screen: the place id, its provider, and a flag saying the share
        // screen opened it.
        intentDetailActivity.putExtra("place_id", id);
        intentDetailActivity.putExtra("place_provider", provider);
        intentDetailActivity.putExtra("coming_from_share_screen", true);
        searchCaptureActivity.startActivity(intentDetailActivity);

        // Finishing here also stops the location service through the activity's finish. The fade
        // transition is set after both calls so it applies to this switch.
        searchCaptureActivity.finish();

        searchCaptureActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    public boolean checkFineLocationPermissionFirst() {
        // Runtime permission checks exist only from API 23 (M) on, so older versions return true
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(searchCaptureActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                //Location Permission already granted
                return true;
            } else {
                //Request Location Permission
                return false;
            }
        } else {
            //No Special Permission Required as API < 23
            return true;
        }
    }

    @Override
    public void getFirstPlaceFromSearchList(List<Place> searchList) {
        // Only the first result is used; for example, a list of three places opens the first one.
        // An empty list shows the no-results alert.
        if (searchList.size() > 0) {
            Place place = searchList.get(0);
            startDetailsActivity(place.getId(), place.getProvider());
        } else {
            displayAlert(SituationsEnum.NO_SEARCH_RESULTS_FOUND);
        }
    }

    @Override
    public void getFullAddressAlongWithPlaceName(Bundle extras) {
        String value = extras.getString(ShareCaptureActivity.SECOND_KEY);
        // Splits at a line break, LF or CRLF, with a run of LFs counting as one. For example, a
        // name line, an address line and a URL line give three entries, and the loop stops at the
        // third.
        String[] disIntoLines = value.split("\\r?\\n+");
        String getUrlPart = "";
        for (String data : disIntoLines) {
            // The matching line is kept whole, including any text before the URL, because the
            // pattern is found anywhere in the line.
            if (isStringAnUrl(data)) {
                getUrlPart = data;
                break;
            }


        }
        // When no line matches, the empty string reaches the search, which shows the cannot be
        // shared alert.
        getSearchResultWithSharedLocation(getUrlPart);
    }

    public void getIntentData() {
        Intent intent = searchCaptureActivity.getIntent();

        // Without extras or without the shared text, the missing name and address alert is shown.
        if (intent.getExtras() != null && intent.getExtras().getString(ShareCaptureActivity.SECOND_KEY) != null) {
            Bundle extras = intent.getExtras();
            getFullAddressAlongWithPlaceName(extras);
        } else {
            displayAlert(SituationsEnum.NAME_ADDRESS_NOT_AVAILABLE);
        }
    }

    @Override
    public void getSearchResultWithSharedLocation(String searchString) {
        // The network is checked before the string, so with no network the internet alert shows
        // even for an empty string.
        if (Utils.isNetworkAvailable(searchCaptureActivity)) {

            // An empty search string starts no request and shows the cannot be shared alert.
            if (!searchString.equalsIgnoreCase("")) {
                // Both error callbacks show the no-results alert, and a successful response passes
                // its data list on so the first place can be picked.
                new ApiGetGoogleSharedService(
                        searchCaptureActivity,
                        null, searchString,
                        Utils.getLanguage(), 1, new ApiResponseInterface<SearchPlaceServiceResponse>() {
                    @Override
                    public void onError(BasicResponse response) {
                        displayAlert(SituationsEnum.NO_SEARCH_RESULTS_FOUND);
                    }

                    @Override
                    public void onFailure(Call<SearchPlaceServiceResponse> call, Throwable t) {
                        displayAlert(SituationsEnum.NO_SEARCH_RESULTS_FOUND);
                    }

                    @Override
                    public void onResponse(Call<SearchPlaceServiceResponse> call, SearchPlaceServiceResponse response, boolean cache) {
                        getFirstPlaceFromSearchList(response.getData());
                    }
                }).run();
            } else {
                displayAlert(SituationsEnum.NO_SEARCH_RESULTS_FOUND);
            }
        } else {
            displayAlert(SituationsEnum.INTERNET_NOT_AVAILABLE);
        }
    }

    @Override
    public boolean isStringAnUrl(String url) {
        if (Pattern.compile("((https?|ftp|gopher|telnet|file|Unsure|http):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE).matcher(url).find()) {
            return true;
        } else {
            return false;
        }

    }

    public void requestAccessFineLocationPermission(int permissionCode) {
        // The answer returns to the activity's onRequestPermissionsResult with the given code.
        ActivityCompat.requestPermissions(searchCaptureActivity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                permissionCode);
    }
}
