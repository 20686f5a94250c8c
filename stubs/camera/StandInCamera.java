// Stand-in for the device camera (QR scan): hands back the frame a test has set, or null when there is no camera.
package camera;

import android.graphics.Bitmap;

public class StandInCamera {
    private static Bitmap frame;

    /**
     * Puts a frame in front of the camera; null takes the camera away.
     */
    public static synchronized void setFrame(Bitmap bitmap) {
        frame = bitmap;
    }

    /**
     * The current frame, or null when there is no camera.
     */
    public static synchronized Bitmap takeFrame() {
        return frame;
    }
}
