package com.sunmi.reader.usbhid;

import android.content.Context;
import android.os.SystemClock;

/**
 * Front end over three reader drivers; every public call dispatches on SunmiReaderMode. Results
 * shared by all methods: -7 means the active reader does not support the action, and -1 means no
 * reader is open or this class rejected an argument. Any other value comes from the driver.
 */
public class SunmiReader {
	/**
	 * Selects the handle every method uses: 0 none, 1 Acr1281U, 2 Um002, 3 T10. Mode 4 has only
	 * empty branches, so 0 and 4 both fall through to -1. This field and the three handles are
	 * static, so all instances share one reader.
	 */
	private static byte SunmiReaderMode = 0;
	private static Acr1281U acr1281U = null;
	private static Um002 um002 = null;
	private static T10 t10 = null;
	/**
	 * Per-instance record of the Um002 config last pushed: 0 none, 1 ISO15693, 2 ISO14443A, 3
	 * ISO14443B, 4 felica. The handle is static, so a second instance starts at 0 and pushes its
	 * config again on its first check-card call.
	 */
	private byte um002workmode = 0;
	/**
	 * keytype and key are filled only by iso14443AM1Auth on Um002. They are then sent with every
	 * later M1 call on Um002 from this instance.
	 */
	private byte keytype;
	private byte[] key = null;
	
    /*
     * 		name	open	
     *		param 	object: Context
     * 		return	result: 0 success, -1 error, -2 no contactless reader
     * 		
     */
	public int open(Context object) {
		// An open handle from any instance makes open() return -1 without touching it. A handle
		// that reports itself closed is closed and dropped, so probing starts from null handles.
		if (acr1281U != null) {
			if (acr1281U.isOpen() == true) {
				return -1;
			}
			else {
				acr1281U.close();
				acr1281U = null;
			}
		}
		
		if (um002 != null) {
			if (um002.isOpen() == true) {
				return -1;
			}
			else {
				um002.close();
				um002 = null;
			}
		}
		
		if (t10 != null) {
			if (t10 .isOpen() == true) {
				return -1;
			}
			else {
				t10.close();
				t10 = null;
			}
		}
		
		/* try acr1281u */
		acr1281U = new Acr1281U();
		// Probe order is Acr1281U, then Um002, then T10. The first whose open returns 0 is kept
		// and the others stay null, so after success at most one handle is non-null. If the chosen
		// reader's RF or antenna enable fails, it is closed and -2 is returned without trying the
		// later readers.
		if (acr1281U.open(object) != 0) {
			/* try um002 */
			acr1281U = null;
			um002 = new Um002();
			if (um002.open(object) != 0) {
				/* try t10 */
				um002 = null;
				t10 =new T10();
				if (t10.open(object) != 0) {
					t10 = null;
					// No reader opened: -2 with mode 0.
					SunmiReaderMode = 0;	
					return -2;
				}
				else {
					/* T10 RF open */
					if (t10.rfReset() < 0) {
						t10.close();
						t10 = null;
						return -2;
					}
					
					SunmiReaderMode = 3;					
					return 0;	
				}
			}
			else {
				/* UM002 RF open */
				if (um002.ctrlRf((byte)1) < 0) {
					um002.close();
					um002 = null;
					return -2;
				}
				
				// Clearing the cached work mode forces the next check-card call to push its
				// config.
				um002workmode = 0;
				SunmiReaderMode = 2;							
				return 0;
			}
		}
		else {
			/* ACR1281U antenna on */
			if (acr1281U.antennaControl((byte)1) < 0) {
				acr1281U.close();
				acr1281U = null;
				return -2;
			}
			
			SunmiReaderMode = 1;					
			return 0;
		}
	}
	
    /*
     * 		name	close
     * 		param
     *		return
     */
	public void close() {
		// Closes whichever handle exists and sets mode 0, so every call returns -1 until open()
		// succeeds again. um002workmode is cleared only on this instance.
		if (acr1281U != null) {
			acr1281U.close();
			acr1281U = null;
		}
		
		if (um002 != null) {
			um002.close();
			um002 = null;
			um002workmode = 0;
		}
		
		if (t10 != null) {
			t10.close();
			t10 = null;
		}
		
		SunmiReaderMode = 0;
	}
	
	
    /*
     * 		name	isOpen
     * 		param
     *		return  true  opened
     *				false closed
     */
	public boolean isOpen() {
		int ret;
		
		// isOpen also probes the device: it turns the Acr1281U antenna or the Um002 RF on again,
		// or reads the T10 hardware version. Any failure closes and drops the handle and sets mode
		// 0, so later calls return -1 until open().
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			if (acr1281U.isOpen() == false) {
				SunmiReaderMode = 0;
				acr1281U.close();
				acr1281U = null;				
				return false;
			}
			else {
				ret = acr1281U.antennaControl((byte)1);
				if (ret < 0) {
					SunmiReaderMode = 0;
					acr1281U.close();
					acr1281U = null;		
					return false;					
				}
				
				return true;
			}
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (um002.isOpen() == false) {
				SunmiReaderMode = 0;
				um002.close();
				um002 = null;				
				return false;
			}
			else {
				ret = um002.ctrlRf((byte)1);
				if (ret < 0) {
					SunmiReaderMode = 0;
					um002.close();
					um002 = null;
					return false;
				}
				
				return true;
			}
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			if (t10.isOpen() == false) {
				SunmiReaderMode = 0;
				t10.close();
				t10 = null;				
				return false;
			}
			else {
				// Scratch buffer; only whether the read succeeds matters here.
				byte[] version = new byte[32];
				if (t10.getHardwareVersion(version) < 0) {
					SunmiReaderMode = 0;
					t10.close();
					t10 = null;
					return false;
				}
				
				return true;
			}
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return false;
	}
	

    /*
     * 		name	reset    All of the Reader System will be reset
     * 		param	None
     *		return  result  >= 0  success
     *					    < 0  error
     *						-7 action not support
     */
	public int reset() {
		// Full reader reset is not offered on Acr1281U.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return um002.reset();
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return t10.reset();
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;
	}
	
	/*
     * 		name	systemReset
     * 		param	None
     *		return  result  0  success
     *					   -7 action not support
     */
	public int systemReset() {
		// Only T10 offers a system reset.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return t10.softwareReset();
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;
	}		
	
    /*
     * 		name	beep		
     * 		param	state : true beep on
     *					    false beep off
     *		return  result  0  success
     *					   -7 action not support
     */
	public int beep(boolean state) {
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return t10.beep(state);
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;
	}
	
    /*
     * 		name	beepTime		
     * 		param	ms : time of beep continue(Unit ms)
     *					 
     *		return  result  0  success
     */
	public int beepTime(char ms) {
		// Acr1281U takes the duration in 10 ms units in one byte. 250 ms sends 25; 3000 ms gives
		// 300 % 256 = 44, so durations from 2560 ms on wrap around.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return acr1281U.beepTime((byte)((ms / 10) % 256));
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return t10.beepTime(ms);
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;
	}	

    /*
     * 		name	led
     * 		param	index : led index
     * 				state : true  led on
     *					    false led off
     *		return  result  0  success
     *					   -7 action not support  
     */
	public int led(byte index, boolean state) {
		// On Acr1281U the index is ignored, and green and red both follow state.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			Acr1281ULedStatus status = new Acr1281ULedStatus();
			if (state == true) {
				status.green = 1;
				status.red = 1;
			}
			else {
				status.green = 0;
				status.red = 0;
			}
			
			return acr1281U.setLedStatus(status);
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return t10.led(index, state);
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;		
	}
	
