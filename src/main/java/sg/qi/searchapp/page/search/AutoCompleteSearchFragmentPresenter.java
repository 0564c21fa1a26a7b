/*
 * Implements the search presenter: it keeps the search text, the list of places, the screen to
 * restore and two flags, and turns voice commands into view calls. Place auto-complete goes
 * through a Filter whose performFiltering calls getAutocomplete on the filter's worker thread.
 * That call blocks on the Google Places GeoDataApi, bounded around the current location when one
 * is known, and publishResults then tells the view. setSearchResult replaces the list and also
 * saves it through the repository. The fragment's connectivity receiver reads the
 * search-in-progress flag so it does not start a second request.
 */
package sg.qi.searchapp.page.search;

import android.content.Context;
import android.location.Location;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sg.qi.searchapp.App;
import sg.qi.searchapp.db.RepositoryKt;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.location.LocationService;
import sg.qi.searchapp.model.Place;
import sg.qi.searchapp.page.str.Speech;

public class AutoCompleteSearchFragmentPresenter implements Filterable, AutoCompleteSearchFragmentContract.Presenter {

    private GoogleApiClient googleApiClient;
    private LatLngBounds latLngBounds = null;
    private AutocompleteFilter typeFilter;

    private final Context applicationContext;
    private final AutoCompleteSearchFragmentContract.View view;

    private String searchText = "";
    private List<Place> places = new ArrayList<>();
    private AutoCompleteSearchFragmentContract.ShowScreen showScreen = AutoCompleteSearchFragmentContract.ShowScreen.LandingScreen;
    private boolean isVoiceInputActivated;
    private boolean isTryingToPerformAnySearch = false;

    public AutoCompleteSearchFragmentPresenter(Context applicationContext, AutoCompleteSearchFragmentContract.View view) {
        this.view = view;
        this.applicationContext = applicationContext;
        // Shared client from App; getAutocomplete queries it only while it is connected.
        googleApiClient = App.getmGoogleApiClient();
        typeFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(0)
                .build();
    }

    @Override
    public boolean isSearchResultEmpty() {
        return places.isEmpty();
    }

    @Override
    public boolean isVoiceInputActivated() {
        return isVoiceInputActivated;
    }

    @Override
    public void loadRightScreen() {

        // Listening stops before any screen is shown, whatever the state.
        view.stopListening();

        switch (showScreen) {
            case SearchResultsScreen:
                view.showSearchResults();
                break;
            case SearchScreen:
                // A search screen with no text falls back to the landing page.
                if (searchText.isEmpty()) {
                    view.showLandingPage();
                } else {
                    view.showSearchScreen(searchText);
                }
                break;
            case LandingScreen:
                view.showLandingPage();
                break;
        }
    }

    @Override
    public void process(Speech speech) {
        switch (speech.getAction()) {
            case selected_item:
                int searchResultSize = places.size();
                // Throws NumberFormatException if the subject is not an integer; spoken numbers
                // count from 1.
                int subjectAsInt = new Integer(speech.getSubject());
                int indexOfClickItem = subjectAsInt;
                // 100000 selects the last item
                if (subjectAsInt == 100000) {
                    indexOfClickItem = searchResultSize - 1;
                } else {
                    // Example with 5 places: subject 3 gives index 2, 100000 gives 4, and 0 gives
                    // -1, which is rejected below. With no places, 100000 gives -1 and is also
                    // rejected.
                    indexOfClickItem -= 1;
                }
                if (indexOfClickItem < 0 || indexOfClickItem >= searchResultSize) {
                    view.notifyInvalidChoice(places.size());
                    return;
                }
                view.showItemAtPosition(indexOfClickItem);
                break;
            case new_search:
            case cancel:
                view.performNewSearch();
                break;
            case terminate:
                view.showLandingPage();
                break;
            // Any other action restarts voice listening.
            default:
                view.startListeningV2();
        }
    }

    @Override
    public void search(String searchText) {
        // Stored first so loadRightScreen and the fragment's connectivity receiver see the current
        // query.
        this.searchText = searchText;
        view.performPlaceSearchToConnectedServer(searchText, false);
    }

    @Override
    public String getSearchText() {
        return searchText;
    }

    @Override
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public void setShowScreenState(AutoCompleteSearchFragmentContract.ShowScreen showScreen) {
        this.showScreen = showScreen;
    }

    @Override
    public int getSearchResultCount() {
        return places.size();
    }

    @Override
    public void setSearchResult(List<Place> places) {
        // Keeps the caller's list reference and also saves it through the repository.
        this.places = places;
        RepositoryKt.saveSearchResults(applicationContext, places);
    }

    @Override
    public void setVoiceInputActivated(boolean isActivated) {
        this.isVoiceInputActivated = isActivated;
    }

    @Override
    public boolean isTryingToPerformAnyCompleteSearch() {
        return isTryingToPerformAnySearch;
    }

    @Override
    public void tryingToPerformAnyCompleteSearch(boolean isTryingToPerformAnySearch) {
        this.isTryingToPerformAnySearch = isTryingToPerformAnySearch;
    }

    @Override
    public void createTheBounds() {
        Location location = LocationService.getInstance(applicationContext).getCurrentLocation();
        if (location != null) {
            LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
            // Bounds are built by Utils.toBounds from the current position and 100.0; with no
            // known location they stay null and are tried again on the next query.
            latLngBounds = Utils.toBounds(center, 100.0);
        }
    }

    @Override
    public ArrayList<AutocompletePrediction> getAutocomplete(CharSequence constraint) {
        if (googleApiClient.isConnected()) {
            // Set before the blocking call and cleared only after a successful status, so the
            // connectivity receiver sees a search in progress throughout.
            isTryingToPerformAnySearch = true;
            if (latLngBounds == null) {
                createTheBounds();
            }
            PendingResult<AutocompletePredictionBuffer> results =
                    Places.GeoDataApi
                            .getAutocompletePredictions(googleApiClient, constraint.toString(),
                                    latLngBounds, typeFilter);

            // Blocks the calling thread for up to 60 seconds.
            AutocompletePredictionBuffer autocompletePredictions = results
                    .await(60, TimeUnit.SECONDS);

            final Status status = autocompletePredictions.getStatus();
            if (!status.isSuccess()) {
                // The buffer is released before returning null so its data is not held.
                autocompletePredictions.release();
                return null;
            }

            isTryingToPerformAnySearch = false;

            // freezeAndClose copies each prediction into a frozen list and closes the buffer.
            return DataBufferUtils.freezeAndClose(autocompletePredictions);
        }
        return null;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public boolean showCountdownTimer() {
        // The countdown appears only on the search screen while results are held.
        return showScreen == AutoCompleteSearchFragmentContract.ShowScreen.SearchScreen && !isSearchResultEmpty();
    }

    Filter filter = new Filter() {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults filterResults = new Filter.FilterResults();
            // A null constraint yields empty results with count 0.
            if (constraint != null) {
                ArrayList<AutocompletePrediction> list = getAutocomplete(constraint);
                if (list != null) {
                    filterResults.values = list;
                    filterResults.count = list.size();
                }
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Only signals the view; the filtered values are not passed on here.
            view.searchResultsAvailable();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            if (resultValue == null) {
                return "";
            } else if (resultValue instanceof AutocompletePrediction) {
                // getFullText(null) returns the full prediction text with no styling spans.
                return ((AutocompletePrediction) resultValue).getFullText(null);
            } else {
                return super.convertResultToString(resultValue);
            }
        }
    };
}
