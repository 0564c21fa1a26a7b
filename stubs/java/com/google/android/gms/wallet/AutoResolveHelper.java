// Stand-in for Google Pay's AutoResolveHelper: waits for a payments task and hands its outcome to
// the activity's onActivityResult under the given request code: RESULT_OK with the payment data,
// RESULT_CANCELED when the user cancelled, RESULT_ERROR otherwise.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(new OnCompleteListener<PaymentData>() {
            @Override
            public void onComplete(Task<PaymentData> completed) {
                Intent data = new Intent();
                int resultCode;
                if (completed.isSuccessful()) {
                    resultCode = Activity.RESULT_OK;
                    data.putExtra(PaymentData.EXTRA_PAYMENT_METHOD_TOKEN, completed.getResult().getPaymentMethodToken().getToken());
                } else if (completed.getException() instanceof ApiException
                        && ((ApiException) completed.getException()).getStatusCode() == Status.CANCELED) {
                    resultCode = Activity.RESULT_CANCELED;
                } else {
                    resultCode = RESULT_ERROR;
                }
                try {
                    activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                            .send(resultCode);
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
