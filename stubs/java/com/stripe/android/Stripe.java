// Stand-in for the Stripe Android SDK's Stripe client. This is billing: there is no Stripe server
// here, so token creation answers "declined" unless a test's own call to setTokenCreationAccepted
// lets it succeed. An accepted card must still pass the card checks (number, expiry, CVC). The
// answer comes back on the main thread after the current message, as the SDK's does.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {

    private static boolean tokenCreationAccepted = false;

    public Stripe(Context context, String publishableKey) {
    }

    /** For tests only: whether card token creation succeeds (false, declined, by default). */
    public static void setTokenCreationAccepted(boolean accepted) {
        tokenCreationAccepted = accepted;
    }

    public void createToken(final Card card, final ApiResultCallback<Token> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!tokenCreationAccepted) {
                    callback.onError(new Exception("Your card was declined."));
                } else if (!card.validateCard()) {
                    callback.onError(new Exception("Your card's details are incorrect."));
                } else {
                    callback.onSuccess(new Token("tok_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24), card));
                }
            }
        });
    }
}
