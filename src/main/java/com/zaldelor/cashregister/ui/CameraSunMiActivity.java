/*
 * Keeps all of CameraActivity's preview, capture and upload flow and changes only openCamera,
 * which opens camera id 0 instead of the default back camera.
 */
package com.zaldelor.cashregister.ui;

import android.hardware.Camera;

/**
 * CameraActivity for Sunmi desktops (CheckUtils.isMIUIDevices()). They have no back camera, for
 * which Camera.open() returns null, so the first camera, whatever its facing, is used.
 */
public class CameraSunMiActivity extends CameraActivity {

    @Override
    protected Camera openCamera() {
        return Camera.open(0);
    }
}