    /*
     * 		name	ledTwinkle
     * 		param	index : led index
     *		return  result  0  success
     *					   -7 action not support  
     */	
	public int ledTwinkle(byte index) {
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return t10.ledTwinkle(index);
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;		
	}

    /*
     * 		name	controlRf
     * 		param   modes   0 :close rf
     *					    1 :reset  rf
     *					    2 :force rf field reset
     *		return  result  0  success
     *					   -7 action not support 
     */	
	public int controlRf(byte modes) {
		// Acr1281U modes 1 and 2 both turn the antenna on, and T10 modes 1 and 2 both call
		// rfReset. Other mode values fall through to -1 on both. Um002 gets modes unchanged.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			if (modes == 0) {
				return acr1281U.antennaControl((byte)0);
			}
			else if (modes == 1) {
				return acr1281U.antennaControl((byte)1);
			}
			else if (modes == 2) {
				return acr1281U.antennaControl((byte)1);
			}
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return um002.ctrlRf(modes);
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			if (modes == 0) {
				return t10.rfClose();
			}
			else if (modes == 1) {
				return t10.rfReset();
			}
			else if (modes == 2) {
				return t10.rfReset();
			}			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;		
	}

    /*
     * 		name	getReaderType
     * 		param	type : the type of the reader
     *				maxlen : -> type length equal from 50byte
     *		return  result >= 0  success (actual length of type)
     *					    < 0  error
     *						-6  data length too less
     */	
	public int getReaderType(byte[] type) {		
		int len;
		
		// A null buffer or one shorter than 50 bytes returns -1 for every reader.
		if (type == null) {
			return -1;
		}
		
		if (type.length < 50) {
			return -1;
		}
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return acr1281U.getType(type);
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			Um002Version um002version = new Um002Version();
			um002version.type = new byte[50];
			um002version.sv = new byte[50];
			um002version.hv = new byte[50];
			len = um002.getVersion(um002version);
			if (len < 0) {
				return len;
			}
			
			// Copies typelen bytes out of the 50-byte version buffer.
			System.arraycopy(um002version.type, 0, type, 0, um002version.typelen);
			return um002version.typelen;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			byte temp[] = {'T', '1', '0'};
			
			System.arraycopy(temp, 0, type, 0, temp.length);
			
			return temp.length;
		}
		else if (SunmiReaderMode == 4) {
			
		}
				
		return -1;		
	}	
	
	/*
     * 		name	getReaderSoftwareVersion
     * 		param	sv : the software version of the reader(ascii)
     *				maxlen : -> sv length equal from 50byte
     *		return  result >= 0  success (actual length of sv)
     *					    < 0  error
     *						-6  data length too less
     */	
	public int getReaderSoftwareVersion(byte[] sv) {
		int len;
		
		if (sv == null) {
			return -1;
		}
		
		if (sv.length < 50) {
			return -1;
		}
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return acr1281U.getVersion(sv);
		}
		else if (SunmiReaderMode == 2) {
			/*  UM002 */
			Um002Version um002version = new Um002Version();
			um002version.type = new byte[50];
			um002version.sv = new byte[50];
			um002version.hv = new byte[50];
			len = um002.getVersion(um002version);
			if (len < 0) {
				return len;
			}
			
			System.arraycopy(um002version.sv, 0, sv, 0, um002version.svlen);
			return um002version.svlen;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			byte[] tversion = new byte[48];
			len = t10.getBootVersion(tversion);
			if (len < 0) {
				return len;
			}
			
			System.arraycopy(tversion, 0, sv, 0, tversion.length);
			
			return tversion.length;
		}
		else if (SunmiReaderMode == 4) {
			
		}
				
		return -1;		
	}	

	/*
     * 		name	getReaderHardwareVersion
     * 		param	hv : the hardware version of the reader(ascii)
     *				maxlen : -> hv length equal from 50byte
     *		return  result >= 0  success (actual length of hv)
     *					    < 0  error
     *						-6  data length too less
     */	
	public int getReaderHardwareVersion(byte[] hv) {
		int len;
		
		if (hv == null) {
			return -1;
		}
		
		if (hv.length < 50) {
			return -1;
		}
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			byte[] temp = {'A','C','S',' ','A','C','R','1','2','8','1','U'};
			if (temp.length > hv.length) {
				return -6;
			}
			else {
				System.arraycopy(temp, 0, hv, 0, temp.length);
				return temp.length;
			}
		}
		else if (SunmiReaderMode == 2) {
			/* UM002*/
			Um002Version um002version = new Um002Version();
			um002version.type = new byte[50];
			um002version.sv = new byte[50];
			um002version.hv = new byte[50];
			len = um002.getVersion(um002version);
			if (len < 0) {
				return len;
			}
			
			System.arraycopy(um002version.hv, 0, hv, 0, um002version.hvlen);
			return um002version.hvlen;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			byte tversion[] = new byte[32];
			len = t10.getHardwareVersion(tversion);
			if (len < 0) {
				return len;
			}
			
			// T10 copies only the length the hardware-version call returned.
			System.arraycopy(tversion, 0, hv, 0, len);
			
			return len;
		}
		else if (SunmiReaderMode == 4) {
			
		}
				
		return -1;		
	}		
	
	/*
     * 		name	iso15693_CheckCard
     * 		param   ntf  false :
     * 					 true  :
     *				uid
     *		return  result >= 0  length of uid
     *					    < 0  error
     *						-7  function not support   
     */	
	public int iso15693CheckCard(boolean ntf, byte[] uid) {
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			int ret;
			
			// Pushes the ISO15693 config only when the cached mode is not 1. The check-card
			// configs differ only in workMode: 0x00 here, 0x10 for 14443A, 0x20 for 14443B, 0x30
			// for felica. If setConfig fails, the cache keeps its old value, so the next call
			// tries again.
			if (um002workmode != 1) {
				Um002Config config = new Um002Config();
				config.workMode = 0x00;
				config.cmdMode = 0x01;
				config.uidSendMode = 0x01;
				config.beepStatus = 0x01;
				config.tagStatus = 0x01;
				config.afiCtrl = 0x00;
				config.readerAddr = 0x01;
				config.baudrate = 0x05;
				config.afi = 0x01;
				
				ret = um002.setConfig(config);
				if (ret < 0) {
					return ret;
				}
				
				um002workmode = 1;
			}
						
			return um002.iso15693GetUid(ntf, uid);
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */		
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;		
	}	

	/*
     * 		name	iso15693_ReadBlock
     * 		param   uidinput
     *				blockaddr
     *				data
     *		return  result
     *					 >= 0  length of data
     *					  < 0  error
     *						-7 function not support
     */		
	public int iso15693ReadBlock(byte[] uidinput, byte blockaddr, byte[] data) {
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			int ret;
			
			// Unlike iso15693CheckCard, this pushes no config, so Um002 stays in whichever work
			// mode was last set.
			ret = um002.iso15693ReadBlock(uidinput, blockaddr, data);
			if (ret < 0) {
				return ret;
			}
			
			return ret;			
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;	
	}

	/*
     * 		name	iso15693_WriteBlock
     * 		param   uidinput
     *				blockaddr
     *				data
     *		return  result
     *					 >= 0  length of data
     *					  < 0  error
     *						-7 function not support
     */		
	public int iso15693WriteBlock(byte[] uidinput, byte blockaddr, byte[] data) {
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return um002.iso15693WriteBlock(uidinput, blockaddr, data);
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}
	
	/*
     * 		name	iso15693_LockBlock
     * 		param   uidinput
     *				blockaddr
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *						-7 function not support
     */		
	public int iso15693LockBlock(byte[] uidinput, byte blockaddr) {
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return um002.iso15693LockBlock(uidinput, blockaddr);
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}	
	
	/*
     * 		name	iso15693_WriteAfi
     * 		param   uidinput
     *				afi
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *						-7 function not support
     */		
	public int iso15693WriteAfi(byte[] uidinput, byte afi) {
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return um002.iso15693WriteAfi(uidinput, afi);
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}

	/*
     * 		name	iso15693_LockAfi
     * 		param   uidinput
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *						-7 function not support
     */		
	public int iso15693LockAfi(byte[] uidinput) {
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return um002.iso15693LockAfi(uidinput);
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}
	
	/*
     * 		name	iso15693_WriteDsfid
     * 		param   uidinput
     *				dsfid
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *						-7 function not support
     */		
	public int iso15693WriteDsfid(byte[] uidinput, byte dsfid) {
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return um002.iso15693WriteDsfid(uidinput, dsfid);
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}
	
	/*
     * 		name	iso15693_LockDsfid
     * 		param   uidinput
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *						-7 function not support
     */		
	public int iso15693LockDsfid(byte[] uidinput) {
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return um002.iso15693LockDsfid(uidinput);
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}	
	
	/*
     * 		name	iso15693_ReadSystemInfo
     * 		param   uidinput
     *				info
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *						-7 function not support
     */		
	public int iso15693ReadSystemInfo(byte[] uidinput, ISO15693Info info) {
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return um002.iso15693ReadTagInfo(uidinput, info);
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}	
	
	/*
     * 		name	iso15693_Dtu
     * 		param   sendbuf
     *				sendlen
     *				rcvbuf
     *		return  result
     *					 >= 0  length of rcvbuf
     *					  < 0  error
     *						-7 function not support
     */		
	public int iso15693Dtu(byte[] sendbuf, int sendlen, byte[] rcvbuf) {
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return um002.iso15693Dtu(sendbuf, sendlen, rcvbuf);
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}
	
	/*
     * 		name	iso14443A_CheckCard
     * 		param   ntf  false :
     *					 true  :
     *				uid
     *				type
     *		return  result
     *					 >= 0  length of uid
     *					  < 0  error
     */	
	public int iso14443ACheckCard(boolean ntf, byte[] uid, byte[] type) {
		int ret;
		int result;
		int ret1, ret2, ret3, ret4, ret5, ret6, ret7;
		
		result = -1;
		if (uid == null) {
			return -1;
		}
		// uid must be exactly 10 bytes and type exactly 2, otherwise -1 is returned before any
		// reader is touched.
		if (uid.length != 10) {
			return -1;
		}
		
		if (type == null) {
			return -1;
		}
		
		if (type.length != 2) {
			return -1;
		}
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return acr1281U.iso14443ACheckCard(uid, type);
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (um002workmode != 2) {
				// Pushes the 14443A config only when the cached mode is not 2; a setConfig failure
				// leaves the cache unchanged.
				Um002Config config = new Um002Config();
				config.workMode = (byte)0x10;
				config.cmdMode = 0x01;
				config.uidSendMode = 0x01;
				config.beepStatus = 0x01;
				config.tagStatus = 0x01;
				config.afiCtrl = 0x00;
				config.readerAddr = 0x01;
				config.baudrate = 0x05;
				config.afi = 0x01;
				
				ret = um002.setConfig(config);
				if (ret < 0) {
					return ret;
				}
				
				um002workmode = 2;
			}
						
			return um002.iso14443ACheckCard(ntf, uid, type);
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			byte[] guid;
			int guidlen;
			
			guid = new byte[10];			
			// Holds every cascade level's bytes, up to three levels of four.
			byte[] full = new byte[12];
			
			// The scan fills type, and type[0] then decides the UID path.
			ret = t10.iso14443AScanf(ntf, type);
			if (ret < 0) {
				return ret;
			}	
			
			// Low five bits of type[0] equal to zero return -2 before any anticollision is sent.
			if ((type[0] & 0x1F) == 0x00) {
				/* UID byte count error */
				return -2;
			}

			
			// Upper two bits 00 take the single-level path with the plain calls and code 0x93
			// only. 0x40 or 0x80 take the cascaded Dtu path, and 0xC0 returns -2.
			if ((type[0] & 0xC0) == 0x00) {
				/* UID byte count single size*/
				ret = t10.iso14443AAntiCollision((byte)0x93, uid);
				if (ret < 0) {
					return ret;
				}				
				// The single-level path returns the anticollision length. The select result is
				// checked only for being negative.
				guidlen = ret;
				
				ret = t10.iso14443ASelect((byte)0x93);
				if (ret < 0) {
					return ret;
				}				
								
				return guidlen;
			}
			else if ((type[0] & 0xC0) == 0x40 || (type[0] & 0xC0) == 0x80) {
				/* UID byte count double size*/
				ret1 = ret2 = ret3 = ret4 = ret5 = ret6 = ret7 = 0;
				
				// Cascaded-UID path: at most 5 passes, each starting with a field reset and a new
				// scan. Each of ret1..ret7 counts failed passes of one step and is cleared when
				// that step succeeds, so a step must fail in all 5 passes before its error is
				// returned. If every pass ends in continue, for example because the card keeps
				// reporting a single-size UID, the loop ends and the method returns -1.
				for (long t1 = 0; t1 < 5; t1++) {
					/* Rf Field reset */					
					ret = t10.rfReset();
					if (ret < 0) {
						return ret;
					}
					
					SystemClock.sleep(20);								
					
					/* iso14443-3 Scanf */
					ret = t10.iso14443AScanfDtu(ntf, type);
					if (ret < 0) {
						ret1++;
						
						if (ret1 >= 5) {
							return ret;
						}
						else {
							continue;
						}
					}	
					ret1 = 0;
					
					if ((type[0] & 0x1F) == 0x00) {
						/* UID byte count error */
						return -2;
					}
					
					// Upper two bits 0x40 or 0x80 go on with the cascade. 0x00 drops to the next
					// pass, and 0xC0 returns -2 at once.
					if ((type[0] & 0xC0) == 0x40 || (type[0] & 0xC0) == 0x80) {
						/* UID byte count double size*/
						;
					}
					else if ((type[0] & 0xC0) == 0x00) {
						/* UID byte count single size: try again */
						continue;
					}
					else {
						/* UID byte count error */
						return -2;							
					}	
					
					// 0x93, 0x95 and 0x97 are the ISO/IEC 14443-3 select codes for cascade levels
					// 1, 2 and 3. At each level the anticollision byte count is passed on to that
					// level's select.
					ret = t10.iso14443AAntiCollisionDtu((byte)0x93, guid);								
					if (ret < 0) {
						ret2++;
						if (ret2 >= 5) {
							return ret;
						}
						else {
							continue;
						}
					}
					ret2 = 0;
						
					// Only the low eight bits of the anticollision length reach select.
					result = t10.iso14443ASelectDtu((byte)0x93, guid, (byte)(ret % 256));
					if (result < 0) {
						ret3++;
						
						if (ret3 >= 5) {
							return result;
						}		
						else {
							continue;
						}
					}
					ret3 = 0;
					
					// Level-1 bytes go to full at offset 0, and each later level is appended at the
					// running guidlen.
					guidlen = ret;
					System.arraycopy(guid, 0, full, 0, guidlen);
					
					// A non-negative, nonzero select result starts the next cascade level. Zero
					// ends the loop with the bytes collected so far.
					if (result != 0) {
						ret = t10.iso14443AAntiCollisionDtu((byte)0x95, guid);								
						if (ret < 0) {
							ret4++;
							if (ret4 >= 5) {
								return ret;
							}
							else {
								continue;
							}
						}
						ret4 = 0;
						
						result = t10.iso14443ASelectDtu((byte)0x95, guid, (byte)(ret % 256));
						if (result < 0) {
							ret5++;
							
							if (ret5 >= 5) {
								return result;
							}							
							else {
								continue;
							}
						}
						ret5 = 0;
						
						System.arraycopy(guid, 0, full, guidlen, ret);
						guidlen += ret;
						
						if (result != 0) {
							ret = t10.iso14443AAntiCollisionDtu((byte)0x97, guid);								
							if (ret < 0) {
								ret6++;
								if (ret6 >= 5) {
									return ret;
								}
								else {
									continue;
								}
							}
							ret6 = 0;
							
							result = t10.iso14443ASelectDtu((byte)0x97, guid, (byte)(ret % 256));
							if (result < 0) {
								ret7++;
								
								if (ret7 >= 5) {
									return result;
								}
								else {
									continue;
								}
							}							
							
							System.arraycopy(guid, 0, full, guidlen, ret);
							guidlen += ret;
						}
					}								
					
					/* uid remove cascade level: the tag opens each level but the last */
					if (guidlen == 8) {
						guidlen -= 1;
						System.arraycopy(full, 1, uid, 0, guidlen);
					}
					else if (guidlen == 12) {
						guidlen -= 2;
						System.arraycopy(full, 1, uid, 0, 3);
						System.arraycopy(full, 5, uid, 3, 7);
					}
					else {
						System.arraycopy(full, 0, uid, 0, guidlen);
					}
					
					return guidlen;
				}
			}	
			else {
				/* UID byte count error */
				return -2;
			}
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;		
	}	

	/*
     * 		name	iso14443AM1Auth
     * 		param   keytype
     *				sectoraddr
     *				key
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     */	
	
	public int iso14443AM1Auth(byte keytype, byte sectoraddr, byte[] key) {
		int result;
		result = -1;
		
		if (key == null) {
			return -1;
		}
		if (key.length != 6) {
			return -1;
		}
		
		// keytype must be 0 or 1 and key exactly 6 bytes; anything else returns -1 before any
		// reader is used.
		if (keytype != 0x00 && keytype != 0x01) {
			return -1;
		}
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443AM1LoadKey((byte)0x00, (byte)0x20, key);
			if (result < 0) {
				return result;
			}
			
			// keytype 0 is sent as 0x60 and 1 as 0x61; Um002 and T10 use the same mapping.
			if (keytype == 0x00) {
				keytype = 0x60;
			}
			else {
				keytype = 0x61;
			}
			
			result = acr1281U.iso14443AM1Auth(sectoraddr, keytype, (byte)0x20);
			
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (keytype == 0x00) {
				this.keytype = 0x60;
			}
			else {
				this.keytype = 0x61;
			}
			
			// Um002 sends nothing to the card here. It stores the mapped keytype and a copy of the
			// 6-byte key, returns 0, and reuses the same array on later calls.
			if (this.key == null) {
				this.key = new byte[6];
			}
			
			System.arraycopy(key, 0, this.key, 0, this.key.length);				

			return 0;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			if (keytype == 0x00) {
				keytype = 0x60;
			}
			else {
				keytype = 0x61;
			}			
			
			// T10 gets the mapped keytype and authenticates at once.
			result = t10.iso14443AM1Auth(keytype, sectoraddr, key);
			return result; 			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;		
	}

	
	/*
     * 		name	iso14443AM1ReadBlock
     * 		param   blkaddr
     *				block
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     */		
	public int iso14443AM1ReadBlock(byte blkaddr, byte[] block) {
		int result;
		result = -1;
	
		// Acr1281U reads 0x10 = 16 bytes per block. Um002 needs a key stored by iso14443AM1Auth on
		// this instance and returns -1 without one.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443AM1ReadBlock(blkaddr, (byte)0x10, block);
			
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (this.key == null) {
				return result;
			}
		
			result = um002.iso14443AM1ReadBlock(keytype, blkaddr, this.key, block);
			
			return result;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */					
			result = t10.iso14443AM1ReadBlock(blkaddr, block);
			return result; 			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}
	
	/*
     * 		name	iso14443AM1WriteBlock
     * 		param   blkaddr
     *				block
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     */			
	public int iso14443AM1WriteBlock(byte blkaddr, byte[] block) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443AM1WriteBlock(blkaddr, (byte)0x10, block);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (this.key == null) {
				return result;
			}
		
			result = um002.iso14443AM1WriteBlock(keytype, blkaddr, this.key, block);
			
			return result;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			result = t10.iso14443AM1WriteBlock(blkaddr, block);
			return result; 			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}
	
	/*
     * 		name	iso14443AM1InitValue
     * 		param   valueblkaddr
     * 				value
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     */				
	public int iso14443AM1InitValue(byte valueblkaddr, int value) {
		int result;
		result = -1;
		
		// Acr1281U value operations share one call selected by the second argument: 0x00 init,
		// 0x01 add, 0x02 minus, 0x03 backup. The last argument is the target block, which equals
		// the source block except for backup.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443AM1OPValue(valueblkaddr, (byte)0x00, value, valueblkaddr);
			
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (this.key == null) {
				return result;
			}
		
			result = um002.iso14443AM1WriteValue(keytype, valueblkaddr, this.key, value);
			
			return result;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			result = t10.iso14443AM1InitValue(valueblkaddr, value);
			return result; 			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}	
	
	/*
     * 		name	iso14443AM1ReadValue
     * 		param   valueblkaddr
     * 				m1readvalue
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     */			
	public int iso14443AM1ReadValue(byte valueblkaddr, M1ReadValue m1readvalue) {
		int result;
		result = -1;

		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443AM1ReadValue(valueblkaddr, m1readvalue);
			
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (this.key == null) {
				return result;
			}
		
			result = um002.iso14443AM1ReadValue(keytype, valueblkaddr, this.key, m1readvalue);
			
			return result;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			result = t10.iso14443AM1ReadValue(valueblkaddr, m1readvalue);
			return result; 			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;		
	}
	
	
	/*
     * 		name	iso14443AM1AddValue
     * 		param   valueblkaddr
     * 				value
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     */		
	public int iso14443AM1AddValue(byte valueblkaddr, int value) {
		int result;
		result = -1;

		// Add is 0x01 on Acr1281U and 0xC1 on Um002. Minus uses 0x02/0xC0 and backup 0x03/0xC2.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443AM1OPValue(valueblkaddr, (byte)0x01, value, valueblkaddr);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (this.key == null) {
				return result;
			}
		
			result = um002.iso14443AM1OpValue(keytype, valueblkaddr, this.key, value, (byte)0xC1, valueblkaddr);
			
			return result;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			result = t10.iso14443AM1AddValue(valueblkaddr, value);
			return result; 			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}	
	
	/*
     * 		name	iso14443AM1MinValue
     * 		param   valueblkaddr
     * 				value
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     */			
	public int iso14443AM1MinValue(byte valueblkaddr, int value) {
		int result;
		result = -1;

		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443AM1OPValue(valueblkaddr, (byte)0x02, value, valueblkaddr);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (this.key == null) {
				return result;
			}
		
			result = um002.iso14443AM1OpValue(keytype, valueblkaddr, this.key, value, (byte)0xC0, valueblkaddr);
			
			return result;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			result = t10.iso14443AM1MinValue(valueblkaddr, value);
			return result; 			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}	
	
	
	/*
     * 		name	iso14443AM1BackupValue
     * 		param   valueblkaddr
     * 				backupaddr
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     */			
	public int iso14443AM1BackupValue(byte valueblkaddr, byte backupaddr) {
		int result;
		result = -1;

		// Backup passes value 0 and writes to backupaddr instead of the source block.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443AM1OPValue(valueblkaddr, (byte)0x03, 0, backupaddr);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (this.key == null) {
				return result;
			}
		
			result = um002.iso14443AM1OpValue(keytype, valueblkaddr, this.key, 0, (byte)0xC2, backupaddr);
			
			return result;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */			
			result = t10.iso14443AM1BackupValue(valueblkaddr, backupaddr);
			return result; 			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;					
	}
	
	/*
     * 		name	iso14443AM0ReadBlock
     * 		param   blkaddr
     *				block
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     */			
	public int iso14443AM0ReadBlock(byte blkaddr, byte[] block) {
		int result;

		result = -1;	
	
		// Acr1281U reads 4 bytes per M0 block (0x04). T10 has no separate M0 call and uses its M1
		// block read and write for M0 too.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443AM0ReadBlock(blkaddr, (byte)0x04, block);
			return result; 			
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			result = um002.iso14443AM0ReadBlock(blkaddr, block);
			return result; 		
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.iso14443AM1ReadBlock(blkaddr, block);
			return result; 			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}
		
	/*
     * 		name	iso14443AM0WriteBlock
     * 		param   blkaddr
     *				block
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     */			
	public int iso14443AM0WriteBlock(byte blkaddr, byte[] block) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443AM0WriteBlock(blkaddr, (byte)0x04, block);
			return result; 			
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			result = um002.iso14443AM0WriteBlock(blkaddr, block);
			return result; 		
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.iso14443AM1WriteBlock(blkaddr, block);
			return result; 			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;				
	}
	
	/*
     * 		name	iso14443A_Rats
     * 	param		rats
     *		return  result
     *					 >= 0  length of rats
     *					  < 0  error
     *							   
     */	
	public int iso14443ARats(byte[] rats) {
		int result;
		result = -1;		
		
		if (rats == null) {
			return -1;
		}
		// rats must hold at least 255 bytes.
		if (rats.length < 255) {
			return -1;
		}		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443ARats(rats);
		
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			result = um002.iso14443ARats(rats);
			return result;			
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			T10ISO14443ResetInfo info;
			
			info = new T10ISO14443ResetInfo();
			info.uid = new byte[255];
			info.rats = new byte[255];
			
			result = t10.iso14443Reset(info);
			if (result < 0) {
				return result;
			}		
						
			// T10 takes the RATS bytes from iso14443Reset. info.type 0x0B returns -2, and any
			// other type copies ratslen bytes. iso14443BCheckCard rejects 0x0A instead.
			if (info.type == 0x0B) {
				return -2;
			}
			else {
				System.arraycopy(info.rats, 0, rats, 0, info.ratslen);
				
				return info.ratslen;
			}
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}
	
	/*
     * 		name	iso14443A_APDU
     * 	param		cmd
     * 			    cmdlen
     *				rsp
     *		return  result
     *					 >= 0  length of rsp
     *					  < 0  error
     *							   
     */		
	public int iso14443AAPDU(byte[] cmd, int cmdlen, byte[] rsp) {
		int result;
		result = -1;				
		
		// Um002 contactless APDUs go through iso14443AApdu with index 0. iso7816APDU sends contact
		// slots through the same call with a shifted index.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443AAPDU(cmd, cmdlen, rsp);
		
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			result = um002.iso14443AApdu((byte)0x00, cmd, cmdlen, rsp);
			return result;				
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.iso14443APDU(cmd, cmdlen, rsp);
			return result; 			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}	
	
	/*
     * 		name	iso14443A_Halt
     * 		param
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int iso14443AHalt() {
		int result;
		result = -1;		

		// On Acr1281U this, iso14443ASDsel and iso14443BHalt all call power(1, 0). A null result
		// counts as success (0) and a non-null one as -1.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			byte[] atr = acr1281U.power(1, 0);
			if (atr == null) {
				return 0;
			} else {
				return -1;
			}
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			result = um002.iso14443AHalt();				
			return result;						
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}		
	
	/*
     * 		name	iso14443A_SDsel
     * 		param
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int iso14443ASDsel() {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			byte[] atr = acr1281U.power(1, 0);
			if (atr == null) {
				return 0;
			} else {
				return -1;
			}
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			result = um002.iso14443ASDsel();				
			return result;					
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}			
	
	
	/*
     * 		name	iso14443A_Dtu
     * 	param		sendbuf
     * 			    sendlen
     *			    rcvbuf
     *		return  result
     *					 >= 0  length of rcvbuf
     *					  < 0  error
     *							   
     */		
	public int iso14443ADtu(byte[] sendbuf, int sendlen, byte[] rcvbuf) {
		int result;
		result = -1;				
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			result = um002.iso14443ADtu(sendbuf, sendlen, rcvbuf);
			return result;			
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}		
	
	/*
     * 		name	iso14443A_AuthUltralightC
     * 	param		key
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int iso14443AAuthUltralightC(byte[] key) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			result = um002.iso14443AAuthUltralightC(key);				
			return result;					
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}		

	/*
     * 		name	iso14443B_CheckCard
     * 	param   	mode
     * 				pupi
     *				appfield
     *				protocol
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */	
	public int iso14443BCheckCard(byte mode, byte[] pupi, byte[] appfield, byte[] protocol) {
		int result;
		result = -1;		
		
		// Acr1281U ignores mode, pupi, appfield and protocol.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443BCheckCard();
			
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (um002workmode != 3) {
				// Pushes the 14443B config only when the cached mode is not 3.
				Um002Config config = new Um002Config();
				config.workMode = (byte)0x20;
				config.cmdMode = 0x01;
				config.uidSendMode = 0x01;
				config.beepStatus = 0x01;
				config.tagStatus = 0x01;
				config.afiCtrl = 0x00;
				config.readerAddr = 0x01;
				config.baudrate = 0x05;
				config.afi = 0x01;
				
				result = um002.setConfig(config);
				if (result < 0) {
					return result;
				}
				
				um002workmode = 3;
			}
			result = um002.iso14443BSelect(mode, pupi, appfield, protocol);
			
			return result;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			T10ISO14443ResetInfo info;
			
			info = new T10ISO14443ResetInfo();
			info.uid = new byte[255];
			info.rats = new byte[255];
			
			result = t10.iso14443Reset(info);
			if (result < 0) {
				return result;
			}		
						
			// T10 returns 0 for any type except 0x0A and never fills pupi, appfield or protocol.
			if (info.type == 0x0A) {
				return -2;
			}
			else {
				return 0;
			}
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;	
	}
	
	/*
     * 		name	iso14443B_APDU
     * 		param	cmd
     * 			    cmdlen
     *				rsp
     *		return  result
     *					 >= 0  length of rsp
     *					  < 0  error
     *							   
     */		
	public int iso14443BAPDU(byte[] cmd, int cmdlen, byte[] rsp) {
		int result;
		result = -1;				
		
		// T10 sends B APDUs through the same iso14443APDU call used for A.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso14443BAPDU(cmd, cmdlen, rsp);
		
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;			
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.iso14443APDU(cmd, cmdlen, rsp);
			return result; 			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}		
	
	/*
     * 		name	iso14443B_Dtu
     * 	param		sendbuf
     * 			    sendlen
     *			    rcvbuf
     *		return  result
     *					 >= 0  length of rcvbuf
     *					  < 0  error
     *							   
     */		
	public int iso14443BDtu(byte[] sendbuf, int sendlen, byte[] rcvbuf) {
		int result;
		result = -1;				
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			result = um002.iso14443BDtu(sendbuf, sendlen, rcvbuf);
			return result;			
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}
	
	/*
     * 		name	iso14443B_Halt
     * 		param
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */
	public int iso14443BHalt() {
		int result;
		result = -1;		

		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			byte[] atr = acr1281U.power(1, 0);
			if (atr == null) {
				return 0;
			} else {
				return -1;
			}
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			result = um002.iso14443BHalt();				
			return result;						
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;					
	}
		
	/*
     * 		name	felica_CheckCard
     * 	param	    mode
     * 			    uid
     *		return  result
     *					 >= 0  length of uid
     *					  < 0  error
     *							   
     */		
	public int felicaCheckCard(byte mode, byte[] uid) {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (um002workmode != 4) {
				// Pushes the felica config only when the cached mode is not 4.
				Um002Config config = new Um002Config();
				config.workMode = (byte)0x30;
				config.cmdMode = 0x01;
				config.uidSendMode = 0x01;
				config.beepStatus = 0x01;
				config.tagStatus = 0x01;
				config.afiCtrl = 0x00;
				config.readerAddr = 0x01;
				config.baudrate = 0x05;
				config.afi = 0x01;
				
				result = um002.setConfig(config);
				if (result < 0) {
					return result;
				}
				
				um002workmode = 4;
			}
			return um002.felicaGetUid(mode, uid);
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;					
	}
		
	/*
     * 		name	felica_Dtu
     * 	param	    cmd
     * 			    cmdlen
     *			    rsp
     *		return  result
     *					 >= 0  length of rsp
     *					  < 0  error
     *							   
     */			
	public int felicaDtu(byte[] cmd, int cmdlen, byte[] rsp) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return um002.felicaDtu(cmd, cmdlen, rsp);		
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return -7;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}	
	
	/*
     * 		name	cardSlotCheck
     * 		param	index
     *		return  result
     *					 1  card in slot
     *					 0  no card in slot
     *					  < 0  error
     *							   
     */		
	public int cardSlotCheck(byte index) {
		// Um002 always reports no card.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return acr1281U.cardSlotCheck(index);
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return 0;	
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return t10.cardSlotCheck(index);
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;					
	}		
	
	/*
     * 		name	cardSlotControl
     * 		param	index
     * 				control
     * 				voltage
     * 				atr
     *		return  result
     *					 >= 0  length of atr
     *					  < 0  error
     *							   
     */		
	public int cardSlotControl(byte index, byte control, byte voltage, byte atr[]) {
		int result;
		result = -1;		
		
		// Acr1281U ignores voltage.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.cardSlotControl(index, control, atr);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (index == 0 || index == 1 || index == 4 || index == 5) {
				return result;
			}
			if (voltage != 0) {
				return result;
			}
			
			// On Um002, indexes 0, 1, 4 and 5, or a nonzero voltage, have already returned -1.
			// Other indexes are shifted down by one, so 2 becomes 1 and 3 becomes 2. The 100 ms
			// pause follows every Um002 call, whether it succeeded or not.
			index -= 1;
			result = um002.cardSlotControl(index, control, atr);
			SystemClock.sleep(100);
			
			return result;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			if (control == 0) {
				// T10 control 0 powers down, 1 cold-resets at the given voltage, and 2 hot-resets.
				// Other control values fall through to -1.
				result = t10.cardSlotPowerDown(index);
				return result;
			}
			else if (control == 1) {
				result = t10.cardSlotColdReset(index, voltage, (byte)0x00, atr);									
				return result;
			}
			else if (control == 2) {
				result = t10.cardSlotHotReset(index, atr);
				return result;
			}
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}
		
	/*
     * 		name	iso7816APDU
     * 		param	index
     * 				cmd
     * 				cmdlen
     * 				capdu
     *		return  result
     *					 >= 0  actual length of RAPDU
     *					  < 0  error
     *							   
     */		
	public int iso7816APDU(byte index, byte[] cmd, int cmdlen, byte[] capdu) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.iso7816APDU(index, cmd, cmdlen, capdu);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			if (index == 0 || index == 1 || index == 4 || index == 5) {
				return result;
			}
			// Same index rule as cardSlotControl; the shifted index is sent through iso14443AApdu.
			index -= 1;
			
			result = um002.iso14443AApdu(index, cmd, cmdlen, capdu);													
			return result;			
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.iso7816Apdu(index, cmd, cmdlen, capdu);
			return result;	
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;		
	}
	
	/*
     * 		name	magneticStripCardReadData
     * 		param	second
     * 				trackdata
     *		return  result
     *					 >= 0  success
     *					 < 0  error
     *							   
     */		
	public int magneticStripCardReadData(byte second, TrackData trackdata) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			return t10.magneticStripCardReadData(second, trackdata);
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;		
	}
	
	/*
     * 		name	sle4418_can_5528_select
     * 		param	
     *		return  result
     *					 >= 0  success
     *					 < 0  error
     *							   
     */		
	public int sle4418TO5528Select() {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			byte[] tatr = new byte[255];
			// Acr1281U first powers slot 0 (control 1) with a 255-byte ATR scratch buffer. A
			// failed power-up is returned without selecting. sle4432TO5542Select and
			// at24C01to16Select do the same.
			result = acr1281U.cardSlotControl((byte)0, (byte)1, tatr);
			if (result >= 0) {
				result = acr1281U.sle4418TO5528Select();
			}
			
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4428PowerDown();
			// On T10, select only powers the card down.
			return result;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;				
		
	}
	
	/*
     * 		name	sle4418_can_5528_ReadData
     * 		param	addr
     * 				len
     * 				data
     *		return  result
     *					 >= 0  length of data
     *					  < 0  error
     *							   
     */		
	public int sle4418TO5528ReadData(int addr, int len, byte[] data) {
		int result;
		result = -1;	
		
		// T10 passes 0x00 as the first argument for data; the protect-data variants pass 0x01.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.sle4418TO5528ReadData(addr, len, data);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4428ReadData((byte)0x00, addr, len, data);
			return result;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;					
		
	}
	
	/*
     * 		name	sle4418_can_5528_WriteData
     * 		param	addr
     * 				len
     * 				data
     *		return  result
     *					 = 0  success
     *					 > 0  error
     *							   
     */		
	public int sle4418TO5528WriteData(int addr, int len, byte[] data) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.sle4418TO5528WriteData(addr, len, data);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4428WriteData((byte)0x00, addr, len, data);
			return result;	
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;					
		
	}	


	/*
     * 		name	sle4428_can_5528_ReadErrCnt
     * 		param	
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int sle4428And5528ReadErrCnt() {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			Acr1281USLE4428and5528ErrCnt errcnt = new Acr1281USLE4428and5528ErrCnt();
			errcnt.dummy = new byte[2];
			
			result = acr1281U.sle4428And5528ReadErrCnt(errcnt);
			if (result >= 0) {
				// Acr1281U returns the error counter. T10 returns sle4428ReadKey's result, using a
				// 2-byte scratch key.
				result = errcnt.cnt;
			}
			
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			byte key[] = new byte[2];
			
			result = t10.sle4428ReadKey(key);
			return result;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;		
	}	


	/*
     * 		name	sle4418_can_5528_ReadProtectData
     * 		param	addr
     * 				len
     * 				protect
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int sle4418TO5528ReadProtectData(int addr, int len, byte[] protect) {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.sle4418TO5528ReadProtectData(addr, len, protect);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4428ReadData((byte)0x01, addr, len, protect);
			return result;	
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;				
	}	
	
	/*
     * 		name	sle4418_can_5528_WriteProtectData
     * 		param	addr
     * 				len
     * 				protect
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int sle4418TO5528WriteProtectData(int addr, int len, byte[] protect) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.sle4418TO5528WriteProtectData(addr, len, protect);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4428WriteData((byte)0x01, addr, len, protect);
			return result;	
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}	


	/*
     * 		name	sle4428_can_5528_ReadKey
     * 		param	key
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int sle4428And5528ReadKey(byte[] key) {
		int result;
		result = -1;				
		
		if (key == null) {
			return -1;
		}
		
		// key must be exactly 2 bytes. Acr1281U fills it from the 2-byte dummy field of the
		// error-counter read. Both readers return 0, not a length.
		if (key.length != 2) {
			return -1;
		}
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			Acr1281USLE4428and5528ErrCnt errcnt = new Acr1281USLE4428and5528ErrCnt();
			errcnt.dummy = new byte[2];
			
			result = acr1281U.sle4428And5528ReadErrCnt(errcnt);
			if (result < 0) {
				return result;
			}
			
			System.arraycopy(errcnt.dummy, 0, key, 0, key.length);
			
			return 0;			
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4428ReadKey(key);
			if (result < 0) {
				return result;
			}
			
			return 0;	
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;				
	}
	
	/*
     * 		name	sle4428_can_5528_WriteKey
     * 		param	key
     *		return  result
     *					 = 0  success
     *					 > 0  error
     *							   
     */		
	public int sle4428And5528WriteKey(byte[] key) {
		int result;
		result = -1;

		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.sle4418TO5528WriteData(1022, 2, key);			
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4428WriteKey(key);
			return result;	
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;					
	}	
	
	/*
     * 		name	sle4428_can_5528_Auth
     * 		param	key
     *		return  result
     *					 = 0  success
     *					 > 0  error
     *							   
     */		
	public int sle4428And5528Auth(byte[] key) {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.sle4428And5528Auth(key);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4428Auth(key);
			return result;	
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;
	}
	

	/*
     * 		name	sle4432_can_5542_Select
     * 		param	
     *		return  result
     *					 >= 0  success
     *					 < 0  error
     *							   
     */		
	public int sle4432TO5542Select() {
		int result;
		result = -1;	
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			byte[] tatr = new byte[255];
			result = acr1281U.cardSlotControl((byte)0, (byte)1, tatr);
			if (result >= 0) {
				result = acr1281U.sle4432TO5542Select();
			}
			
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4442PowerDown();
			return result;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;				
		
	}	
	
	
	/*
     * 		name	sle4432_can_5542_ReadData
     * 		param	addr0
     * 				len
     * 				data
     *		return  result
     *					 >= 0  length of data
     *					  < 0  error
     *							   
     */		
	public int sle4432TO5542ReadData(byte addr0, byte len, byte[] data) {
		int result;
		result = -1;	
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.sle4432TO5542ReadData(addr0, len, data);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4442ReadPrimaryData(addr0, len, data);
			return result;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;					
		
	}
	
	/*
     * 		name	sle4432_can_5542_WriteData
     * 		param	addr0
     * 				len
     * 				data
     *		return  result
     *					 = 0  success
     *					 > 0  error
     *							   
     */		
	public int sle4432TO5542WriteData(byte addr0, byte len, byte[] data) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.sle4432TO5542WriteData(addr0, len, data);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4442WritePrimaryData(addr0, len, data);
			return result;	
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;					
		
	}	

	
	/*
     * 		name	sle4442_can_5542_ReadErrCnt
     * 		param	
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int sle4442And5542ReadErrCnt() {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			Acr1281USLE4442and5542ErrCnt errcnt = new Acr1281USLE4442and5542ErrCnt();
			// T10 returns sle4442ReadKey's result, using a 3-byte scratch key.
			errcnt.dummy = new byte[3];
			
			result = acr1281U.sle4442And5542ReadErrCnt(errcnt);		
			if (result >= 0) {
				result = errcnt.cnt;
			}
			
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			byte key[] = new byte[3];
			
			result = t10.sle4442ReadKey(key);
			return result;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;		
	}	
	
	
	/*
     * 		name	sle4432_can_5542_ReadProtectData
     * 		param	addr0
     * 				len
     * 				protect
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int sle4432TO5542ReadProtectData(byte addr0, byte len, byte[] protect) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.sle4432TO5542ReadProtectData(addr0, len, protect);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4442ReadProtectData(addr0, len, protect);
			return result;	
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;				
	}	
	
	/*
     * 		name	sle4432_can_5542_WriteProtectData
     * 		param	addr
     * 				len
     * 				protect
     *		return  result
     *					 = 0  success
     *					 > 0  error
     *							   
     */		
	public int sle4432TO5542WriteProtectData(byte addr, byte len, byte[] protect) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.sle4432TO5542WriteProtectData(addr, len, protect);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4442WriteProtectData(addr, len, protect);
			return result;	
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;			
	}	
	
	/*
     * 		name	sle4442_can_5542_ReadKey
     * 		param	key
     *		return  result
     *					 = 0  success
     *					 < 0  error
     *							   
     */		
	public int sle4442And5542ReadKey(byte[] key) {
		int result;
		result = -1;
		
		if (key == null) {
			return -1;
		}
		
		// key must be exactly 3 bytes. Acr1281U copies the 3-byte dummy field, and both readers
		// return 0 on success.
		if (key.length != 3) {
			return -1;
		}
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			Acr1281USLE4442and5542ErrCnt errcnt = new Acr1281USLE4442and5542ErrCnt();
			errcnt.dummy = new byte[3];
			
			result = acr1281U.sle4442And5542ReadErrCnt(errcnt);
			if (result < 0) {
				return result;
			}
			
			System.arraycopy(errcnt.dummy, 0, key, 0, key.length);
			
			return 0;			
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4442ReadKey(key);
			if (result < 0) {
				return result;
			}
			
			return 0;	
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;				
	}	
	
	/*
     * 		name	sle4442_can_5542_WriteKey
     * 		param	key
     *		return  result
     *					 = 0  success
     *					 > 0  error
     *							   
     */		
	public int sle4442And5542WriteKey(byte[] key) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.sle4442And5542WriteKey(key);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4442WriteKey(key);
			return result;	
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;					
	}	
	
	
	/*
     * 		name	sle4442_can_5542_Auth
     * 		param	key
     *		return  result
     *					 = 0  success
     *					 > 0  error
     *							   
     */		
	public int sle4442And5542Auth(byte[] key) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.sle4442And5542Auth(key);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.sle4442Auth(key);
			return result;	
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;				
	}

	/*
     * 		name	at24c01to16_Select
     * 		param	
     *		return  result
     *					 >= 0  success
     *					 < 0  error
     *							   
     */		
	public int at24C01to16Select() {
		int result;
		result = -1;	
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			byte[] tatr = new byte[255];
			result = acr1281U.cardSlotControl((byte)0, (byte)1, tatr);
			if (result >= 0) {
				result = acr1281U.at24C01to16Select();
			}
			
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
	   		/* T10 */		 
			result = t10.at24CXXPowerDown();
			return result;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1; 			
	}
	
	/*
     * 		name	at24c01to16_ReadData
     * 		param	addr0
     * 				len
     * 				data
     *		return  result
     *					 >= 0  length of data
     *					  < 0  error
     *							   
     */		
	public int at24C01to16ReadData(int addr0, int len, byte[] data) {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.at24C01to16ReadData(addr0, len, data);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at24C01to16ReadData(addr0, len, data);
			return result;			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;  			
	}	
	
	/*
     * 		name	at24c01to16_WriteData
     * 		param	addr0
     * 				len
     * 				data
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int at24C01to16WriteData(int addr0, int len, byte[] data) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.at24C01to16WriteData(addr0, len, data);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at24C01to16WriteData(addr0, len, data);
			return result;			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1; 			
	}		
	
	/*
     * 		name	at24c32to1024_Select
     * 		param	
     *		return  result
     *					 >= 0  success
     *					 < 0  error
     *							   
     */		
	public int at24C32to1024Select() {
		int result;
		result = -1;
		
		// Unlike at24C01to16Select, slot 0 is not powered first. T10 serves this family with its
		// at24C64 calls.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.at24C32to1024Select();
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
	   		/* T10 */		 
			result = t10.at24CXXPowerDown();
			return result;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1; 		
	}
	
	/*
     * 		name	at24c32to1024_ReadData
     * 		param	addr0
     * 				len
     * 				data
     *		return  result
     *					 >= 0  length of data
     *					  < 0  error
     *							   
     */		
	public int at24C32to1024ReadData(int addr0, int len, byte[] data) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.at24C32to1024ReadData(addr0, len, data);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at24C64ReadData(addr0, len, data);
			return result;			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1; 			
	}		
	
	/*
     * 		name	at24c32to1024_WriteData
     * 		param	addr0
     * 				len
     * 				data
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int at24C32to1024WriteData(int addr0, int len, byte[] data) {
		int result;
		result = -1;		
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			result = acr1281U.at24C32to1024WriteData(addr0, len, data);
			return result;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at24C64WriteData(addr0, len, data);
			return result;			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1; 			
	}

	
	/*
     * 		name	at88sc102_Select
     * 		param	
     *		return  result
     *					 >= 0  success
     *					 < 0  error
     *							   
     */		
	public int at88SC102Select() {
		int result;
		result = -1;
		
		// at88SC102, at88SC1604 and at45DB are served only by T10; the other readers return -7.
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at88SC102PowerDown();
			return result;			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1; 			
	}
	
	/*
     * 		name	at88sc102_ReadData
     * 		param	addr0
     * 				len
     * 				data
     *		return  result
     *					 >= 0  length of data
     *					  < 0  error
     *							   
     */		
	public int at88SC102ReadData(byte addr0, byte len, byte[] data) {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at88SC102ReadData(addr0, len, data);
			return result;				
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1; 			
	}	
	
	/*
     * 		name	at88sc102_WriteData
     * 		param	addr0
     * 				len
     * 				data
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int at88SC102WriteData(byte addr0, byte len, byte[] data) {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at88SC102WriteData(addr0, len, data);
			return result;			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1; 			
	}		

	
	/*
     * 		name	at88sc102_Auth
     * 		param	page
     * 				auth_pin
     * 				data
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int at88SC102Auth(byte page, byte auth_pin, byte[] data) {
		int result;
		result = -1;

		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at88SC102Auth(page, auth_pin, data);
			return result;				
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1; 				
	}
	
	/*
     * 		name	at88sc102_Fuse
     * 		param	fusemode
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int at88SC102Fuse(byte fusemode) {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at88SC102Fuse(fusemode);
			return result;				
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;     						
	}
	
	/*
     * 		name	at88sc1604_Select
     * 		param	
     *		return  result
     *					 >= 0  success
     *					 < 0  error
     *							   
     */		
	public int at88SC1604Select() {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at88SC1604PowerDown();
			return result;			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1; 		
	}		
	
	/*
     * 		name	at88sc1604_ReadData
     * 		param	addr0
     * 				len
     * 				data
     *		return  result
     *					 >= 0  length of data
     *					  < 0  error
     *							   
     */		
	public int at88SC1604ReadData(int addr0, int len, byte[] data) {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at88SC1604ReadData(addr0, len, data);
			return result;			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;  			
	}
	
	/*
     * 		name	at88sc1604_WriteData
     * 		param	addr0
     * 				len
     * 				data
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int at88SC1604WriteData(int addr0, int len, byte[] data) {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at88SC1604WriteData(addr0, len, data);
			return result;			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;  			
	}
	
	/*
     * 		name	at88sc1604_Auth
     * 		param	password
     * 				attempts
     * 				data
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int at88SC1604Auth(int password, int attempts, byte[] data) {
		int result;
		result = -1;

		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at88SC1604Auth(password, attempts, data);
			return result;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1; 					
	}
	
	
	/*
     * 		name	at88sc1604_Fuse
     * 		param	
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int at88SC1604Fuse() {
		int result;
		result = -1;

		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at88SC1604Fuse();
			return result;
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1; 						
	}
	

	/*
     * 		name	at45db_Select
     * 		param	
     *		return  result
     *					 >= 0  success
     *					 < 0  error
     *							   
     */		
	public int at45DBSelect() {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at45DBPowerDown();
			return result;			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1; 			
	}
	
	/*
     * 		name	at45db_ReadData
     * 		param	addr0
     * 				len
     * 				data
     *		return  result
     *					 >= 0  length of data
     *					  < 0  error
     *							   
     */		
	public int at45DBReadData(int addr0, int len, byte[] data) {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at45DBReadData(addr0, len, data);
			return result;			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;      			
	}
	
	/*
     * 		name	at45db_WriteData
     * 		param	addr0
     *				len
     * 				data
     *		return  result
     *					 >= 0  success
     *					  < 0  error
     *							   
     */		
	public int at45DBWriteData(int addr0, int len, byte[]  data) {
		int result;
		result = -1;
		
		if (SunmiReaderMode == 1) {
			/* ACR1281U */
			return -7;
		}
		else if (SunmiReaderMode == 2) {
			/* UM002 */
			return -7;
		}
		else if (SunmiReaderMode == 3) {
			/* T10 */
			result = t10.at45DBWriteData(addr0, len, data);
			return result;			
		}
		else if (SunmiReaderMode == 4) {
			
		}
		
		return -1;      			
	}	
}
