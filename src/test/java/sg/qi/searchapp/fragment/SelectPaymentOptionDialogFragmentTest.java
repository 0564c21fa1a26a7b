package sg.qi.searchapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import sg.qi.searchapp.R;
import sg.qi.searchapp.TestFragmentActivity;

/** Job 27: the payment option chooser hands every choice to its listener and ignores the back key. */
@RunWith(RobolectricTestRunner.class)
public class SelectPaymentOptionDialogFragmentTest {

    @Test
    public void choicesGoToTheListenerAndBackIsIgnored() {
        TestFragmentActivity activity = Robolectric.buildActivity(TestFragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        SelectPaymentOptionDialogFragment dialog = new SelectPaymentOptionDialogFragment(new SelectPaymentOptionDialogFragment.SelectPaymentDialogClickInterface() {
            @Override
            public void selectCardPayment(SelectPaymentOptionDialogFragment d) {
                calls.add("card");
            }

            @Override
            public void selectGpayPayment(SelectPaymentOptionDialogFragment d) {
                calls.add("gpay");
            }

            @Override
            public void onBackOrCloseClicked(SelectPaymentOptionDialogFragment d) {
                calls.add("close");
                d.dismiss();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getView().findViewById(R.id.paymentByCard).performClick();
        dialog.getView().findViewById(R.id.paymentByGpay).performClick();
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());

        dialog.getView().findViewById(R.id.imgCloseSelectsPayment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("card", "gpay", "close"), calls);
        assertTrue(!dialog.isAdded());
    }
}
