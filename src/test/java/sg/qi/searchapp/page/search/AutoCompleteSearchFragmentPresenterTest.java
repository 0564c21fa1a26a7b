/*
 * Checks under Robolectric how the search presenter turns spoken commands into view calls, and how
 * it picks the screen to restore. The presenter is built on a RecordingView that logs each view
 * call as a short string, in call order. Each test then compares that whole log with the expected
 * sequence, so both the calls and their order are checked. Before each test, setUp gives a fresh
 * presenter a list of three results.
 */
package sg.qi.searchapp.page.search;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sg.qi.searchapp.model.Place;
import sg.qi.searchapp.page.str.Action;
import sg.qi.searchapp.page.str.Speech;

/** Rules of the search presenter: spoken result numbers and the screen restored. */
@RunWith(RobolectricTestRunner.class)
public class AutoCompleteSearchFragmentPresenterTest {

    private Context context;
    /**
     * Collects the presenter's view calls, so one assertion can check a whole sequence of them.
     */
    private RecordingView view;
    private AutoCompleteSearchFragmentPresenter presenter;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        view = new RecordingView();
        presenter = new AutoCompleteSearchFragmentPresenter(context, view);
        // The three places p1, p2 and p3 go in a mutable ArrayList, so the results list holds
        // three entries whenever a test begins.
        presenter.setSearchResult(new ArrayList<>(Arrays.asList(place("p1"), place("p2"), place("p3"))));
    }

    @Test
    public void spokenNumbersPickWithinTheResults() {
        // With three results, the log shows "2" opening position 1 and "100000" opening position
        // 2. "0" and "4" are refused, and each refusal reports the result count of 3.
        for (String number : new String[]{"2", "100000", "0", "4"}) {
            presenter.process(new Speech(Action.selected_item, number, number));
        }
        assertEquals(Arrays.asList("open 1", "open 2", "invalid 3", "invalid 3"), view.calls);

        // Cleared so the next assertion sees only the calls made against the empty result list.
        view.calls.clear();
        // With no results, any number is refused with a count of 0. Cancel asks for a new search,
        // terminate returns to the landing page, and an unknown action starts listening again.
        presenter.setSearchResult(new ArrayList<Place>());
        presenter.process(new Speech(Action.selected_item, "100000", ""));
        presenter.process(new Speech(Action.cancel, "", ""));
        presenter.process(new Speech(Action.terminate, "", ""));
        presenter.process(new Speech(Action.unknown, "", ""));
        assertEquals(Arrays.asList("invalid 0", "new search", "landing", "listen"), view.calls);
    }

    @Test
    public void theRestoredScreenFollowsTheStateAndText() {
        // Each loadRightScreen call logs "stop" first, then one screen. The search state with no
        // text gives the landing page. The same state with "cafe" gives "search cafe". The results
        // state gives "results".
        presenter.setShowScreenState(AutoCompleteSearchFragmentContract.ShowScreen.SearchScreen);
        presenter.loadRightScreen();
        presenter.setSearchText("cafe");
        presenter.loadRightScreen();
        presenter.setShowScreenState(AutoCompleteSearchFragmentContract.ShowScreen.SearchResultsScreen);
        presenter.loadRightScreen();
        assertEquals(Arrays.asList("stop", "landing", "stop", "search cafe", "stop", "results"), view.calls);
    }

    /**
     * Builds a place with only an id and the name "Place " plus that id, which is enough for the
     * presenter's selection rules.
     */
    private static Place place(String id) {
        Place place = new Place();
        place.setId(id);
        place.setName("Place " + id);
        return place;
    }

    /** Records the view calls the presenter makes. */
    static class RecordingView implements AutoCompleteSearchFragmentContract.View {
        final List<String> calls = new ArrayList<>();

        @Override public void showItemAtPosition(int position) { calls.add("open " + position); }
        @Override public void notifyInvalidChoice(int searchResultSize) { calls.add("invalid " + searchResultSize); }
        @Override public void performNewSearch() { calls.add("new search"); }
        @Override public void showLandingPage() { calls.add("landing"); }
        @Override public void startListeningV2() { calls.add("listen"); }
        @Override public void stopListening() { calls.add("stop"); }
        @Override public void showSearchResults() { calls.add("results"); }
        @Override public void showSearchScreen(String searchText) { calls.add("search " + searchText); }
        @Override public void performPlaceSearchToConnectedServer(String query, boolean isPlace) { calls.add("server " + query); }
        @Override public AutoCompleteSearchFragmentContract.Presenter getPresenter() { return null; }
        @Override public void initViews() { }
        @Override public void onCreateView() { }
        @Override public void onDestroyView() { }
        @Override public void onPause() { }
        @Override public void onResume() { }
        @Override public void performAutoCompleteConnectedServer() { }
        @Override public void nullifyStr() { }
        @Override public void stopListeningAndContinueToShowMic() { }
        @Override public boolean searchResultsAvailable() { return true; }
    }
}
