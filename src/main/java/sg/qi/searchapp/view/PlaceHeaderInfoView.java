/*
 * Compound vertical layout that inflates its own children in init, whichever constructor is used,
 * and is then filled through setters by its host. setPhoneNumber, the click handler and the call
 * dialog all share the phone number held in a field. setOperatingHours rebuilds the weekday rows
 * on every call, and toggleWeekdays only shows or hides them. The host must forward a granted CALL
 * permission to onCallPermissionGranted and call onDestroy to close a dialog that is still
 * showing.
 */
package sg.qi.searchapp.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import sg.qi.searchapp.R;
import sg.qi.searchapp.event.PermissionGrantedEvent;
import sg.qi.searchapp.helper.PermissionHelper;
import sg.qi.searchapp.model.PlaceOpeningHours;

/**
 * Header of the place detail screen: name, address, rating, phone and opening hours. A tap on the
 * phone asks for the CALL permission and then offers to call; a tap on the hours shows or hides
 * the weekday rows.
 */
public class PlaceHeaderInfoView extends LinearLayout {

    public TextView tvOperatingStatus;
    public View containerOperatingHours;
    public TextView tvPhone;
    public ImageView ivTimeExpand;

    TextView tvName;
    TextView tvAddress;
    TextView tvRate;
    MaterialRatingBar rbRate;
    TextView tvEstimatedTime;
    LinearLayout containerWeekdays;

    private String phoneNumber;
    private PermissionHelper permissionHelper;
    private AlertDialog callDialog;
    /**
     * Prevents a second call dialog when a tap and the permission callback both arrive; the
     * dialog's dismiss listener resets it.
     */
    private boolean isCallDialogVisible = false;

    public PlaceHeaderInfoView(Context context) {
        super(context);
        init();
    }

    public PlaceHeaderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlaceHeaderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflating with attach set to true merges the layout's children into this LinearLayout,
        // so the findViewById calls below find them directly.
        LayoutInflater.from(getContext()).inflate(R.layout.view_place_header_info, this, true);
        tvName = findViewById(R.id.tv_name);
        tvAddress = findViewById(R.id.tv_address);
        tvRate = findViewById(R.id.tv_rate);
        rbRate = findViewById(R.id.rb_rate);
        tvPhone = findViewById(R.id.tv_phone);
        containerOperatingHours = findViewById(R.id.container_operating);
        tvOperatingStatus = findViewById(R.id.tv_operating_status);
        tvEstimatedTime = findViewById(R.id.tv_estimated_time);
        ivTimeExpand = findViewById(R.id.iv_time_expand);
        containerWeekdays = findViewById(R.id.container_operating_daytime);

        // Permission requests need an Activity. In any other context, such as a wrapped context,
        // the helper stays null and taps on the phone do nothing.
        if (getContext() instanceof Activity) {
            permissionHelper = new PermissionHelper((Activity) getContext(), PermissionGrantedEvent.CALL_PERMISSION);
        }

        tvPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPhoneNumber();
            }
        });
        containerOperatingHours.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWeekdays();
            }
        });
    }

    private void toggleWeekdays() {
        // Only an hours block with weekday rows expands.
        if (containerWeekdays.getChildCount() == 0) {
            return;
        }
        // Any state other than VISIBLE counts as collapsed, so the first tap after
        // setOperatingHours expands the rows. The arrow turns 180 degrees while they are open.
        boolean expand = containerWeekdays.getVisibility() != VISIBLE;
        containerWeekdays.setVisibility(expand ? VISIBLE : GONE);
        ivTimeExpand.setRotation(expand ? 180 : 0);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setAddress(String address) {
        tvAddress.setText(address);
    }

    /**
     * An empty number shows "not available" and cannot be tapped.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // Null counts as empty here too. The number is stored before this check, so
        // onClickPhoneNumber and the dialog see the same value.
        if (TextUtils.isEmpty(phoneNumber)) {
            tvPhone.setText(R.string.not_available);
            tvPhone.setEnabled(false);
        } else {
            tvPhone.setText(phoneNumber);
            tvPhone.setEnabled(true);
        }
    }

    public void setRate(float rate) {
        rbRate.setRating(rate);
        // The raw float is shown with no rounding to the bar's steps; for example, 4.0f appears as
        // "4.0" and 4.25f as "4.25".
        tvRate.setText(String.valueOf(rate));
    }

    /**
     * Status line (open/closed with the time to the next change, permanently closed, or not
     * available) and one row per weekday text.
     */
    public void setOperatingHours(PlaceOpeningHours openingHours, int utcOffset, boolean isPermanentlyClosed) {
        // Resets to the collapsed state first, so a reused view never keeps the previous place's
        // rows or arrow angle.
        containerWeekdays.removeAllViews();
        containerWeekdays.setVisibility(GONE);
        ivTimeExpand.setRotation(0);
        tvEstimatedTime.setText("");
        // Permanently closed takes precedence over any opening hours passed with it.
        if (isPermanentlyClosed) {
            tvOperatingStatus.setText(R.string.permanently_closed);
            ivTimeExpand.setVisibility(GONE);
            return;
        }
        if (openingHours == null) {
            tvOperatingStatus.setText(R.string.not_available);
            ivTimeExpand.setVisibility(GONE);
            return;
        }
        tvOperatingStatus.setText(openingHours.isOpenNow() ? R.string.open_now : R.string.closed_now);
        tvEstimatedTime.setText(openingHours.getEstimatedTime(getContext(), utcOffset));

        List<String> weekdays = openingHours.getWeekdayText();
        if (weekdays != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (String weekday : weekdays) {
                TextView row = (TextView) inflater.inflate(R.layout.item_weekday, containerWeekdays, false);
                row.setText(weekday);
                containerWeekdays.addView(row);
            }
        }
        // The arrow shows only when at least one weekday row was added. A null or empty list hides
        // it, and toggleWeekdays then ignores taps.
        ivTimeExpand.setVisibility(containerWeekdays.getChildCount() == 0 ? GONE : VISIBLE);
    }

    /**
     * Calls once the CALL permission is there; otherwise the permission is asked for and
     * onCallPermissionGranted follows when it is given.
     */
    public void onClickPhoneNumber() {
        // Without a number or an Activity-backed helper there is nothing to request or dial.
        if (TextUtils.isEmpty(phoneNumber) || permissionHelper == null) {
            return;
        }
        if (permissionHelper.checkAppPermissions(new String[]{Manifest.permission.CALL_PHONE})) {
            showCallDialog();
        }
    }

    public void onCallPermissionGranted() {
        showCallDialog();
    }

    private void showCallDialog() {
        // The number is checked again because onCallPermissionGranted can arrive after
        // setPhoneNumber has cleared it.
        if (TextUtils.isEmpty(phoneNumber) || isCallDialogVisible) {
            return;
        }
        callDialog = new AlertDialog.Builder(getContext())
                .setMessage(getContext().getString(R.string.call_number, phoneNumber))
                .setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL dials without a confirmation screen, which is why CALL_PHONE
                        // is required and this dialog asks first. The tel: URI carries the number
                        // exactly as it was stored.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        getContext().startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        // The flag is cleared on every dismissal, whether by a button, back or onDestroy, so a
        // later tap can open a new dialog.
        callDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isCallDialogVisible = false;
            }
        });
        // The flag is set before show, so a call made while the dialog is opening already sees it.
        isCallDialogVisible = true;
        callDialog.show();
    }

    public boolean getIsCallDialogVisible() {
        return isCallDialogVisible;
    }

    public PermissionHelper getPermissionHelper() {
        return permissionHelper;
    }

    public void onDestroy() {
        // Dismissing here stops the dialog from outliving its activity's window.
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
        }
    }
}
