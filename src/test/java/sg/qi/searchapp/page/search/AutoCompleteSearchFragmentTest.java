/*
 * Drives the real MainActivity under Robolectric against the stub server that TestSupport
 * prepares. Each test types into the search page's box and waits for results. Typing advances the
 * main looper past the pause, so autocomplete requests go out and fill the suggestion adapter.
 * Pressing the keyboard's search key swaps the list to a SearchPlaceAdapter. The tests then read
 * rows, the empty view, toasts and started intents. They rely on the stub's canned answers: "cafe"
 * yields one suggestion, "street" several, and "zzzqqq" none.
 */
package sg.qi.searchapp.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import sg.qi.bluetooth.event.NetworkStateEvent;
import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.adapter.SearchPlaceAdapter;
import sg.qi.searchapp.page.detail.PlaceDetailActivity;
import sg.qi.searchapp.page.main.MainActivity;
import sg.qi.stubserver.StubServer;

/** Typing on the search page, searching, the empty view, opening a result. */
@RunWith(RobolectricTestRunner.class)
public class AutoCompleteSearchFragmentTest {

    private Application app;
    private MainActivity activity;
    /**
     * Set in setUp from the search fragment; it stays null if the activity holds no
     * AutoCompleteSearchFragment.
     */
    private AutoCompleteSearchFragmentView page;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The server is prepared before the activity is built, so the first requests already reach
        // the stub.
        TestSupport.prepareServer(app);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second on the main looper lets the startup fragment transactions and posted work
        // finish before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AutoCompleteSearchFragment) {
                page = (AutoCompleteSearchFragmentView) ((AutoCompleteSearchFragment) fragment).getAutoCompleteSearchFragmentView();
            }
        }
    }

    private void type(String text) {
        // setText fires the box's text watchers just as typing would.
        page.getSearchView().getEditText().setText(text);
        // The request goes out once typing has paused for half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String rowName(int position) {
        RecyclerView list = page.rvSuggestions;
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid that row
        // out, so the wait comes before the row's name is read.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void typingSuggestsSearchingListsAndAResultOpensTheDetail() {
        type("cafe");
        // The stub answers "cafe" with exactly one suggestion, so the first row is that place.
        TestSupport.waitFor(() -> page.autoCompleteAdapter.getItemCount() == 1);
        assertEquals("Harbour View Cafe", rowName(0));

        type("street");
        TestSupport.waitFor(() -> page.autoCompleteAdapter.getItemCount() > 1);
        int suggested = page.autoCompleteAdapter.getItemCount();
        // Sends the keyboard's search action, which replaces the suggestion adapter with a
        // SearchPlaceAdapter once the search answer arrives.
        page.getSearchView().getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> page.rvSuggestions.getAdapter() instanceof SearchPlaceAdapter);
        // The search results come first, then the suggestions already shown.
        assertTrue(page.searchAdapter.getItemCount() > suggested);

        // Called only for its wait, so the first row's holder exists before it is clicked.
        rowName(0);
        page.rvSuggestions.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The stub's place ids begin with "place-", and the detail screen gets the tapped result's
        // id under "place_id".
        assertTrue(detail.getStringExtra("place_id").startsWith("place-"));
    }

    @Test
    public void aQueryWithNoMatchShowsTheEmptyView() {
        type("zzzqqq");
        // The reason view is looked up at once, but its text is read only after the empty view has
        // become visible.
        TextView reason = activity.findViewById(R.id.empty_result_view).findViewById(R.id.tv_reason);
        TestSupport.waitFor(() -> activity.findViewById(R.id.empty_result_view).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.no_search_results), reason.getText().toString());

        // Clearing the text returns to the landing page, without the empty view.
        page.getSearchView().ivClear.performClick();
        // Checked right after the click with no looper idle, so the empty view must be hidden
        // within the click itself.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_result_view).getVisibility());
    }

    // A row tapped while the changed list waits for layout has no position: refused, no crash.
    @Test
    public void aTapBeforeTheChangedListIsLaidOutIsRefused() {
        type("street");
        TestSupport.waitFor(() -> page.autoCompleteAdapter.getItemCount() > 1);
        rowName(0);
        View row = page.rvSuggestions.findViewHolderForAdapterPosition(0).itemView;
        // After notifyDataSetChanged, the held row has no adapter position until the next layout
        // pass. Clicking it now should bring up the cant_perform_action toast.
        page.autoCompleteAdapter.notifyDataSetChanged();
        row.performClick();
        assertEquals(app.getString(R.string.cant_perform_action), ShadowToast.getTextOfLatestToast());

        page.getSearchView().getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> page.rvSuggestions.getAdapter() instanceof SearchPlaceAdapter);
        rowName(0);
        row = page.rvSuggestions.findViewHolderForAdapterPosition(0).itemView;
        // Reset so the next assertion sees the toast from the second click, not the one left by
        // the first.
        ShadowToast.reset();
        // The same refusal is checked on the search results adapter, using a row held across its
        // change.
        page.searchAdapter.notifyDataSetChanged();
        row.performClick();
        assertEquals(app.getString(R.string.cant_perform_action), ShadowToast.getTextOfLatestToast());
    }

    // The network coming back while the landing page shows (empty query) searches nothing.
    @Test
    public void networkBackOnTheLandingPageSendsNoSearch() {
        // A network-back event posted with the query still empty, that is, on the landing page.
        EventBus.getDefault().post(new NetworkStateEvent());
        // A later request that has come back: the search, had it been sent, went out before it.
        type("cafe");
        TestSupport.waitFor(() -> page.autoCompleteAdapter.getItemCount() == 1);
        // No search request whose body carries an empty query may appear among those the stub
        // recorded.
        assertFalse(StubServer.requests().stream().anyMatch(r -> r.path.equals("/places/search") && r.body.contains("\"query\":\"\"")));
    }
}
