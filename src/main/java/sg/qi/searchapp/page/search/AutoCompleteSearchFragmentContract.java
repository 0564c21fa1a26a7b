/*
 * Defines the contract between the search screen's view and presenter. ShowScreen names the three
 * screens the presenter can restore. View lists the display and voice-listening operations that
 * the presenter and fragment call. Presenter holds the search text, results, screen state and
 * auto-complete queries.
 */
package sg.qi.searchapp.page.search;

import android.widget.Filter;

import com.google.android.gms.location.places.AutocompletePrediction;

import java.util.ArrayList;
import java.util.List;

import sg.qi.searchapp.model.Place;
import sg.qi.searchapp.page.str.Speech;

public class AutoCompleteSearchFragmentContract {

    /**
     * The presenter reads this in loadRightScreen to pick what to show, and in showCountdownTimer.
     */
    public enum ShowScreen {
        LandingScreen, SearchScreen, SearchResultsScreen
    }

    public interface View {
        AutoCompleteSearchFragmentContract.Presenter getPresenter();

        void initViews();

        void onCreateView();

        void onDestroyView();

        void onPause();

        void onResume();

        void performPlaceSearchToConnectedServer(String query, boolean isPlace);

        void performNewSearch();

        void performAutoCompleteConnectedServer();

        void showSearchResults();

        void showItemAtPosition(int position);

        void notifyInvalidChoice(int searchResultSize);

        void nullifyStr();

        void stopListeningAndContinueToShowMic();

        void stopListening();

        void showLandingPage();

        void startListeningV2();

        boolean searchResultsAvailable();

        void showSearchScreen(String searchText);
    }


    public interface Presenter {

        boolean isSearchResultEmpty();

        boolean isVoiceInputActivated();

        void loadRightScreen();

        void process(Speech speech);

        void search(String searchText);

        String getSearchText();

        void setSearchText(String searchText);

        void setShowScreenState(ShowScreen showScreen);

        int getSearchResultCount();

        void setSearchResult(List<Place> places);

        void setVoiceInputActivated(boolean isActivated);

        boolean isTryingToPerformAnyCompleteSearch();

        void tryingToPerformAnyCompleteSearch(boolean isTryingToPerformAnySearch);

        /**
         * The presenter's implementation blocks for up to 60 seconds and returns null when the
         * client is not connected or the status fails, so callers run it off the main thread, as
         * Filter.performFiltering does.
         */
        ArrayList<AutocompletePrediction> getAutocomplete(CharSequence constraint);

        void createTheBounds();

        Filter getFilter();

        boolean showCountdownTimer();
    }

}
