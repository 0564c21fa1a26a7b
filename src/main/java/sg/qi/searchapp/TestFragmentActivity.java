/*
 * Activity that only shows the activity_test layout and has no behaviour of its own.
 */
package sg.qi.searchapp;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class TestFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
