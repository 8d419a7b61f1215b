/*
 * Checks the premium shop on its own and as reached from the camera and the photo editor.
 * Purchases are made by calling onProductPurchased directly rather than through a store. The round
 * trip starts the shop from a screen's filter menu and builds a ShopActivity from the intent the
 * screen sent. It then buys and feeds the shop's result code and intent back, after which the
 * screen must rebuild its effects strip.
 */
package gr.fenredor.sketch.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.widget.LinearLayout;

import app.filter.FilterMenu;
import gr.fenredor.camerart.CameraActivity;
import gr.fenredor.camerart.ImageviewActivity;
import gr.fenredor.camerart.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {

    /**
     * Purchases is a process-wide singleton that outlives each activity. Running this reset on
     * both sides of every test keeps a purchase from one test out of the next.
     */
    @Before
    @After
    public void unpaid() {
        Purchases.getInstance().setPurchasedSkus(null);
    }

    @Test
    public void shopStaysUnpaidWithoutAStore() {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        assertTrue(shop.buyButton.isEnabled());
        shop.buyButton.performClick();
        // Idling lets any work posted by the click run before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(Purchases.getInstance().isPremium());
        assertFalse(shop.isFinishing());

        // Something already owned: nothing left to sell.
        Purchases.getInstance().setPurchasedSkus(Collections.singletonList("more_effects"));
        shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        assertFalse(shop.buyButton.isEnabled());
    }

    @Test
    public void purchaseReturnsMoreEffects() {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        // The second argument is null, so only the SKU has to grant more filters and make the shop
        // finish with RESULT_OK and moreffects=true.
        shop.onProductPurchased(ShopActivity.MORE_EFFECTS_SKU, null);
        assertTrue(Purchases.getInstance().canUseMoreFilters());
        assertTrue(shop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
        assertTrue(shadowOf(shop).getResultIntent().getBooleanExtra("moreffects", false));
    }

    /** Opens the shop from the screen's filter menu, buys, and hands the shop's answer back. */
    private static void shopRoundTripRefillsTheStrip(Activity screen) {
        LinearLayout strip = screen.findViewById(R.id.effects_menu);
        int count = strip.getChildCount();
        assertTrue(count > 0);
        android.view.View old = strip.getChildAt(0);

        ((FilterMenu.FilterListener) screen).onShopRequested();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ShopActivity.class.getName(), started.intent.getComponent().getClassName());
        // Robolectric only records started activities, so the shop is built here from the recorded
        // intent.
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, started.intent).setup().get();
        shop.onProductPurchased(ShopActivity.MORE_EFFECTS_SKU, null);
        // receiveResult finds the request code of the original intent and delivers the shop's
        // answer to the screen's onActivityResult.
        shadowOf(screen).receiveResult(started.intent, shadowOf(shop).getResultCode(),
                shadowOf(shop).getResultIntent());

        assertEquals(count, strip.getChildCount());
        // The same count with a new first child means the strip was refilled, not left as it was.
        assertNotSame(old, strip.getChildAt(0));
    }

    @Test
    public void shopRoundTripFromCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A back-facing camera at id 0 gives the camera screen a camera to open.
        ShadowCamera.addCameraInfo(0, info);
        shopRoundTripRefillsTheStrip(Robolectric.buildActivity(CameraActivity.class).setup().get());
    }

    @Test
    public void shopRoundTripFromEditor() throws Exception {
        File jpeg = File.createTempFile("photo", ".jpg");
        jpeg.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The editor gets a real 64 by 48 JPEG and orientation 0; deleteOnExit removes the file
        // when the JVM ends.
        Intent intent = new Intent().putExtra("path", jpeg.getPath()).putExtra("orientation", 0);
        ImageviewActivity editor = Robolectric.buildActivity(ImageviewActivity.class, intent).setup().get();
        // A finished editor has no strip to check, so the test fails here with a clear message.
        assertFalse("the editor could not load the photo", editor.isFinishing());
        shopRoundTripRefillsTheStrip(editor);
    }
}
