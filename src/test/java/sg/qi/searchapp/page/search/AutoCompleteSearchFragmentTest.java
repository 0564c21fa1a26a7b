package sg.qi.searchapp.page.search;

import static org.junit.Assert.assertEquals;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import sg.qi.searchapp.R;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.adapter.SearchPlaceAdapter;
import sg.qi.searchapp.page.detail.PlaceDetailActivity;
import sg.qi.searchapp.page.main.MainActivity;

/** Job 9: typing on the search page, searching, the empty view, opening a result. */
@RunWith(RobolectricTestRunner.class)
public class AutoCompleteSearchFragmentTest {

    private Application app;
    private MainActivity activity;
    private AutoCompleteSearchFragmentView page;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSupport.prepareServer(app);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AutoCompleteSearchFragment) {
                page = (AutoCompleteSearchFragmentView) ((AutoCompleteSearchFragment) fragment).getAutoCompleteSearchFragmentView();
            }
        }
    }

    private void type(String text) {
        page.getSearchView().getEditText().setText(text);
        // The request goes out once typing has paused for half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String rowName(int position) {
        RecyclerView list = page.rvSuggestions;
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void typingSuggestsSearchingListsAndAResultOpensTheDetail() {
        type("cafe");
        TestSupport.waitFor(() -> page.autoCompleteAdapter.getItemCount() == 1);
        assertEquals("Harbour View Cafe", rowName(0));

        type("street");
        TestSupport.waitFor(() -> page.autoCompleteAdapter.getItemCount() > 1);
        int suggested = page.autoCompleteAdapter.getItemCount();
        page.getSearchView().getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor(() -> page.rvSuggestions.getAdapter() instanceof SearchPlaceAdapter);
        // The search results come first, then the suggestions already shown.
        assertTrue(page.searchAdapter.getItemCount() > suggested);

        rowName(0);
        page.rvSuggestions.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("place_id").startsWith("place-"));
    }

    @Test
    public void aQueryWithNoMatchShowsTheEmptyView() {
        type("zzzqqq");
        TextView reason = activity.findViewById(R.id.empty_result_view).findViewById(R.id.tv_reason);
        TestSupport.waitFor(() -> activity.findViewById(R.id.empty_result_view).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.no_search_results), reason.getText().toString());

        // Clearing the text returns to the landing page, without the empty view.
        page.getSearchView().ivClear.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.empty_result_view).getVisibility());
    }
}
