/*
 * Wraps a native serial port. initPort asks the native library to open the named device at the
 * given baud rate. If a descriptor comes back, it is wrapped in input and output streams that
 * callers get through the getters. closePort hands this object to the native close and forgets the
 * descriptor. It does nothing if no port is open.
 */
package com.zaldelor.cashregister.rfid;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPortHelper {
    private FileDescriptor mFileDescriptor = null;

    private FileInputStream mFileInputStream = null;

    private FileOutputStream mFileOutputStream = null;

    public boolean initPort(String path, int baudrate) {
        boolean result = false;

        // A null descriptor means opening failed; the streams are then left as they were and false
        // is returned.
        mFileDescriptor = _initPort(path, baudrate);
        if(mFileDescriptor != null) {
            // Both streams share the one descriptor, so reads and writes go to the same device.
            mFileInputStream = new FileInputStream(mFileDescriptor);
            mFileOutputStream = new FileOutputStream(mFileDescriptor);
            result = true;
        }
        return result;
    }

    /**
     * Only the descriptor field is cleared here. The stream fields keep their objects.
     */
    public void closePort() {
        if (mFileDescriptor != null) {
            _closePort(this);
            mFileDescriptor = null;
        }
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    /**
     * Both native methods are static; _closePort receives the helper object itself.
     */
    public native static FileDescriptor _initPort(String devName, int baudrate);

    public native static int _closePort(SerialPortHelper mSerialPortHelper);

    static {
        // Loads the native library when the class is first initialized, before any native method
        // can run.
        System.loadLibrary("com_zaldelor_cashregister_rfid_SerialPortHelper");
    }

}
