/*
 * onCreate builds a text-and-button screen and creates a BillingProcessor with the app's license
 * key and this activity as its handler. Tapping Buy starts the store's purchase flow, whose result
 * returns through onActivityResult to the client, which then calls onProductPurchased or
 * onBillingError. onProductPurchased is the only path that records ownership and closes the
 * screen, and onDestroy releases the client.
 */
package gr.fenredor.sketch.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.Constants;
import com.anjlab.android.iab.v3.TransactionDetails;

import gr.fenredor.camerart.CameraApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the extra effects for sale through the billing client. A finished purchase is recorded
 * in Purchases and the screen closes with RESULT_OK and the boolean extra "moreffects" set to
 * true, which makes the caller fill its filter menu again. Leaving without buying gives
 * RESULT_CANCELED, which callers ignore. The UI is built in code, so no layout is needed.
 */
public class ShopActivity extends Activity implements BillingProcessor.IBillingHandler {

    /**
     * The product id of the extra effects in the store.
     */
    static final String MORE_EFFECTS_SKU = "more_effects";

    /**
     * This is assigned at the end of onCreate, so it is set before any click or activity result
     * can reach buy() or onActivityResult.
     */
    BillingProcessor billingProcessor;
    TextView offerText;
    Button buyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // This is 16 dp in pixels: at density 2.0 that gives 32, and the cast truncates any
        // fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        offerText = new TextView(this);
        offerText.setGravity(Gravity.CENTER);
        offerText.setText("More effects: unlock the extra filters for the camera and the editor.");
        layout.addView(offerText);

        buyButton = new Button(this);
        buyButton.setText("Buy");
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        layout.addView(buyButton);

        setContentView(layout);

        // Already owned: nothing left to sell, so the button is disabled.
        if (Purchases.getInstance().canUseMoreFilters()) {
            offerText.setText("More effects are unlocked.");
            buyButton.setEnabled(false);
        }

        billingProcessor = new BillingProcessor(this, CameraApplication.licenseKey, this);
    }

    /**
     * purchase() returns false when the client is not connected to a store (as on a machine
     * without one), and then nothing is bought.
     */
    private void buy() {
        if (!billingProcessor.purchase(this, MORE_EFFECTS_SKU)) {
            Toast.makeText(this, "The store is not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The client handles the result of its own purchase flow and then calls the handler.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // The owned list from the client plus the new id, in case the client's list does not have
        // it yet.
        List<String> owned = new ArrayList<String>(billingProcessor.listOwnedProducts());
        // The contains check keeps the id from being listed twice when the client already reports
        // it as owned.
        if (!owned.contains(productId)) {
            owned.add(productId);
        }
        // This replaces the whole record, so Purchases ends up holding exactly the client's owned
        // list plus this id.
        Purchases.getInstance().setPurchasedSkus(owned);

        Intent data = new Intent();
        data.putExtra("moreffects", true);
        // setResult must come before finish() for the caller to receive it.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Restored history is not copied into Purchases; this activity only updates the record in
     * onProductPurchased.
     */
    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // A purchase the user cancels is not an error worth a message. The client can report
        // errors from a background thread, so the toast is posted to the UI thread.
        if (errorCode != Constants.BILLING_RESPONSE_RESULT_USER_CANCELED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ShopActivity.this, "The purchase did not go through",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Nothing waits for initialization. The Buy button is enabled in onCreate whether or not the
     * client is ready yet.
     */
    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before onCreate reached the
        // BillingProcessor constructor.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }
}
