/*
 * Turns error text and failed API responses into pop-ups. The two-argument form uses the error
 * string as its title. The three-argument form picks a fragment dialog, or falls back to the
 * four-argument alert builder. showErrorPopUpOnSpecificScreens maps a response status to a message
 * and ends in the three-argument form.
 */
package sg.qi.searchapp.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import sg.qi.searchapp.R;
import sg.qi.searchapp.apiservice.ApiField;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.fragment.ErrorDialogFragment;
import sg.qi.searchapp.page.detail.PlaceDetailActivity;

/**
 * Error pop-ups. Inside a FragmentActivity they are an ErrorDialogFragment; elsewhere, or when the
 * caller wants to hear the OK click, a plain alert dialog.
 */
public class DialogHelper {

    public static void showErrorPopup(Context context, String message) {
        showErrorPopup(context, context.getString(R.string.error), message);
    }

    public static void showErrorPopup(Context context, String title, String message) {
        // The fragment dialog is shown through the activity's fragment manager under the tag
        // error_dialog.
        if (context instanceof FragmentActivity) {
            new ErrorDialogFragment(title, message)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "error_dialog");
        } else {
            // With a null listener, the alert stays cancelable and OK simply closes it.
            showErrorPopup(context, title, message, null);
        }
    }

    public static void showErrorPopup(Context context, String title, String message, DialogInterface.OnClickListener onOkClick) {
        // The dialog is cancelable only when onOkClick is null. With a listener, back and outside
        // taps cannot close it, so OK is the only way out and the listener always runs.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(onOkClick == null)
                .setPositiveButton(R.string.ok, onOkClick)
                .show();
    }

    /**
     * Tells the user what a failed request's status means; the wording depends on the screen
     * (place detail or search). A message the server sent with the status is shown as it is.
     */
    public static void showErrorPopUpOnSpecificScreens(Activity activity, BasicResponse response) {
        // Nothing is shown for a missing or finishing activity or for a null response.
        if (activity == null || activity.isFinishing() || response == null) {
            return;
        }
        // A null status counts as unknown, so the comparisons below cannot throw. It falls through
        // to the last branch unless the server sent a message.
        String status = response.getStatus() == null ? ApiField.ERROR_UNKNOWN_ERROR : response.getStatus();
        String message;
        // A non-empty server message wins over the status. An empty one falls through to the
        // status checks, and each check ignores case.
        if (!TextUtils.isEmpty(response.getMessage())) {
            message = response.getMessage();
        } else if (status.equalsIgnoreCase(ApiField.ERROR_SERVICE_EXPIRED) || status.equalsIgnoreCase(ApiField.ERROR_SERVICE_EXPIRY)) {
            message = activity.getString(R.string.service_expire_message);
        } else if (status.equalsIgnoreCase(ApiField.ERROR_AUTHENTICATION_FAILED)) {
            message = activity.getString(R.string.auth_error);
        } else if (status.equalsIgnoreCase(ApiField.ERROR_INVALID_REQUEST)) {
            message = activity.getString(R.string.invalid_request);
        } else if (status.equalsIgnoreCase(ApiField.ERROR_SERVER_INTERNAL_EXCEPTION) || status.equalsIgnoreCase(ApiField.ERROR_SERVICE_ERROR)) {
            // Internal and service errors get wording that depends on the screen. Every activity
            // other than PlaceDetailActivity gets the search page text.
            message = activity instanceof PlaceDetailActivity
                    ? activity.getString(R.string.service_error_message_detail_page)
                    : activity.getString(R.string.service_error_message_search_page);
        } else {
            message = activity.getString(R.string.unknown_error);
        }
        showErrorPopup(activity, activity.getString(R.string.error), message);
    }
}
