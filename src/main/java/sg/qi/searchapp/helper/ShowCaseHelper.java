/*
 * Runs one-time walkthrough steps, each a ShowCaseDialogFragment, over the search field, search
 * suggestions, place detail screen, side menu and vehicle list, and stores a done flag per step in
 * one preferences file. Public check methods read a flag and, when it is unset, wait for the
 * target's layout or post to its queue before a display method builds a ShowCaseObject and calls
 * prepareToShow. Listener callbacks then write flags, dismiss the dialog and start the next step,
 * so each tour is a chain of callbacks. The isActive field is shared by all tours and is true from
 * onPrepareToShow until a skip or finish.
 */
package sg.qi.searchapp.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.TimerTask;

import sg.qi.push2car.screen.yourvehiclelist.YourVehicleListFragment;
import sg.qi.searchapp.R;
import sg.qi.searchapp.adapter.AutoCompletePlaceAdapter;
import sg.qi.searchapp.fragment.ShowCaseDialogFragment;
import sg.qi.searchapp.fragment.SideMenuFragment;
import sg.qi.searchapp.model.ShowCaseObject;
import sg.qi.searchapp.page.detail.PlaceDetailActivityView;
import sg.qi.searchapp.page.search.AutoCompleteSearchFragmentView;

public class ShowCaseHelper {
    /**
     * Name of the single preferences file that holds every flag below; the is and set methods all
     * open it in MODE_PRIVATE.
     */
    private static final String COMMON_PREF = "showcase_pref";
    /**
     * Each key holds one boolean that is true once its step has been finished or skipped; the
     * side-menu key covers both side-menu steps and the vehicle-list key covers both vehicle-row
     * steps.
     */
    private static final String PLACE_DETAIL_PHONE_SHOWCASE_DISPLAYED = "place_detail_phone_showcase_displayed";
    private static final String PLACE_DETAIL_REVIEW_SHOWCASE_DISPLAYED = "place_detail_review_showcase_displayed";
    private static final String PLACE_DETAIL_PUSH2CAR_SHOWCASE_DISPLAYED = "place_detail_push2car_showcase_displayed";
    private static final String AUTO_SEARCH_SHOWCASE_DISPLAYED = "auto_search_showcase_displayed";
    private static final String SIDE_MENU_ADD_VEHICLE_SHOWCASE_DISPLAYED = "side_menu_add_vehicle_showcase_displayed";
    private static final String VEHICLE_LIST_SHOWCASE_DISPLAYED = "vehicle_list_showcase_displayed";
    private static final String PLACE_DETAIL_COVER_IMAGE_SHOWCASE_DISPLAYED = "place_detail_cover_image_showcase_displayed";
    private static final String PLACE_DETAIL_STATUS_SHOWCASE_DISPLAYED = "place_detail_status_showcase_displayed";
    private static final String SEARCH_RESULT_PLACE_SHOWCASE_DISPLAYED = "search_result_place_showcase_displayed";
    private static final String SEARCH_RESULT_TEXT_SHOWCASE_DISPLAYED = "search_result_text_showcase_displayed";

    /**
     * Used as the context by display methods and skipAtDetailPage that take no activity argument;
     * methods that do take one use their parameter, which hides this field inside them.
     */
    FragmentActivity activity;
    /**
     * In-memory only and never written to preferences, so it starts false for every new helper and
     * says nothing about earlier sessions.
     */
    private boolean isActive = false;

