/*
 * Hosts the game, opens with LoadingScreen and connects in-app purchases: a buy request from the
 * game starts the billing flow, and a paid result adds the SKU's credits and saves them.
 */
package dp.android.Line8_9001;

import android.os.Bundle;

import billing.InAppBilling;

import dp.android.framework.Screen;
import dp.android.framework.impl.AndroidGame;

public class Line8_9001Activity extends AndroidGame implements InAppBilling.PurchaseListener {
    private InAppBilling billing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The billing helper is created after the framework's own setup and is kept for later
        // purchase requests.
        billing = new InAppBilling(this, Settings.getBase64EncodedPublicKey());
    }

    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }

    @Override
    public void onBuyButtonClicked(final String sku) {
        // Called from the frame thread; billing runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passing this activity as the listener routes the result to onPurchaseFinished.
                billing.launchPurchaseFlow(Line8_9001Activity.this, sku, Consts.RC_REQUEST,
                        Line8_9001Activity.this, Consts.payload);
            }
        });
    }

    @Override
    public void onPurchaseFinished(boolean paid, String sku) {
        if (!paid)
            return;
        // An unknown SKU leaves item at 0, so credits stay the same but Settings are still saved.
        int item = 0;
        if (Consts.SKU_1.equals(sku)) item = Consts.ITEM_1;
        else if (Consts.SKU_2.equals(sku)) item = Consts.ITEM_2;
        else if (Consts.SKU_3.equals(sku)) item = Consts.ITEM_3;
        else if (Consts.SKU_4.equals(sku)) item = Consts.ITEM_4;
        Settings.credit = Settings.addSettings(Settings.credit, item);
        Settings.save(getFileIO(), this);
    }
}
