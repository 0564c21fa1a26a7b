/*
 * Robolectric tests that drive the payment-option chooser dialog inside a TestFragmentActivity and
 * check which listener callbacks a click or back press produces. The first test records each
 * callback as a tag in a list and asserts the exact sequence at the end. The second test shows
 * four dialogs on one fragment manager and recreates the activity. It then closes the two restored
 * choosers, looking them up by tag in the new manager. The test class implements the three
 * listener interfaces with empty bodies so it can be passed as the listener to those dialogs.
 */
package sg.qi.searchapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import sg.qi.searchapp.R;
import sg.qi.searchapp.TestFragmentActivity;

/** The payment option chooser hands every choice to its listener and ignores the back key. */
@RunWith(RobolectricTestRunner.class)
public class SelectPaymentOptionDialogFragmentTest implements SelectPaymentOptionDialogFragment.SelectPaymentDialogClickInterface,
        SelectTutorialVideoFragment.TutorialDialogClickInterface, NoInternetConnectionDialogFragment.OnRetryListener {

    @Test
    public void choicesGoToTheListenerAndBackIsIgnored() {
        // setup() takes the activity to resumed, so its fragment manager can commit the dialog
        // transaction.
        TestFragmentActivity activity = Robolectric.buildActivity(TestFragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // Each callback appends one tag, so the final assertion checks both which callbacks ran
        // and in what order.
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
                // This dismissal makes the last isAdded check false; the card and gpay callbacks
                // leave the dialog showing.
                d.dismiss();
            }
        });
        // The empty tag is fine because this test keeps its own reference and never looks the
        // dialog up.
        dialog.show(activity.getSupportFragmentManager(), "");
        // show() commits asynchronously; idling the main looper runs the commit so getView() is
        // non-null below.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getView().findViewById(R.id.paymentByCard).performClick();
        dialog.getView().findViewById(R.id.paymentByGpay).performClick();
        // Back goes straight to the Dialog. After idling, isAdded is still true, and the final
        // list holds only one "close", from the close icon.
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());

        dialog.getView().findViewById(R.id.imgCloseSelectsPayment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected order follows the three clicks. The back press contributes no entry.
        assertEquals(List.of("card", "gpay", "close"), calls);
        assertTrue(!dialog.isAdded());
    }

    /** A rotation rebuilds each shown dialog through its empty constructor; the choosers can still be closed. */
    @Test
    public void shownDialogsSurviveTheirActivityBeingRecreated() {
        // The controller is kept because recreate() is called on it later.
        ActivityController<TestFragmentActivity> controller = Robolectric.buildActivity(TestFragmentActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        new ErrorDialogFragment("Error", "Failed").show(fm, "error");
        new NoInternetConnectionDialogFragment(this).show(fm, "internet");
        new SelectTutorialVideoFragment(List.of("Head unit"), this).show(fm, "tutorial");
        // Distinct tags let each dialog be found again after the rebuild.
        new SelectPaymentOptionDialogFragment(this).show(fm, "payment");
        shadowOf(Looper.getMainLooper()).idle();

        // The old activity and its fragment manager are gone after this; every lookup below must
        // use the rebuilt manager.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager restored = controller.get().getSupportFragmentManager();
        ((DialogFragment) restored.findFragmentByTag("tutorial")).getView().findViewById(R.id.imgCloseSelectsTutorial).performClick();
        ((DialogFragment) restored.findFragmentByTag("payment")).getView().findViewById(R.id.imgCloseSelectsPayment).performClick();
        // Runs the dismiss transactions so the null lookups see the dialogs removed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(restored.findFragmentByTag("tutorial"));
        assertNull(restored.findFragmentByTag("payment"));
    }

    /**
     * These empty listeners only satisfy the dialog constructors in the second test; none of their
     * calls are asserted.
     */
    @Override public void selectCardPayment(SelectPaymentOptionDialogFragment dialog) {}
    @Override public void selectGpayPayment(SelectPaymentOptionDialogFragment dialog) {}
    @Override public void onBackOrCloseClicked(SelectPaymentOptionDialogFragment dialog) {}
    @Override public void onRecyclerViewItemClickReceived(int positionClicked) {}
    @Override public void onBackOrCloseClicked() {}
    @Override public void onBack() {}
    @Override public void onRetry() {}
}