    /**
     * The activity is kept for the life of the helper and is the dialog context in methods without
     * an activity parameter.
     */
    public ShowCaseHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Entry point for the search-suggestion tour: shows the text-row step first, and goes to
     * checkSearchResultPlaceDisplay when that step is already done or the list has no text row.
     * The text step's own onPostShow also chains to the place step, so the place step is reached
     * by one of two paths.
     */
    public void checkSearchResultTextDisplay(final FragmentActivity activity, final AutoCompleteSearchFragmentView mView, final AutoCompletePlaceAdapter adapter) {
        if (!isSearchResultTextShowCaseDisplayed(activity)) {
            // A null adapter counts as having no text row; RecyclerView.NO_POSITION is -1, so the
            // else branch runs and the place step is tried instead.
            final int firstTextResultPosition = adapter == null ? RecyclerView.NO_POSITION : adapter.getFirstTextResultPosition();
            if (firstTextResultPosition != RecyclerView.NO_POSITION) {
                // The listener waits for the next layout pass of the list, after which the row at
                // the chosen adapter position can have a view holder to point at.
                mView.rvSuggestions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so the listener fires only for this one layout; left
                        // registered, every later layout of the list would open another dialog.
                        mView.rvSuggestions.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // TimerTask is used only as a Runnable here: View.post queues run() on the
                        // UI thread after the current frame, and no Timer is involved. The dialog
                        // is therefore built after the row has been drawn.
                        mView.rvSuggestions.findViewHolderForAdapterPosition(firstTextResultPosition).itemView.post(new TimerTask() {
                            @Override
                            public void run() {
                                displaySearchResultTextShowCase(activity, mView, adapter);
                            }
                        });
                    }
                });
            } else {
                // No text row, so the place row is checked right away.
                checkSearchResultPlaceDisplay(activity, mView, adapter);
            }
        } else {
            // The text step was done earlier, so only the place step can still apply.
            checkSearchResultPlaceDisplay(activity, mView, adapter);
        }
    }

    /**
     * Rereads the first text position from the adapter when the dialog is built, so the target is
     * the row that exists at that moment rather than the one found during the check.
     */
    private void displaySearchResultTextShowCase(FragmentActivity activity, AutoCompleteSearchFragmentView mView, AutoCompletePlaceAdapter adapter) {
        ShowCaseDialogFragment detailFragment = ShowCaseDialogFragment.newInstance(activity, searchTextObject(mView, adapter.getFirstTextResultPosition()),
                new ShowCaseDialogFragment.OnShowCaseListener() {
                    @Override
                    public void onPreShow(ShowCaseDialogFragment fragment) {

                    }

                    @Override
                    public void onPrepareToShow(ShowCaseDialogFragment fragment) {
                        isActive = true;
                    }

                    @Override
                    public void onSkip(ShowCaseDialogFragment showCaseFragment) {
                        // Skipping marks both search-result steps as done, so a skip on the text
                        // step also ends the place step for good.
                        isActive = false;
                        setSearchResultTextShowCaseDisplayed(activity, true);
                        setSearchResultPlaceShowCaseDisplayed(activity, true);
                    }

                    @Override
                    public void onPostShow(ShowCaseDialogFragment showCaseFragment) {
                        // The text flag is written before the dialog is dismissed and before the
                        // place step is started; the place flag is left for that step to write.
                        isActive = false;
                        setSearchResultTextShowCaseDisplayed(activity, true);
                        showCaseFragment.dismiss();
                        // Goes straight to the place step on the same list, without waiting for
                        // layout again, because the rows are already laid out from the text step.
                        // A place row outside the visible part has no holder; its step waits for
                        // a later search.
                        if (!isSearchResultPlaceShowCaseDisplayed(activity)) {
                            int position = adapter == null ? RecyclerView.NO_POSITION : adapter.getFirstPlaceResultPosition();
                            if (position != RecyclerView.NO_POSITION && mView.rvSuggestions.findViewHolderForAdapterPosition(position) != null) {
                                mView.rvSuggestions.findViewHolderForAdapterPosition(position).itemView.post(new TimerTask() {
                                    @Override
                                    public void run() {
                                        displaySearchResultPlaceShowCase(activity, mView, adapter);
                                    }
                                });
                            }
                        }
                    }
                });
        // Every display method ends this way: the dialog receives the activity's fragment manager
        // and itself, and the listener above drives all further steps.
        detailFragment.prepareToShow(activity.getSupportFragmentManager(), detailFragment);
    }

    /**
     * Shows the place-row step once the list has been laid out. Nothing happens when the step is
     * done, or when the adapter is null or has no place row. Unlike the text check there is no
     * fallback, since this is the last step of the search tour.
     */
    public void checkSearchResultPlaceDisplay(final FragmentActivity activity, final AutoCompleteSearchFragmentView mView, final AutoCompletePlaceAdapter adapter) {
        boolean searchPlaceShowCaseDisplayed = isSearchResultPlaceShowCaseDisplayed(activity);
        // Debug output of the flag read above; it does not change the flow.
        Log.d("checkSearchResultPlaceDisplay", "" + searchPlaceShowCaseDisplayed);
        if (!searchPlaceShowCaseDisplayed) {
            // Same null-adapter rule as the text check: null gives NO_POSITION and the method ends
            // without adding a listener.
            final int firstPlaceResultPosition = adapter == null ? RecyclerView.NO_POSITION : adapter.getFirstPlaceResultPosition();
            Log.d("checkSearchResultPlaceDisplay", firstPlaceResultPosition + "");
            if (firstPlaceResultPosition != RecyclerView.NO_POSITION) {
                mView.rvSuggestions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mView.rvSuggestions.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // A row outside the visible part has no holder; its step waits for a later
                        // search.
                        if (mView.rvSuggestions.findViewHolderForAdapterPosition(firstPlaceResultPosition) == null) return;
                        // The holder is looked up a second time after the null check above; the
                        // row's view queue then runs the display after drawing.
                        mView.rvSuggestions.findViewHolderForAdapterPosition(firstPlaceResultPosition).itemView.post(new TimerTask() {
                            @Override
                            public void run() {
                                displaySearchResultPlaceShowCase(activity, mView, adapter);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Like the text step, rereads the first place position from the adapter at build time.
     */
    private void displaySearchResultPlaceShowCase(FragmentActivity activity, AutoCompleteSearchFragmentView mView, AutoCompletePlaceAdapter adapter) {
        ShowCaseDialogFragment detailFragment = ShowCaseDialogFragment.newInstance(activity, searchPlaceObject(mView, adapter.getFirstPlaceResultPosition()),
                new ShowCaseDialogFragment.OnShowCaseListener() {
                    @Override
                    public void onPreShow(ShowCaseDialogFragment fragment) {

                    }

                    @Override
                    public void onPrepareToShow(ShowCaseDialogFragment fragment) {
                        isActive = true;
                    }

                    @Override
                    public void onSkip(ShowCaseDialogFragment showCaseFragment) {
                        // As in the text step, a skip here marks both search-result flags.
                        isActive = false;
                        setSearchResultTextShowCaseDisplayed(activity, true);
                        setSearchResultPlaceShowCaseDisplayed(activity, true);
                    }

                    @Override
                    public void onPostShow(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        // Sets only the place flag; the text flag was set by its own step or, if
                        // that step never ran because no text row existed, stays unset for a later
                        // search.
                        setSearchResultPlaceShowCaseDisplayed(activity, true);
                        showCaseFragment.dismiss();
                        // Empties the search field after the final search-result step.
                        mView.getSearchView().setText("");
                    }
                });
        detailFragment.prepareToShow(activity.getSupportFragmentManager(), detailFragment);
    }

    /**
     * No layout wait is made here, so the side-menu list must already hold view holders for rows 1
     * and 2, which the two side-menu objects point at. A null activity from the fragment reads as
     * not shown.
     */
    public void checkSideMenu(SideMenuFragment fragment) {
        if (!isSideMenuShowCaseDisplayed(fragment.getActivity())) displaySideMenuAddVehicleShowCase(fragment);
    }

    /**
     * Waits for the vehicle list's next layout, then posts to row 0's view. Row 0 must then have a
     * holder, so the list needs at least one vehicle when this is called; both vehicle steps use
     * parts of that same row.
     */
    public void checkVehicleList(final YourVehicleListFragment fragment) {
        if (!isVehicleListShowCaseDisplayed(fragment.getActivity())) {
            fragment.mView.rvVehicleList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    fragment.mView.rvVehicleList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    fragment.mView.rvVehicleList.findViewHolderForAdapterPosition(0).itemView.post(new TimerTask() {
                        @Override
                        public void run() {
                            displayVehicleListLeftSectionShowCase(fragment);
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows the search-field step after the field's next layout. The callback on
     * showCaseDialogAppearedInterface runs just before the dialog is built, on the same posted
     * task.
     */
    public void checkAutoSearchDisplay(final FragmentActivity activity, final AutoCompleteSearchFragmentView mView,
                                       final AutoCompleteSearchFragmentView.ShowCaseDialogAppearedInterface showCaseDialogAppearedInterface) {
        if (!isAutoSearchDisplayed(activity)) {
            mView.getSearchView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mView.getSearchView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Posted to the search view so the step starts after the frame in which the
                    // field was laid out.
                    mView.getSearchView().post(new TimerTask() {
                        @Override
                        public void run() {
                            showCaseDialogAppearedInterface.onShowCaseDialogAppeared();
                            displayAutoSearchShowCase(activity, mView);
                        }
                    });
                }
            });
        }
    }

    /**
     * Unlike the other display methods, isActive is set here before the dialog is even prepared,
     * and set again in onPrepareToShow.
     */
    private void displayAutoSearchShowCase(FragmentActivity activity, AutoCompleteSearchFragmentView mView) {
        isActive = true;
        ShowCaseDialogFragment detailFragment = ShowCaseDialogFragment.newInstance(activity, autoSearchObject(mView),
                new ShowCaseDialogFragment.OnShowCaseListener() {
                    @Override
                    public void onPreShow(ShowCaseDialogFragment fragment) {

                    }

                    @Override
                    public void onPrepareToShow(ShowCaseDialogFragment fragment) {
                        isActive = true;
                    }

                    @Override
                    public void onSkip(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        // A skip sets only the search-field flag; the search-result flags stay
                        // unset, so those steps can still appear later.
                        setAutoSearchDisplayed(activity, true);
                    }

                    @Override
                    public void onPostShow(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        setAutoSearchDisplayed(activity, true);
                        showCaseFragment.dismiss();
                        // After the search-field step, control goes back to the view through
                        // autoPerformSearchToDisplayShowCase; the search-result steps are not
                        // started from here.
                        mView.autoPerformSearchToDisplayShowCase();
                    }
                });
        detailFragment.prepareToShow(activity.getSupportFragmentManager(), detailFragment);
    }

    /**
     * Second step of the detail tour, after push2car. When the image pager has at least one child
     * it waits for the pager's layout and shows the cover step one second later; with no children,
     * or when the step is done, it moves on to checkPlacePhone.
     */
    public void checkCoverImage(final FragmentActivity activity, final PlaceDetailActivityView mView) {
        boolean detailCoverImageDisplayed = isPlaceDetailCoverImageDisplayed(activity);
        Log.d("checkCoverImage", "" + detailCoverImageDisplayed);
        if (!detailCoverImageDisplayed) {
            // A child count above zero is taken as at least one page being attached; getChildAt(0)
            // below depends on this.
            boolean mayVisible = mView.vpTopImages.getVpImages().getChildCount() > 0;
            if (mayVisible) {
                mView.vpTopImages.getVpImages().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mView.vpTopImages.getVpImages().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The dialog is built 1000 ms after the first page's queue reaches this
                        // task.
                        mView.vpTopImages.getVpImages().getChildAt(0).postDelayed(new TimerTask() {
                            @Override
                            public void run() {
                                displayCoverImageShowCase(activity, mView);
                            }
                        }, 1000);
                    }
                });
            } else {
                checkPlacePhone(activity, mView);
            }
        } else {
            checkPlacePhone(activity, mView);
        }
    }

    /**
     * Shows the cover-image step; its target id iv_top_detail is not one that
     * checkCollapseAtDetailPage collapses for, so the app bar is left as it is.
     */
    private void displayCoverImageShowCase(FragmentActivity activity, PlaceDetailActivityView mView) {
        ShowCaseDialogFragment detailFragment = ShowCaseDialogFragment.newInstance(activity, coverImageObject(mView),
                new ShowCaseDialogFragment.OnShowCaseListener() {
                    @Override
                    public void onPreShow(ShowCaseDialogFragment fragment) {

                    }

                    @Override
                    public void onPrepareToShow(ShowCaseDialogFragment fragment) {
                        isActive = true;
                        checkCollapseAtDetailPage(fragment, mView);
                    }

                    @Override
                    public void onSkip(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        // A skip here marks all five detail-page flags, ending the whole detail
                        // tour.
                        skipAtDetailPage();
                    }

                    @Override
                    public void onPostShow(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        // Writes the flag chosen by the target id, here the cover-image flag.
                        setPreferenceAtDetailPage(activity, showCaseFragment);
                        // Picks the first unfinished later step in the order phone, status,
                        // review, dismissing before moving on. Going through checkPlacePhone still
                        // lets a hidden phone fall through to status and then review; with review
                        // also done, the tour ends with nothing more shown.
                        if (!isPlaceDetailPhoneDisplayed(activity)) {
                            showCaseFragment.dismiss();
                            checkPlacePhone(activity, mView);
                        } else {
                            if (!isPlaceDetailStatusDisplayed(activity)) {
                                showCaseFragment.dismiss();
                                checkPlaceStatus(activity, mView);
                            } else {
                                // The review flag is read before dismissing, and checkReview is
                                // called only when it is unset.
                                boolean reviewDisplayed = isPlaceDetailReviewDisplayed(activity);
                                showCaseFragment.dismiss();
                                if (!reviewDisplayed) {
                                    checkReview(activity, mView);
                                }
                            }
                        }
                    }
                });
        detailFragment.prepareToShow(activity.getSupportFragmentManager(), detailFragment);
    }

    /**
     * Detail step for the opening status. It is shown only when the status text is non-empty,
     * differs, ignoring case, from the not_available and permanently_closed strings, and the hours
     * container is not GONE. For example an empty status, or one reading the permanently_closed
     * text, goes straight to checkReview.
     */
    public void checkPlaceStatus(FragmentActivity activity, final PlaceDetailActivityView mView) {
        final boolean detailStatusDisplayed = isPlaceDetailStatusDisplayed(activity);
        if (!detailStatusDisplayed) {
            String mStatus = mView.placeHeaderInfoView.tvOperatingStatus.getText().toString();
            boolean mayVisible = !TextUtils.isEmpty(mStatus) && !mStatus.equalsIgnoreCase(activity.getString(R.string.not_available)) &&
                    !mStatus.equalsIgnoreCase(activity.getString(R.string.permanently_closed)) &&
                    mView.placeHeaderInfoView.containerOperatingHours.getVisibility() != View.GONE;
            if (mayVisible) {
                // No layout listener is used; the status view is taken as already laid out and the
                // dialog is posted to its queue.
                mView.placeHeaderInfoView.tvOperatingStatus.post(new TimerTask() {
                    @Override
                    public void run() {
                        displayStatusShowCase(mView);
                    }
                });
            } else {
                checkReview(activity, mView);
            }
        } else {
            checkReview(activity, mView);
        }
    }

    /**
     * Detail step for the phone number. It shows when the phone text is non-empty and not equal to
     * the not_available string; otherwise, and when already done, it passes on to
     * checkPlaceStatus, which passes on to checkReview the same way.
     */
    public void checkPlacePhone(final FragmentActivity activity, final PlaceDetailActivityView mView) {
        final boolean detailPhoneDisplayed = isPlaceDetailPhoneDisplayed(activity);
        Log.d("checkPlacePhone", "" + detailPhoneDisplayed);
        if (!detailPhoneDisplayed) {
            String mPhone = mView.placeHeaderInfoView.tvPhone.getText().toString();
            boolean mayVisible = !TextUtils.isEmpty(mPhone) && !mView.placeHeaderInfoView.tvPhone.getText().equals(activity.getString(R.string.not_available));
            if (mayVisible) {
                mView.placeHeaderInfoView.tvPhone.post(new TimerTask() {
                    @Override
                    public void run() {
                        displayPhoneShowCase(mView);
                    }
                });
            } else {
                checkPlaceStatus(activity, mView);
            }
        } else {
            checkPlaceStatus(activity, mView);
        }
    }

    /**
     * Last detail step. It runs only when the flag is unset and the reviews adapter has at least
     * one item; with zero items, or when done, nothing is shown and the tour stops. The reviews
     * list's adapter must be set before this is called.
     */
    public void checkReview(final FragmentActivity activity, final PlaceDetailActivityView mView) {
        boolean detailReviewDisplayed = isPlaceDetailReviewDisplayed(activity);
        Log.d("checkReview", "" + detailReviewDisplayed);
        if (!detailReviewDisplayed) {
            boolean mayVisible = mView.placeReviewFragment.getTheView().rvReviews.getAdapter().getItemCount() > 0;
            Log.d("checkReview", "" + mayVisible);
            if (mayVisible) {
                // When the review view reports itself rendered the dialog is built at once;
                // otherwise it waits for the list's next layout and posts to row 0's view.
                if (mView.placeReviewFragment.getTheView().isRendered()) {
                    displayReviewShowCase(mView);
                } else {
                    mView.placeReviewFragment.getTheView().rvReviews.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mView.placeReviewFragment.getTheView().rvReviews.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            mView.placeReviewFragment.getTheView().rvReviews.findViewHolderForAdapterPosition(0).itemView.post(new TimerTask() {
                                @Override
                                public void run() {
                                    displayReviewShowCase(mView);
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * First step of the detail tour. When unset, it waits for the floating button's next layout
     * and posts the dialog to it; when done, the tour goes on with checkCoverImage.
     */
    public void checkPush2Car(final FragmentActivity activity, final PlaceDetailActivityView mView) {
        final boolean detailPush2CarDisplayed = isPlaceDetailPush2CarDisplayed(activity);
        Log.d("checkPush2Car", "" + detailPush2CarDisplayed);
        if (!detailPush2CarDisplayed) {
            mView.floatingActionButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mView.floatingActionButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mView.floatingActionButton.post(new TimerTask() {
                        @Override
                        public void run() {
                            displayPush2CarShowCase(activity, mView);
                        }
                    });
                }
            });
        } else {
            checkCoverImage(activity, mView);
        }
    }

    /**
     * Entry point for the detail tour; every path starts at the push2car step and continues
     * through check methods and dialog callbacks in the order push2car, cover image, phone,
     * status, review.
     */
    public void checkDetailPage(FragmentActivity activity, final PlaceDetailActivityView mView) {
        checkPush2Car(activity, mView);
    }

    /**
     * Collapses the app bar with setExpanded(false) when the step targets the phone, the status
     * container or the reviews. Push2car and cover-image steps leave it untouched; the review
     * step's callbacks expand it again.
     */
    private void checkCollapseAtDetailPage(ShowCaseDialogFragment fragment, final PlaceDetailActivityView mView) {
        // Debug output listing the current target id and the three ids it is matched against.
        Log.d("checkCollapseAtDetailPage", fragment.getTarget().getId() + "::" + R.id.tv_phone + "::" + R.id.container_operating + "::" + R.id.rv_reviews);
        if (fragment != null && (fragment.getTarget().getId() == R.id.tv_phone
                || fragment.getTarget().getId() == R.id.container_operating
                || fragment.getTarget().getId() == R.id.rv_reviews)) {
            mView.appBarLayout.setExpanded(false);
        }
    }

    /**
     * Shows the push2car step on the floating button; after it, the first unfinished step is
     * chosen in the order cover image, phone, status, review.
     */
    private void displayPush2CarShowCase(FragmentActivity activity, final PlaceDetailActivityView mView) {
        ShowCaseDialogFragment detailFragment = ShowCaseDialogFragment.newInstance(activity, push2carObject(mView),
                new ShowCaseDialogFragment.OnShowCaseListener() {
                    @Override
                    public void onPreShow(ShowCaseDialogFragment fragment) {

                    }

                    @Override
                    public void onPrepareToShow(ShowCaseDialogFragment fragment) {
                        isActive = true;
                        checkCollapseAtDetailPage(fragment, mView);
                    }

                    @Override
                    public void onSkip(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        skipAtDetailPage();
                    }

                    @Override
                    public void onPostShow(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        // Writes the flag chosen by the target id, which here is
                        // action_button_push2car.
                        setPreferenceAtDetailPage(activity, showCaseFragment);
                        if (!isPlaceDetailCoverImageDisplayed(activity)) {
                            showCaseFragment.dismiss();
                            // Here the cover step is shown directly, not through checkCoverImage,
                            // so no 1000 ms delay is applied on this path; with no pager children
                            // the tour moves on to the phone step, as there.
                            if (mView.vpTopImages.getVpImages().getChildCount() > 0) {
                                displayCoverImageShowCase(activity, mView);
                            } else {
                                checkPlacePhone(activity, mView);
                            }
                        } else {
                            // From here the choice is the same cascade as after the cover step:
                            // phone, then status, then review.
                            if (!isPlaceDetailPhoneDisplayed(activity)) {
                                showCaseFragment.dismiss();
                                checkPlacePhone(activity, mView);
                            } else {
                                if (!isPlaceDetailStatusDisplayed(activity)) {
                                    showCaseFragment.dismiss();
                                    checkPlaceStatus(activity, mView);
                                } else {
                                    boolean reviewDisplayed = isPlaceDetailReviewDisplayed(activity);
                                    showCaseFragment.dismiss();
                                    if (!reviewDisplayed) {
                                        checkReview(activity, mView);
                                    }
                                }
                            }
                        }
                    }
                });
        detailFragment.prepareToShow(activity.getSupportFragmentManager(), detailFragment);
    }

    /**
     * Maps the finished dialog's target id to its flag, for example tv_phone to the phone flag and
     * container_operating to the status flag. An id not in the list writes nothing.
     */
    private void setPreferenceAtDetailPage(FragmentActivity activity, ShowCaseDialogFragment showCaseDialogFragment) {
        if (showCaseDialogFragment.getTarget().getId() == R.id.action_button_push2car) {
            setPlaceDetailPush2CarDisplayed(activity, true);
        } else if (showCaseDialogFragment.getTarget().getId() == R.id.container_operating) {
            setPlaceDetailStatusDisplayed(activity, true);
        } else if (showCaseDialogFragment.getTarget().getId() == R.id.iv_top_detail) {
            setPlaceDetailCoverImageDisplayed(activity, true);
        } else if (showCaseDialogFragment.getTarget().getId() == R.id.tv_phone) {
            setPlaceDetailPhoneDisplayed(activity, true);
        } else if (showCaseDialogFragment.getTarget().getId() == R.id.rv_reviews) {
            setPlaceDetailReviewDisplayed(activity, true);
        }
    }

    /**
     * Marks all five detail-page steps as done, so the detail tour never returns; the activity
     * field is the context.
     */
    private void skipAtDetailPage() {
        setPlaceDetailPush2CarDisplayed(activity, true);
        setPlaceDetailPhoneDisplayed(activity, true);
        setPlaceDetailReviewDisplayed(activity, true);
        setPlaceDetailCoverImageDisplayed(activity, true);
        setPlaceDetailStatusDisplayed(activity, true);
    }

    /**
     * Shows the phone step, with the activity field as context. After it, an unfinished status
     * step goes through checkPlaceStatus, which still checks visibility; an unfinished review goes
     * directly to displayReviewShowCase, whose holder check is then its only guard.
     */
    private void displayPhoneShowCase(final PlaceDetailActivityView mView) {
        ShowCaseDialogFragment detailFragment = ShowCaseDialogFragment.newInstance(activity, phoneObject(mView),
                new ShowCaseDialogFragment.OnShowCaseListener() {
                    @Override
                    public void onPreShow(ShowCaseDialogFragment fragment) {

                    }

                    @Override
                    public void onPrepareToShow(ShowCaseDialogFragment fragment) {
                        isActive = true;
                        checkCollapseAtDetailPage(fragment, mView);
                    }

                    @Override
                    public void onSkip(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        skipAtDetailPage();
                    }

                    @Override
                    public void onPostShow(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        setPreferenceAtDetailPage(activity, showCaseFragment);
                        if (!isPlaceDetailStatusDisplayed(activity)) {
                            showCaseFragment.dismiss();
                            checkPlaceStatus(activity, mView);
                        } else {
                            boolean reviewDisplayed = isPlaceDetailReviewDisplayed(activity);
                            showCaseFragment.dismiss();
                            if (!reviewDisplayed) {
                                displayReviewShowCase(mView);
                            }
                        }
                    }
                });
        detailFragment.prepareToShow(activity.getSupportFragmentManager(), detailFragment);
    }

    /**
     * Shows the review step on the first review row. It returns without a dialog when row 0 has no
     * view holder, which also covers an empty list.
     */
    private void displayReviewShowCase(final PlaceDetailActivityView mView) {
        RecyclerView.ViewHolder holder = mView.placeReviewFragment.getTheView().rvReviews.findViewHolderForAdapterPosition(0);
        if (holder == null) return;
        ShowCaseDialogFragment detailFragment = ShowCaseDialogFragment.newInstance(activity, reviewObject(mView),
                new ShowCaseDialogFragment.OnShowCaseListener() {
                    @Override
                    public void onPreShow(ShowCaseDialogFragment fragment) {

                    }

                    @Override
                    public void onPrepareToShow(ShowCaseDialogFragment fragment) {
                        isActive = true;
                        checkCollapseAtDetailPage(fragment, mView);
                    }

                    @Override
                    public void onSkip(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        // A skip on this step marks push2car, phone and review as done; the
                        // cover-image and status flags are left as they were.
                        setPlaceDetailPush2CarDisplayed(activity, true);
                        setPlaceDetailPhoneDisplayed(activity, true);
                        setPlaceDetailReviewDisplayed(activity, true);
                        // Expands the app bar again, undoing the collapse done in onPrepareToShow
                        // for the reviews target.
                        mView.appBarLayout.setExpanded(true);
                    }

                    @Override
                    public void onPostShow(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        // Sets the flag matching the target id; for a dialog built from
                        // reviewObject the id is rv_reviews, so the review flag is set.
                        if (showCaseFragment.getTarget().getId() == R.id.action_button_push2car) {
                            setPlaceDetailPush2CarDisplayed(activity, true);
                        } else if (showCaseFragment.getTarget().getId() == R.id.tv_phone) {
                            setPlaceDetailPhoneDisplayed(activity, true);
                        } else if (showCaseFragment.getTarget().getId() == R.id.rv_reviews) {
                            setPlaceDetailReviewDisplayed(activity, true);
                        }
                        // The app bar is expanded before dismissing, as in the skip path.
                        mView.appBarLayout.setExpanded(true);
                        showCaseFragment.dismiss();
                    }
                });
        detailFragment.prepareToShow(activity.getSupportFragmentManager(), detailFragment);
    }

    /**
     * First of two side-menu steps. Finishing it does not write the flag; only a skip, or
     * finishing the second step, does. If the app stops between the two steps, both are shown
     * again next time.
     */
    private void displaySideMenuAddVehicleShowCase(final SideMenuFragment fragment) {
        ShowCaseDialogFragment detailFragment = ShowCaseDialogFragment.newInstance(activity, sideMenuAddVehicleObject(fragment),
                new ShowCaseDialogFragment.OnShowCaseListener() {
                    @Override
                    public void onPreShow(ShowCaseDialogFragment fragment) {

                    }

                    @Override
                    public void onPrepareToShow(ShowCaseDialogFragment fragment) {
                        isActive = true;
                    }

                    @Override
                    public void onSkip(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        setSideMenuShowCaseDisplayed(activity, true);
                    }

                    @Override
                    public void onPostShow(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        showCaseFragment.dismiss();
                        // Starts the second side-menu step right after dismissing, with no layout
                        // wait; row 2 of the menu must still have its holder.
                        displaySideMenuVehicleListShowCase(fragment);
                    }
                });
        detailFragment.prepareToShow(activity.getSupportFragmentManager(), detailFragment);
    }

    /**
     * Second side-menu step; finishing or skipping it writes the shared side-menu flag.
     */
    private void displaySideMenuVehicleListShowCase(final SideMenuFragment fragment) {
        ShowCaseDialogFragment detailFragment = ShowCaseDialogFragment.newInstance(activity, sideMenuVehicleListObject(fragment),
                new ShowCaseDialogFragment.OnShowCaseListener() {
                    @Override
                    public void onPreShow(ShowCaseDialogFragment fragment) {

                    }

                    @Override
                    public void onPrepareToShow(ShowCaseDialogFragment fragment) {
                        isActive = true;
                    }

                    @Override
                    public void onSkip(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        setSideMenuShowCaseDisplayed(activity, true);
                    }

                    @Override
                    public void onPostShow(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        showCaseFragment.dismiss();
                        setSideMenuShowCaseDisplayed(activity, true);
                    }
                });
        detailFragment.prepareToShow(activity.getSupportFragmentManager(), detailFragment);
    }

    /**
     * Shows the status step, with the activity field as context. After it, the review step is
     * built directly if unfinished, relying on the holder check in displayReviewShowCase.
     */
    private void displayStatusShowCase(final PlaceDetailActivityView mView) {
        ShowCaseDialogFragment detailFragment = ShowCaseDialogFragment.newInstance(activity, placeStatusObject(mView),
                new ShowCaseDialogFragment.OnShowCaseListener() {
                    @Override
                    public void onPreShow(ShowCaseDialogFragment fragment) {

                    }

                    @Override
                    public void onPrepareToShow(ShowCaseDialogFragment fragment) {
                        isActive = true;
                        checkCollapseAtDetailPage(fragment, mView);
                    }

                    @Override
                    public void onSkip(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        skipAtDetailPage();
                    }

                    @Override
                    public void onPostShow(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        setPreferenceAtDetailPage(activity, showCaseFragment);
                        // The review flag is read before dismissing; when it is set, the detail
                        // tour ends here.
                        boolean reviewDisplayed = isPlaceDetailReviewDisplayed(activity);
                        showCaseFragment.dismiss();
                        if (!reviewDisplayed) {
                            displayReviewShowCase(mView);
                        }
                    }
                });
        detailFragment.prepareToShow(activity.getSupportFragmentManager(), detailFragment);
    }

    /**
     * First of two vehicle-row steps, on the left part of row 0; as with the side menu, the flag
     * is written only on a skip or at the end of the right-section step.
     */
    private void displayVehicleListLeftSectionShowCase(final YourVehicleListFragment fragment) {
        ShowCaseDialogFragment detailFragment = ShowCaseDialogFragment.newInstance(activity, vehicleListLeftSectionObject(fragment),
                new ShowCaseDialogFragment.OnShowCaseListener() {
                    @Override
                    public void onPreShow(ShowCaseDialogFragment fragment) {

                    }

                    @Override
                    public void onPrepareToShow(ShowCaseDialogFragment fragment) {
                        isActive = true;
                    }

                    @Override
                    public void onSkip(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        setVehicleListShowCaseDisplayed(activity, true);
                    }

                    @Override
                    public void onPostShow(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        showCaseFragment.dismiss();
                        // Starts the right-section step at once on the same row 0.
                        displayVehicleListRightSectionShowCase(fragment);
                    }
                });
        detailFragment.prepareToShow(activity.getSupportFragmentManager(), detailFragment);
    }

    /**
     * Second vehicle-row step; finishing or skipping it writes the vehicle-list flag.
     */
    private void displayVehicleListRightSectionShowCase(final YourVehicleListFragment fragment) {
        ShowCaseDialogFragment detailFragment = ShowCaseDialogFragment.newInstance(activity, vehicleListRightSectionObject(fragment),
                new ShowCaseDialogFragment.OnShowCaseListener() {
                    @Override
                    public void onPreShow(ShowCaseDialogFragment fragment) {

                    }

                    @Override
                    public void onPrepareToShow(ShowCaseDialogFragment fragment) {
                        isActive = true;
                    }

                    @Override
                    public void onSkip(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        setVehicleListShowCaseDisplayed(activity, true);
                    }

                    @Override
                    public void onPostShow(ShowCaseDialogFragment showCaseFragment) {
                        isActive = false;
                        showCaseFragment.dismiss();
                        setVehicleListShowCaseDisplayed(activity, true);
                    }
                });
        detailFragment.prepareToShow(activity.getSupportFragmentManager(), detailFragment);
    }

    /**
     * Builds the review step on row 0 of the reviews list. The view is set only when that row has
     * a holder; the id rv_reviews is what checkCollapseAtDetailPage, setPreferenceAtDetailPage and
     * the review step's own onPostShow match on.
     */
    private ShowCaseObject reviewObject(PlaceDetailActivityView mView) {
        ShowCaseObject object = new ShowCaseObject();
        object.setGravity(Gravity.CENTER);
        object.setPosition(1);
        object.setShortDescription(R.string.walkthrough_scroll_for_more);
        object.setTitle(R.string.walkthrough_review_rating);
        object.setLongDescription(R.string.walkthrough_see_rate_review);
        if (mView.placeReviewFragment.getTheView().rvReviews != null && mView.placeReviewFragment.getTheView().rvReviews.findViewHolderForAdapterPosition(0) != null) {
            object.setView(mView.placeReviewFragment.getTheView().rvReviews.findViewHolderForAdapterPosition(0).itemView);
        }
        object.setId(R.id.rv_reviews);
        return object;
    }

    /**
     * Points at row 2 of the side-menu list with id 2. A null fragment leaves the view unset; a
     * non-null fragment needs a holder at row 2.
     */
    private ShowCaseObject sideMenuVehicleListObject(SideMenuFragment fragment) {
        ShowCaseObject object = new ShowCaseObject();
        object.setGravity(Gravity.LEFT);
        object.setPosition(1);
        object.setShortDescription(R.string.walkthrough_tap_to_manage_vehicle);
        object.setTitle(R.string.walkthrough_manage_vehicle_list);
        object.setLongDescription(R.string.walkthrough_tap_to_manage_vehicle);
        if (fragment != null) {
            object.setView(fragment.rvSideMenu.findViewHolderForAdapterPosition(2).itemView);
        }
        object.setId(2);
        return object;
    }

    /**
     * Points at row 1 of the side-menu list with id 1; the view is set only when the fragment and
     * its list are non-null.
     */
    private ShowCaseObject sideMenuAddVehicleObject(SideMenuFragment fragment) {
        ShowCaseObject object = new ShowCaseObject();
        object.setGravity(Gravity.LEFT);
        object.setPosition(1);
        object.setShortDescription(R.string.walkthrough_tap_to_add_vehicle);
        object.setTitle(R.string.title_add_vehicle);
        object.setLongDescription(R.string.walkthrough_tap_to_add_vehicle);
        if (fragment != null && fragment.rvSideMenu != null) {
            object.setView(fragment.rvSideMenu.findViewHolderForAdapterPosition(1).itemView);
        }
        object.setId(1);
        return object;
    }

    /**
     * The target is the phone text view and the id is tv_phone, which makes
     * checkCollapseAtDetailPage collapse the app bar and setPreferenceAtDetailPage set the phone
     * flag.
     */
    private ShowCaseObject phoneObject(final PlaceDetailActivityView mView) {
        ShowCaseObject object = new ShowCaseObject();
        object.setGravity(Gravity.LEFT);
        object.setPosition(1);
        object.setTitle(R.string.walkthrough_call);
        object.setShortDescription(R.string.walkthrough_tap_to_call);
        object.setLongDescription(R.string.walkthrough_tap_on_number);
        object.setView(mView.placeHeaderInfoView.tvPhone);
        object.setId(R.id.tv_phone);
        return object;
    }

    /**
     * The highlighted view is ivTimeExpand, but the id is container_operating; collapse and flag
     * choice go by this id, not by the view.
     */
    private ShowCaseObject placeStatusObject(PlaceDetailActivityView mView) {
        ShowCaseObject object = new ShowCaseObject();
        object.setGravity(Gravity.LEFT);
        object.setPosition(1);
        object.setTitle(R.string.walkthrough_opening_hours);
        object.setShortDescription(R.string.walkthrough_tap_to_see_opening_hours);
        object.setLongDescription(R.string.walkthrough_green_red);
        object.setView(mView.placeHeaderInfoView.ivTimeExpand);
        object.setId(R.id.container_operating);
        return object;
    }

    /**
     * Highlights the whole top pager; the id iv_top_detail selects the cover-image flag in
     * setPreferenceAtDetailPage.
     */
    private ShowCaseObject coverImageObject(PlaceDetailActivityView mView) {
        ShowCaseObject object = new ShowCaseObject();
        object.setGravity(Gravity.CENTER);
        object.setPosition(0);
        object.setTitle(R.string.walkthrough_images);
        object.setLongDescription(R.string.walkthrough_see_image);
        object.setShortDescription(R.string.walkthrough_swipe_to_scroll_through_image);
        object.setView(mView.vpTopImages);
        object.setId(R.id.iv_top_detail);
        return object;
    }

    /**
     * Highlights the floating button; the id action_button_push2car selects the push2car flag.
     */
    private ShowCaseObject push2carObject(PlaceDetailActivityView mView) {
        ShowCaseObject object = new ShowCaseObject();
        object.setGravity(Gravity.RIGHT);
        object.setPosition(1);
        object.setTitle(R.string.walkthrough_push2car);
        object.setLongDescription(R.string.walkthrough_save_time_searching);
        object.setShortDescription(R.string.walkthrough_tap_to_send_location);
        object.setView(mView.floatingActionButton);
        object.setId(R.id.action_button_push2car);
        return object;
    }

    /**
     * Highlights the search field; the id is searchView, and no method in this class matches on
     * it.
     */
    private ShowCaseObject autoSearchObject(AutoCompleteSearchFragmentView mView) {
        ShowCaseObject object = new ShowCaseObject();
        object.setGravity(Gravity.CENTER);
        object.setPosition(0);
        object.setShortDescription(R.string.walkthrough_tap_to_search);
        object.setLongDescription(R.string.walkthrough_search_for_poi);
        object.setTitle(R.string.destination_search);
        object.setId(R.id.searchView);
        object.setView(mView.getSearchView());
        return object;
    }

    /**
     * Left part of row 0 in the vehicle list. Both vehicle objects use the same id, and no method
     * in this class branches on it.
     */
    private ShowCaseObject vehicleListLeftSectionObject(YourVehicleListFragment fragment) {
        ShowCaseObject object = new ShowCaseObject();
        object.setGravity(Gravity.LEFT);
        object.setPosition(0);
        object.setTitle(R.string.walkthrough_remove_vehicle);
        object.setLongDescription(R.string.walkthrough_tap_to_select_cars);
        object.setShortDescription(R.string.walkthrough_tap_to_select_cars);
        object.setId(R.id.item_vehicle_cb_vehiclecheckbox);
        if (fragment.mView != null) {
            // Requires row 0 to have a holder whenever mView is set.
            object.setView(fragment.mView.rvVehicleList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.left_section));
        }
        return object;
    }

    private ShowCaseObject vehicleListRightSectionObject(YourVehicleListFragment fragment) {
        ShowCaseObject object = new ShowCaseObject();
        object.setGravity(Gravity.CENTER);
        object.setPosition(0);
        object.setShortDescription(R.string.walkthrough_tap_to_edit_vehicle);
        object.setTitle(R.string.header_edit_vehicle);
        object.setLongDescription(R.string.walkthrough_tap_to_edit_vehicle);
        object.setId(R.id.item_vehicle_cb_vehiclecheckbox);
        if (fragment.mView != null) {
            object.setView(fragment.mView.rvVehicleList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_section));
        }
        return object;
    }

    /**
     * The target is the suggestion row at position, with id 101. Position 0 or 1 maps to 0, and
     * any later row maps to 1; for example position 3 gives 1.
     */
    private ShowCaseObject searchPlaceObject(AutoCompleteSearchFragmentView mView, int position) {
        ShowCaseObject object = new ShowCaseObject();
        object.setGravity(Gravity.CENTER);
        object.setPosition(position <= 1 ? 0 : 1);
        object.setShortDescription(R.string.walkthough_tap_to_see_detail);
        object.setLongDescription(R.string.walkthrough_search_for_poi);
        object.setTitle(R.string.destination_search);
        object.setId(101);
        if (mView != null) {
            object.setView(mView.rvSuggestions.findViewHolderForAdapterPosition(position).itemView);
        }
        return object;
    }

    /**
     * Same as searchPlaceObject but with id 100 and text about completing a search term; the view
     * is set only when mView and its list are non-null.
     */
    private ShowCaseObject searchTextObject(AutoCompleteSearchFragmentView mView, int position) {
        ShowCaseObject object = new ShowCaseObject();
        object.setGravity(Gravity.CENTER);
        object.setPosition(position <= 1 ? 0 : 1);
        object.setShortDescription(R.string.walkthrough_tap_to_complete_search_term);
        object.setLongDescription(R.string.walkthrough_search_for_poi);
        object.setTitle(R.string.destination_search);
        object.setId(100);
        if (mView != null) {
            if (mView.rvSuggestions != null) {
                object.setView(mView.rvSuggestions.findViewHolderForAdapterPosition(position).itemView);
            }
        }
        return object;
    }

    /**
     * Clears all ten flags, so each tour can show again from its first step; isActive is not
     * touched.
     */
    public void resetWholeSettings(Context context) {
        setAutoSearchDisplayed(context, false);
        setSideMenuShowCaseDisplayed(context, false);
        setPlaceDetailPhoneDisplayed(context, false);
        setPlaceDetailReviewDisplayed(context, false);
        setPlaceDetailPush2CarDisplayed(context, false);
        setVehicleListShowCaseDisplayed(context, false);
        setPlaceDetailCoverImageDisplayed(context, false);
        setPlaceDetailStatusDisplayed(context, false);
        setSearchResultPlaceShowCaseDisplayed(context, false);
        setSearchResultTextShowCaseDisplayed(context, false);
    }

    /**
     * Static or instance makes no difference among these readers and writers, since each uses only
     * its context argument.
     */
    public boolean isAutoSearchDisplayed(Context context) {
        boolean displayed = false;
        if (context != null) {
            // All flags share the one file, and a missing key reads as false (not yet shown). A
            // null context also reads as false, so the step counts as not yet shown.
            displayed = context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .getBoolean(AUTO_SEARCH_SHOWCASE_DISPLAYED, false);
        }
        return displayed;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following read in the same process sees the new value. A null context skips the write
     * silently.
     */
    public static void setAutoSearchDisplayed(Context context, boolean displayed) {
        if (context != null) {
            context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(AUTO_SEARCH_SHOWCASE_DISPLAYED, displayed)
                    .apply();
        }
    }

    public static boolean isSideMenuShowCaseDisplayed(Context context) {
        boolean displayed = false;
        if (context != null) {
            displayed = context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .getBoolean(SIDE_MENU_ADD_VEHICLE_SHOWCASE_DISPLAYED, false);
        }
        return displayed;
    }

    public void setSideMenuShowCaseDisplayed(Context context, boolean displayed) {
        if (context != null) {
            context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(SIDE_MENU_ADD_VEHICLE_SHOWCASE_DISPLAYED, displayed)
                    .apply();
        }
    }

    public boolean isPlaceDetailPhoneDisplayed(Context context) {
        boolean displayed = false;
        if (context != null) {
            displayed = context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .getBoolean(PLACE_DETAIL_PHONE_SHOWCASE_DISPLAYED, false);
        }
        return displayed;
    }

    public boolean isPlaceDetailStatusDisplayed(Context context) {
        boolean displayed = false;
        if (context != null) {
            displayed = context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .getBoolean(PLACE_DETAIL_STATUS_SHOWCASE_DISPLAYED, false);
        }
        return displayed;
    }

    public void setPlaceDetailStatusDisplayed(Context context, boolean displayed) {
        if (context != null) {
            context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(PLACE_DETAIL_STATUS_SHOWCASE_DISPLAYED, displayed)
                    .apply();
        }
    }

    public static boolean isPlaceDetailReviewDisplayed(Context context) {
        boolean displayed = false;
        if (context != null) {
            displayed = context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .getBoolean(PLACE_DETAIL_REVIEW_SHOWCASE_DISPLAYED, false);
        }
        return displayed;
    }

    public boolean isPlaceDetailCoverImageDisplayed(Context context) {
        boolean displayed = false;
        if (context != null) {
            displayed = context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .getBoolean(PLACE_DETAIL_COVER_IMAGE_SHOWCASE_DISPLAYED, false);
        }
        return displayed;
    }

    public static void setPlaceDetailCoverImageDisplayed(Context context, boolean displayed) {
        if (context != null) {
            context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(PLACE_DETAIL_COVER_IMAGE_SHOWCASE_DISPLAYED, displayed)
                    .apply();
        }
    }

    public static boolean isVehicleListShowCaseDisplayed(Context context) {
        boolean displayed = false;
        if (context != null) {
            displayed = context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .getBoolean(VEHICLE_LIST_SHOWCASE_DISPLAYED, false);
        }
        return displayed;
    }

    public void setVehicleListShowCaseDisplayed(Context context, boolean displayed) {
        if (context != null) {
            context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(VEHICLE_LIST_SHOWCASE_DISPLAYED, displayed)
                    .apply();
        }
    }

    public boolean isPlaceDetailPush2CarDisplayed(Context context) {
        boolean displayed = false;
        if (context != null) {
            displayed = context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .getBoolean(PLACE_DETAIL_PUSH2CAR_SHOWCASE_DISPLAYED, false);
        }
        return displayed;
    }

    public static void setPlaceDetailPush2CarDisplayed(Context context, boolean displayed) {
        if (context != null) {
            context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(PLACE_DETAIL_PUSH2CAR_SHOWCASE_DISPLAYED, displayed)
                    .apply();
        }
    }

    public void setPlaceDetailPhoneDisplayed(Context context, boolean displayed) {
        if (context != null) {
            context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(PLACE_DETAIL_PHONE_SHOWCASE_DISPLAYED, displayed)
                    .apply();
        }
    }

    public void setPlaceDetailReviewDisplayed(Context context, boolean displayed) {
        if (context != null) {
            context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(PLACE_DETAIL_REVIEW_SHOWCASE_DISPLAYED, displayed)
                    .apply();
        }
    }

    /**
     * Exposes the shared flag to callers; the class itself only writes it.
     */
    public boolean isActive() {
        return isActive;
    }

    public static boolean isSearchResultPlaceShowCaseDisplayed(Context context) {
        boolean displayed = false;
        if (context != null) {
            displayed = context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .getBoolean(SEARCH_RESULT_PLACE_SHOWCASE_DISPLAYED, false);
        }
        return displayed;
    }

    public void setSearchResultPlaceShowCaseDisplayed(Context context, boolean displayed) {
        if (context != null) {
            context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(SEARCH_RESULT_PLACE_SHOWCASE_DISPLAYED, displayed)
                    .apply();
        }
    }

    public static boolean isSearchResultTextShowCaseDisplayed(Context context) {
        boolean displayed = false;
        if (context != null) {
            displayed = context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .getBoolean(SEARCH_RESULT_TEXT_SHOWCASE_DISPLAYED, false);
        }
        return displayed;
    }

    public void setSearchResultTextShowCaseDisplayed(Context context, boolean displayed) {
        if (context != null) {
            context.getSharedPreferences(COMMON_PREF, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(SEARCH_RESULT_TEXT_SHOWCASE_DISPLAYED, displayed)
                    .apply();
        }
    }
}
