// Stand-in for the Sunmi built-in printer's AIDL service interface (woyou.aidlservice.jiuiv5.IWoyouService), in the form
// AIDL generates; only the local (in-process) binder is supported.
package woyou.aidlservice.jiuiv5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {

    void printText(String text, ICallback callback) throws RemoteException;

    void setFontSize(float fontsize, ICallback callback) throws RemoteException;

    /** 0 left, 1 center, 2 right */
    void setAlignment(int alignment, ICallback callback) throws RemoteException;

    void lineWrap(int n, ICallback callback) throws RemoteException;

    void printBarCode(String data, int symbology, int height, int width, int textposition, ICallback callback) throws RemoteException;

    void printQRCode(String data, int modulesize, int errorlevel, ICallback callback) throws RemoteException;

    void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign, ICallback callback) throws RemoteException;

    void commitPrinterBuffer() throws RemoteException;

    void sendRAWData(byte[] data, ICallback callback) throws RemoteException;

    /**
     * Unlike AIDL-generated stubs, this Stub has no onTransact, so calls from another process
     * never reach these methods, and asInterface yields null for a remote binder instead of
     * wrapping it in a Proxy.
     */
    abstract class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local implementation when the binder lives in this process; a remote binder is not supported here. */
        public static IWoyouService asInterface(IBinder obj) {
            return obj == null ? null : (IWoyouService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
