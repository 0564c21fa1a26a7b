/*
 * Hosts the vehicle-list dialog as a DialogFragment. newInstance stores the voice-search flag in
 * the arguments. onCreate stops dimming the activity window and picks an untitled transparent
 * style. onViewCreated builds a DialogVehicleListView around this fragment and initializes it.
 * Pause, resume and view teardown are forwarded to that view, so those callbacks depend on
 * onViewCreated having set mView. The nested listener declares callbacks for pushing to one or all
 * vehicles, closing, adding a vehicle and ending voice search.
 */
package sg.qi.push2car.screen.dialogvehiclelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import sg.qi.push2car.model.CarInfo;
import sg.qi.searchapp.R;

public class DialogVehicleListFragment extends DialogFragment {

    /**
     * Argument key under which newInstance stores the boolean voice-search flag.
     */
    public static final String KEY_VOICE_SEARCH_ACTIVATED = "voiceSearchActivated";

    DialogVehicleListView mView;

    public static DialogVehicleListFragment newInstance(boolean isVoiceSearchActivated){
        DialogVehicleListFragment dialogVehicleListFragment = new DialogVehicleListFragment();
        Bundle fragmentArgument = new Bundle();
        fragmentArgument.putBoolean(KEY_VOICE_SEARCH_ACTIVATED, isVoiceSearchActivated);
        dialogVehicleListFragment.setArguments(fragmentArgument);
        return dialogVehicleListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setStyle(STYLE_NO_TITLE, R.style.Theme_Transparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_vehicle_list_dialog, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The view's own teardown runs before the fragment tears down its view.
        mView.destroyView();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // mView is paused before the superclass and resumed after it, so it runs its own work only
        // while the fragment is in the resumed state.
        mView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mView.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = new DialogVehicleListView(this);
        mView.initViews();
    }

    public interface OnDialogVehicleFragmentListener{
        void push2CarVehicle(CarInfo.DeviceInfo deviceInfo);
        void onFragmentClosed();
        void onPushToAllCars(List<CarInfo.DeviceInfo> vehicleList);
        void onTerminateVoiceSearch();
        void goToAddVehicle();
    }
}
