// Stand-in for the Sunmi built-in printer service (package woyou.aidlservice.jiuiv5): logs every call under tag "WoyouPrinter".
// The host registers it as the service bound by action "woyou.aidlservice.jiuiv5.IWoyouService".
package woyou.aidlservice.jiuiv5;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.Arrays;

public class WoyouPrinterService extends Service {
    public static final String TAG = "WoyouPrinter";

    private final IWoyouService.Stub binder = new IWoyouService.Stub() {
        @Override
        public void printText(String text, ICallback callback) throws RemoteException {
            done("printText " + text, callback);
        }

        @Override
        public void setFontSize(float fontsize, ICallback callback) throws RemoteException {
            done("setFontSize " + fontsize, callback);
        }

        @Override
        public void setAlignment(int alignment, ICallback callback) throws RemoteException {
            done("setAlignment " + alignment, callback);
        }

        @Override
        public void lineWrap(int n, ICallback callback) throws RemoteException {
            done("lineWrap " + n, callback);
        }

        @Override
        public void printBarCode(String data, int symbology, int height, int width, int textposition, ICallback callback) throws RemoteException {
            done("printBarCode " + data + " symbology=" + symbology + " height=" + height + " width=" + width + " textposition=" + textposition, callback);
        }

        @Override
        public void printQRCode(String data, int modulesize, int errorlevel, ICallback callback) throws RemoteException {
            done("printQRCode " + data + " modulesize=" + modulesize + " errorlevel=" + errorlevel, callback);
        }

        @Override
        public void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign, ICallback callback) throws RemoteException {
            done("printColumnsText " + Arrays.toString(colsTextArr) + " widths=" + Arrays.toString(colsWidthArr) + " aligns=" + Arrays.toString(colsAlign), callback);
        }

        @Override
        public void commitPrinterBuffer() throws RemoteException {
            done("commitPrinterBuffer", null);
        }

        @Override
        public void sendRAWData(byte[] data, ICallback callback) throws RemoteException {
            StringBuilder hex = new StringBuilder();
            for (byte b : data) {
                hex.append(String.format("%02X ", b));
            }
            done("sendRAWData " + hex.toString().trim(), callback);
        }
    };

    /**
     * Every call only logs and, given a callback, reports success, whereas the Sunmi service
     * drives the printer. With no callback, as for commitPrinterBuffer, only the log line is
     * written.
     */
    private static void done(String call, ICallback callback) throws RemoteException {
        Log.i(TAG, call);
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
