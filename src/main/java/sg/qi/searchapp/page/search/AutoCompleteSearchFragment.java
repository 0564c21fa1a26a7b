/*
 * Runs the auto-complete search screen as a Fragment that hands nearly all work to an
 * AutoCompleteSearchFragmentContract.View and forwards lifecycle and visibility changes to it. The
 * view object is built in onCreate, so it exists before onCreateView and the later callbacks use
 * it. Between onCreateView and onDestroyView the fragment is subscribed to the default EventBus
 * and has a connectivity receiver registered on its activity. When a connectivity broadcast
 * arrives while search text is present and the network is up, it waits DELAY milliseconds. It then
 * asks the view to rerun the server auto-complete, but only if no search is running and no results
 * are held.
 */
package sg.qi.searchapp.page.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sg.qi.searchapp.R;
import sg.qi.searchapp.event.SideMenuClickEvent;
import sg.qi.searchapp.event.UIFullyShownEvent;
import sg.qi.searchapp.extra.Utils;

public class AutoCompleteSearchFragment extends Fragment {
    AutoCompleteSearchFragmentContract.View mView;

    /**
     * Milliseconds to wait after a connectivity broadcast before checking whether to retry
     * auto-complete.
     */
    private long DELAY = 500;

    private void registerConnectivityChange() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the hosting activity, so onDestroyView unregisters it from that same
        // activity.
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auto_complete_search, container, false);
        EventBus.getDefault().register(this);
        // Safe to call because onCreate has already created mView.
        mView.onCreateView();
        registerConnectivityChange();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView.initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = new AutoCompleteSearchFragmentView(this);
    }

    @Override
    public void onPause() {
        mView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mView.onResume();
        // Posted on every resume, after the view has resumed.
        EventBus.getDefault().post(new UIFullyShownEvent());
    }

    @Override
    public void onStop() {
        mView.stopListening();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        mView.onDestroyView();
        // Pairs with registerConnectivityChange in onCreateView.
        getActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // The null checks cover visibility calls that arrive before onCreate has created mView.
        if (!isVisibleToUser) {
            if (mView != null) {
                mView.onPause();
            }
        } else {
            if (mView != null) {
                mView.onResume();
            }
        }
    }

    @Subscribe
    public void onSideMenuEventClick(SideMenuClickEvent event) {
        if (event == null) return;
        // Ids 1, 2 and 3 fall through to the same reset of the voice flag; any other id is
        // ignored.
        switch (event.getId()) {
            case 1:
            case 2:
            case 3:
                // The fragment must have arguments, because synchronizing on a null Bundle throws
                // NullPointerException.
                synchronized (getArguments()) {
                    getArguments().putBoolean("isVoiceInputActivated", false);
                }
        }
    }

    public AutoCompleteSearchFragmentContract.View getAutoCompleteSearchFragmentView() {
        return mView;
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Runs on every connectivity broadcast, but schedules a check only when search text is
            // non-empty and the network is reported available.
            if (!mView.getPresenter().getSearchText().equalsIgnoreCase("") && Utils.isNetworkAvailable(context)) {
                final Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If a search is still in flight, nothing is retried and the runnable is
                        // not posted again.
                        if (!mView.getPresenter().isTryingToPerformAnyCompleteSearch()) {
                            mHandler.removeCallbacks(this);
                            if (mView.getPresenter().isSearchResultEmpty()) {
                                mView.performAutoCompleteConnectedServer();
                            }
                        }
                    }
                }, DELAY);
            }
        }
    };
}
