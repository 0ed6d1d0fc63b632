/*
 * Wraps a USB smart card reader, through the Reader class of the com.acs.smartcard library, in
 * calls that return integer codes and cover reader settings, contactless cards, contact memory
 * cards and CPU/SAM cards. open must succeed first: it finds a supported USB device and opens it
 * into the static mReader, which every instance shares, and close releases it. Reader-setting
 * calls build a command starting E0 00 00, send it to control on slot 0 through
 * exchangeDirectControl, and check a reply header of E1 00 00 00 followed by a payload count.
 * Contactless card commands go to control on slot 1, while contact memory card and APDU calls go
 * through transmit on slots 0, 1 or 2, which follows 61xx and 6Cxx status words. Results come back
 * in caller arrays or objects, with 0 or a byte count on success and small negative codes on
 * failure, such as -1 for bad arguments, -2 for a missing or short response and -4 for a card
 * status other than 90 00.
 */
package com.sunmi.reader.usbhid;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.acs.smartcard.Reader;
import com.acs.smartcard.ReaderException;

import java.util.HashMap;
import java.util.Iterator;

public class Acr1281U {
	/**
	 * Static, so every instance shares it. It is null until open succeeds, and again after close
	 * or a failed open. Nearly every other method dereferences it, so a successful open must come
	 * first.
	 */
	private static Reader mReader = null;
	
