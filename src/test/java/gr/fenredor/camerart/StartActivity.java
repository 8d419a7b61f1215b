/*
 * Runs as a JUnit test only so Maven can start it. It asserts nothing and fails only when loading
 * the class, parsing the extras, drawing or writing the file fails.
 */
package gr.fenredor.camerart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts an activity as Android does, in the Robolectric host, and saves a screenshot of its
 * window: mvn -q test -Dtest=StartActivity -Dactivity=MainActivity [-Dextras=name=value,...]
 * (values true/false are booleans, whole numbers ints, the rest strings).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivity {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "MainActivity");
        // A class that is not an Activity fails at asSubclass with ClassCastException.
        Class<?> type = Class.forName(name.contains(".") ? name : "gr.fenredor.camerart." + name);
        Intent intent = new Intent();
        // Example: path=/a=b.jpg,orientation=90,first=false gives the string /a=b.jpg (split at
        // the first '='), the int 90 and the boolean false. Values cannot hold commas, and pieces
        // without '=', such as the empty default, are skipped.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper();
        View window = activity.getWindow().getDecorView();
        // A zero width or height from the setup layout makes createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The path is relative to the working directory, so the target folder must already exist.
        File file = new File("target/screenshot-" + type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
