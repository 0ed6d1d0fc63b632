// Stand-in for the Sunmi built-in printer's AIDL callback (woyou.aidlservice.jiuiv5.ICallback); the app implements it itself.
package woyou.aidlservice.jiuiv5;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * There is no nested Stub binder class here, unlike an AIDL-generated interface.
 */
public interface ICallback extends IInterface {

    void onRunResult(boolean isSuccess) throws RemoteException;

    void onReturnString(String result) throws RemoteException;

    void onRaiseException(int code, String msg) throws RemoteException;
}
