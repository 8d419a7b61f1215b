/*
 * Holds app-wide state: at startup it sets up the photo directory and enables one orientation
 * sensor, and each reading is passed to every registered listener in the order they were added.
 * CameraActivity adds its listener in onCreate and removes it in onDestroy.
 */
package gr.fenredor.camerart;

import android.app.Application;
import android.content.Context;
import android.view.OrientationEventListener;

import java.util.ArrayList;

public class CameraApplication extends Application {

    // Accelerometer
    private OrientationSensor orientationSensor;
    private long lastUpdate=0;

    /**
     * Changed by add and remove, and read on each sensor reading.
     */
    private ArrayList<OrientationListener> orientationListeners = new ArrayList<OrientationListener>();
    /**
     * Written on each reading but never read here.
     */
    private int lastOrientation = -1;

    public static CameraMode currentMode=CameraMode.CAMERA;

    public enum CameraMode {IMAGE,CAMERA,VIDEO}

    public static String licenseKey ="YOUR_LICENSE_KEY";


    @Override
    public void onCreate () {
        super.onCreate();
        PhotoStorage.initDirectory();
        // Enabled once for the life of the process and never disabled here.
        orientationSensor = new OrientationSensor(getApplicationContext());
        orientationSensor.enable();
    }

    public void addOrientationListener(OrientationListener listener) {
        orientationListeners.add(listener);
    }

    public void removeOrientationListener(OrientationListener listener) {
        orientationListeners.remove(listener);
    }

    public interface OrientationListener {
        public void onDeviceOrientationChanged(int orientation);
    }

    public class OrientationSensor extends OrientationEventListener {
        public OrientationSensor(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            lastOrientation=orientation;
            for (OrientationListener listener : orientationListeners) {
                listener.onDeviceOrientationChanged(orientation);
            }
        }
    }
}
