/*
 * Tests PlaceDetailActivityPresenter directly against a RecordingView that logs each view call it
 * cares about as a short string. Each test compares the whole log with an expected list, so both
 * the calls and their order matter. Vehicles are stored through TestSupport, and search results
 * are saved through RepositoryKt for the next, previous and numbered voice moves.
 */
package sg.qi.searchapp.page.detail;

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

import sg.qi.push2car.model.CarInfo;
import sg.qi.searchapp.TestSupport;
import sg.qi.searchapp.db.Push2CarPlace;
import sg.qi.searchapp.db.RepositoryKt;
import sg.qi.searchapp.model.Place;
import sg.qi.searchapp.page.str.Action;
import sg.qi.searchapp.page.str.Speech;

/** Rules of the detail presenter: which push path a vehicle list takes, stored push rows, voice moves. */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailActivityPresenterTest {

    private Context context;
    private RecordingView view;
    private PlaceDetailActivityPresenter presenter;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        view = new RecordingView();
        presenter = new PlaceDetailActivityPresenter(context, view);
    }

    @Test
    public void onlyASingleValidVehicleIsPushedToDirectly() {
        // No vehicles are stored yet. Then one vehicle whose third value is 0 is stored, then two
        // vehicles. All three cases open the picker.
        presenter.checkNumberOfVehicleIsOnlyOneOrNot();
        TestSupport.storeVehicles(context, TestSupport.vehicle("Expired", "qi-expired", 0));
        presenter.checkNumberOfVehicleIsOnlyOneOrNot();
        TestSupport.storeVehicles(context, TestSupport.vehicle("A", "qi-a", 30), TestSupport.vehicle("B", "qi-b", 30));
        presenter.checkNumberOfVehicleIsOnlyOneOrNot();
        assertEquals(Arrays.asList("picker", "picker", "picker"), view.calls);

        view.calls.clear();
        // With exactly one vehicle whose third value is 30, the presenter sends to it directly
        // instead of opening the picker.
        TestSupport.storeVehicles(context, TestSupport.vehicle("Paid", "qi-paid", 30));
        presenter.checkNumberOfVehicleIsOnlyOneOrNot();
        assertEquals(Arrays.asList("send qi-paid"), view.calls);
    }

    @Test
    public void pushToAllCarsNeedsAtLeastOneVehicle() {
        // With nothing stored this opens the picker. With two vehicles, both uuids reach
        // pushToAllCars in stored order.
        presenter.process(new Speech(Action.pushtoAllCars, "", ""));
        TestSupport.storeVehicles(context, TestSupport.vehicle("A", "qi-a", 30), TestSupport.vehicle("B", "qi-b", 30));
        presenter.process(new Speech(Action.pushtoAllCars, "", ""));
        assertEquals(Arrays.asList("picker", "all qi-a,qi-b"), view.calls);
    }

    @Test
    public void storedPushRowTakesSecondsAndTheFirstAttribution() {
        Place place = place("place-001");
        place.setHtmlAttribution(new ArrayList<>(Arrays.asList("first", "second")));
        presenter.setPlace(place);
        // 1700000000123 ms becomes 1700000000 s, so the trailing 123 ms is dropped, not rounded.
        Push2CarPlace row = presenter.getPush2CarPlace(TestSupport.vehicle("A", "qi-a", 30), 1700000000123L);
        assertEquals(1700000000L, (long) row.getTime());
        assertEquals("first", row.getHtml_attribution());
        assertEquals("qi-a", row.getUuid());

        // The same Place object is held by the presenter, so clearing its attribution list here
        // changes what the next row reads.
        place.setHtmlAttribution(null);
        // A null attribution list gives an empty string, not null.
        assertEquals("", presenter.getPush2CarPlace(TestSupport.vehicle("A", "qi-a", 30), 0).getHtml_attribution());
    }

    @Test
    public void voiceMovesStayWithinTheSavedResults() {
        // Saved order p1, p2, p3 is what next, previous and the item numbers move through.
        RepositoryKt.saveSearchResults(context, Arrays.asList(place("p1"), place("p2"), place("p3")));
        presenter.setPlace(place("p2"));
        // From p2, next reloads p3. RecordingView does not change the presenter's place, so the
        // previous that follows still starts from p2 and reloads p1.
        presenter.process(new Speech(Action.next, "", ""));
        presenter.process(new Speech(Action.previous, "", ""));
        presenter.setPlace(place("p3"));
        presenter.process(new Speech(Action.next, "", ""));
        presenter.setPlace(place("p1"));
        presenter.process(new Speech(Action.previous, "", ""));
        // 1-based numbers; 100000 is "the last one"; past the end wraps to the first; 0 is before it.
        presenter.process(new Speech(Action.selected_item, "2", ""));
        presenter.process(new Speech(Action.selected_item, "100000", ""));
        presenter.process(new Speech(Action.selected_item, "9", ""));
        presenter.process(new Speech(Action.selected_item, "0", ""));
        assertEquals(Arrays.asList("reload p3", "reload p1", "no more", "no less",
                "reload p2", "reload p3", "reload p1", "no less"), view.calls);
    }

    /**
     * Only the id and name are set, and the id is what RecordingView logs.
     */
    private static Place place(String id) {
        Place place = new Place();
        place.setId(id);
        place.setName("Place " + id);
        return place;
    }

    /** Records the view calls the presenter makes. */
    static class RecordingView implements PlaceDetailActivityContract.View {
        /**
         * Only methods that append here show up in the asserted lists; the rest are left empty.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void locationWillBeSentToTheCar(CarInfo.DeviceInfo deviceInfo, long serverGmtTime) { calls.add("send " + deviceInfo.getUUID()); }
        @Override public void pushToAllCars(List<CarInfo.DeviceInfo> deviceList, long serverGmtTime) {
            StringBuilder uuids = new StringBuilder();
            // A comma goes before every uuid except the first, giving "qi-a,qi-b".
            for (CarInfo.DeviceInfo device : deviceList) uuids.append(uuids.length() == 0 ? "" : ",").append(device.getUUID());
            calls.add("all " + uuids);
        }
        @Override public void showPushToCarDialogFragment() { calls.add("picker"); }
        @Override public void reloadPlaceDetails(Place place) { calls.add("reload " + place.getId()); }
        @Override public void showNoLessItemDialog() { calls.add("no less"); }
        @Override public void showNoMoreItemDialog() { calls.add("no more"); }
        @Override public void startListening() { calls.add("listen"); }
        @Override public void dialPhoneNumber(String phoneNumber) { calls.add("dial " + phoneNumber); }
        @Override public void showSearchList() { calls.add("list"); }
        @Override public void terminateVoiceSearch() { calls.add("terminate"); }
        @Override public void newSearch() { calls.add("new search"); }
        @Override public void fillPlaceDetail(Place place) { }
        @Override public void finish() { }
        @Override public void goToAddVehicle() { }
        @Override public void handleNoInternetConnectionSituation() { }
        /**
         * Always reports focus to the presenter.
         */
        @Override public boolean hasFocus() { return true; }
        @Override public void initViews() { }
        @Override public void internetResumedSituation() { }
        @Override public void invalidPlace() { }
        @Override public void onDestroy() { }
        @Override public void onPause() { }
        @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }
        @Override public void onResume() { }
        @Override public void serviceHasExpired() { }
        @Override public void setWaveViewStateToIdle() { }
        @Override public void stopListening() { }
    }
}