	/**
	 * Returns 0 when a supported device is opened, -1 when the shared reader is already open, and
	 * -2 when no device could be opened or any step throws.
	 */
	public int open(Context context)
	{
		try
		{
			if (mReader != null)
			{
				// A reader object that exists but is not open is closed and dropped, so a fresh
				// one is built below instead of reusing it.
				if (mReader.isOpened())
					return -1;
				
				mReader.close();
				mReader = null;
			}
			
		    //Get UsbManager from Android.
		    UsbManager mManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
	        mReader = new Reader(mManager);
	        // The listener does nothing; card presence is instead polled through getState by the
	        // check-card and slot-control loops.
	        mReader.setOnStateChangeListener(new Reader.OnStateChangeListener() {
                public void onStateChange(int arg0, int arg1, int arg2) {}
            });

	        //Get Devices and find specify device.
	        PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("permission"), 0);
	        // Every attached USB device is checked, in map order, and the loop stops at the first
	        // one that can be opened.
	        HashMap<String, UsbDevice> deviceList = mManager.getDeviceList();
            Iterator deviceIterator = deviceList.values().iterator();
            while (deviceIterator.hasNext())
            {
                UsbDevice device = (UsbDevice)deviceIterator.next();
                // Only devices the library reports as supported get a permission request.
                if (mReader.isSupported(device))
                {
                	//Request permission to access device.
                	mManager.requestPermission(device, mPermissionIntent);
                	// Android answers requestPermission asynchronously through the broadcast, so
                	// on a first run hasPermission is usually still false. The device is then
                	// skipped and open returns -2 until a later call finds the grant already in
                	// place.
                	if (mManager.hasPermission(device))
                	{
                		//If the permission is allowed, open device.
                		mReader.open(device);
                		break;
                	}
                }
            }
            
            //Check openned device.
            if (!mReader.isOpened())
            {
                // The unopened reader is closed and cleared so the next open starts from nothing
                // and does not hit the -1 branch.
                mReader.close();
                mReader = null;
			    return -2;
            }
            
            return 0;
		}
		catch (Exception ex)
		{
		    // A throw after the Reader is created can leave mReader set but unopened; the next
		    // open call closes and replaces it.
		    return -2;
		}
	}
	
	public void close()
	{
		try
		{
		    // If nothing is open, mReader is null and the resulting exception is swallowed, so
		    // close can be called at any time.
		    mReader.close();
		    mReader = null;
		}
		catch (Exception ex)
		{
		}
	}

	public boolean isOpen()
	{
		// The null check comes first so that isOpen reports false before open and after close
		// without throwing.
		return (mReader != null) && mReader.isOpened();
	}
	
	/**
	 * Copies the reader name into type and returns its byte count. It returns 0 when the name is
	 * null or empty and -1 when type is null or too short.
	 */
	public int getType(byte[] type)
	{
		if (type == null)
			return -1;
		
		String readername = getReaderName();
		if (readername == null)
			return 0;
		
		if (readername.isEmpty())
			return 0;
		
		// getBytes uses the platform default charset, so the count can exceed the character count
		// for non-ASCII names.
		byte[] temp = readername.getBytes();
		if (temp.length > type.length)
			return -1;
		
		System.arraycopy(temp, 0, type, 0, temp.length);
		// For example, a 20-character ASCII name copied into a 32-byte array fills the first 20
		// bytes and returns 20; the remaining bytes are left as they were.
		return temp.length;
	}
	
	/**
	 * Reads a version string from the reader into version and returns its length, or a negative
	 * code on failure.
	 */
	public int getVersion(byte[] version)
	{
		if (version == null)
			return -1;
		
		byte[] rsp = new byte[1024];
	    // data[0] is sent as the last command byte, because exchangeDirectControl copies Lc bytes
	    // of data after its 4-byte header; a get call sends 00, giving E0 00 00 18 00.
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte)0x00;
	    int status = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x18, (byte)0x01, data, rsp);
		
	    if (status < 0)
	    	return status;
	    // A valid reply needs at least 6 bytes: the 5 header bytes checked below plus at least one
	    // payload byte.
	    if (status < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    // rsp[4] holds the payload length. For example, a reply E1 00 00 00 03 x y z copies x y z
	    // into version and returns 3.
	    int length = rsp[4];

	    if (length > version.length)
	    	return -6;

	    System.arraycopy(rsp, 5, version, 0, length);
		return length;
	}
	
	/**
	 * Sets two LED states, each 0 or 1, and returns 0 only when the reader echoes the same pair
	 * back.
	 */
	public int setLedStatus(Acr1281ULedStatus status)
	{
		if (status == null)
			return -1;
		
		if ((status.red != 0) && (status.red != 1))
			return -1;
		if ((status.green != 0) && (status.green != 1))
			return -1;
		
		byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    // Red goes in bit 0 and green in bit 1; red 1 with green 0 gives 0x01, and both on gives
	    // 0x03.
	    data[pos++] = (byte)(status.red | (status.green << 1));
	    // The command is E0 00 00 29 01 vv: the leading 01 counts the one value byte that follows.
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x29, (byte)0x02, data, rsp);
	
	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    // Only the two low bits of the echoed byte are compared, and a mismatch returns -3 instead
	    // of -5.
	    if ((rsp[5] & (byte)0x03) != (status.red | (status.green << 1)))
	    	return -3;

	    return 0;
	}
	
	/**
	 * Fills status.red and status.green from bits 0 and 1 of the reply byte.
	 */
	public int getLedStatus(Acr1281ULedStatus status)
	{
		if (status == null)
			return -1;
		
		byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte)0x00;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x29, (byte)0x01, data, rsp);
	
	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    // For example, a reply byte of 0x02 gives red 0 and green 1.
	    status.red = (byte)(rsp[5] & 0x01);
	    status.green = (byte)((rsp[5] >> 1) & 0x01);
	    if ((status.red != 0) && (status.red != 1))
	    	return -5;
	    if ((status.green != 0) && (status.green != 1))
	    	return -5;

	    return 0;
	}
	
	/**
	 * Sends one duration byte for a beep and returns 0 when the reader acknowledges it.
	 */
	public int beepTime(byte timems)
	{
		byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    // timems is sent unchanged; as a signed byte, values from 128 to 255 must be passed as
	    // negative bytes.
	    data[pos++] = timems;
	    int status = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x28, (byte)0x02, data, rsp);
	
	    if (status < 0)
	    	return status;
	    if (status < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    // The echo may be either the requested value or 0; any other value returns -5.
	    if ((rsp[5] != data[1]) && (rsp[5] != 0))
	    	return -5;

	    return 0;
	}
	
	/**
	 * Packs seven flags, each 0 or 1, into one settings byte, sends it and expects it echoed back.
	 */
	public int setLedBeepBehavior(Acr1281ULedBeepBehavior behavior)
	{
		if (behavior == null)
			return -1;
		
		if ((behavior.cardbeep != 0) && (behavior.cardbeep != 1))
			return -1;
		if ((behavior.cardled != 0) && (behavior.cardled != 1))
			return -1;
		if ((behavior.iccled != 0) && (behavior.iccled != 1))
			return -1;
		if ((behavior.iccpiccbeep != 0) && (behavior.iccpiccbeep != 1))
			return -1;
		if ((behavior.piccbeep != 0) && (behavior.piccbeep != 1))
			return -1;
		if ((behavior.piccled != 0) && (behavior.piccled != 1))
			return -1;
		if ((behavior.rc531beep != 0) && (behavior.rc531beep != 1))
			return -1;
		
		byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    // Bit layout: iccled 0, piccled 1, piccbeep 2, cardbeep 4, rc531beep 5, iccpiccbeep 6,
	    // cardled 7. Bit 3 is left 0, so all flags set gives 0xF7.
	    data[pos] = (byte)0x00;
	    data[pos] |= (byte)(behavior.iccled);
	    data[pos] |= (byte)(behavior.piccled << 1);
	    data[pos] |= (byte)(behavior.piccbeep << 2);
	    data[pos]|= (byte)(behavior.cardbeep << 4);
	    data[pos]|= (byte)(behavior.rc531beep << 5);
	    data[pos]|= (byte)(behavior.iccpiccbeep << 6);
	    data[pos]|= (byte)(behavior.cardled << 7);
	    pos++;
		int status = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x21, (byte)0x02, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    // An echo mismatch here returns -5, unlike setPiccPolling, which returns -3 for the same
	    // case.
	    if (rsp[5] != data[1])
	    	return -5;

	    return 0;
	}
	
	/**
	 * Reads the settings byte and unpacks it into behavior using the same bit layout that
	 * setLedBeepBehavior packs.
	 */
	public int getLedBeepBehavior(Acr1281ULedBeepBehavior behavior)
	{
		if (behavior == null)
			return -1;
		
		byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte)0x00;
	    int status = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x21, (byte)0x01, data, rsp);
		
	    if (status < 0)
	    	return status;
	    if (status < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    behavior.iccled = (byte)(rsp[5] & 0x01);
	    behavior.piccled = (byte)((rsp[5] >> 1) & 0x01);
	    behavior.piccbeep = (byte)((rsp[5] >> 2) & 0x01);
	    // Bit 3 of the reply is skipped, matching the bit that the setter always sends as 0.
	    behavior.cardbeep = (byte)((rsp[5] >> 4) & 0x01);
	    behavior.rc531beep = (byte)((rsp[5] >> 5) & 0x01);
	    behavior.iccpiccbeep = (byte)((rsp[5] >> 6) & 0x01);
	    behavior.cardled = (byte)((rsp[5] >> 7) & 0x01);

	    return 0;
	}
	
	/**
	 * Packs the contactless polling options into one byte, sends it, and returns -3 when the echo
	 * differs.
	 */
	public int setPiccPolling(Acr1281UPiccPolling polling)
	{
		if (polling == null)
			return -1;

		if ((polling.piccpolling != 0) && (polling.piccpolling != 1))
			return -1;
		if ((polling.nopiccclose != 0) && (polling.nopiccclose != 1))
			return -1;
		if ((polling.noinactiveclose != 0) && (polling.noinactiveclose != 1))
			return -1;
		if ((polling.activatepicc != 0) && (polling.activatepicc != 1))
			return -1;
		// piccinterval takes two bits, so only values 0 to 3 are accepted; the other options are
		// single bits.
		if ((polling.piccinterval < 0) || (polling.piccinterval > 3))
			return -1;
		if ((polling.ISO14443a4 != 0) && (polling.ISO14443a4 != 1))
			return -1;

		byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    // Layout: piccpolling bit 0, nopiccclose 1, noinactiveclose 2, activatepicc 3,
	    // piccinterval bits 4-5, ISO14443a4 bit 7, and bit 6 left 0. For example, polling 1 with
	    // interval 2 and the rest 0 gives 0x21.
	    data[pos] = (byte)0x00;
	    data[pos] |= (byte)(polling.piccpolling);
	    data[pos] |= (byte)(polling.nopiccclose << 1);
	    data[pos] |= (byte)(polling.noinactiveclose << 2);
	    data[pos]|= (byte)(polling.activatepicc << 3);
	    data[pos]|= (byte)(polling.piccinterval << 4);
	    data[pos]|= (byte)(polling.ISO14443a4 << 7);
	    pos++;
	    int status = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x23, (byte)0x02, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    if (rsp[5] != data[1])
	    	return -3;

	    return 0;
	}
	
	/**
	 * Reads the polling byte and unpacks it into polling using the layout that setPiccPolling
	 * builds.
	 */
	public int getPiccPolling(Acr1281UPiccPolling polling)
	{
		if (polling == null)
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte)0x00;
	    int status = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x23, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    polling.piccpolling = (byte)(rsp[5] & 0x01);
	    polling.nopiccclose = (byte)((rsp[5] >> 1) & 0x01);
	    polling.noinactiveclose = (byte)((rsp[5] >> 2) & 0x01);
	    polling.activatepicc = (byte)((rsp[5] >> 3) & 0x01);
	    // The interval is masked with 0x03 to keep both of its bits; for example, a reply of 0x21
	    // gives piccinterval 2 and piccpolling 1.
	    polling.piccinterval = (byte)((rsp[5] >> 4) & 0x03);
	    polling.ISO14443a4 = (byte)((rsp[5] >> 7) & 0x01);

	    return 0;
	}
	
	/**
	 * Sends a manual polling request and writes the single result byte, 00 or FF, into status[0].
	 */
	public int manualPiccPolling(byte[] status)
	{
		if (status == null)
			return -1;
		
	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    // The value byte sent is fixed at 10 and does not depend on any argument.
	    data[pos++] = 10;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x22, (byte)0x02, data, rsp);

	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    // Any reply byte other than 00 or FF counts as malformed and returns -5, so status is only
	    // written on a valid answer.
	    if ((rsp[5] != (byte)0x00) && (rsp[5] != (byte)0xFF))
	    	return -5;

	    System.arraycopy(rsp, 5, status, 0, 1);
	    return 0;
	}
	
	/**
	 * Sets the contactless protocol selector to a value from 0 to 3 and returns -3 unless the
	 * reader echoes the same value.
	 */
	public int setPiccProtocol(byte protocol)
	{
		if ((protocol < 0) || (protocol > 3))
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    data[pos++] = protocol;
	    int status = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x20, (byte)0x02, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    if (rsp[5] != protocol)
	    	return -3;

	    return 0;
	}
	
	/**
	 * Reads the protocol selector and writes a normalized value from 0 to 3 into protocol[0].
	 */
	public int getPiccProtocol(byte[] protocol)
	{
		if (protocol == null)
			return -1;
		
	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    data[0] = (byte)0x00;
	    int status = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x20, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    byte[] temp = new byte[2];
	    // The chain only looks at bits 0 and 1. Both set gives 3, only bit 0 gives 1, only bit 1
	    // gives 2, and neither gives 0, so a reply of 0x07 yields 3.
	    if((byte) (rsp[5] & 0x03) == 0x03)
		{
			temp[0] = (byte)0x03;
		}	
		else if((byte) (rsp[5] & 0x01) == 0x01)
		{
			temp[0] = (byte)0x01;
		}
		else if((byte) (rsp[5] & 0x02) == 0x02)
		{
			temp[0] = (byte)0x02;
		}
		else
		{
			temp[0] = (byte)0x00;
		}

	    System.arraycopy(temp, 0, protocol, 0, 1);
	    return 0;
	}
	
	/**
	 * Sets exclusive mode to 0 or 1. The reply carries two payload bytes, and only the first is
	 * compared with mode.
	 */
	public int setExclusiveMode(byte mode)
	{
		if ((mode != 0) && (mode != 1))
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    data[pos++] = mode;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x2B, (byte)0x02, data, rsp);

	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    // Unlike the single-byte settings, this reply must report a payload count of 2.
	    if (rsp[4] != (byte)0x02)
	    	return -5;

	    if (rsp[5] != mode)
	    	return -3;

	    return 0;
	}
	
	/**
	 * Writes both reply bytes into mode[0] and mode[1], each required to be 0 or 1, so mode needs
	 * at least two elements.
	 */
	public int getExclusiveMode(byte[] mode)
	{
		if (mode == null)
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    data[0] = (byte)0x00;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x2B, (byte)0x01, data, rsp);

	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x02)
	    	return -5;

	    if ((rsp[5] != 0) && (rsp[5] != 1))
	    	return -5;

	    if ((rsp[6] != 0) && (rsp[6] != 1))
	    	return -5;

	    byte[] temp = new byte[2];
	    temp[0] = rsp[5];
	    temp[1] = rsp[6];
	    System.arraycopy(temp, 0, mode, 0, 2);
	    return 0;
	}
	
	/**
	 * Sets the automatic PPS speed to 0, 1, 2, 3 or 0xFF and returns -3 when the echoed first
	 * payload byte differs.
	 */
	public int setAutoPPS(byte speed)
	{
		// 0xFF is cast because a byte holding it compares as -1 against the int literal 255.
		if ((speed != 0) && (speed != 1) && (speed != 2) && (speed != 3) && (speed != (byte)0xFF))
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    data[pos++] = speed;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x24, (byte)0x02, data, rsp);

	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x02)
	    	return -5;

	    if (rsp[5] != speed)
	    	return -3;

	    return 0;
	}
	
	/**
	 * Writes the two reply bytes into speed[0] and speed[1] after checking that each is one of the
	 * values setAutoPPS accepts.
	 */
	public int getAutoPPS(byte[] speed)
	{
		if (speed == null)
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    data[0] = (byte)0x00;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x24, (byte)0x01, data, rsp);

	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x02)
	    	return -5;

	    if ((rsp[5] != 0) && (rsp[5] != 1) && (rsp[5] != 2) && (rsp[5] != 3) && (rsp[5] != (byte)0xFF))
	    	return -5;

	    if ((rsp[6] != 0) && (rsp[6] != 1) && (rsp[6] != 2) && (rsp[6] != 3) && (rsp[6] != (byte)0xFF))
	    	return -5;

	    byte[] temp = new byte[2];
	    temp[0] = rsp[5];
	    temp[1] = rsp[6];
	    System.arraycopy(temp, 0, speed, 0, 2);
	    return 0;
	}
	/**
	 * Sends an antenna switch value of 0 or 1 and checks that the reply byte lies between 0 and 4.
	 */
	public int antennaControl(byte control)
	{
		if ((control != 0) && (control != 1))
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    data[pos++] = control;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x25, (byte)0x02, data, rsp);

	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    // The reply is only range-checked, not compared with control, so any in-range answer
	    // counts as success.
	    if ((rsp[5] < 0) || (rsp[5] > 4))
	    	return -3;

	    return 0;
	}
	
	/**
	 * Writes the antenna status byte into status[0] when it lies between 0 and 4.
	 */
	public int getAntennaStatus(byte[] status)
	{
		if (status == null)
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    data[0] = (byte)0x00;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x25, (byte)0x01, data, rsp);

	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    if ((rsp[5] < 0) || (rsp[5] > 4))
	    	return -5;

	    byte[] temp = new byte[2];
	    temp[0] = rsp[5];
	    System.arraycopy(temp, 0, status, 0, 1);
	    return 0;
	}
	
	/**
	 * Sends the two guard time values and returns -3 unless both are echoed back.
	 */
	public int setGuardTime(Acr1281UGuardTime time)
	{
		if (time == null)
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[4];
	    int pos = 0;
	    // The leading 02 counts the two value bytes that follow, so Lc is 3 and the command is E0
	    // 00 00 2E 02 icc sam.
	    data[pos++] = (byte)0x02;
	    data[pos++] = (byte)time.icctime;
	    data[pos++] = (byte)time.samtime;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x2E, (byte)0x03, data, rsp);

	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x02)
	    	return -5;

	    // The comparisons use the fields as declared in Acr1281UGuardTime against the signed reply
	    // bytes.
	    if (rsp[5] != time.icctime)
	    	return -3;

	    if (rsp[6] != time.samtime)
	    	return -3;

	    return 0;
	}
	
	/**
	 * Copies the two reply bytes into time.icctime and time.samtime without range checks.
	 */
	public int getGuardTime(Acr1281UGuardTime time)
	{
		if (time == null)
			return -1;
		
	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    data[0] = (byte)0x00;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x2E, (byte)0x01, data, rsp);

	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x02)
	    	return -5;

	    time.icctime = rsp[5];
	    time.samtime = rsp[6];
	    return 0;
	}
	
	/**
	 * Same exchange as setGuardTime but with command byte 0x32 and the two option fields; both
	 * must be echoed back.
	 */
	public int set616COption(Acr1281U616COption option)
	{
		if (option == null)
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[4];
	    int pos = 0;
	    data[pos++] = (byte)0x02;
	    data[pos++] = (byte)option.iccoption;
	    data[pos++] = (byte)option.samoption;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x32, (byte)0x03, data, rsp);

	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x02)
	    	return -5;

	    if (rsp[5] != option.iccoption)
	    	return -3;

	    if (rsp[6] != option.samoption)
	    	return -3;

	    return 0;
	}
	
	/**
	 * Copies the two option bytes from the reply into the option object without range checks.
	 */
	public int get616COption(Acr1281U616COption option)
	{
		if (option == null)
			return -1;
		
	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    data[0] = (byte)0x00;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x32, (byte)0x01, data, rsp);

	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x02)
	    	return -5;

	    option.iccoption = rsp[5];
	    option.samoption = rsp[6];
	    return 0;
	}
	
	/**
	 * Packs three 0/1 interface flags into one byte, sends it, and returns -3 unless it is echoed
	 * back.
	 */
	public int refreshInterface(byte iccinterface, byte piccinterface, byte saminterface)
	{
		if ((iccinterface != 0) && (iccinterface != 1))
			return -1;

	    if ((piccinterface != 0) && (piccinterface != 1))
	    	return -1;

	    if ((saminterface != 0) && (saminterface != 1))
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    // icc goes in bit 0, picc in bit 1 and sam in bit 2; for example, (1, 0, 1) gives 0x05.
	    data[pos] = (byte)iccinterface;
	    data[pos] |= (byte)(piccinterface << 1);
	    data[pos]|= (byte)(saminterface << 2);
	    pos++;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x2D, (byte)0x02, data, rsp);

	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    if (rsp[5] != data[1])
	    	return -3;

	    return 0;
	}
	
	/**
	 * Unpacks bits 0 to 2 of the reply byte into the three interface status fields.
	 */
	public int getInterfaceStatus(Acr1281UInterfaceStatus status)
	{
		if (status == null)
			return -1;
		
	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    data[0] = (byte)0x00;
	    int returnstatus = exchangeDirectControl((byte)0xE0, (byte)0x00, (byte)0x00, (byte)0x2D, (byte)0x01, data, rsp);

	    if (returnstatus < 0)
	    	return returnstatus;
	    if (returnstatus < 6)
	    	return -2;

	    //check uart data

	    if (rsp[0] != (byte)0xE1)
	    	return -5;

	    if (rsp[1] != (byte)0x00)
	    	return -5;

	    if (rsp[2] != (byte)0x00)
	    	return -5;

	    if (rsp[3] != (byte)0x00)
	    	return -5;

	    if (rsp[4] != (byte)0x01)
	    	return -5;

	    status.iccstatus = (byte)(rsp[5] & 0x01);
	    status.piccstatus = (byte)((rsp[5] >> 1) & 0x01);
	    status.samstatus = (byte)((rsp[5] >> 2) & 0x01);
	    return 0;
	}
	
	/**
	 * Reads the card UID on the contactless slot into uid and returns its length. uid must hold at
	 * least 10 bytes.
	 */
	public int getUid(byte[] uid)
	{
		if (uid == null)
			return -1;
		
	    if (uid.length < 10)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    data[0] = (byte)0x00;
	    // The 5-byte command FF CA 00 00 00 goes through control on slot 1, not transmit.
	    int status = exchangeDirectMifareControl((byte)0xFF, (byte)0xCA, (byte)0x00, (byte)0x00, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    if (status - 2 > uid.length)
	    	return -6;
	    System.arraycopy(rsp, 0, uid, 0, status - 2);
	    // For example, a 4-byte UID reply has status 6, so 4 bytes are copied and 4 is returned.
	    return status - 2;
	}
	
	/**
	 * Waits for a contactless card, powers it, classifies it from its ATR into a two-byte type
	 * code, switches protocol, and returns the UID length with the UID copied into uid.
	 */
	public int iso14443ACheckCard(byte[] uid, byte[] type)
	{
		// type must be exactly 2 bytes and uid exactly 10, the largest UID that getUid can return
		// into tempuid.
		if (type.length != 2)
			return -1;

	    if (uid.length != 10)
	    	return -1;

	    byte[] data = null;
	    int num = 0;

	    // Up to 100 passes, each starting with a 20 ms sleep. Five passes in a row with no card
	    // end the wait with -2, and the count resets whenever a card is seen.
	    for (int i = 0; i < 100; i++)
	    {
	    	try
	    	{
	    		Thread.sleep(20);
	    	}
	    	catch (InterruptedException e)
	    	{
	    		e.printStackTrace();
	    	}

	    	// States of 1 or below, and the -2 that getState returns on an exception, all count as
	    	// no card.
	    	if (getState(1) <= 1)
	    	{
	    		if (++num >= 5)
	    			return -2;
	    		continue;
	    	}
	    	else
	    		num = 0;

	    	// power returns null when the library throws, so the loop keeps trying until the card
	    	// answers or the passes run out.
	    	data = power(1, 1);
	    	if (data != null)
	    		break;
	    }

	    //judge atr

	    if (data == null)
	    	return -2;

	    // Only ATRs starting with this 13-byte prefix are classified by bytes 13 and 14; any other
	    // pair returns -2 and leaves type unchanged.
	    if ((data[0] == (byte)0x3b) && (data[1] == (byte)0x8f) && (data[2] == (byte)0x80) && (data[3] == (byte)0x01) && (data[4] == (byte)0x80) && (data[5] == (byte)0x4f) && (data[6] == (byte)0x0c) && (data[7] == (byte)0xa0) && (data[8] == (byte)0x00) && (data[9] == (byte)0x00) && (data[10] == (byte)0x03) && (data[11] == (byte)0x06) && (data[12] == (byte)0x03))
	    {
	    	// For example, bytes 13-14 of 00 01 produce type 04 00, and 00 02 produce 02 00.
	    	if ((data[13] == (byte)0x00) && (data[14] == (byte)0x01))
	    	{
	    		//"mifare classic 1K"

	    		byte[] temp = new byte[2];
	    		temp[0] = (byte)0x04;
	    		temp[1] = (byte)0x00;
	    		System.arraycopy(temp, 0, type, 0, 2);
	    	}
	    	else if ((data[13] == (byte)0x00) && (data[14] == (byte)0x02))
	    	{
	    		//"mifare classic 4K"

	    		byte[] temp = new byte[2];
	    		temp[0] = (byte)0x02;
	    		temp[1] = (byte)0x00;
	    		System.arraycopy(temp, 0, type, 0, 2);
	    	}
	    	else if ((data[13] == (byte)0x00) && (data[14] == (byte)0x03))
	    	{
	    		//"mifare ultralight"

	    		byte[] temp = new byte[2];
	    		temp[0] = (byte)0x44;
	    		temp[1] = (byte)0x00;
	    		System.arraycopy(temp, 0, type, 0, 2);
	    	}
	    	else if ((data[13] == (byte)0x00) && (data[14] == (byte)0x26))
	    	{
	    		//"mifare mini"

	    		byte[] temp = new byte[2];
	    		temp[0] = (byte)0x00;
	    		temp[1] = (byte)0x26;
	    		System.arraycopy(temp, 0, type, 0, 2);
	    	}
	    	else if ((data[13] == (byte)0xff) && (data[14] == (byte)0x28))
	    	{
	    		//"ctm4442"

	    		byte[] temp = new byte[2];
	    		temp[0] = (byte)0xff;
	    		temp[1] = (byte)0x28;
	    		System.arraycopy(temp, 0, type, 0, 2);
	    	}
	    	else
	    		return -2;
	    }
	    else if ((data[0] == (byte)0x3b) && (data[1] == (byte)0x81) && (data[2] == (byte)0x80) && (data[3] == (byte)0x01) && (data[4] == (byte)0x80))
	    {
	    	byte[] temp = new byte[2];
	    	temp[0] = (byte)0x44;
	    	temp[1] = (byte)0x03;
	    	System.arraycopy(temp, 0, type, 0, 2);
	    }
	    else if ((data[0] == (byte)0x3b) && (data[1] == (byte)0x8b) && (data[2] == (byte)0x80) && (data[3] == (byte)0x01) && (data[4] == (byte)0x20))
	    {
	    	byte[] temp = new byte[2];
	    	temp[0] = (byte)0x08;
	    	temp[1] = (byte)0x00;
	    	System.arraycopy(temp, 0, type, 0, 2);
	    }
	    else
	    	return -2;

	    //set t=cl

	    if (setProtocol(1, 3) <= 0)
	    	return -2;

	    //get uid

	    byte[] tempuid = new byte[10];
	    int status = getUid(tempuid);

	    if (status <= 0)
	    	return -2;

	    // status is at most 10 here, because getUid returns -6 when the UID would not fit tempuid,
	    // so the modulo leaves it unchanged.
	    System.arraycopy(tempuid, 0, uid, 0, status % 256);
	    return status % 256;
	}
	
	/**
	 * Loads a 6-byte key into the reader and returns 0 when the card status is 90 00.
	 */
	public int iso14443AM1LoadKey(byte mode, byte index, byte[] key)
	{
		// mode 0 must use index 0x20, while mode 0x20 takes an index from 0 to 0x1F; every other
		// pairing returns -1.
		if ((mode != 0) && (mode != (byte)0x20))
			return -1;

		if ((index < 0) || (index > 0x20))
			return -1;

	    if ((mode == 0) && (index != (byte)0x20))
	    	return -1;

	    if ((mode == (byte)0x20) && (index == (byte)0x20))
	    	return -1;

	    if (key == null)
	    	return -1;

	    if (key.length != 6)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[8];
	    int pos = 0;
	    data[pos++] = (byte)0x06;
	    System.arraycopy(key, 0, data, pos, 6);
	    pos += 6;
	    // Sends FF 82 mode index 06 followed by the key; data[0] carries the 06 byte, so Lc 7
	    // covers it plus the six key bytes.
	    int status = exchangeDirectMifareControl((byte)0xFF, (byte)0x82, (byte)mode, (byte)index, (byte)0x07, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Authenticates block addr with key type 0x60 or 0x61 and the key at slot index, which must be
	 * from 0 to 0x20.
	 */
	public int iso14443AM1Auth(byte addr, byte keytype, byte index)
	{
		if ((index < 0) || (index > 0x20))
			return -1;

	    if ((keytype != 0x60) && (keytype != 0x61))
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[8];
	    int pos = 0;
	    data[pos++] = (byte)keytype;
	    data[pos++] = (byte)index;
	    // The payload is just the key type and index, sent as FF 88 00 addr kt idx.
	    int status = exchangeDirectMifareControl((byte)0xFF, (byte)0x88, (byte)0x00, (byte)addr, (byte)0x02, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Reads len bytes, a whole number of 16-byte blocks, starting at block addr, and returns the
	 * byte count read.
	 */
	public int iso14443AM1ReadBlock(byte addr, byte len, byte[] readdata)
	{
		if ((len % 16) != 0)
			return -1;

	    // For example, len 48 passes both checks as 3 blocks, and a reply of 48 data bytes plus 90
	    // 00 returns 48.
	    if ((len / 16) > 15)
	    	return -1;

	    if (readdata == null)
	    	return -1;

	    if (readdata.length < len)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte)len;
	    // data[0] becomes the expected length byte, so the command is FF B0 00 addr len.
	    int status = exchangeDirectMifareControl((byte)0xFF, (byte)0xB0, (byte)0x00, (byte)addr, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    // The reply is checked again for whole 16-byte blocks and at most 15 of them before
	    // anything is copied.
	    if (((status - 2) % 16) != 0)
	    	return -5;

	    if (((status - 2) / 16) > 15)
	    	return -6;

	    //return data

	    System.arraycopy(rsp, 0, readdata, 0, status - 2);
	    return status - 2;
	}
	
	/**
	 * Writes len bytes, a whole number of 16-byte blocks, to block addr and returns 0 on a 90 00
	 * status.
	 */
	public int iso14443AM1WriteBlock(byte addr, byte len, byte[] writedata)
	{
		if ((len % 16) != 0)
			return -1;

		if ((len / 16) > 15)
			return -1;

	    if (writedata == null)
	    	return -1;

	    if (writedata.length < len)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    // 242 bytes hold the length byte plus up to 240 data bytes.
	    byte[] data = new byte[242];
	    int pos = 0;
	    data[pos++] = (byte)len;
	    System.arraycopy(writedata, 0, data, pos, len);
	    pos += len;
	    // Lc counts the length byte and the data, so len 32 gives Lc 33.
	    int status = exchangeDirectMifareControl((byte)0xFF, (byte)0xD6, (byte)0x00, (byte)addr, (byte)((len + 0x01) % 256), data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Sends a value-block operation with opcode 0 to 3 to block addr and returns 0 on a 90 00
	 * status.
	 */
	public int iso14443AM1OPValue(byte addr, byte opcode, int value, byte bakaddr)
	{
		if ((opcode != 0) && (opcode != 0x1) && (opcode != 0x2) && (opcode != 0x3))
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[7];
	    int pos = 0;

	    // Opcode 3 sends bakaddr as its argument in place of the 4-byte value, so its payload is 3
	    // bytes instead of 6.
	    if (opcode == (byte)0x03)
	    {
	    	data[pos++] = (byte)0x2;
	    	data[pos++] = (byte)opcode;
	    	data[pos++] = (byte)bakaddr;
	    }
	    else
	    {
	    	data[pos++] = (byte)0x5;
	    	data[pos++] = (byte)opcode;
	    	// 1000 = 0x3E8 is sent as 00 00 03 E8, and -1 as FF FF FF FF.
	    	data[pos++] = (byte)(value >> 24);
	    	data[pos++] = (byte)(value >> 16);
	    	data[pos++] = (byte)(value >> 8);
	    	data[pos++] = (byte)value;
	    }

	    // pos is 3 or 6 here and becomes Lc, counting the leading count byte as well.
	    int status = exchangeDirectMifareControl((byte)0xFF, (byte)0xD7, (byte)0x00, (byte)addr, (byte)(pos % 256), data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Reads the 4-byte value at block addr into value.value and returns 0.
	 */
	public int iso14443AM1ReadValue(byte addr, M1ReadValue value)
	{
		if (value == null)
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte)0x04;
	    int status = exchangeDirectMifareControl((byte)0xFF, (byte)0xB1, (byte)0x00, (byte)addr, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    // Any reply other than exactly four data bytes returns -6 and leaves value.value
	    // unchanged.
	    if ((status - 2) != 4)
	    	return -6;

	    // Bytes are combined high byte first in int arithmetic. For example, 00 00 03 E8 gives
	    // 1000, and FF FF FF FF wraps to -1.
	    value.value = ((int)(rsp[0] & 0xff)) * 0x1000000 + ((int)(rsp[1] & 0xff)) * 0x10000 + ((int)(rsp[2] & 0xff)) * 0x100 + ((int)(rsp[3] & 0xff));
	    return 0;
	}
	
	/**
	 * Like iso14443AM1ReadBlock but with 4-byte pages: len must be a multiple of 4 and cover at
	 * most 4 pages, so 16 bytes at most.
	 */
	public int iso14443AM0ReadBlock(byte addr, byte len, byte[] readdata)
	{
		if ((len % 4) != 0)
			return -1;

	    if ((len / 4) > 4)
	    	return -1;

	    if (readdata == null)
	    	return -1;

	    if (readdata.length < len)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte)len;
	    int status = exchangeDirectMifareControl((byte)0xFF, (byte)0xB0, (byte)0x00, (byte)addr, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    // The reply is rechecked for whole pages and at most four of them before it is copied.
	    if (((status - 2) % 4) != 0)
	    	return -5;

	    if (((status - 2) / 4) > 4)
	    	return -6;

	    //return data

	    System.arraycopy(rsp, 0, readdata, 0, status - 2);
	    return status - 2;
	}
	
	/**
	 * Writes up to four 4-byte pages; data is 18 bytes for the length byte plus 16 data bytes.
	 */
	public int iso14443AM0WriteBlock(byte addr, byte len, byte[] writedata)
	{
		if ((len % 4) != 0)
			return -1;

	    if ((len / 4) > 4)
	    	return -1;

	    if (writedata == null)
	    	return -1;

	    if (writedata.length < len)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[18];
	    int pos = 0;
	    data[pos++] = (byte)len;
	    System.arraycopy(writedata, 0, data, pos, len);
	    pos += len;
	    int status = exchangeDirectMifareControl((byte)0xFF, (byte)0xD6, (byte)0x00, (byte)addr, (byte)((len + 0x01) % 256), data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Copies the ATR that the library holds for the contactless slot into atr and returns its
	 * length. No command is sent to the card.
	 */
	public int iso14443ARats(byte[] atr)
	{
		if (atr == null)
			return -1;

	    // A state of 1 or below means no card, so -2 is returned before the ATR is requested.
	    if (getState(1) <= 1)
	    	return -2;

	    byte[] tempatr = getAtr(1);

	    if (tempatr == null)
	    	return -2;

	    // When atr is too small, -6 is returned and nothing is copied.
	    if (tempatr.length > atr.length)
	    	return -6;

	    System.arraycopy(tempatr, 0, atr, 0, tempatr.length);
	    return tempatr.length;
	}
	
	/**
	 * Sends a raw command to the contactless card through transmit on slot 1 and returns the whole
	 * reply length, status word included.
	 */
	public int iso14443AAPDU(byte[] cmd, int cmdlen, byte[] rsp)
	{
		if (cmd == null)
			return -1;

		if ((cmdlen <= 0) || (cmd.length < cmdlen))
			return -1;

		if (rsp == null)
			return -1;

		int status = exchangeDirect(cmd, cmdlen, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    //return data
	    return status;
	}
	
	/**
	 * Waits for a contactless card like iso14443ACheckCard but powers it with action 2, then
	 * accepts only ATRs starting 3B 88 80 01, after which the protocol switch must also succeed.
	 */
	public int iso14443BCheckCard()
	{
		byte[] data = null;
	    int num = 0;

	    for (int i = 0; i < 100; i++)
	    {
	    	try
	    	{
	    		Thread.sleep(20);
	    	}
	    	catch (InterruptedException e)
	    	{
	    		e.printStackTrace();
	    	}

	    	if (getState(1) <= 1)
	    	{
	    		if (++num >= 5)
	    			return -2;
	    		continue;
	    	}
	    	else
	    		num = 0;

	    	data = power(1, 2);
	    	if (data != null)
	    		break;
	    }

	    //judge atr

	    if ((data != null) && (data[0] == (byte)0x3b) && (data[1] == (byte)0x88) && (data[2] == (byte)0x80) && (data[3] == (byte)0x01) && (setProtocol(1, 3) > 0))
	    {
	    	return 0;
	    }

	    return -2;
	}
	
	public int iso14443BAPDU(byte[] cmd, int cmdlen, byte[] rsp)
	{
		if (cmd == null)
			return -1;

		if ((cmdlen <= 0) || (cmd.length < cmdlen))
			return -1;

		if (rsp == null)
			return -1;

		int status = exchangeDirect(cmd, cmdlen, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    //return data
	    return status;
	}
	
	/**
	 * Returns 0 when slot 0 or slot 2 reports a card, -2 when it does not, and -1 for any other
	 * index.
	 */
	public int cardSlotCheck(byte index)
	{
		if ((index != 0) && (index != 2))
			return -1;

	    if (getState(index) <= 1)
	    	return -2;
	    else
	    	return 0;
	}
	
	/**
	 * Waits for a card in slot 0 or 2, powers it with the given action from 0 to 2, copies the ATR
	 * into atr, and returns the ATR length.
	 */
	public int cardSlotControl(byte index, byte state, byte[] atr)
	{
		if ((index != 0) && (index != 2))
			return -1;

	    if ((state != 0) && (state != 1) && (state != 2))
	    	return -1;

	    if (atr == null)
	    	return -1;

	    byte[] data = null;
	    int num = 0;

	    // The same polling as the contactless check: up to 100 passes of 20 ms, with five empty
	    // checks in a row ending the wait.
	    for (int i = 0; i < 100; i++)
	    {
	    	try
	    	{
	    		Thread.sleep(20);
	    	}
	    	catch (InterruptedException e)
	    	{
	    		e.printStackTrace();
	    	}

	    	if (getState(index) <= 1)
	    	{
	    		if (++num >= 5)
	    			return -2;
	    		continue;
	    	}
	    	else
	    		num = 0;

	    	data = power(index, state);
	    	if (data != null)
	    		break;
	    }

	    //judge atr

	    if (data == null)
	    	return -2;

	    // The size check comes before setProtocol, so a too-small atr returns -6 without any
	    // protocol change.
	    if (data.length > atr.length)
	    	return -6;

	    //set t=0 or t=1

	    if (setProtocol(index, 3) <= 0)
	    	return -2;

	    // The ATR is copied only after the protocol switch succeeds.
	    System.arraycopy(data, 0, atr, 0, data.length);
	    return data.length;
	}
	
	/**
	 * Sends a raw APDU to the contact CPU card in slot 0 or the SAM in slot 2 and returns the
	 * reply length, status word included.
	 */
	public int iso7816APDU(byte index, byte[] cmd, int cmdlen, byte[] rsp)
	{
		if ((index != 0) && (index != 2))
			return -1;

	    if (cmd == null)
	    	return -1;

	    if ((cmdlen <= 0) || (cmd.length < cmdlen))
	    	return -1;

	    if (rsp == null)
	    	return -1;

	    //send apdu

	    int status = 0;
	    if (index == 0)
	    {
	    	status = exchangeDirectCPU(cmd, cmdlen, rsp);     //Contact CPU Card
	    	if (status < 0)
	    		return status;
	    }
	    else
	    {
	    	status = exchangeDirectSAM(cmd, cmdlen, rsp);     //SAM Card
	    	if (status < 0)
	    		return status;
	    }

	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    //return data
	    return status;
	}
	
	/**
	 * Selects the card family for the sle4418TO5528 calls by sending FF A4 00 00 01 05, in which
	 * the 01 counts the one type byte.
	 */
	public int sle4418TO5528Select()
	{
		byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    data[pos++] = (byte)0x05;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xA4, (byte)0x00, (byte)0x00, (byte)0x02, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Reads len bytes from a 16-bit address on the contact card and returns the number of bytes
	 * received.
	 */
	public int sle4418TO5528ReadData(int addr, int len, byte[] readdata)
	{
		if (readdata == null)
			return -1;

	    if (readdata.length < len)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    // len is reduced modulo 256, so 256 is sent as 00.
	    data[pos++] = (byte) (len % 256);
	    // For example, addr 0x123 gives P1 0x01 and P2 0x23.
	    byte p1 = (byte) ((addr / 256) % 256);
	    byte p2 = (byte) (addr % 256);
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xB0, (byte)p1, (byte)p2, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    //return data

	    if (status - 2 > readdata.length)
	    	return -6;

	    System.arraycopy(rsp, 0, readdata, 0, status - 2);
	    return status - 2;
	}
	
	/**
	 * Writes len bytes at a 16-bit address; the command is FF D0 P1 P2 followed by the length byte
	 * and the data.
	 */
	public int sle4418TO5528WriteData(int addr, int len, byte[] writedata)
	{
		if (writedata == null)
			return -1;

	    if (writedata.length < len)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[1024];

	    int pos = 0;
	    // The length byte and the data follow the 4-byte header in one 255-byte command, so len is
	    // at most 250.
	    if (len > 250)
	    	return -1;

	    data[pos++] = (byte)(len % 256);
	    System.arraycopy(writedata, 0, data, pos, len % 256);
	    pos += len % 256;
	    byte p1 = (byte) ((addr / 256) % 256);
	    byte p2 = (byte) (addr % 256);
	    // pos is len + 1 here, so Lc counts the length byte as well as the data.
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xD0, (byte)p1, (byte)p2, (byte)(pos % 256), data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Reads 3 bytes: the first gives an error count, and the other two are copied into
	 * errcnt.dummy, which must have exactly 2 elements.
	 */
	public int sle4428And5528ReadErrCnt(Acr1281USLE4428and5528ErrCnt errcnt)
	{
		if (errcnt == null)
			return -1;

	    if (errcnt.dummy == null)
	    	return -1;

	    if (errcnt.dummy.length != 2)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte)0x03;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xB1, (byte)0x00, (byte)0x00, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    //return data

	    if ((status - 2) != 3)
	    	return -5;

	    int cnt = 0;
	    // Counts consecutive 1 bits starting from the lowest one; 0x07 gives 3, while 0x05 gives 1
	    // because bit 1 is clear.
	    for (int i = 0; i < 8; i++)
	    {
	    	if (((rsp[0] >> i) & 0x1) != 1)
	    		break;

	    	cnt += 1;
	    }
	    errcnt.cnt = (byte)(cnt % 256);
	    System.arraycopy(rsp, 1, errcnt.dummy, 0, errcnt.dummy.length);
	    return 0;
	}
	
	/**
	 * Reads protection bits starting at addr and writes them into readdata one bit per byte, with
	 * values 0 or 1, returning len.
	 */
	public int sle4418TO5528ReadProtectData(int addr, int len, byte[] readdata)
	{
		if (len > 256)
			return -1;

	    if (readdata == null)
	    	return -1;

	    if (readdata.length < len)
	    	return -1;

	    byte[] tmp = new byte[256];
	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    // Requests len/8 bytes rounded up, so len 20 asks for 3 bytes, which hold 24 bits.
	    data[pos++] = (byte)(((len - 1) / 8 + 1) % 256);
	    byte p1 = (byte) ((addr / 256) % 256);
	    byte p2 = (byte) (addr % 256);
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xB2, (byte)p1, (byte)p2, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    //return data

	    if ((status - 2) > 32)
	    	return -5;

	    // Each reply byte is spread out lowest bit first. At most 32 bytes are allowed, which is
	    // 256 bits and fits tmp exactly.
	    int m = 0;
	    for (int i = 0; i < status - 2; i++)
	    {
	    	for (int j = 0; j < 8; j++)
	    	{
	    		tmp[m++] = (byte)((rsp[i] >> j) & 0x01);
	    	}
	    }
	    System.arraycopy(tmp, 0, readdata, 0, len);
	    return len;
	}
	
	/**
	 * Writes protection data at a 16-bit address, sending len/8 bytes rounded up from writedata as
	 * they are.
	 */
	public int sle4418TO5528WriteProtectData(int addr, int len, byte[] writedata)
	{
		if (writedata == null)
			return -1;

	    if (writedata.length < len)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[257];

	    int pos = 0;
	    if (len > (data.length - 1))
	    	return -1;

	    // For example, len 20 sends a length byte of 3 followed by writedata[0..2], with Lc 4.
	    data[pos++] = (byte)(((len - 1) / 8 + 1) % 256);
	    System.arraycopy(writedata, 0, data, pos, ((len - 1) / 8 + 1) % 256);
	    pos += ((len - 1) / 8 + 1) % 256;
	    byte p1 = (byte) ((addr / 256) % 256);
	    byte p2 = (byte) (addr % 256);
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xD1, (byte)p1, (byte)p2, (byte)(pos % 256), data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Presents a 2-byte key with FF 20 00 00 02 k1 k2 and returns 0 when the reply's first status
	 * byte is 90.
	 */
	public int sle4428And5528Auth(byte[] key)
	{
		if (key == null)
			return -1;

	    if (key.length != 2)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[4];
	    int pos = 0;
	    data[pos++] = (byte)0x02;
	    System.arraycopy(key, 0, data, pos, key.length);
	    pos += key.length;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0x20, (byte)0x00, (byte)0x00, (byte)((key.length + 0x01) % 256), data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if (rsp[status - 2] != (byte)0x90)
	    	return -4;

	    return 0;
	}
	
	/**
	 * Selects the card family for the sle4432TO5542 calls by sending the type byte 06 after a
	 * count byte of 01.
	 */
	public int sle4432TO5542Select()
	{
		byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    data[pos++] = (byte)0x06;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xA4, (byte)0x00, (byte)0x00, (byte)0x02, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Reads len bytes from a one-byte address sent in P2, with P1 fixed at 00, and returns the
	 * byte count.
	 */
	public int sle4432TO5542ReadData(byte addr, byte len, byte[] readdata)
	{
		if (readdata == null)
			return -1;

	    if (readdata.length < len)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte)len;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xB0, (byte)0x00, (byte)addr, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    //return data

	    if (status - 2 > readdata.length)
	    	return -6;

	    System.arraycopy(rsp, 0, readdata, 0, status - 2);
	    return status - 2;
	}
	
	/**
	 * Writes len bytes at a one-byte address; Lc is len + 1 to cover the length byte.
	 */
	public int sle4432TO5542WriteData(byte addr, byte len, byte[] writedata)
	{
		if (writedata == null)
			return -1;

	    if (writedata.length < len)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[256];

	    int pos = 0;
	    if (len > (data.length - 1))
	    	return -1;

	    data[pos++] = (byte)len;
	    System.arraycopy(writedata, 0, data, pos, len);
	    pos += len;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xD0, (byte)0x00, (byte)addr, (byte)((len + 0x01) % 256), data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Reads 4 bytes: the first gives an error count by counting low-order 1 bits as in the 4428
	 * version, and the remaining 3 go into errcnt.dummy, which must have exactly 3 elements.
	 */
	public int sle4442And5542ReadErrCnt(Acr1281USLE4442and5542ErrCnt errcnt)
	{
		if (errcnt == null)
			return -1;

	    if (errcnt.dummy == null)
	    	return -1;

	    if (errcnt.dummy.length != 3)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte)0x04;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xB1, (byte)0x00, (byte)0x00, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    //return data

	    if ((status - 2) != 4)
	    	return -5;

	    int cnt = 0;

	    for (int i = 0; i < 8; i++)
	    {
	    	if (((rsp[0] >> i) & 0x1) != 1)
	    		break;

	    	cnt += 1;
	    }

	    errcnt.cnt = (byte)(cnt % 256);
	    System.arraycopy(rsp, 1, errcnt.dummy, 0, errcnt.dummy.length);
	    return 0;
	}
	
	/**
	 * Reads the 4-byte protection area and returns len bits, starting at bit addr, as 0/1 bytes in
	 * protect.
	 */
	public int sle4432TO5542ReadProtectData(byte addr, byte len, byte[] protect)
	{
		if (protect == null)
			return -1;

	    if (len <= 0)
	    	return -1;

	    if (protect.length < len)
	    	return -1;

	    // protect must hold at least len and at most 32 elements, and addr + len must not pass 32,
	    // the number of bits unpacked.
	    if (protect.length > 32)
	    	return -1;

	    if ((addr + len) > 32)
	    	return -1;

	    byte[] tmp = new byte[32];
	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte)0x04;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xB2, (byte)0x00, (byte)0x00, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    //return data

	    if ((status - 2) != 4)
	    	return -5;

	    // The four bytes are expanded lowest bit first into 32 entries; for example, addr 8 with
	    // len 4 returns bits 0 to 3 of the second byte.
	    int m = 0;
	    for (int i = 0; i < 4; i++)
	    {
	    	for (int j = 0; j < 8; j++)
	    	{
	    		tmp[m++] = (byte)((rsp[i] >> j) & 0x01);
	    	}
	    }

	    System.arraycopy(tmp, addr, protect, 0, len);
	    return len;
	}
	
	/**
	 * Writes len protection bytes from protect, unchanged, at byte address addr, keeping addr +
	 * len within 32.
	 */
	public int sle4432TO5542WriteProtectData(byte addr, byte len, byte[] protect)
	{
		if (protect == null)
			return -1;

	    if (protect.length < len)
	    	return -1;

	    if ((addr + len) > 32)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[257];

	    int pos = 0;
	    if (len > (data.length - 1))
	    	return -1;

	    data[pos++] = (byte)len;
	    System.arraycopy(protect, 0, data, pos, len);
	    pos += len;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xD1, (byte)0x00, (byte)addr, (byte)((len + 0x01) % 256), data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Writes a 3-byte key with FF D2 00 01 03 k1 k2 k3 and needs a 90 00 status.
	 */
	public int sle4442And5542WriteKey(byte[] key)
	{
		if (key == null)
			return -1;

	    if (key.length != 3)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[4];
	    int pos = 0;
	    data[pos++] = (byte)0x03;
	    System.arraycopy(key, 0, data, pos, key.length);
	    pos += key.length;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xD2, (byte)0x00, (byte)0x01, (byte)((key.length + 0x01) % 256), data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Presents a 3-byte key; as in sle4428And5528Auth, only the first status byte must be 90.
	 */
	public int sle4442And5542Auth(byte[] key)
	{
		if (key == null)
			return -1;

	    if (key.length != 3)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[4];
	    int pos = 0;
	    data[pos++] = (byte)0x03;
	    System.arraycopy(key, 0, data, pos, key.length);
	    pos += key.length;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0x20, (byte)0x00, (byte)0x00, (byte)((key.length + 0x01) % 256), data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if (rsp[status - 2] != (byte)0x90)
	    	return -4;

	    return 0;
	}
	
	/**
	 * Selects the card family for the at24C01to16 calls with type byte 01.
	 */
	public int at24C01to16Select()
	{
		byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    data[pos++] = (byte)0x01;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xA4, (byte)0x00, (byte)0x00, (byte)0x02, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Sets a page size code from 3 to 7 with FF 01 00 00 01 code.
	 */
	public int at24C01to16SelectPageSize(byte pagesize)
	{
		if ((pagesize != 0x03) && (pagesize != 0x04) && (pagesize != 0x05) && (pagesize != 0x06) && (pagesize != 0x07))
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    data[pos++] = (byte)pagesize;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0x01, (byte)0x00, (byte)0x00, (byte)0x02, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Reads len bytes from a 16-bit address split into P1 and P2, as in sle4418TO5528ReadData.
	 */
	public int at24C01to16ReadData(int addr, int len, byte[] readdata)
	{
		if (readdata == null)
			return -1;

	    if (readdata.length < len)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte) (len % 256);
	    byte p1 = (byte) ((addr / 256) % 256);
	    byte p2 = (byte) (addr % 256);
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xB0, (byte)p1, (byte)p2, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    //return data

	    if (status - 2 > readdata.length)
	    	return -6;

	    System.arraycopy(rsp, 0, readdata, 0, status - 2);
	    return status - 2;
	    
	}
	
	/**
	 * Writes len bytes at a 16-bit address. The 255-byte data array caps len at 254, and
	 * exchangeDirectContact then applies the tighter limit.
	 */
	public int at24C01to16WriteData(int addr, int len, byte[] writedata)
	{
		if (writedata == null)
			return -1;

	    if (writedata.length < len)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    // 255 bytes leave room for the length byte, so len is at most 254 here; exchangeDirectContact
	    // also needs room for its 4-byte header and refuses len above 250.
	    byte[] data = new byte[255];

	    int pos = 0;
	    if (len > (data.length - 1))
	    	return -1;

	    data[pos++] = (byte)(len % 256);
	    System.arraycopy(writedata, 0, data, pos, len % 256);
	    pos += len % 256;
	    byte p1 = (byte) ((addr / 256) % 256);
	    byte p2 = (byte) (addr % 256);
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xD0, (byte)p1, (byte)p2, (byte)(pos % 256), data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Selects the card family for the at24C32to1024 calls with type byte 02.
	 */
	public int at24C32to1024Select()
	{
		byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    data[pos++] = (byte)0x02;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0xA4, (byte)0x00, (byte)0x00, (byte)0x02, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Same page size command as at24C01to16SelectPageSize.
	 */
	public int at24C32to1024SelectPageSize(byte pagesize)
	{
		if ((pagesize != 0x03) && (pagesize != 0x04) && (pagesize != 0x05) && (pagesize != 0x06) && (pagesize != 0x07))
			return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[3];
	    int pos = 0;
	    data[pos++] = (byte)0x01;
	    data[pos++] = (byte)pagesize;
	    int status = exchangeDirectContact((byte)0xFF, (byte)0x01, (byte)0x00, (byte)0x00, (byte)0x02, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	/**
	 * Reads from a 17-bit address: bit 16 goes into the low bit of INS and the lower 16 bits go
	 * into P1 and P2.
	 */
	public int at24C32to1024ReadData(int addr, int len, byte[] readdata)
	{
		if (readdata == null)
			return -1;

	    if (readdata.length < len)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[2];
	    int pos = 0;
	    data[pos++] = (byte) (len % 256);
	    // For example, addr 0x12345 gives INS B1, P1 0x23 and P2 0x45.
	    byte ins = (byte) (0xb0 | ((((addr >> 16) % 256) & 0x01)));
	    byte p1 = (byte) ((addr / 256) % 256);
	    byte p2 = (byte) (addr % 256);
	    int status = exchangeDirectContact((byte)0xFF, ins, (byte)p1, (byte)p2, (byte)0x01, data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    //return data

	    if (status - 2 > readdata.length)
	    	return -6;

	    System.arraycopy(rsp, 0, readdata, 0, status - 2);
	    return status - 2;
	}
	
	/**
	 * Writes at a 17-bit address, carrying bit 16 in the INS low bit as the read does; len is
	 * capped at 254 by the data array.
	 */
	public int at24C32to1024WriteData(int addr, int len, byte[] writedata)
	{
		if (writedata == null)
			return -1;

	    if (writedata.length < len)
	    	return -1;

	    byte[] rsp = new byte[1024];
	    byte[] data = new byte[255];

	    int pos = 0;
	    if (len > (data.length - 1))
	    	return -1;

	    data[pos++] = (byte)(len % 256);
	    System.arraycopy(writedata, 0, data, pos, len % 256);
	    pos += len % 256;
	    byte ins = (byte) (0xd0 | ((((addr >> 16) % 256) & 0x01)));
	    byte p1 = (byte) ((addr / 256) % 256);
	    byte p2 = (byte) (addr % 256);
	    int status = exchangeDirectContact((byte)0xFF, ins, (byte)p1, (byte)p2, (byte)(pos % 256), data, rsp);

	    if (status < 0)
	    	return status;
	    if (status < 2)
	    	return -2;

	    //check card data

	    if ((rsp[status - 2] != (byte)0x90) || (rsp[status - 1] != 0x00))
	    	return -4;

	    return 0;
	}
	
	
	/**
	 * Returns the ATR from the library's power call, or null when it throws a ReaderException. The
	 * check-card loops rely on that null to retry.
	 */
	public byte[] power(int slotNum, int action)
	{
		byte[] atr = null;
		try
		{
			atr = mReader.power(slotNum, action);
		}
		catch (ReaderException e)
		{
			e.printStackTrace();
		}
		return atr;
	}
	
	private int getNumSlots()
	{
		return mReader.getNumSlots();
	}
	
	private String getReaderName()
	{
		return mReader.getReaderName();
	}
	
	/**
	 * Any exception, including one from a null reader, becomes null; iso14443ARats treats null as
	 * no card.
	 */
	private byte[] getAtr(int slotNum)
	{
		byte[] status;
		try
		{
			status = mReader.getAtr(slotNum);
		}
		catch (Exception e)
		{
			status = null;
		}
		return status;
	}
	
	/**
	 * Returns 0 when the library throws, and callers treat 0 or below as failure.
	 */
	private int setProtocol(int slotNum, int preferredProtocols)
	{
		int status = 0;
		try
		{
			status = mReader.setProtocol(slotNum, preferredProtocols);
		}
		catch (ReaderException e)
		{
			e.printStackTrace();
		}
		return status;
	}
	
	private int getProtocol(int slotNum)
	{
		int status = -2;
		try
		{
			status = mReader.getProtocol(slotNum);
		}
		catch (Exception e)
		{
			status = -2;
		}
		return status;
	}
	
	/**
	 * Returns -2 on any exception, including calls made before open. Callers treat -2, like states
	 * of 1 or below, as no card present.
	 */
	private int getState(int slotNum)
	{
		int status = -2;
		try
		{
			status = mReader.getState(slotNum);
		}
		catch (Exception e)
		{
			status = -2;
		}
		return status;
	}
	
	/**
	 * Sends a command and returns the received length, status word included, or -2. Up to three
	 * attempts are made, and a second attempt only happens after a 6Cxx reply.
	 */
	private int transmit(int slotNum, byte[] sendBuffer, int sendBufferLength, byte[] recvBuffer, int recvBufferLength)
	{
		try
		{
			int retry = 3;
			while (retry-- > 0)
			{
				int status = mReader.transmit(slotNum, sendBuffer, sendBufferLength, recvBuffer, recvBufferLength);

				// Fewer than 2 bytes cannot hold a status word; more than 2 means data came back
				// and is returned at once.
				if (status < 2)
				{
					return -2;
				}
				else if (status > 2)
				{
					return status;
				}

				// 61xx: fetch the pending response with GET RESPONSE until another status word arrives
				while (recvBuffer[0] == 0x61)
				{
					// GET RESPONSE is 00 C0 00 00 with Le taken from SW2 of the 61xx word, so the
					// card sends the waiting bytes.
					byte[] readCmd = { 0, (byte) 0xC0, 0, 0, recvBuffer[1] };
					status = mReader.transmit(slotNum, readCmd, readCmd.length, recvBuffer, recvBufferLength);

					if (status < 2)
						return -2;
					// A GET RESPONSE reply carrying data ends the exchange; a bare 61xx status
					// word asks again.
					if (status != 2)
						return status;
				}

				// 6Cxx: resend the command
				if (recvBuffer[0] != 0x6C)
					return status;
			}
		}
		catch (ReaderException e)
		{
			e.printStackTrace();
		}
		return -2;
	}
	
	private int control(int slotNum, int controlCode, byte[] inBuffer, int inBufferLength, byte[] outBuffer, int outBufferLength)
	{
		int status = -2;
		try
		{
			// Returns the library's reply length, or -2 when it throws a ReaderException; only
			// that exception type is caught here.
			status = mReader.control(slotNum, controlCode, inBuffer, inBufferLength, outBuffer, outBufferLength);
		}
		catch (ReaderException e)
		{
			e.printStackTrace();
		}
		return status;
	}
	
	//send contactless command
	private int exchangeDirect(byte[] cmd, int cmdlen, byte[] rsp)
	{
		if (cmd == null)
			return -1;
		if ((cmdlen <= 0) || (cmd.length < cmdlen))
			return -1;
		if (rsp == null)
			return -1;
		
		// Slot 1 carries contactless APDUs, and the whole rsp array is offered as the receive
		// buffer.
		return transmit(1, cmd, cmdlen, rsp, rsp.length);
	}
	
	//send SAM command
	private int exchangeDirectSAM(byte[] cmd, int cmdlen, byte[] rsp)
	{
		if (cmd == null)
			return -1;
		if ((cmdlen <= 0) || (cmd.length < cmdlen))
			return -1;
		if (rsp == null)
			return -1;

		// Slot 2 carries SAM APDUs.
		return transmit(2, cmd, cmdlen, rsp, rsp.length);
	}
	
	//send CPU command
	private int exchangeDirectCPU(byte[] cmd, int cmdlen, byte[] rsp)
	{
		if (cmd == null)
			return -1;
		if ((cmdlen <= 0) || (cmd.length < cmdlen))
			return -1;
		if (rsp == null)
			return -1;

		// Slot 0 carries contact CPU card APDUs, the same slot that exchangeDirectContact uses.
		return transmit(0, cmd, cmdlen, rsp, rsp.length);
	}
	
	//send contact command
	private int exchangeDirectContact(byte iClass, byte iINS, byte iP1, byte iP2, byte iLc, byte[] iData, byte[] rsp)
	{
		// The command is CLA INS P1 P2 followed by the first iLc bytes of iData. No separate Lc
		// byte is written, so callers put the APDU's length byte in iData[0] and count it in iLc.
		byte[] cmd = new byte[255];
		int pos = 0;
		
		if (rsp == null)
			return -1;
		
		cmd[pos++] = (byte)iClass;
		cmd[pos++] = (byte)iINS;
		cmd[pos++] = (byte)iP1;
		cmd[pos++] = (byte)iP2;
		// iLc is read as unsigned here, so counts from 128 to 251 still copy data; above 251 the
		// command would pass 255 bytes and -1 is returned.
		if ((iData != null) && ((iLc & 0xFF) > 0))
		{
			if ((iLc & 0xFF) + 4 > 255)
				return -1;
			System.arraycopy(iData, 0, cmd, pos, iLc & 0xFF);
			pos += iLc & 0xFF;
		}
		
		// Everything goes to transmit on slot 0, so 61xx and 6Cxx status words are followed here.
		return transmit(0, cmd, pos, rsp, rsp.length);
	}
	
	//send control command on slot 0
	private int exchangeDirectControl(byte iClass, byte iINS, byte iP1, byte iP2, byte iLc, byte[] iData, byte[] rsp)
	{
		// Builds the same header-plus-data layout as exchangeDirectContact for the reader-setting
		// commands.
		byte[] cmd = new byte[255];
		int pos = 0;

		if (rsp == null)
			return -1;
		
		cmd[pos++] = (byte)iClass;
		cmd[pos++] = (byte)iINS;
		cmd[pos++] = (byte)iP1;
		cmd[pos++] = (byte)iP2;
		// Here iLc is compared as a signed byte, so only counts from 1 to 127 copy any data; the
		// setting commands use at most 3.
		if ((iData != null) && (iLc > 0))
		{
			if (iLc + 4 > 255)
				return -1;
			System.arraycopy(iData, 0, cmd, pos, iLc);
			pos += iLc;
		}

		// Reader settings go to control on slot 0 with control code 3500, so the reply is raw and
		// not checked for a status word here.
		return control(0, 3500, cmd, pos, rsp, rsp.length);
	}
	
	//mifare control
	private int exchangeDirectMifareControl(byte iClass, byte iINS, byte iP1, byte iP2, byte iLc, byte[] iData, byte[] rsp)
	{
		// Uses the same layout, but the contactless card commands it carries go to control on slot
		// 1.
		byte[] cmd = new byte[255];
		int pos = 0;

		if (rsp == null)
			return -1;
		
		cmd[pos++] = (byte)iClass;
		cmd[pos++] = (byte)iINS;
		cmd[pos++] = (byte)iP1;
		cmd[pos++] = (byte)iP2;
		// As in exchangeDirectControl, iLc is signed, so a count above 127 copies no data and only
		// the 4 header bytes are sent.
		if ((iData != null) && (iLc > 0))
		{
			if (iLc + 4 > 255)
				return -1;
			System.arraycopy(iData, 0, cmd, pos, iLc);
			pos += iLc;
		}

		// The reply is returned unprocessed; each caller checks the trailing 90 00 status itself.
		return control(1, 3500, cmd, pos, rsp, rsp.length);
	}
}
