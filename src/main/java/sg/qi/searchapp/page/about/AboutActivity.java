/*
 * Static about screen with one action, which resets the walkthrough. A click wipes the stored
 * tutorial settings, posts ResetTutorialEvent on the default EventBus and finishes; the up arrow
 * only finishes.
 */
package sg.qi.searchapp.page.about;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import sg.qi.searchapp.BuildConfig;
import sg.qi.searchapp.R;
import sg.qi.searchapp.event.ResetTutorialEvent;
import sg.qi.searchapp.helper.ShowCaseHelper;

/**
 * The about page (side menu 3): app name, version and what the app does, and "show the tutorial
 * again", which clears every walkthrough flag and goes back so the search tour starts over.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, so the up arrow
        // and title are set only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.about);
        }

        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.version_name, BuildConfig.VERSION_NAME));

        findViewById(R.id.btn_reset_tutorial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings are cleared before the event is posted, so a subscriber handling
                // ResetTutorialEvent on the posting thread already reads the cleared state. finish
                // then returns to the previous screen.
                new ShowCaseHelper(AboutActivity.this).resetWholeSettings(AboutActivity.this);
                EventBus.getDefault().post(new ResetTutorialEvent());
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
