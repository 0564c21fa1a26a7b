package sg.qi.searchapp.page.detail;

import android.content.Context;

/** Set-up shared by the place tests: the place-detail walkthrough already seen. */
public final class PlacesTestData {

    private PlacesTestData() {
    }

    /** A user who has finished the place-detail walkthrough: its flags are set. */
    public static void detailTourDone(Context context) {
        // commit() writes synchronously, so every flag is stored before the test opens a place
        // screen, and no walkthrough step appears.
        context.getSharedPreferences("showcase_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("place_detail_push2car_showcase_displayed", true)
                .putBoolean("place_detail_cover_image_showcase_displayed", true)
                .putBoolean("place_detail_phone_showcase_displayed", true)
                .putBoolean("place_detail_status_showcase_displayed", true)
                .putBoolean("place_detail_review_showcase_displayed", true)
                .commit();
    }
}
