/*
 * Turns raw sensor angles from an OrientationEventListener into portrait or landscape. It tells
 * the registered listener only when that result changes. The sensor listener is created with the
 * helper but receives nothing until enable is called, and disable stops it. The last reported
 * orientation survives a disable, so after enabling again the callback fires only if the device
 * now faces a different way.
 */
package helper;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * 屏幕方向监听：按传感器角度换算成 Configuration.ORIENTATION_PORTRAIT / ORIENTATION_LANDSCAPE，
 * 方向改变时回调
 */
public class OrientationHelper {
    private final OrientationEventListener eventListener;
    private OrientationListener orientationListener;
    /**
     * Starts undefined, so the first reading inside a band is always reported.
     */
    private int lastOrientation = Configuration.ORIENTATION_UNDEFINED;

    public interface OrientationListener {
        void onOrientationChanged(int orientation);
    }

    private OrientationHelper(Activity activity) {
        eventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Near 90 or 270 degrees is landscape, near 0 or 180 portrait; the bands in
                // between keep the last orientation.
                int orientation;
                // Example: 95 degrees is landscape, 200 is portrait, and 45 falls in a gap and
                // returns without a report.
                if ((degrees >= 60 && degrees <= 120) || (degrees >= 240 && degrees <= 300)) {
                    orientation = Configuration.ORIENTATION_LANDSCAPE;
                } else if (degrees <= 30 || degrees >= 330 || (degrees >= 150 && degrees <= 210)) {
                    orientation = Configuration.ORIENTATION_PORTRAIT;
                } else {
                    return;
                }
                if (orientation != lastOrientation) {
                    lastOrientation = orientation;
                    if (orientationListener != null) {
                        orientationListener.onOrientationChanged(orientation);
                    }
                }
            }
        };
    }

    public static OrientationHelper create(Activity activity) {
        return new OrientationHelper(activity);
    }

    public void setOrientationListener(OrientationListener listener) {
        this.orientationListener = listener;
    }

    public void enable() {
        // On a device without a usable sensor the listener stays off and no callback ever comes.
        if (eventListener.canDetectOrientation()) {
            eventListener.enable();
        }
    }

    public void disable() {
        eventListener.disable();
    }
}
