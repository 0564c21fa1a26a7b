/*
 * Checks saved vehicles for subscription expiry, requests location permission and manages the
 * Google Drive client for MainActivity. The saved vehicle list, read from preferences as JSON, is
 * walked one device at a time, and each licence request starts only from the callback of the
 * previous one. After the last device the list is saved, the warning state is pushed to the side
 * menu, and an expiry dialog may appear. A licence pass that ends successfully then starts a
 * second sequential pass over payment status, which rewrites the saved list again. The stored JSON
 * is the state both passes share.
 */
package sg.qi.searchapp.page.main;

import android.Manifest;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import sg.qi.bluetooth.DataHelper;
import sg.qi.push2car.api.GoogleDriveClient;
import sg.qi.push2car.model.CarInfo.DeviceInfo;
import sg.qi.push2car.utils.PreferenceHelper;
import sg.qi.searchapp.R;
import sg.qi.searchapp.apiservice.ApiResponseInterface;
import sg.qi.searchapp.apiservice.request.ApiGetPaymentDetailsService;
import sg.qi.searchapp.apiservice.request.ApiGetUUIDlicenseDetailsDervice;
import sg.qi.searchapp.apiservice.response.BasicResponse;
import sg.qi.searchapp.apiservice.response.ServiceDiscoveryResponse;
import sg.qi.searchapp.apiservice.response.paymentstatus.PaymentStatusResponse;
import sg.qi.searchapp.event.ExpiredVehiclePresentEvent;
import sg.qi.searchapp.event.PermissionGrantedEvent;
import sg.qi.searchapp.extra.Utils;
import sg.qi.searchapp.helper.PermissionHelper;
import sg.qi.searchapp.location.LocationService;

public class MainActivityPresenter implements MainActivityContract.Presenter {

    MainActivity mainActivity;
    GoogleDriveClient helper;
    /**
     * Created in checkPermission; MainActivity forwards permission results to it, so it is null
     * before that call.
     */
    PermissionHelper permissionHelper;

