/*
 * Shows a place search screen and answers its input. Typed text becomes a debounced autocomplete
 * request, and keyboard submit actions or spoken input become full place searches. Both kinds of
 * result share one RecyclerView, which swaps between two adapters. The presenter built in the
 * constructor receives the search text, voice flag, screen state and results. The fragment's
 * arguments bundle mirrors showScreen, inputText and isVoiceInputActivated so that onResume can
 * read them back. When voice input is active, a full search starts a Str that speaks the result
 * count and listens. It drives the wave countdown view, and when the countdown ends the first
 * result opens.
 */
package sg.qi.searchapp.page.search;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import sg.qi.bluetooth.event.NetworkStateEvent;
import sg.qi.searchapp.R;
import sg.qi.searchapp.adapter.AutoCompletePlaceAdapter;
import sg.qi.searchapp.adapter.SearchPlaceAdapter;
import sg.qi.searchapp.apiservice.ApiField;
import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.request.ApiPlaceAutoCompleteService;
import sg.qi.searchapp.apiservice.request.ApiPlaceSearchService;
import sg.qi.searchapp.apiservice.response.AutoCompletePlaceServiceResponse;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.apiservice.response.SearchPlaceServiceResponse;
import sg.qi.searchapp.event.CollapsableLayoutEvent;
import sg.qi.searchapp.event.PermissionGrantedEvent;
import sg.qi.searchapp.event.RequestReloadLastLocationEvent;
import sg.qi.searchapp.event.ResetTutorialEvent;
import sg.qi.searchapp.event.SearchListClickReceivedEvent;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.helper.ActivityHelper;
import sg.qi.searchapp.helper.DialogHelper;
import sg.qi.searchapp.helper.ShowCaseHelper;
import sg.qi.searchapp.listener.DataSetChangedListener;
import sg.qi.searchapp.location.LocationService;
import sg.qi.searchapp.model.AutoCompletePlace;
import sg.qi.searchapp.model.Place;
import sg.qi.searchapp.page.main.MainActivity;
import sg.qi.searchapp.page.str.Action;
import sg.qi.searchapp.page.str.Speech;
import sg.qi.searchapp.page.str.Str;
import sg.qi.searchapp.page.str.StrCallback;
import sg.qi.searchapp.page.str.StrKt;
import sg.qi.searchapp.view.AutoCollapsableView;
import sg.qi.searchapp.view.CustomAutoCompleteEditText;
import sg.qi.searchapp.view.EmptyResultView;
import sg.qi.searchapp.view.wave_with_countdownV2.WaveTimerAnimatedCustomView;

/**
 * One object serves as the click listener for both adapters, the data-set listener, the contract
 * view, the collapsable-view listener and the edit text's text listener. Each of those components
 * therefore calls back into the same presenter and fields.
 */
