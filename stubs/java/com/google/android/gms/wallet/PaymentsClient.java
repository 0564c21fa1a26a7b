// Stand-in for Google Pay's PaymentsClient. This is billing: there is no Google Pay here (no Play
// services app, no signed-in wallet), so the client answers "not ready to pay", and a payment
// sheet, if asked for anyway, ends as cancelled by the user.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Boolean.FALSE);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(new Status(Status.CANCELED, "No Google Pay wallet in environment " + environment)));
    }
}
