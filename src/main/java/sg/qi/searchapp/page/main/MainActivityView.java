/*
 * Runs the main screen: it binds the toolbar, side drawer and a paged set of fragments, then moves
 * between pages on navigation requests and on the back key. The constructor binds the views, and
 * initViews must run next to build the action bar, the drawer toggle and the pager, because the
 * setter methods and onBackPressed read the adapter, the toggle and the side menu fragment. Page 0
 * holds the search fragment, page 1 the add-vehicle fragment and page 2 the vehicle list, and each
 * switch also tells the side menu which entry to highlight. The isEditing and expiry flags are
 * shared by the back handler, the drawer callback and the page setters.
 */
package sg.qi.searchapp.page.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.BidiFormatter;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import sg.qi.bluetooth.Push2CarRepository;
import sg.qi.push2car.screen.addvehicle.AddVehicleFragment;
import sg.qi.push2car.screen.yourvehiclelist.YourVehicleListFragment;
import sg.qi.push2car.screen.yourvehiclelist.YourVehicleListView;
import sg.qi.searchapp.R;
import sg.qi.searchapp.adapter.MainFragmentsAdapter;
import sg.qi.searchapp.event.ChangeNavigationOnClickEvent;
import sg.qi.searchapp.event.RequestReloadLastLocationEvent;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.fragment.SideMenuFragment;
import sg.qi.searchapp.page.about.AboutActivity;
import sg.qi.searchapp.page.search.AutoCompleteSearchFragment;
import sg.qi.searchapp.page.search.AutoCompleteSearchFragmentContract;