public class AutoCompleteSearchFragmentView
    implements AutoCompletePlaceAdapter.OnClickAutoCompletePlaceListener, SearchPlaceAdapter.OnClickSearchPlaceListener, DataSetChangedListener,
               AutoCompleteSearchFragmentContract.View, AutoCollapsableView.IAutoCollapsableListener, CustomAutoCompleteEditText.TextListener {

  private static final String                        TAG                                  = AutoCompleteSearchFragmentView.class.getSimpleName();
  /**
   * Owning fragment. Many methods call getActivity(), getView() and getArguments() on it directly,
   * so they expect the fragment to be attached and its view created.
   */
  private AutoCompleteSearchFragment fragment;

  /**
   * Passed to ShowCaseHelper in checkShowCaseForSearch; here it closes the activity's expiry
   * dialog when the tutorial dialog appears.
   */
  public interface ShowCaseDialogAppearedInterface {

    void onShowCaseDialogAppeared();
  }

  /**
   * These fields are set by ButterKnife.bind in initViews and stay null before that call.
   */
  @BindView (R.id.tv_header) TextView tvHeader;
  @BindView (R.id.searchView) CustomAutoCompleteEditText searchView;
  @BindView (R.id.mic_imagebutton) AppCompatImageButton micImageButton;

  /**
   * The one list shared by both adapters. The adapter currently attached decides which list
   * getLastLoadedIndex, reloadLastResult and setSearchPlaceAdapterIndex act on.
   */
  @BindView (R.id.rv_suggestions) public RecyclerView rvSuggestions;
  @BindView (R.id.powered_by_google) public ImageView powerByGoogle;

  @BindView (R.id.empty_result_view) EmptyResultView       emptyResultView;
  @BindView (R.id.tv_reason) TextView                tvReasonForNoResult;
  /**
   * Collapses when the keyboard opens, when results arrive and when initViews finishes. The global
   * layout listener checks whether it is collapsed to decide what happens to emptySpace2.
   */
  @BindView (R.id.empty_space) AutoCollapsableView emptySpace;
  @BindView (R.id.empty_space_2) View                emptySpace2;
  /**
   * Moves between the LISTEN, LISTEN_WITH_5_SECOND_COUNTDOWN, IDLE, STOP_5_SECOND_COUNTDOWN and
   * HIDE states, all set from this class.
   */
  @BindView (R.id.waveCntView) WaveTimerAnimatedCustomView waveCountDownTimerCombinedView;
  /**
   * Created lazily in startListeningV2 and reused until nullifyStr sets it back to null. The
   * spoken feedback text is therefore fixed when the object is built and only refreshed after
   * showLandingPage or showSearchScreen clears it.
   */
  Str                                                str;
  /**
   * Both adapters are created once in the constructor and only ever swapped in and out of
   * rvSuggestions, never rebuilt.
   */
  public AutoCompletePlaceAdapter                    autoCompleteAdapter;
  public SearchPlaceAdapter                          searchAdapter;

  private final AutoCompleteSearchFragmentContract.Presenter presenter;
  /**
   * Stays null until checkShowCaseForSearch or onDataSetChanged creates it. While it reports
   * isActive, mic taps and autocomplete clicks are ignored.
   */
  ShowCaseHelper                                     showCaseHelper;
  /**
   * Debounce wait in milliseconds. Each keystroke removes the pending message and posts a new one
   * 500 ms later, so typing "abc" quickly leads to a single request 500 ms after the "c".
   */
  private final long DELAY = 500;

  /**
   * Carries wave view events back into this class. It is installed only by
   * startWaveWithCountdownTimer, so these callbacks fire only while the countdown mode is in use.
   */
  WaveTimerAnimatedCustomView.WaveCountDownInterface waveCountDownTimerCombinedViewInterface = new WaveTimerAnimatedCustomView.WaveCountDownInterface() {
    @Override
    public void onCountDownStarted() {
      startListeningV2();
    }

    @Override
    public void onCountDownCompleted() {
      // The countdown ran out without a spoken choice, so the search adapter's item at index 0 is
      // opened.
      showItemAtPosition(0);
    }

    @Override
    public void onIdleButtonPressed() {
      // The user tapped the idle wave, so listening stops while the results screen and the wave
      // stay visible.
      stopListeningAndContinueToShowMic();
    }

    @Override
    public void onListenButtonPressed() {
      startListeningV2();
    }

    @Override
    public void onHidden() {

    }
  };
  // Debounces the autocomplete request after text changes
  Handler                                            handler                              =
      new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
          // The text may have been cleared during the 500 ms wait; in that case no request is
          // sent.
          if (!TextUtils.isEmpty(presenter.getSearchText())) {
            performAutoCompleteConnectedServer();
          }

          // Returning false lets Handler fall through to its own handleMessage, which does nothing
          // in the base class.
          return false;
        }
      });


  /**
   * Builds the presenter with the application context and the two adapters with this as click
   * listener. No views are bound yet; initViews does that later.
   */
  public AutoCompleteSearchFragmentView(AutoCompleteSearchFragment fragment) {
    this.fragment = fragment;
    this.presenter = new AutoCompleteSearchFragmentPresenter(fragment.getActivity().getApplicationContext(), this);
    this.autoCompleteAdapter = new AutoCompletePlaceAdapter(fragment.getActivity(), this);
    this.searchAdapter = new SearchPlaceAdapter(fragment.getActivity(), this);
  }

  /**
   * Runs on every layout pass of the fragment's view and infers from the visible window frame
   * whether the soft keyboard is open.
   */
  ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      if (fragment.getView() != null) {
        Rect r = new Rect();
        fragment.getView().getWindowVisibleDisplayFrame(r);
        int screenHeight = fragment.getView().getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        double keypadHeight = screenHeight - r.bottom;

        // The keyboard counts as open when the hidden gap exceeds 15% of the root height. For
        // example, with a root of 2000 px, a visible bottom of 1200 gives a gap of 800, which
        // beats 300, so it counts as open. A bottom of 1900 gives 100, which counts as closed,
        // such as a navigation bar.
        double threshold = screenHeight * 0.15;

        if (keypadHeight > threshold) {
          // keyboard is opened
          emptySpace.startCollapsing();
          // An empty query with the keyboard up hides the second spacer so the keyboard has room.
          if (presenter.getSearchText().isEmpty()) {
            emptySpace2.setVisibility(View.GONE);
          }
        } else {
          // With the keyboard closed, the second spacer is shown and slid down only if the first
          // spacer has collapsed, the query is empty and the list is empty. If any of these fails,
          // the spacer is hidden.
          if (!emptySpace.isCollapsed() || !presenter.getSearchText().isEmpty() || rvSuggestions.getAdapter().getItemCount() != 0) {
            emptySpace2.setVisibility(View.GONE);
          } else {
            moveTheMicroDown(emptySpace2);
          }

          // Posting with a zero delay makes powerByGoogle appear after the current layout pass
          // instead of during it.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              powerByGoogle.setVisibility(View.VISIBLE);
            }
          }, 0);
        }
      }
    }
  };

  private void detectSoftKeyboard() {
    // Removing before adding keeps exactly one copy of the listener registered if initViews runs
    // again on the same view.
    fragment.getView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    fragment.getView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
  }

  private void makeSoftKeyboardGone() {
    InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Uses the fragment view's window token, so the view must still be attached for the keyboard
    // to close.
    imm.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
  }

  /**
   * Scrolls to the selected search row. On the first scroll callback it removes itself and clicks
   * that row, so the click happens once the row has been laid out and only once.
   */
  private void requestScrollToRecyclerViewPosition() {
    rvSuggestions.scrollToPosition(searchAdapter.getSelectedItemIndex());
    rvSuggestions.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        rvSuggestions.removeOnScrollListener(this);
        rvSuggestions.findViewHolderForAdapterPosition(searchAdapter.getSelectedItemIndex()).itemView.performClick();
      }
    });
  }

  private void setupRecyclerView() {
    autoCompleteAdapter.setDataSetChangedListener(this);
    searchAdapter.setDataSetChangedListener(this);
    rvSuggestions.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
    rvSuggestions.setAdapter(autoCompleteAdapter);
  }

  private void showNoInternetConnectionDialog() {
    // Passing a null parent inflates the layout without root layout params; the AlertDialog
    // supplies the window.
    View dialogView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.dialog_no_more_item, null);

    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.NoMoreItemDialogTheme);
    builder.setView(dialogView);
    AppCompatTextView txtNoMoreItem = dialogView.findViewById(R.id.txtNoMoreItem);
    txtNoMoreItem.setText(R.string.offline);

    final AlertDialog alertDialog = builder.create();
    // The dialog cannot be dismissed by the user. It closes itself after 2000 ms through the
    // posted runnable.
    alertDialog.setCancelable(false);
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.show();
    final Handler mHandler = new Handler();
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        mHandler.removeCallbacks(this);
        alertDialog.dismiss();
      }
    }, 2000);
  }

  /**
   * Used by stopListening and by notifyInvalidChoice when the countdown is in use.
   * STOP_5_SECOND_COUNTDOWN is set before HIDE so the countdown state ends before the view is
   * hidden.
   */
  private void stopWaveWithCountdownTimer() {
    waveCountDownTimerCombinedView.setVisibility(View.GONE);
    waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.STOP_5_SECOND_COUNTDOWN);
    waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.HIDE);
  }

  /**
   * Tutorial helper. It collapses the top spacer, blocks the calling thread for 500 ms, then sets
   * sample text. That text reaches onTextChanged and so queues the debounced autocomplete request.
   */
  public void autoPerformSearchToDisplayShowCase() {
    emptySpace.startCollapsing();
    SystemClock.sleep(500);
    searchView.setText("cinem");
  }

  public void checkShowCaseForSearch() {
    // The tutorial is only checked while online. This runs after the location permission is
    // granted and when a tutorial reset event arrives.
    if (Utils.isNetworkAvailable(fragment.getActivity())) {
      showCaseHelper = new ShowCaseHelper(fragment.getActivity());
      showCaseHelper.checkAutoSearchDisplay(fragment.getActivity(), this, new ShowCaseDialogAppearedInterface() {
        @Override
        public void onShowCaseDialogAppeared() {
          ((MainActivity) fragment.getActivity()).closeExpiryDialog();
        }
      });
    }
  }

  /**
   * Reattaches the autocomplete adapter before setting data, so a response arriving while search
   * results are shown replaces them. The list may be null when the response had no data.
   */
  public void displayAutoCompleteAdapter(List<AutoCompletePlace> autoCompletePlaceServiceResponse) {
    rvSuggestions.setAdapter(autoCompleteAdapter);
    autoCompleteAdapter.setList(autoCompletePlaceServiceResponse);
  }

  public void displaySearchAdapter(List<Place> placeSearchServiceResponse) {
    // Results go to the presenter first so that startListeningV2, called at the end, can read
    // their count for the spoken feedback. That call does nothing unless voice input is active.
    presenter.setSearchResult(placeSearchServiceResponse);
    rvSuggestions.setAdapter(searchAdapter);
    searchAdapter.setList(placeSearchServiceResponse);
    micImageButton.setVisibility(View.GONE);
    startListeningV2();
  }

  /**
   * Merges a full search with the autocomplete rows on screen. Search results come first, then
   * each suggestion converted to a Place by copying id, name and address. For example, 3 results
   * and 4 suggestions give 7 rows in that order, and overlaps are kept. Null or empty search data
   * leaves only the converted suggestions.
   */
  public void displaySearchAdapterByAppendingOldList(List<Place> placeSearchServiceResponse) {
    List<Place> newList = new ArrayList<>();
    if (placeSearchServiceResponse != null && placeSearchServiceResponse.size() > 0) {
      newList.addAll(placeSearchServiceResponse);
    }
    if (autoCompleteAdapter != null && autoCompleteAdapter.getItemCount() > 0) {
      for (AutoCompletePlace place : autoCompleteAdapter.getList()) {
        Place newPlace = new Place();
        newPlace.setId(place.getPlaceId());
        newPlace.setName(place.getName());
        newPlace.setAddress(place.getAddress());
        newList.add(newPlace);
      }
    }
    rvSuggestions.setAdapter(searchAdapter);
    searchAdapter.setList(newList);
  }

  /**
   * Asks whichever adapter is attached for its current index. Returns -1 when neither adapter type
   * is attached, which the reload paths treat as no list.
   */
  public int getLastLoadedIndex() {
    if (rvSuggestions.getAdapter() instanceof SearchPlaceAdapter) {
      return ((SearchPlaceAdapter) rvSuggestions.getAdapter()).whatIsCurrentIndex();
    } else if (rvSuggestions.getAdapter() instanceof AutoCompletePlaceAdapter) {
      return ((AutoCompletePlaceAdapter) rvSuggestions.getAdapter()).whatIsCurrentIndex();
    }
    return -1;
  }

  @Override
  public AutoCompleteSearchFragmentContract.Presenter getPresenter() {
    return presenter;
  }

  public CustomAutoCompleteEditText getSearchView() {
    return searchView;
  }

  /**
   * Binds the views against the fragment's view, so this must run after the view exists and before
   * any method that touches a bound field.
   */
  @Override
  public void initViews() {
    ButterKnife.bind(this, fragment.getView());

    searchView.setTextListener(this);
    emptySpace.setCollapsableListener(this);
    emptyResultView.hideView();
    setupRecyclerView();

    micImageButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (showCaseHelper != null && showCaseHelper.isActive()) {
          //Ignore if Showcase Dialog is active
        } else {
          if (fragment.getActivity() instanceof MainActivity) {
            makeSoftKeyboardGone();
            // Voice search needs the network. When offline, the self-closing offline dialog
            // appears instead of starting it.
            if (Utils.isNetworkAvailable(fragment.getActivity())) {
              ((MainActivity) fragment.getActivity()).newVoiceSearch();
            } else {
              showNoInternetConnectionDialog();
            }
          }
        }
      }
    });

    searchView.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search, Done and Next all submit. The text is copied from the edit box into the
        // presenter, and a non-empty query runs a full search in append mode, so the current
        // suggestions stay below the results. Returning true consumes the key even when the text
        // is empty.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
          makeSoftKeyboardGone();
          presenter.setSearchText(searchView.getText());
          if (!TextUtils.isEmpty(presenter.getSearchText())) {
            performPlaceSearchToConnectedServer(presenter.getSearchText(), true);
          }
          return true;
        }
        return false;
      }
    });

    // Keyboard detection is registered only now, because the listener reads the bound spacers and
    // rvSuggestions.
    detectSoftKeyboard();
    emptySpace.startCollapsing();
  }

  /**
   * Shows the spacer and slides it down by its own height over 500 ms; fillAfter keeps it at the
   * end position. If the view has not been measured, its height is 0 and it does not visibly move.
   */
  public void moveTheMicroDown(final View emptySpace2) {
    emptySpace2.setVisibility(View.VISIBLE);
    TranslateAnimation animate = new TranslateAnimation(0, 0, 0, emptySpace2.getHeight());
    animate.setDuration(500);
    animate.setFillAfter(true);
    emptySpace2.startAnimation(animate);
  }

  @Override
  public void notifyInvalidChoice(int choiceOutOfListCount) {
    // Stops whichever listening display is in use, countdown or plain wave. It then speaks the
    // out-of-range message and listens again through the existing str, which startListeningV2 must
    // already have created.
    if (presenter.showCountdownTimer()) {
      stopWaveWithCountdownTimer();
    } else {
      stopListeningAndContinueToShowMic();
    }
    // The count is passed twice: once to choose the plural form and once as the format argument. A
    // count of 5 therefore picks the form for 5 and inserts 5 into the text.
    String utterance =
        fragment.getResources().getQuantityString(R.plurals.say_exceeded_number_of_items, choiceOutOfListCount, choiceOutOfListCount);
    str.playAdhocVoiceAndStartListening(utterance);
  }

  @Override
  public void nullifyStr() {
    if (str != null) {
      str.stop();
      str.destroy();
    }
    str = null;
  }

  @Override
  public void onClickOfAutoCompletePlace(AutoCompletePlace autocompleteplace) {
    if (showCaseHelper != null && showCaseHelper.isActive()) {
      //Ignore if Showcase Dialog is active
      return;
    } else {
      // A suggestion without a place id is searched again by its description through the
      // presenter. One with an id opens the detail screen.
      if (TextUtils.isEmpty(autocompleteplace.getPlaceId())) {
        presenter.search(autocompleteplace.getDescription());
      } else {
        if (fragment.getActivity() != null) {
          Utils.hideSoftKeyboard(fragment.getActivity());
        }

        // SearchResultsScreen is written into the arguments before leaving, so onResume restores
        // the results screen on return. The fragment must have an arguments bundle here.
        fragment.getArguments().putString("showScreen", AutoCompleteSearchFragmentContract.ShowScreen.SearchResultsScreen.name());
        ActivityHelper.startDetailActivity(fragment.getContext(), autocompleteplace.getPlaceId(), presenter.isVoiceInputActivated());
      }
    }
  }

  @Override
  public void onClickOfSearch(Place placeSearch) {
    // Same rule as for suggestions: a result without an id is searched by name, and one with an id
    // opens its detail screen.
    if (TextUtils.isEmpty(placeSearch.getId())) {
      presenter.search(placeSearch.getName());
    } else {
      fragment.getArguments().putString("showScreen", AutoCompleteSearchFragmentContract.ShowScreen.SearchResultsScreen.name());
      ActivityHelper.startDetailActivity(fragment.getContext(), placeSearch.getId(), presenter.isVoiceInputActivated());
    }
  }

  @Override
  public void onCollapsableViewLoaded() {

  }

  @Override
  public void onCreateView() {
    // Registers the @Subscribe handlers below; onDestroyView unregisters them.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDataSetChanged () {
    if (rvSuggestions.getAdapter().getItemCount() == 0 && !TextUtils.isEmpty(presenter.getSearchText())) {
      if (Utils.isNetworkAvailable(fragment.getActivity())) {
        emptyResultView.setNoResult();
      } else {
        emptyResultView.setOffline();
      }
    } else {
      if (showCaseHelper == null) {
        showCaseHelper = new ShowCaseHelper(fragment.getActivity());
      }
      showCaseHelper.checkSearchResultTextDisplay(fragment.getActivity(), this, autoCompleteAdapter);
      emptyResultView.hideView();

      emptySpace.startCollapsing();
    }
  }

  @Override
  public void onDestroyView() {
    // Unregistering here pairs with onCreateView. The Str is destroyed but the field keeps its
    // reference.
    EventBus.getDefault().unregister(this);
    if (str != null) {
      str.destroy();
    }
  }

  @Override
  public void onEmptyText() {
    showLandingPage();
  }

  @Subscribe
  public void onNetworkStateChange(NetworkStateEvent event) {
    // Every network event is checked again against actual connectivity. An offline event leaves
    // the screen as it is.
    if (event != null) {
      if (Utils.isNetworkAvailable(fragment.getActivity().getApplicationContext())) {
        emptyResultView.hideView();
        // When connectivity returns, a current query is searched again in replace mode; the
        // landing page (empty query) stays.
        if (!TextUtils.isEmpty(presenter.getSearchText())) {
          performPlaceSearchToConnectedServer(presenter.getSearchText(), false);
        }
      }
    }
  }

  @Override
  public void onPause() {
    // Cancels any debounced request still waiting and stops listening, so nothing fires once the
    // fragment leaves the screen.
    handler.removeMessages(0);
    stopListening();
  }

  @Subscribe
  public void onPermissionsGranted(PermissionGrantedEvent event) {
    // Only a granted location permission triggers the tutorial check; other permissions are
    // ignored.
    if (event != null && event.getPermission() == PermissionGrantedEvent.LOCATION_PERMISSION) {
      checkShowCaseForSearch();
    }
  }

  @Subscribe
  public void onRequestReloadLastLocationEvent(RequestReloadLastLocationEvent event) {
    if (getLastLoadedIndex() == -1) {
      //Return nothing since there is no list
      return;
    } else {
      // Re-clicks the last index on the attached list, which reopens that result.
      reloadLastResult(getLastLoadedIndex());
    }
  }

  @Subscribe
  public void onResetTutorial(ResetTutorialEvent event) {
    checkShowCaseForSearch();
  }


  @Override
  public void onResume() {
    // Reads the presenter state back from the arguments, defaulting to empty text, voice off and
    // LandingScreen, then lets the presenter choose the screen. Every showScreen value this class
    // writes comes from a ShowScreen constant's name(), so valueOf can map it back.
    presenter.setSearchText(fragment.getArguments().getString("inputText", ""));
    presenter.setVoiceInputActivated(fragment.getArguments().getBoolean("isVoiceInputActivated", false));
    presenter.setShowScreenState(AutoCompleteSearchFragmentContract.ShowScreen.valueOf(fragment.getArguments()
                                                                                                     .getString("showScreen",
                                                                                                                AutoCompleteSearchFragmentContract.ShowScreen.LandingScreen
                                                                                                                                                             .name())));
    presenter.loadRightScreen();
  }

  @Subscribe
  public void onSearchListClickReceived(SearchListClickReceivedEvent event) {
    // Listening stops before the selection changes. The index is applied only while the search
    // adapter is attached.
    stopListening();
    setSearchPlaceAdapterIndex(event.getClickedIndex());
  }

  @Override
  public void onStartAnimation() {
    // Fired when the spacer begins animating; it tells subscribers the collapsable layout is not
    // in its expanded state.
    EventBus.getDefault().post(new CollapsableLayoutEvent(false));
  }

  @Override
  public void onTextChanged(String text) {
    micImageButton.setVisibility(View.GONE);
    if (fragment.getArguments() != null) {
      fragment.getArguments().putString("showScreen", AutoCompleteSearchFragmentContract.ShowScreen.SearchResultsScreen.name());
      fragment.getArguments().putBoolean("isVoiceInputActivated", false);
      fragment.getArguments().putString("inputText", text);
    }
    stopListening();
    presenter.setSearchText(text);
    presenter.setVoiceInputActivated(false);
    // Removing message 0 before sending it again cancels the previous keystroke's pending request.
    // Only the last edit within 500 ms reaches the server.
    handler.removeMessages(0);
    handler.sendEmptyMessageDelayed(0, DELAY);
  }

  @Override
  public void performAutoCompleteConnectedServer() {
    if (fragment != null && fragment.getActivity() != null) {
      // When offline, no request is sent. onDataSetChanged runs on the UI thread instead, showing
      // the offline message if the list is empty.
      if (!Utils.isNetworkAvailable(fragment.getActivity().getApplicationContext())) {
        fragment.getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onDataSetChanged();
          }
        });
        return;
      }
      final String searchText = presenter.getSearchText();

      // Whitespace-only text such as "   " trims to empty and sends nothing, and the busy flag is
      // left untouched.
      if (TextUtils.isEmpty(searchText) || TextUtils.isEmpty(searchText.trim())) return;
      // The busy flag is set before the request and cleared in each of the three callbacks,
      // whether the result is an error, a failure or a response.
      presenter.tryingToPerformAnyCompleteSearch(true);
      new ApiPlaceAutoCompleteService(fragment.getActivity(), fragment.getChildFragmentManager(),
                                      presenter.getSearchText(),
                                      LocationService.getInstance(fragment.getActivity()).getCurrentLocationString(),
                                      Utils.getLanguage(), 1,
                                      10,
                                      new ApiResponseInterface<AutoCompletePlaceServiceResponse>() {
                                        @Override
                                        public void onError(BasicResponse basicResponse) {
                                          DialogHelper.showErrorPopUpOnSpecificScreens(fragment.getActivity(), basicResponse);
                                          presenter.tryingToPerformAnyCompleteSearch(false);
                                        }

                                        @Override
                                        public void onFailure(Call<AutoCompletePlaceServiceResponse> call, Throwable t) {
                                          // A transport failure is reported as an internal server
                                          // error status so it goes through the same error popup
                                          // as server errors.
                                          BasicResponse errorResponse = new BasicResponse();
                                          errorResponse.setStatus(ApiField.ERROR_SERVER_INTERNAL_EXCEPTION);
                                          DialogHelper.showErrorPopUpOnSpecificScreens(fragment.getActivity(), errorResponse);
                                          presenter.tryingToPerformAnyCompleteSearch(false);
                                        }

                                        @Override
                                        public void onResponse(Call<AutoCompletePlaceServiceResponse> call,
                                                               AutoCompletePlaceServiceResponse object, boolean isFromCache) {
                                          // A response arriving after the field was cleared is
                                          // dropped, so the landing page is not refilled with
                                          // stale suggestions.
                                          if (!TextUtils.isEmpty(presenter.getSearchText())) {
                                            List<AutoCompletePlace> autoCompletePlaceServiceResponse =
                                                (object != null &&
                                                    object.getData() != null) ? object.getData() : null;
                                            displayAutoCompleteAdapter(autoCompletePlaceServiceResponse);
                                          }
                                          presenter.tryingToPerformAnyCompleteSearch(false);
                                        }
                                      }).run();
    }
  }

  @Override
  public void performNewSearch() {
    // Stops listening, then simulates a mic tap, so the new search goes through the same tutorial
    // and network checks as a real tap.
    stopListening();
    micImageButton.performClick();
  }

  @Override
  public void performPlaceSearchToConnectedServer(final String searchText, final boolean callResultingFromImeActionButtonClick) {
    // When offline, no request is sent. onDataSetChanged shows the offline message on the UI
    // thread when the list is empty and a query exists.
    if (!Utils.isNetworkAvailable(fragment.getActivity())) {
      fragment.getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          onDataSetChanged();
        }
      });
      return;
    }
    presenter.tryingToPerformAnyCompleteSearch(true);
    new ApiPlaceSearchService(fragment.getActivity(), fragment.getChildFragmentManager(),
                              searchText,
                              LocationService.getInstance(fragment.getActivity()).getCurrentLocationString(),
                              Utils.getLanguage(), 1, 10,
                              new ApiResponseInterface<SearchPlaceServiceResponse>() {
                                @Override
                                public void onError(BasicResponse basicResponse) {
                                  presenter.tryingToPerformAnyCompleteSearch(false);
                                  DialogHelper.showErrorPopUpOnSpecificScreens(fragment.getActivity(), basicResponse);
                                }

                                @Override
                                public void onFailure(Call<SearchPlaceServiceResponse> call, Throwable t) {
                                  presenter.tryingToPerformAnyCompleteSearch(false);
                                  BasicResponse errorResponse = new BasicResponse();
                                  errorResponse.setStatus(ApiField.ERROR_SERVER_INTERNAL_EXCEPTION);
                                  DialogHelper.showErrorPopUpOnSpecificScreens(fragment.getActivity(), errorResponse);
                                }

                                @Override
                                public void onResponse(Call<SearchPlaceServiceResponse> call,
                                                       SearchPlaceServiceResponse object, boolean isFromCache) {
                                  // Both branches treat missing response data as null, so each
                                  // display method must accept a null list.
                                  if (callResultingFromImeActionButtonClick) {
                                    List<Place> placeSearchServiceResponse = (object != null && object.getData() != null) ? object.getData() : null;

                                    displaySearchAdapterByAppendingOldList(placeSearchServiceResponse);
                                  } else {
                                    List<Place> placeSearchServiceResponse = (object != null && object.getData() != null) ? object.getData() : null;
                                    displaySearchAdapter(placeSearchServiceResponse);
                                  }
                                  presenter.tryingToPerformAnyCompleteSearch(false);
                                }
                              }).run();
  }

  /**
   * Replays the adapter's own click for lastIndex on whichever adapter is attached; -1 stops
   * early.
   */
  public void reloadLastResult(int lastIndex) {
    if (lastIndex == -1) {
      return; //do nothing as the adapter is empty.
    }
    if (rvSuggestions.getAdapter() instanceof SearchPlaceAdapter) {
      ((SearchPlaceAdapter) rvSuggestions.getAdapter()).onClick(lastIndex);
    } else if (rvSuggestions.getAdapter() instanceof AutoCompletePlaceAdapter) {
      ((AutoCompletePlaceAdapter) rvSuggestions.getAdapter()).onClick(lastIndex);
    }
  }

  @Override
  public boolean searchResultsAvailable() {
    return autoCompleteAdapter != null;
  }

  public void setSearchPlaceAdapterIndex(int index) {
    // Selection is only recorded while search results are shown; when suggestions are shown the
    // call does nothing.
    if (rvSuggestions.getAdapter() instanceof SearchPlaceAdapter) {
      searchAdapter.setSelectedItemIndex(index);
    }
  }

  @Override
  public void showItemAtPosition(int position) {
    // Acts on the search adapter directly, whichever adapter is attached. The countdown completion
    // calls it with 0.
    stopListening();
    searchAdapter.setSelectedItemIndex(position);
    searchAdapter.onClick(position);
  }

  @Override
  public void showLandingPage() {
    // Releasing the Str first stops any speech before the state is reset.
    nullifyStr();
    boolean isVoiceRecognitionAvailable = StrKt.isVoiceRecognitionAvailable(fragment.getActivity().getApplicationContext());
    // The mic is shown only when voice recognition is available on the device.
    micImageButton.setVisibility(isVoiceRecognitionAvailable ? View.VISIBLE : View.GONE);
    stopListening();
    if (fragment.getArguments() != null) {
      fragment.getArguments().putString("showScreen", AutoCompleteSearchFragmentContract.ShowScreen.LandingScreen.name());
      fragment.getArguments().putString("inputText", "");
      fragment.getArguments().putBoolean("isVoiceInputActivated", false);
    }
    // The text listener is detached around setText so that clearing the box does not reach
    // onTextChanged. Otherwise SearchResultsScreen would be recorded and a request queued. It is
    // reattached at the end.
    searchView.setTextListener(null);
    searchView.setText("");
    presenter.setSearchText("");
    presenter.setVoiceInputActivated(false);
    emptyResultView.hideView();
    // Both adapters are reset, so the list is empty whichever one is attached.
    autoCompleteAdapter.reset();
    searchAdapter.reset();
    searchView.setTextListener(this);
  }

  @Override
  public void showSearchResults() {
    // Hides the mic and the wave, then starts voice feedback only if the activity, which must be a
    // MainActivity, reports the search page visible.
    micImageButton.setVisibility(View.GONE);
    stopWaveWithCountdownTimer();
    if (((MainActivity) fragment.getActivity()).isSearchPageVisible()) {
      startListeningV2();
    }
  }

  @Override
  public void showSearchScreen(String input) {
    // Ignored for empty input. Otherwise the old Str is released so the feedback is rebuilt for
    // the new query. The text is set with the watcher removed so no autocomplete request is
    // queued, and a full search runs in replace mode.
    if (!TextUtils.isEmpty(input)) {
      nullifyStr();
      micImageButton.setVisibility(View.GONE);
      getSearchView().clearTextWatcher();
      getSearchView().setText(input);
      getSearchView().addTextWatcher();
      getSearchView().clearFocus();
      performPlaceSearchToConnectedServer(input, false);
    }
  }

  @Override
  public void startListeningV2() {
    // Does nothing unless the presenter's voice flag is set. The Str is built only once per query
    // and later calls simply start it again.
    if (presenter.isVoiceInputActivated()) {
      if (str == null) {
        int searchResultCount = presenter.getSearchResultCount();
        // Zero results use the zero message with the query. Otherwise the plural message receives
        // the count and the query; 3 results, for example, pick the form for 3.
        String voiceFeedback = searchResultCount == 0 ? fragment.getString(R.string.say_results_count_zero, presenter.getSearchText())
                                                      : fragment.getResources().getQuantityString(R.plurals.say_results_count, searchResultCount,
                                                                                                  searchResultCount, presenter.getSearchText());
        // With zero results an extra action array is passed, offering a new search; with results,
        // 0 is passed.
        int strActionResourceId = (searchResultCount == 0) ? R.array.say_you_can_search_new : 0;
        str = new Str(fragment.getActivity().getApplicationContext(), Locale.getDefault(), Locale.getDefault(), strActionResourceId, voiceFeedback,
                      Action.unknown, new StrCallback() {
          @Override
          public void onUnableToStartDueToCallInProgress() {
            Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.unable_to_start_str_due_to_call_in_progress, Toast.LENGTH_SHORT)
                 .show();
          }

          @Override
          public void keepScreenTurnedOn(boolean keepScreenTurnedOn) {
            if (keepScreenTurnedOn) {
              // The screen stays on while the Str asks for it, and the flag is cleared when it no
              // longer does.
              fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
              fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
          }

          @Override
          public void onListening() {
            // With the countdown enabled and the wave not already in LISTEN, the countdown starts.
            // Otherwise, including a countdown already replaced by LISTEN, the plain listening
            // wave is shown.
            if ((presenter.showCountdownTimer()) &&
                (waveCountDownTimerCombinedView.getState() != WaveTimerAnimatedCustomView.States.LISTEN)) {
              startWaveWithCountdownTimer();
            } else {
              waveCountDownTimerCombinedView.setVisibility(View.VISIBLE);
              waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.LISTEN);
            }
          }

          @Override
          public void onCompleted(Speech speech) {
            // The wave returns to idle before the presenter handles the recognised speech, which
            // may open a result or trigger notifyInvalidChoice.
            waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.IDLE);
            presenter.process(speech);
          }

          @Override
          public void onVoicePlaybackNotSupported(String message) {
            Toast.makeText(fragment.getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onStopDueToCallInProgress() {
            // A phone call interrupted listening, so listening stops but the wave stays visible in
            // IDLE for the user to restart.
            stopListening();

            waveCountDownTimerCombinedView.setVisibility(View.VISIBLE);
            waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.IDLE);
          }

          @Override
          public void onTimeOut() {
            waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.IDLE);
          }
        }, false);
      }
      str.start();
    }
  }

  void startWaveWithCountdownTimer() {
    // The interface is installed each time before the countdown starts, so its callbacks reach
    // this instance.
    waveCountDownTimerCombinedView.setWaveCountDownInterface(waveCountDownTimerCombinedViewInterface);
    waveCountDownTimerCombinedView.setVisibility(View.VISIBLE);
    waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.LISTEN_WITH_5_SECOND_COUNTDOWN);
  }

  @Override
  public void stopListening() {
    stopWaveWithCountdownTimer();
    if (str != null) {
      str.stop();
    }
  }

  @Override
  public void stopListeningAndContinueToShowMic() {
    // Records the results screen in both the arguments and the presenter. The wave is left visible
    // in IDLE after its countdown is stopped, and the Str is stopped but kept.
    fragment.getArguments().putString("showScreen", AutoCompleteSearchFragmentContract.ShowScreen.SearchResultsScreen.name());
    presenter.setShowScreenState(AutoCompleteSearchFragmentContract.ShowScreen.SearchResultsScreen);
    waveCountDownTimerCombinedView.setVisibility(View.VISIBLE);
    waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.STOP_5_SECOND_COUNTDOWN);
    waveCountDownTimerCombinedView.setState(WaveTimerAnimatedCustomView.States.IDLE);
    if (str != null) {
      str.stop();
    }
  }

}
