package com.zaldelor.cashregister.doubleScreen;

import android.app.Presentation;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.Display;
import android.view.WindowManager;

/**
 * Shows a DemoPresentation on the second display for as long as this service runs.
 */
public class DoubleScreenService extends Service {
    private DisplayManager mDisplayManager;
    private Display[] displays;
    private final SparseArray<Presentation> mActivePresentations = new SparseArray<>();
    private Presentation mPresentation;


    @Override
    public void onCreate() {
        super.onCreate();
        mDisplayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        displays = mDisplayManager.getDisplays();
        if (displays.length < 2) {
            return;
        }
        // Index 1 is the second display reported. With only one display nothing is shown.
        mPresentation = new DemoPresentation(this, displays[1]);
        // Stored under key 1 so onDestroy dismisses this same presentation.
        mActivePresentations.append(1, mPresentation);
        // This must come before show(). A Service has no activity window token, so the window
        // needs a system type; from Android 11 the presentation's own window context gives it one,
        // and a different type is refused.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            mPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        mPresentation.show();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Presentation presentation = mActivePresentations.get(1);
        if (presentation != null) {
            presentation.dismiss();
        }
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