public class MainActivityView implements ViewPager.OnPageChangeListener, MainActivityContract.View {
    MainActivity mainActivity;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.mainview)
    RelativeLayout mainView;

    /**
     * Created in setUpSideMenu; changeSideMenuHamburgerMenu and setNavigationOnClickListener
     * dereference it, so neither may run before initViews.
     */
    ActionBarDrawerToggle toggle;

    @BindView(R.id.main_title)
    TextView tvMainTitle;
    @BindView(R.id.main_content)
    ViewPager viewPager;
    /**
     * The page indices used in this class follow the order in which this adapter returns
     * fragments, and the casts in onBackPressed and setAddVehicleFragment rely on that order.
     */
    MainFragmentsAdapter adapter;
    SideMenuFragment sideMenuFragment;
    /*In order to stop Add Add Vehicle fragment from resetting
    it's content
     */
    private boolean isEditing = false;

    /*
    * when in the current screen, main side menu icon turns triangle notification icon.
    * */
    private boolean areVehiclesNearingExpiryPresent = false;

    public MainActivityView(MainActivity target) {
        this.mainActivity = target;
        // Fills the @BindView fields from the activity's window, so the activity's layout must
        // already be set when this object is built.
        ButterKnife.bind(this, mainActivity);
    }

    private void initToolbars() {
        if (toolbar != null) {
            // The toolbar has to become the support action bar before setUpSideMenu builds the
            // drawer toggle around it.
            mainActivity.setSupportActionBar(toolbar);
            ActionBar actionBar = mainActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    private void setUpSideMenu() {
        drawerLayout = mainActivity.findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(mainActivity, drawerLayout, toolbar, R.string.app_name, R.string.app_name) {
            boolean isOpen = false;
            boolean rtl = Utils.isRightToLeft(mainActivity);

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                if (slideOffset > 0.5 && !isOpen) {
                    isOpen = true;
                } else if (slideOffset < 0.5 && isOpen) {
                    isOpen = false;
                }

                /* Cases:
                        LEFT / RIGHT     Slide Side
                           LEFT            RIGHT
                           RIGHT           LEFT
                */
                if (areVehiclesNearingExpiryPresent){
                    // Set again on every slide event, so the icon always follows the latest flag
                    // stored by changeSideMenuHamburgerMenu.
                    toggle.setHomeAsUpIndicator(R.drawable.asset_menu_notification);
                }
                else {
                    toggle.setHomeAsUpIndicator(R.drawable.asset_menu);
                }
                // Shifts the main content by the visible part of the drawer so both move together.
                // For example, a 300 px drawer at offset 0.5 moves the content 150 px to the
                // right, or 150 px to the left in a right-to-left layout.
                mainView.setTranslationX(slideOffset * drawerView.getWidth() * (rtl ? -1 : 1));
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        };

        // With the built-in indicator off, the toolbar shows the custom icon set next, and taps go
        // to the toolbar navigation listener instead of toggling the drawer, which is why a
        // listener is installed right after.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.drawable.asset_menu);
        // Passing null installs the default listener, which opens the drawer.
        setNavigationOnClickListener(null);
        toggle.syncState();
        // Registering the toggle is what makes onDrawerSlide receive the drawer's slide offsets.
        drawerLayout.addDrawerListener(toggle);
    }

    private void setUpViewPager() {
        adapter = new MainFragmentsAdapter(mainActivity.getSupportFragmentManager(), mainActivity);
        // Setting the limit to the page count keeps every page fragment alive, so jumping between
        // distant pages does not destroy and recreate them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }

    public void changeSideMenuHamburgerMenu(boolean areVehiclesNearingExpiryPresent) {
        // The flag is stored so the drawer slide callback, which sets the icon again, keeps
        // showing the same one.
        this.areVehiclesNearingExpiryPresent = areVehiclesNearingExpiryPresent;
        if (this.areVehiclesNearingExpiryPresent)
            toggle.setHomeAsUpIndicator(R.drawable.asset_menu_notification);
        else
            toggle.setHomeAsUpIndicator(R.drawable.asset_menu);
    }

    public MainFragmentsAdapter getAdapter() {
        return adapter;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void initViews() {
        initToolbars();
        setUpSideMenu();
        setUpViewPager();

        // Looked up after the pager is set up; onPageSelected and every page setter call into this
        // fragment.
        sideMenuFragment = (SideMenuFragment) mainActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_drawer);
    }

    /**
     * Returns true only while page 0 is showing and its arguments hold no input text; a missing or
     * null "inputText" counts as empty through the "" default.
     */
    public boolean isSearchFragmentShownWithEmptyInput() {
        Bundle arguments = adapter.getArguments(0);
        return viewPager.getCurrentItem() == 0 &&
                arguments.getString("inputText", "").isEmpty();
    }

    /**
     * Returns false only when the drawer is closed, page 0 is showing, and the search view is
     * absent or has empty text, so the caller handles back itself. Every other case is handled
     * here and returns true. An open drawer is simply closed.
     */
    public boolean onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(BidiFormatter.getInstance().isRtlContext() ? Gravity.RIGHT : Gravity.LEFT);
        } else {
            // On the search page, back with text entered returns to the landing page instead of
            // leaving.
            if (viewPager.getCurrentItem() == 0) {
                final AutoCompleteSearchFragment autoCompleteSearchFragment = (AutoCompleteSearchFragment) adapter.getItem(0);
                if (autoCompleteSearchFragment.getAutoCompleteSearchFragmentView() == null
                        || autoCompleteSearchFragment.getAutoCompleteSearchFragmentView().getPresenter().getSearchText().isEmpty())
                    return false;
                else
                    autoCompleteSearchFragment.getAutoCompleteSearchFragmentView().showLandingPage();

            } else if (viewPager.getCurrentItem() == 2){
                // On the vehicle list, back first leaves delete mode and clears the selection;
                // only outside delete mode does it return to search.
                if (YourVehicleListFragment.isDelete) {
                    YourVehicleListView yourVehicleListView = ((YourVehicleListFragment) adapter.getItem(2)).mView;
                    if (yourVehicleListView != null){
                        yourVehicleListView.clearDeleteList();
                        yourVehicleListView.exitDeleteMode();
                    }
                } else {
                    viewPager.setCurrentItem(0, false);
                }

            } else if (viewPager.getCurrentItem() == 1 && isEditing){
                // While editing an existing vehicle, back returns to the list on page 2. If the
                // add-vehicle screen raised its flag, the menu icon is restored first, a
                // navigation-click event with no listener is posted, and the flag is cleared so
                // this happens once.
                if (AddVehicleFragment.onBackPressed) {
                    mainActivity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.asset_menu);
                    EventBus.getDefault().post(new ChangeNavigationOnClickEvent(null));

                    AddVehicleFragment.onBackPressed = false;
                }
                viewPager.setCurrentItem(2, false);
            }
             else {
                // Any other page, including page 1 when not editing, goes back to search. When the
                // last side menu request was 4, the vehicle repository is also reset and a reload
                // of the last location is requested.
                viewPager.setCurrentItem(0, false);
                int lastSideMenupage = mainActivity.getLastSideMenuRequest();
                if (lastSideMenupage == 4) {
                    Push2CarRepository.reset();
                    EventBus.getDefault().post(new RequestReloadLastLocationEvent());
                }
            }
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
        if (adapter != null){
            sideMenuFragment.updateCurrentPosition(pos);
            // Hides the keyboard whenever a new page is selected.
            Utils.hideSoftKeyboard(mainActivity);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setIsSearchPageCleared(boolean bool) {
    }

    @Override
    public void setSearchFragment() {
        // Every page setter except setAddVehicleFragment clears isEditing, so a later back press
        // on page 1 leads to search instead of the list.
        isEditing = false;
        adapter.getArguments(0);
        sideMenuFragment.updateCurrentPosition(0);
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public void setSearchFragment(boolean isVoiceInputActivated, String inputText,
                                  AutoCompleteSearchFragmentContract.ShowScreen showScreen) {
        isEditing = false;
        // Writes into the same page-0 arguments bundle that isSearchFragmentShownWithEmptyInput
        // reads. showScreen must not be null because its name is stored.
        Bundle bundle = adapter.getArguments(0);
        bundle.putBoolean("isVoiceInputActivated", isVoiceInputActivated);
        bundle.putString("inputText", inputText);
        bundle.putString("showScreen", showScreen.name());
        sideMenuFragment.updateCurrentPosition(0);
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public void setSearchFragment(AutoCompleteSearchFragmentContract.ShowScreen showScreen) {
        isEditing = false;
        Bundle bundle = adapter.getArguments(0);
        bundle.putString("showScreen", showScreen.name());
        sideMenuFragment.updateCurrentPosition(0);
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public void setAddVehicleFragment(final boolean isEditing) {
        // This is the only place isEditing can become true; onBackPressed uses it to send page 1
        // back to the vehicle list.
        this.isEditing = isEditing;
        sideMenuFragment.updateCurrentPosition(1);
        // The page switch is posted 100 ms later on this thread's looper, so the resets below
        // finish before the page appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(1, false);
            }
        }, 100);
        Push2CarRepository.reset();
        // A new vehicle gets a cleared form, while editing keeps the fragment's current content.
        if (!isEditing)
            ((AddVehicleFragment) adapter.getItem(1)).reset();
    }

    @Override
    public void setVehicleListFragment() {
        isEditing = false;
        sideMenuFragment.updateCurrentPosition(2);
        viewPager.setCurrentItem(2, false);
    }

    @Override
    public void setAcknowledgementFragment() {
        isEditing = false;
        sideMenuFragment.updateCurrentPosition(3);
        // Acknowledgements open a separate activity: the pager page stays as it is, and only the
        // side menu highlight moves to entry 3.
        Intent intent = new Intent(mainActivity, AboutActivity.class);
        mainActivity.startActivity(intent);
    }

    /**
     * A null listener installs the default one, which hides the keyboard and opens the drawer on
     * the right in a right-to-left context and on the left otherwise.
     */
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        if (listener == null) {
            toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.hideSoftKeyboard(mainActivity);
                    drawerLayout.openDrawer(BidiFormatter.getInstance().isRtlContext() ? Gravity.RIGHT : Gravity.LEFT);
                }
            });
        } else {
            toggle.setToolbarNavigationClickListener(listener);
        }
    }
}
