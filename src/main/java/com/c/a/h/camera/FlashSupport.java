/*
 * Tries to apply a flash mode to an open camera and reports whether it took effect. A camera whose
 * parameters report no current flash mode counts as lacking flash and is left unchanged.
 */
package com.c.a.h.camera;

import android.hardware.Camera;
import android.os.Build;

class FlashSupport {

    public static boolean setFlashMode(Camera camera,String flashMode){
        boolean supported = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            Camera.Parameters parameters = camera.getParameters();
            String current = parameters.getFlashMode();
            if(current != null) {
                parameters.setFlashMode(flashMode);
                // setParameters throws when the driver rejects the mode, and that is turned into a
                // false result.
                try {
                    camera.setParameters(parameters);
                    supported = true;
                }catch (Exception e){
                    supported = false;
                }
            }
        }
        return supported;
    }

}