    public MainActivityPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        helper = GoogleDriveClient.getInstance(this.mainActivity);
        // Expired records are cleared as soon as a presenter is built.
        onHandleExpiredLocation();
    }

    /**
     * Takes an expiry in seconds since the epoch, adds one day and returns whole days until then.
     * Example: an expiry 36 hours ahead becomes 60 hours, which integer division truncates to 2;
     * an expiry more than a day in the past gives a negative count.
     */
    private long calculateDaysLeft(long millisUntilFinished) {

        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(millisUntilFinished * 1000L);
        c.add(Calendar.DAY_OF_YEAR, 1);

        Date d1 = new Date();
        long diff = (c.getTimeInMillis() - (long) d1.getTime());
        long daysRemaining = (long) diff / (1000 * 60 * 60 * 24);
        return daysRemaining;
    }


    /**
     * Updates devices[counter] in place and returns the same array. A status equal to
     * SERVICE_EXPIRY, ignoring case, marks the device expired. Any exception, such as a null
     * status or an empty licence list, is printed and leaves the device with whatever was set
     * before it.
     */
    private DeviceInfo[] changeVehicleStatusByServiceExpiry(Object response, int counter, DeviceInfo[] devices) {
        try {
            if (response instanceof ServiceDiscoveryResponse) {
                if (((ServiceDiscoveryResponse) response).getStatus().equalsIgnoreCase("SERVICE_EXPIRY")) {
                    devices[counter].setExpired(true);
                } else {
                    devices[counter].setExpired(false);
                }

                // With online renewal enabled, the expiry comes from the first version of the
                // first licence; otherwise a fixed expiry is stored and the device is forced to
                // not expired.
                if (mainActivity.getResources().getBoolean(R.bool.enable_online_renewal)) {
                    devices[counter].setExpires_on(((ServiceDiscoveryResponse) response).getData().getLicences().get(0).getVersions().get(0).getExpiresOn());
                } else {
                    devices[counter].setExpires_on(1735689599L);
                    devices[counter].setExpired(false);
                }
                devices[counter].setDaysLeft(calculateDaysLeft(devices[counter].getExpires_on()));

            } else if (response instanceof BasicResponse) {
                if (((BasicResponse) response).getStatus().equalsIgnoreCase("SERVICE_EXPIRY")) {
                    devices[counter].setExpired(true);
                } else {
                    devices[counter].setExpired(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return devices;
    }

    private void checkPaymentStatusForExpiry() {
        Gson gson;
        String json;
        DeviceInfo[] devices;
        // Re-reads the list that showExpireVehicleList has just saved, so this pass starts from
        // the updated licence data.
        json = PreferenceHelper.getVehicleList(mainActivity);
        gson = new Gson();
        devices = gson.fromJson(json, DeviceInfo[].class);

        // A null or empty array starts no requests.
        if (devices != null && devices.length > 0) {
            checkPaymentStatusOfAllCarsAndUpdateVehicleList(devices, 0);
        }
    }

    private void checkPaymentStatusOfAllCarsAndUpdateVehicleList(final DeviceInfo[] devices, final int counter) {
        // Without a network nothing is requested and the list is not saved in this pass.
        if (Utils.isNetworkAvailable(mainActivity)) {
            try {
                // The status URL template comes from the renew-service preference, with "{uuid}"
                // replaced by this device's UUID.
                final String status_url = ((String) sg.qi.searchapp.helper.PreferenceHelper.getRenewService(mainActivity,
                        "get_status_url")
                        .get("get_status_url"))
                        .replace("{uuid}", devices[counter].getUUID());

                new ApiGetPaymentDetailsService(mainActivity, mainActivity.getSupportFragmentManager(),
                        status_url, false, new ApiResponseInterface<PaymentStatusResponse>() {
                    // Errors and failures are ignored, which ends the chain without saving.
                    @Override
                    public void onError(BasicResponse error) {

                    }

                    @Override
                    public void onFailure(Call<PaymentStatusResponse> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<PaymentStatusResponse> call, PaymentStatusResponse response, boolean fromCache) {
                        // The next device is requested only after this response, so calls never
                        // overlap; after the last device the whole updated list is written back as
                        // JSON.
                        DeviceInfo[] updatedDevices = updateCarListWithExpiryDate(response, counter, devices);
                        if (counter < updatedDevices.length - 1) {
                            int next_counter = counter + 1;
                            checkPaymentStatusOfAllCarsAndUpdateVehicleList(updatedDevices, next_counter);
                        } else {
                            String json = new Gson().toJson(updatedDevices);
                            PreferenceHelper.setVehicleList(mainActivity, json);
                        }
                    }
                }).run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests licence details for devices[counter] and recurses from the callback until the last
     * index; both onError and onResponse advance the chain.
     */
    private void getVehicleSubscriptionDataByUUID(final DeviceInfo[] devices, final int counter) {
        try {

            new ApiGetUUIDlicenseDetailsDervice(mainActivity, mainActivity.getSupportFragmentManager(),
                    devices[counter].getUUID(), new ApiResponseInterface<ServiceDiscoveryResponse>() {
                @Override
                public void onError(BasicResponse error) {
                    // An error body is still applied, since it can carry SERVICE_EXPIRY.
                    DeviceInfo[] updatedDevices = changeVehicleStatusByServiceExpiry(error, counter, devices);
                    if (counter < updatedDevices.length - 1) {
                        int next_counter = counter + 1;
                        getVehicleSubscriptionDataByUUID(updatedDevices, next_counter);
                    } else {
                        showExpireVehicleList(updatedDevices);
                    }
                }

                @Override
                public void onFailure(Call<ServiceDiscoveryResponse> call, Throwable t) {
                    // A failure stops the chain here and shows the list as updated so far; later
                    // devices keep their saved values.
                    t.printStackTrace();
                    showExpireVehicleList(devices);
                }

                @Override
                public void onResponse(Call<ServiceDiscoveryResponse> call, ServiceDiscoveryResponse response, boolean fromCache) {
                    DeviceInfo[] updatedDevices = changeVehicleStatusByServiceExpiry(response, counter, devices);
                    if (counter < updatedDevices.length - 1) {
                        int next_counter = counter + 1;
                        getVehicleSubscriptionDataByUUID(updatedDevices, next_counter);
                    } else {
                        showExpireVehicleList(updatedDevices);
                        // Only a run whose last device ends in onResponse starts the
                        // payment-status pass.
                        checkPaymentStatusForExpiry();
                    }

                }
            }).run();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Recomputes days left for every device with Utils.calculateDaysLeft and saves the list. It
     * then sets the side-menu marker and collects the vehicles for the dialog.
     */
    private void showExpireVehicleList(DeviceInfo[] devices) {
        Gson gson = new Gson();
        for (DeviceInfo device : devices) {
            device.setDaysLeft(Utils.calculateDaysLeft(device.getExpires_on()));
        }
        String json = gson.toJson(devices);
        PreferenceHelper.setVehicleList(mainActivity, json);

        ArrayList<MainActivityPresenter.ExpiredVehicles> carNames = new ArrayList<>();

        int expiredCarEventCategory = 0;
        int nearingExpiredCarEventCAtegory = 0;

        for (DeviceInfo device : devices) {
            // Fewer than 10 days counts as expired and 10 to 89 as nearing; either one turns the
            // marker on. Example: days left of 5, 30 and 120 give one expired and one nearing,
            // turn the marker on, and put only the 5-day vehicle in the dialog list.
            if (device.getDaysLeft() < 10) {
                expiredCarEventCategory++;
            } else if (device.getDaysLeft() < 90) {
                nearingExpiredCarEventCAtegory++;
            }
            if (device.getDaysLeft() < 10)
                carNames.add(new MainActivityPresenter.ExpiredVehicles(device.getName(), device.getDaysLeft()));
        }

        if (expiredCarEventCategory > 0) {
            EventBus.getDefault().post(new ExpiredVehiclePresentEvent(true));
            mainActivity.view.changeSideMenuHamburgerMenu(true);
        } else if (nearingExpiredCarEventCAtegory > 0) {
            EventBus.getDefault().post(new ExpiredVehiclePresentEvent(true));
            mainActivity.view.changeSideMenuHamburgerMenu(true);
        } else {
            EventBus.getDefault().post(new ExpiredVehiclePresentEvent(false));
            mainActivity.view.changeSideMenuHamburgerMenu(false);
        }

        // The dialog shows only while the preference flag allows it, and the flag is cleared right
        // after, so it appears once until something sets the flag again.
        if (carNames.size() > 0) {
            sortByDaysLeftInAscendingOrder(carNames);
            if (sg.qi.searchapp.helper.PreferenceHelper.isShowExpiryDialog(mainActivity)) {
                mainActivity.showNearingExpiryAlertDialog(carNames);
                sg.qi.searchapp.helper.PreferenceHelper.setShowExpiryDialog(mainActivity, false);
            }
        }

    }

    private void sortByDaysLeftInAscendingOrder(ArrayList<ExpiredVehicles> carNames) {
        Collections.sort(carNames, new Comparator<ExpiredVehicles>() {
            @Override
            public int compare(ExpiredVehicles lhs, ExpiredVehicles rhs) {
                // Long.compare avoids the overflow a subtraction could hit and puts the fewest
                // days first.
                return Long.compare(lhs.getDaysLeft(), rhs.getDaysLeft());
            }
        });
    }

    private DeviceInfo[] updateCarListWithExpiryDate(PaymentStatusResponse response, int counter, DeviceInfo[] devices) {
        // The expiry is applied only when the status is exactly "OK" and data is present; a device
        // counts as expired at zero or fewer days left.
        if (response != null && response.getStatus() != null && response.getStatus().equals("OK") &&
                response.getData() != null) {
            devices[counter].setExpires_on(response.getData().getExpiresOn());
            devices[counter].setDaysLeft(Utils.calculateDaysLeft(devices[counter].getExpires_on()));
            devices[counter].setExpired(devices[counter].getDaysLeft() <= 0);
        }
        return devices;
    }

    @Override
    public void activateLocationService() {
        // Only obtains the LocationService instance.
        LocationService.getInstance(mainActivity);
    }

    @Override
    public void checkPermission() {
        // The helper is replaced on every call. When the check passes, this method runs the sync
        // and activation itself, and the posted PermissionGrantedEvent makes MainActivity run both
        // once more.
        permissionHelper = new PermissionHelper(mainActivity, PermissionGrantedEvent.LOCATION_PERMISSION);
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (permissionHelper.checkAppPermissions(permissions)) {
            syncVehicleList();
            activateLocationService();
            EventBus.getDefault().post(new PermissionGrantedEvent(PermissionGrantedEvent.LOCATION_PERMISSION));
        }
    }

    public void checkSavedCarsForExpiry() {
        Gson gson = new Gson();
        String json = PreferenceHelper.getVehicleList(mainActivity);
        DeviceInfo[] devices = gson.fromJson(json, DeviceInfo[].class);
        // Starts the licence chain at index 0; a missing or empty list does nothing.
        if (devices != null && devices.length > 0) {
            getVehicleSubscriptionDataByUUID(devices, 0);
        }
    }

    @Override
    public void onHandleExpiredLocation() {
        DataHelper.removeExpiredRecords();
    }

    @Override
    public void resumeClient() {
        // Reconnects the Drive client held in helper.
        helper.connectGoogleClient();
    }

    @Override
    public void syncVehicleList() {
        if (Utils.isNetworkAvailable(mainActivity)) {
            // Only re-obtains the Drive client instance, and only when the network is available.
            helper = GoogleDriveClient.getInstance(mainActivity);
        }
    }

    /**
     * Pairs a name with its days left, used to build and sort the expiry dialog list.
     */
    class ExpiredVehicles {
        private String name;
        private long daysLeft;

        public ExpiredVehicles(String name, long daysLeft) {
            this.name = name;
            this.daysLeft = daysLeft;
        }

        public long getDaysLeft() {
            return daysLeft;
        }

        public String getName() {
            return name;
        }

        public void setDaysLeft(long daysLeft) {
            this.daysLeft = daysLeft;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
