package billing;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Play's in-app billing service, which is not rebuilt here. It takes a
 * purchase request and answers at once: not paid, with no purchase handed back. Only a test's own
 * call to answerPaid(true) makes it answer paid.
 */
public class InAppBilling {
    /** Told how a purchase request ended. */
    public interface PurchaseListener {
        /**
         * @param sku the product bought, or null when nothing was paid
         */
        void onPurchaseFinished(boolean paid, String sku);
    }

    private static boolean answerPaid = false;

    /** For tests only. */
    public static void answerPaid(boolean paid) {
        answerPaid = paid;
    }

    /**
     * @param base64PublicKey the app's key, with which the real service checks purchases; the
     *                        stand-in has nothing to check
     */
    public InAppBilling(Context context, String base64PublicKey) {
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            PurchaseListener listener, String payload) {
        if (answerPaid)
            listener.onPurchaseFinished(true, sku);
        else
            listener.onPurchaseFinished(false, null);
    }
}
