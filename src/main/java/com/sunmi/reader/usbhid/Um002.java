/*
 * Drives a card reader over a USB HID link through one shared HidReader, turning each public call
 * into a request frame and checking the reply. Command methods pack their arguments into a payload
 * buffer, and exchangeDirect puts a 6-byte header in front of it: two 16-bit little-endian
 * addresses, the command byte and a zero. exchange then hands the frame to the reader. Each reply
 * lands in a 253-byte buffer and is validated in order: addresses swapped relative to the request,
 * 0x1F in byte 4, the command echoed in byte 5 and zero in byte 6, then a status byte and a
 * payload shape specific to the command. The reader handle and both address fields are static, so
 * open must succeed before any command, and a setConfig or getConfig result changes the address
 * used by later frames on all instances.
 */
package com.sunmi.reader.usbhid;

import android.content.Context;

/**
 * Public commands share one return convention: -1 for rejected arguments, or a frame the exchange
 * layer would not send; -2 for a reply shorter than 7 bytes; -3 for a header mismatch; -4 for a
 * nonzero status byte, or an empty payload in iso14443ACheckCard; -5 for a payload of the wrong
 * size or content. Any other negative value from the reader is passed through. Otherwise the
 * result is 0, or the number of payload bytes copied out.
 */
public class Um002 {
	
	/**
	 * Largest request frame, header included. The payload buffers are MAX_SEND - 6 = 247 bytes, so
	 * a full payload plus the 6-byte header exactly fills it.
	 */
	static private final int MAX_SEND = 253;
	/**
	 * Size of the reply buffer each command allocates, also passed to the reader as the receive
	 * capacity, so reply offsets used below stay under 253.
	 */
	static private final int MAX_RECEIVE = 253;
	
	/**
	 * One reader shared by all instances, null until open succeeds and again after close. Commands
	 * reach it through exchange, so open must have succeeded before any command is sent.
	 */
	static private HidReader mReader = null;
	
	/**
	 * Written to bytes 0-1 of each request and expected back in bytes 2-3 of each reply. Nothing
	 * in this class assigns it.
	 */
	static private char DADDR = 0;
	/**
	 * Written to bytes 2-3 of each request and expected in bytes 0-1 of each reply. Starts at 1
	 * and is replaced by the reader address after a successful setConfig or a valid getConfig
	 * reply, so later frames and reply checks use that address.
	 */
	static private char SADDR = 1;
	
	/**
	 * Returns -1 without touching the reader if one is already open; a leftover reader that is no
	 * longer open is closed and replaced. The new reader is built with fixed constructor
	 * arguments. If its open fails, it is closed and dropped so mReader is null again, and -2 is
	 * returned. 0 means commands can be sent.
	 */
	public int open(Context context) {
		if (mReader != null) {
			if (mReader.isOpened()) return -1;
			else {
				mReader.close();
				mReader = null;
			}
		}
	    mReader = new HidReader(0x0505, 0x5050, (byte)0x7E, (byte)0x55, (byte)0xFF);
	    if (mReader.open(context) < 0) {
	    	mReader.close();
	    	mReader = null;
	    	return -2;
	    }
		return 0;
	}
	
	/**
	 * Calls close on mReader directly, so it needs a prior successful open. Afterwards mReader is
	 * null and open can create a fresh reader. SADDR is not reset, so an address learned from the
	 * reader carries into the next session.
	 */
	public void close() {
		mReader.close();
		mReader = null;
	}
	
	/**
	 * Dereferences mReader, so it answers only between a successful open and close.
	 */
	public boolean isOpen() {
		return mReader.isOpened();
	}
	
	/**
	 * Sends command 0x04 with no payload and succeeds once the 7-byte header checks pass; no
	 * status byte or payload is read.
	 */
	public int reset() {
		byte[] receive = new byte[MAX_RECEIVE];
		// Null data with lc 0 makes exchangeDirect send only the 6-byte header.
		int i = exchangeDirect(DADDR, SADDR, (byte)0x04, (byte)0, null, receive);
		
		if (i >= 0) {
			if (i < 7) {
				return -2;
			} else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) {
				return -3;
			} else if ((receive[2] & 0xFF) + (receive[3] & 0xFF) * 256 != DADDR) {
				return -3;
			} else if (receive[4] != (byte)0x1F) {
				return -3;
			} else if (receive[5] != (byte)0x04) {
				return -3;
			} else if (receive[6] != (byte)0) {
				return -3;
			} else {
				return 0;
			}
		} else {
			return i;
		}
	}
	
	/**
	 * Returns -1 before anything is sent if any enumerated field is outside its allowed set;
	 * readerAddr and afi are not range-checked.
	 */
	public int setConfig(Um002Config config) {
		
		if (config == null) return -1;
		if (!(config.workMode == 0 || config.workMode == 1 || config.workMode == 2 || config.workMode == 16 || config.workMode == 32 || config.workMode == 48)) return -1;
		if (!(config.cmdMode == 0 || config.cmdMode == 1)) return -1;
		if (!(config.afiCtrl == 0 || config.afiCtrl == 1)) return -1;
		if (!(config.uidSendMode == 0 || config.uidSendMode == 1)) return -1;
		if (!(config.tagStatus == 0 || config.tagStatus == 1)) return -1;
		if (!(config.baudrate == 0x05 || config.baudrate == 0x07 || config.baudrate == 0x0B)) return -1;
		if (!(config.beepStatus == 0 || config.beepStatus == 1)) return -1;
		
		int i;
		byte[] receive = new byte[MAX_RECEIVE];
		byte[] data = new byte[MAX_SEND - 6];
		byte index = 0;
		
		data[index++] = config.workMode;
		// The reader address goes out low byte first, so 0x0102 becomes 0x02 then 0x01.
		data[index++] = (byte)(config.readerAddr % 256);
		data[index++] = (byte)((config.readerAddr / 256) % 256);
		// Packs four 1-bit flags into bits 7 to 4 and the baudrate code into the low nibble.
		// Example: cmdMode 1, afiCtrl 0, uidSendMode 1, tagStatus 0 and baudrate 0x07 give 0x80 |
		// 0x20 | 0x07 = 0xA7.
		data[index++] = (byte)((config.cmdMode << 7) | (config.afiCtrl << 6) | (config.uidSendMode << 5) | (config.tagStatus << 4) | config.baudrate);
		data[index++] = config.beepStatus;
		data[index++] = config.afi;
		
		// index is 6 here, the payload length, and the reply's status is read from byte 7.
		i = exchangeDirect(DADDR, SADDR, (byte)0xF4, index, data, receive);
		if (i >= 0) {
			if (i < 7) return -2;
			else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
			else if (receive[2] + receive[3] * 256 != DADDR) return -3;
			else if (receive[4] != (byte)0x1F) return -3;
			else if (receive[5] != (byte)0xF4) return -3;
			else if (receive[6] != (byte)0) return -3;
			else if (receive[7] != 0) return -4;
			else {
				// SADDR follows the new address only after the reader accepts the config, so the
				// next frame is addressed to that address and its reply is checked against it.
				SADDR = config.readerAddr;
				return 0;
			}
		} else {
			return i;
		}
	}
	
	/**
	 * Sends command 0xF5 with a single zero byte and decodes reply bytes 7 to 12 in the same
	 * layout setConfig sends.
	 */
	public int getConfig(Um002Config config) {
		
		if (config == null) return -1;
		
		int i;
		byte[] receive = new byte[MAX_RECEIVE];
		byte[] data = new byte[MAX_SEND - 6];
		data[0] = 0;
		
		// Length 1 tells exchangeDirect to send just data[0].
		i = exchangeDirect(DADDR, SADDR, (byte)0xF5, (byte)1, data, receive);
		if (i >= 0) {
			if (i < 7) return -2;
			else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
			else if (receive[2] + receive[3] * 256 != DADDR) return -3;
			else if (receive[4] != (byte)0x1F) return -3;
			else if (receive[5] != (byte)0xF5) return -3;
			else if (receive[6] != (byte)0) return -3;
			else {
				// The fields are written into config before they are validated. A -5 result leaves
				// config holding the decoded out-of-range values while SADDR stays unchanged.
				config.workMode = receive[7];
				// Reassembles the little-endian address with unsigned bytes, so bytes of 0x80 and
				// above do not go negative. Example: 0x02, 0x01 gives 2 + 1 * 256 = 258.
				config.readerAddr = (char)((receive[8] & 0xFF) + (receive[9] & 0xFF) * 256);
				// Unpacks the flag byte built by setConfig. Example: 0xA7 gives cmdMode 1, afiCtrl
				// 0, uidSendMode 1, tagStatus 0 and baudrate 0x07.
				config.cmdMode = (byte)((receive[10] & 0x80) >> 7);
				config.afiCtrl = (byte)((receive[10] & 0x40) >> 6);
				config.uidSendMode = (byte)((receive[10] & 0x20) >> 5);
				config.tagStatus = (byte)((receive[10] & 0x10) >> 4);
				config.baudrate = (byte)(receive[10] & 0x0F);
				config.beepStatus = receive[11];
				config.afi = receive[12];
				
				if (!(config.workMode == 0 || config.workMode == 1 || config.workMode == 2 || config.workMode == 16 || config.workMode == 32 || config.workMode == 48)) return -5;
				if (!(config.cmdMode == 0 || config.cmdMode == 1)) return -5;
				if (!(config.afiCtrl == 0 || config.afiCtrl == 1)) return -5;
				if (!(config.uidSendMode == 0 || config.uidSendMode == 1)) return -5;
				if (!(config.tagStatus == 0 || config.tagStatus == 1)) return -5;
				if (!(config.baudrate == 0x05 || config.baudrate == 0x07 || config.baudrate == 0x0B)) return -5;
				if (!(config.beepStatus == 0 || config.beepStatus == 1)) return -5;

				// Adopts the address the reader reports, so later frames are addressed to it and
				// replies are checked against it.
				SADDR = config.readerAddr;
				
				return 0;
			}
		} else {
			return i;
		}
	}
	
	/**
	 * Accepts only states 0, 1 or 2 and sends the state with a zero second byte as command 0xF0.
	 * Success requires status byte 7 to be zero.
	 */
	public int ctrlRf(byte state) {
		
		if (state == 0 || state == 1 || state == 2) {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = state;
			data[index++] = 0;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0xF0, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0xF0) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		} else {
			return -1;
		}
	}
	
	/**
	 * Same exchange as ctrlRf with command 0xF1, accepting only mode 0 or 1.
	 */
	public int trigger(byte mode) {
		
		if (mode == 0 || mode == 1) {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = mode;
			data[index++] = 0;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0xF1, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0xF1) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		} else {
			return -1;
		}
	}
	
	/**
	 * Each of the three target arrays must hold at least 50 bytes; a null or short argument falls
	 * through the empty branches to the final -1. The status byte is the second-to-last received
	 * byte, and i - 7 must equal 52.
	 */
	public int getVersion(Um002Version version) {
		if (version == null) ;
		else if (version.hv.length < 50) ;
		else if (version.sv.length < 50) ;
		else if (version.type.length < 50) ;
		else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			
			i = exchangeDirect(DADDR, SADDR, (byte)0xF7, (byte)0, null, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0xF7) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else if (i - 7 != 52) return -5;
				else {
					// Splits the text after offset 7 into type, sv and hv, each ended by a space
					// or a zero byte. Example: bytes 'X','1',' ','2',' ','3',0 give type "X1"
					// (length 2), sv "2" and hv "3".
					int j = 0;
					while (true) {
						if (receive[7 + j] == 32 || receive[7 + j] == 0) break;
						else j++;
					}
					// Field lengths are stored as bytes, and each arraycopy uses that stored
					// length as its count.
					version.typelen = (byte)(j % 256);
					System.arraycopy(receive, 7, version.type, 0, version.typelen);
					
					// Steps over the separator that ended the previous field; the k++ before hv
					// does the same.
					j++;
					int k = 0;
					while (true) {
						if (receive[7 + j + k] == 32 || receive[7 + j + k] == 0) break;
						else k++;
					}
					version.svlen = (byte)(k % 256);
					System.arraycopy(receive, 7 + j, version.sv, 0, version.svlen);
					
					k++;
					int l = 0;
					while (true) {
						if (receive[7 + j + k + l] == 32 || receive[7 + j + k + l] == 0) break;
						else l++;
					}
					version.hvlen = (byte)(l % 256);
					System.arraycopy(receive, 7 + j + k, version.hv, 0, version.hvlen);
					
					return 0;
				}
			} else {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Proceeds only when uids is non-null and exactly 8 bytes long. The one-byte payload is 1 when
	 * afi is true, else 0, sent as command 0x11.
	 */
	public int iso15693GetUid(boolean afi, byte[] uids) {
		
		if (!(uids == null || uids.length != 8)) {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			if (afi) {
				data[index++] = 1;
			} else {
				data[index++] = 0;
			}
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x11, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x11) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else if ((i - 7 - 2) % 9 != 0) return -5;
				else if ((i - 7 - 2) / 9 > 25) return -5;
				else {
					// The payload between offset 7 and the status byte must be whole 9-byte
					// records, at most 25, and only its first 8 bytes are copied. Example: 27
					// bytes received leave 27 - 9 = 18, two records, and uids gets receive[7..14].
					// An empty payload passes both checks too, and the copy then takes buffer
					// bytes beyond the received length.
					System.arraycopy(receive, 7, uids, 0, uids.length);
					return 0;
				}
			} else {
				return i;
			}
		} else {
			return -1;
		}
	}
	
	/**
	 * Needs an 8-byte UID and a 4-byte data_block. The 10-byte payload is the UID, the block
	 * number and a count of 1, sent as command 0x22.
	 */
	public int iso15693ReadBlock(byte[] uids, byte blocks, byte[] data_block) {
		
		if (uids == null) {
			return -1;
		} else if (uids.length != 8) {
			return -1;
		} else if (data_block == null) {
			return -1;
		} else if (data_block.length != 4) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			// Adding the UID length to a zero index places the block number right after the UID,
			// at offset 8.
			index += (byte)(uids.length % 256);
			System.arraycopy(uids, 0, data, 0, index);
			data[index++] = blocks;
			data[index++] = 1;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x22, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x22) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else if ((i - 7 - 2) % 4 != 0) return -5;
				else if ((i - 7 - 2) / 4 > 32) return -5;
				else {
					// The reply must hold whole 4-byte blocks, at most 32, and only the first
					// block is copied out. Example: 13 bytes received leave 4 payload bytes, one
					// block.
					System.arraycopy(receive, 7, data_block, 0, data_block.length);
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Sends the UID, the block number, a count of 1 and the 4 data bytes, 14 bytes in all, as
	 * command 0x23. Success needs status byte 7 to be zero, and no data is read back.
	 */
	public int iso15693WriteBlock(byte[] uids, byte blocks, byte[] data_block) {
		
		if (uids == null) {
			return -1;
		} else if (uids.length != 8) {
			return -1;
		} else if (data_block == null) {
			return -1;
		} else if (data_block.length != 4) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			index += (byte)(uids.length % 256);
			System.arraycopy(uids, 0, data, 0, index);
			data[index++] = blocks;
			data[index++] = 1;
			
			System.arraycopy(data_block, 0, data, index, data_block.length);
			index += data_block.length;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x23, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x23) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Sends the UID and block number, 9 bytes, as command 0x2C; the status byte at offset 7
	 * decides the result.
	 */
	public int iso15693LockBlock(byte[] uids, byte blocks) {
		
		if (uids == null) {
			return -1;
		} else if (uids.length != 8) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			index += (byte)(uids.length % 256);
			System.arraycopy(uids, 0, data, 0, index);
			data[index++] = blocks;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x2C, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x2C) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Sends the UID followed by the new value, 9 bytes, as command 0x24.
	 */
	public int iso15693WriteAfi(byte[] uids, byte xafi) {
		
		if (uids == null) {
			return -1;
		} else if (uids.length != 8) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			index += (byte)(uids.length % 256);
			System.arraycopy(uids, 0, data, 0, index);
			data[index++] = xafi;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x24, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x24) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Sends only the 8-byte UID as command 0x25.
	 */
	public int iso15693LockAfi(byte[] uids) {
		
		if (uids == null) {
			return -1;
		} else if (uids.length != 8) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			index += (byte)(uids.length % 256);
			System.arraycopy(uids, 0, data, 0, index);
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x25, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x25) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Same 9-byte layout as iso15693WriteAfi, with command 0x26.
	 */
	public int iso15693WriteDsfid(byte[] uids, byte dsfid) {
		
		if (uids == null) {
			return -1;
		} else if (uids.length != 8) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			index += (byte)(uids.length % 256);
			System.arraycopy(uids, 0, data, 0, index);
			data[index++] = dsfid;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x26, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x26) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * UID-only request like iso15693LockAfi, with command 0x27.
	 */
	public int iso15693LockDsfid(byte[] uids) {
		
		if (uids == null) {
			return -1;
		} else if (uids.length != 8) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			index += (byte)(uids.length % 256);
			System.arraycopy(uids, 0, data, 0, index);
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x27, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x27) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Sends the UID as command 0x28 and, when status byte 7 is zero, fills info from fixed reply
	 * offsets.
	 */
	public int iso15693ReadTagInfo(byte[] uids, ISO15693Info info) {
		
		if (uids == null) {
			return -1;
		} else if (uids.length != 8) {
			return -1;
		} else if (info == null) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			index += (byte)(uids.length % 256);
			System.arraycopy(uids, 0, data, 0, index);
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x28, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x28) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					// Takes one byte each from offsets 9 to 14 and leaves byte 8 unread. The reply
					// length is not checked beyond the 7-byte minimum.
					info.infoFlag = receive[9];
					info.dsfid = receive[10];
					info.afi = receive[11];
					info.blockNum = receive[12];
					info.blockSize = receive[13];
					info.ic = receive[14];
					
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Passes raw bytes through command 0x2F and returns how many reply payload bytes were copied
	 * into rcvData, which must hold at least 1024 bytes.
	 */
	public int iso15693Dtu(byte[] sdata, int lens, byte[] rcvData) {
		
		if (sdata == null) {
			return -1;
		} else if (sdata.length < lens) {
			return -1;
		} else if (rcvData == null) {
			return -1;
		} else if (rcvData.length < 1024) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			// Reserves room for the length byte and three trailing bytes in the 247-byte buffer,
			// so lens may be at most 243.
			if (data.length - 4 < lens) {
				return -1;
			}
			int index = 0;
			
			// The first byte carries lens; with lens at most 243, the modulo never changes it.
			data[index++] = (byte)(lens % 256);
			System.arraycopy(sdata, 0, data, index, lens);
			index += lens;
			
			// Three fixed trailing bytes follow the data, so index ends at lens + 4.
			data[index++] = 32;
			data[index++] = (byte)(0xA1);
			data[index++] = (byte)0xFF;
			
			// index is an int of up to 247 here; the cast to byte is undone by the unsigned
			// masking in exchangeDirect. Example: lens 243 gives index 247, sent as (byte)-9 and
			// read back as 247, and 247 + 6 = 253 exactly fills the frame.
			i = exchangeDirect(DADDR, SADDR, (byte)0x2F, (byte)index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x2F) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else {
					// The payload runs from offset 7 up to the status byte at i - 2. Example: 20
					// bytes received yield 20 - 9 = 11 data bytes.
					System.arraycopy(receive, 7, rcvData, 0, i - 7 - 2);
					return i - 7 - 2;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Needs a 10-byte uids and a 2-byte typea. Sends the afi flag as one byte with command 0x16
	 * and returns the UID length taken from the first record.
	 */
	public int iso14443ACheckCard(boolean afi, byte[] uids, byte[] typea) {
		
		if (uids == null) {
			return -1;
		} else if (uids.length != 10) {
			return -1;
		} else if (typea == null) {
			return -1;
		} else if (typea.length != 2) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			if (afi) {
				data[index++] = 1;
			} else {
				data[index++] = 0;
			}
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x16, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x16) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (i - 7 - 2 == 0) return -4;
				else if ((i - 7 - 2) % 14 != 0) return -5;
				else if ((i - 7 - 2) / 14 > 15) return -5;
				else {
					// An empty payload has already returned -4; otherwise the payload must be
					// whole 14-byte records, at most 15. The first record starts with 2 bytes for
					// typea, then a UID length byte, then the UID.
					System.arraycopy(receive, 7, typea, 0, 2);
					int uidlen = receive[9];
					// The length byte is signed, so values of 0x80 and above come out negative and
					// are rejected along with anything over 10. Example: receive[9] = 4 copies
					// receive[10..13] and returns 4.
					if (uidlen < 0 || uidlen > uids.length) return -5;
					System.arraycopy(receive, 10, uids, 0, uidlen);
					
					return uidlen;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * The key must be 6 bytes, data_block 16 bytes, and keytype 0x00, 0x60 or 0x61. The 9-byte
	 * payload is keytype, key, block number and a count of 1, sent as command 0x70.
	 */
	public int iso14443AM1ReadBlock(byte keytype, byte blocks, byte[] key, byte[] data_block) {
		
		if (key == null) {
			return -1;
		} else if (key.length != 6) {
			return -1;
		} else if (data_block == null) {
			return -1;
		} else if (data_block.length != 16) {
			return -1;
		} else if (!(keytype == (byte)0x00 || keytype == (byte)0x60 || keytype == (byte)0x61)) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = keytype;
			System.arraycopy(key, 0, data, index, key.length);
			index += (byte)key.length;
			data[index++] = blocks;
			data[index++] = 1;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x70, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x70) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else if (i - 7 - 2 != 16) return -5;
				else {
					// Reached only with exactly 16 payload bytes, that is 25 bytes received.
					System.arraycopy(receive, 7, data_block, 0, data_block.length);
					
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Same checks and leading bytes as iso14443AM1ReadBlock, with the 16 data bytes appended for a
	 * 25-byte payload and command 0x71. Only status byte 7 is checked in the reply.
	 */
	public int iso14443AM1WriteBlock(byte keytype, byte blocks, byte[] key, byte[] data_block) {
		
		if (key == null) {
			return -1;
		} else if (key.length != 6) {
			return -1;
		} else if (data_block == null) {
			return -1;
		} else if (data_block.length != 16) {
			return -1;
		} else if (!(keytype == (byte)0x00 || keytype == (byte)0x60 || keytype == (byte)0x61)) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = keytype;
			System.arraycopy(key, 0, data, index, key.length);
			index += (byte)key.length;
			data[index++] = blocks;
			data[index++] = 1;
			
			System.arraycopy(data_block, 0, data, index, data_block.length);
			index += data_block.length;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x71, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x71) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Sends keytype, key and block number, 8 bytes, as command 0x72. The reply payload must be
	 * exactly 5 bytes, and its first 4 form the value.
	 */
	public int iso14443AM1ReadValue(byte keytype, byte blocks, byte[] key, M1ReadValue m1value) {
		
		if (key == null) {
			return -1;
		} else if (key.length != 6) {
			return -1;
		} else if (m1value == null) {
			return -1;
		} else if (!(keytype == (byte)0x00 || keytype == (byte)0x60 || keytype == (byte)0x61)) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = keytype;
			System.arraycopy(key, 0, data, index, key.length);
			index += (byte)key.length;
			data[index++] = blocks;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x72, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x72) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else if (i - 7 - 2 != 5) return -5;
				else {
					// Rebuilds the value little-endian from offsets 7 to 10. Example: E8 03 00 00
					// gives 1000. A top byte of 0x80 or more makes the int arithmetic wrap, which
					// yields the two's-complement negative value.
					m1value.value  = ((receive[10] & 0xFF) * (256 * 256 * 256));
					m1value.value += ((receive[9] & 0xFF) * (256 * 256));
					m1value.value += ((receive[8] & 0xFF) * (256));
					m1value.value += (receive[7] & 0xFF);
					
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Sends keytype, key, block, the 4-byte value and the block number again, 13 bytes, as command
	 * 0x73.
	 */
	public int iso14443AM1WriteValue(byte keytype, byte blocks, byte[] key, int value) {
		
		if (key == null) {
			return -1;
		} else if (key.length != 6) {
			return -1;
		} else if (!(keytype == (byte)0x00 || keytype == (byte)0x60 || keytype == (byte)0x61)) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = keytype;
			System.arraycopy(key, 0, data, index, key.length);
			index += (byte)key.length;
			data[index++] = blocks;
			// Split low byte first by shifting. Example: 1000 = 0x3E8 gives 0xE8, 0x03, 0x00,
			// 0x00.
			data[index++] = (byte)value;
			data[index++] = (byte)(value >> 8);
			data[index++] = (byte)(value >> 16);
			data[index++] = (byte)(value >> 24);
			// The block number is sent a second time after the value.
			data[index++] = blocks;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x73, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x73) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * mode must be 0xC0, 0xC1 or 0xC2. Sends keytype, key, source block, the value low byte first,
	 * mode and destination block, 14 bytes, as command 0x74; only status byte 7 is read back.
	 */
	public int iso14443AM1OpValue(byte keytype, byte blocksrc, byte[] key, int value, byte mode, byte blockdst) {
		
		if (key == null) {
			return -1;
		} else if (key.length != 6) {
			return -1;
		} else if (!(keytype == (byte)0x00 || keytype == (byte)0x60 || keytype == (byte)0x61)) {
			return -1;
		} else if (!(mode == (byte)0xC0 || mode == (byte)0xC1 || mode == (byte)0xC2)) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = keytype;
			System.arraycopy(key, 0, data, index, key.length);
			index += (byte)key.length;
			data[index++] = blocksrc;
			data[index++] = (byte)value;
			data[index++] = (byte)(value >> 8);
			data[index++] = (byte)(value >> 16);
			data[index++] = (byte)(value >> 24);
			data[index++] = mode;
			data[index++] = blockdst;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x74, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x74) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Sends a zero byte, the block number and a count of 1 as command 0x75. The reply must be
	 * whole 4-byte groups, at most 52, and only the first 4 bytes are copied.
	 */
	public int iso14443AM0ReadBlock(byte blocks, byte[] data_block) {
		
		if (data_block == null) {
			return -1;
		} else if (data_block.length != 4) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = 0;
			data[index++] = blocks;
			data[index++] = 1;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x75, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x75) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else if ((i - 7 - 2) % 4 != 0) return -5;
				else if ((i - 7 - 2) / 4 > 52) return -5;
				else {
					System.arraycopy(receive, 7, data_block, 0, data_block.length);
					
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Same 3-byte prefix as iso14443AM0ReadBlock plus 4 data bytes, 7 bytes in all, sent as
	 * command 0x76.
	 */
	public int iso14443AM0WriteBlock(byte blocks, byte[] data_block) {
		
		if (data_block == null) {
			return -1;
		} else if (data_block.length != 4) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = 0;
			data[index++] = blocks;
			data[index++] = 1;
			
			System.arraycopy(data_block, 0, data, index, data_block.length);
			index += (byte)data_block.length;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x76, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x76) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Command 0x77 carries no payload. ats must hold at least 255 bytes; it receives the reply
	 * payload, and the payload length is returned. Example: 14 bytes received copy 14 - 9 = 5.
	 */
	public int iso14443ARats(byte[] ats) {
		
		if (ats == null) {
			return -1;
		} else if (ats.length < 255) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x77, (byte)0, null, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x77) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else {
					System.arraycopy(receive, 7, ats, 0, i - 7 - 2);
					return i - 7 - 2;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * slot must be 1 or 2 and icc_detect 0 to 2; both are sent as a 2-byte payload with command
	 * 0x78. The reply payload is copied into atr, which must hold at least 255 bytes, and its
	 * length is returned.
	 */
	public int cardSlotControl(byte slot, byte icc_detect, byte[] atr) {
		
		if (atr == null) {
			return -1;
		} else if (atr.length < 255) {
			return -1;
		} else if (!(slot == 1 || slot == 2)) {
			return -1;
		} else if (!(icc_detect == 0 || icc_detect == 1 || icc_detect == 2)) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = slot;
			data[index++] = icc_detect;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x78, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x78) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else {
					System.arraycopy(receive, 7, atr, 0, i - 7 - 2);
					return i - 7 - 2;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Accepts slot 0, 1 or 2 and sends it ahead of lens bytes of apdu as command 0x7A. Returns the
	 * reply payload length copied into rcvApdu, which must hold at least 1024 bytes.
	 */
	public int iso14443AApdu(byte slot, byte[] apdu, int lens, byte[] rcvApdu) {
		
		if (apdu == null) {
			return -1;
		} else if (apdu.length < lens) {
			return -1;
		} else if (rcvApdu == null) {
			return -1;
		} else if (rcvApdu.length < 1024) {
			return -1;
		} else if (!(slot == 0 || slot == 1 || slot == 2)) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			// Only the slot byte is added, so lens may be up to 246.
			if (data.length - 1 < lens) {
				return -1;
			}
			int index = 0;
			
			data[index++] = slot;
			System.arraycopy(apdu, 0, data, index, lens);
			index += lens;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x7A, (byte)index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x7A) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else {
					System.arraycopy(receive, 7, rcvApdu, 0, i - 7 - 2);
					return i - 7 - 2;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * No payload, command 0x7B; succeeds when the header matches and the second-to-last received
	 * byte is zero. With only the 7-byte header received, i - 2 points at the echoed 0x7B, so that
	 * reply returns -4.
	 */
	public int iso14443AHalt() {
		
		int i;
		byte[] receive = new byte[MAX_RECEIVE];
		
		i = exchangeDirect(DADDR, SADDR, (byte)0x7B, (byte)0, null, receive);
		if (i >= 0) {
			if (i < 7) return -2;
			else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
			else if (receive[2] + receive[3] * 256 != DADDR) return -3;
			else if (receive[4] != (byte)0x1F) return -3;
			else if (receive[5] != (byte)0x7B) return -3;
			else if (receive[6] != (byte)0) return -3;
			else if (receive[i - 2] != 0) return -4;
			else {
				return 0;
			}
		} else {
			return i;
		}
	}
	
	/**
	 * Same checks as iso14443AHalt with command 0x7C.
	 */
	public int iso14443ASDsel(){
		
		int i;
		byte[] receive = new byte[MAX_RECEIVE];
		
		i = exchangeDirect(DADDR, SADDR, (byte)0x7C, (byte)0, null, receive);
		if (i >= 0) {
			if (i < 7) return -2;
			else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
			else if (receive[2] + receive[3] * 256 != DADDR) return -3;
			else if (receive[4] != (byte)0x1F) return -3;
			else if (receive[5] != (byte)0x7C) return -3;
			else if (receive[6] != (byte)0) return -3;
			else if (receive[i - 2] != 0) return -4;
			else {
				return 0;
			}
		} else {
			return i;
		}
	}
	
	/**
	 * Raw exchange through command 0x7F. Its result is one byte shorter than the other
	 * pass-through methods, because the byte just before the status byte is not copied.
	 */
	public int iso14443ADtu(byte[] sdata, int lens, byte[] retdata) {
		
		if (sdata == null) {
			return -1;
		} else if (sdata.length < lens) {
			return -1;
		} else if (retdata == null) {
			return -1;
		} else if (retdata.length < 1024) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			// Two leading and four trailing bytes leave room for lens up to 241.
			if (data.length - 6 < lens) {
				return -1;
			}
			int index = 0;
			
			data[index++] = (byte)(lens % 256);
			// The second byte is 7 only when the data is a single 0x26 or 0x52 byte, otherwise 0.
			if (lens == 1 && (sdata[0] == 0x26 || sdata[0] == 0x52)) {
				data[index++] = 7;
			} else {
				data[index++] = 0;
			}
			System.arraycopy(sdata, 0, data, index, lens);
			index += lens;
			
			// Four fixed trailing bytes, so index ends at lens + 6.
			data[index++] = 32;
			data[index++] = (byte)(0xA1);
			data[index++] = 0;
			data[index++] = 0;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x7F, (byte)index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x7F) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else {
					// Example: 20 bytes received copy 20 - 10 = 10 bytes.
					System.arraycopy(receive, 7, retdata, 0, i - 7 - 2 - 1);
					return i - 7 - 2 - 1;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Sends the 16-byte key as the entire payload with command 0x80. The result depends only on
	 * the header and the status byte at i - 2.
	 */
	public int iso14443AAuthUltralightC(byte[] key) {
		
		if (key == null) {
			return -1;
		} else if (key.length != 16) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			System.arraycopy(key, 0, data, index, key.length);
			index += (byte)key.length;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x80, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x80) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Sends the block number and a count of 1 as command 0x81. The reply must be whole 8-byte
	 * blocks, at most 26, and only the first is copied into the 8-byte data_block.
	 */
	public int iso14443ATopazReadBlock(byte blocks, byte[] data_block) {
		
		if (data_block == null) {
			return -1;
		} else if (data_block.length != 8) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = blocks;
			data[index++] = 1;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x81, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x81) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else if ((i - 7 - 2) % 8 != 0) return -5;
				else if ((i - 7 - 2) / 8 > 26) return -5;
				else {
					System.arraycopy(receive, 7, data_block, 0, data_block.length);
					
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Sends the block number, a count of 1 and 8 data bytes, 10 in all, as command 0x82.
	 */
	public int iso14443ATopazWriteBlock(byte blocks, byte[] data_block) {
		
		if (data_block == null) {
			return -1;
		} else if (data_block.length != 8) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = blocks;
			data[index++] = 1;
			
			System.arraycopy(data_block, 0, data, index, data_block.length);
			index += (byte)data_block.length;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x82, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x82) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[7] != 0) return -4;
				else {
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * All three outputs must be 4 bytes. Sends afi as the only payload byte with command 0x1A.
	 */
	public int iso14443BSelect(byte afi, byte[] pupi, byte[] appdata, byte[] protinfo) {
		
		if (pupi == null) {
			return -1;
		} else if (pupi.length != 4) {
			return -1;
		} else if (appdata == null) {
			return -1;
		} else if (appdata.length != 4) {
			return -1;
		} else if (protinfo == null) {
			return -1;
		} else if (protinfo.length != 4) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = afi;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x1A, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x1A) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else if (i - 7 - 2 != 12) return -5;
				else {
					// The 12-byte payload is split in order: pupi from offset 7, appdata from 11
					// and protinfo from 15.
					System.arraycopy(receive, 7, pupi, 0, pupi.length);
					System.arraycopy(receive, 7 + pupi.length, appdata, 0, appdata.length);
					System.arraycopy(receive, 7 + pupi.length + appdata.length, protinfo, 0, protinfo.length);
					
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Command 0xA0 with no payload. The payload must be exactly 8 bytes, all copied into uids.
	 */
	public int iso14443BGetIDCardUid(byte[] uids) {
		
		if (uids == null) {
			return -1;
		} else if (uids.length != 8) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			
			i = exchangeDirect(DADDR, SADDR, (byte)0xA0, (byte)0, null, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0xA0) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else if (i - 7 - 2 != 8) return -5;
				else {
					System.arraycopy(receive, 7, uids, 0, uids.length);
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Same framing as iso15693Dtu (length byte, data, three fixed bytes, lens at most 243) with
	 * command 0xAF.
	 */
	public int iso14443BDtu(byte[] sdata, int lens, byte[] retdata) {
		
		if (sdata == null) {
			return -1;
		} else if (sdata.length < lens) {
			return -1;
		} else if (retdata == null) {
			return -1;
		} else if (retdata.length < 1024) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			if (data.length - 4 < lens) {
				return -1;
			}
			int index = 0;
			
			data[index++] = (byte)(lens % 256);
			System.arraycopy(sdata, 0, data, index, lens);
			index += lens;
			
			data[index++] = 32;
			data[index++] = (byte)(0xA1);
			data[index++] = (byte)0xFF;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0xAF, (byte)index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0xAF) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else {
					System.arraycopy(receive, 7, retdata, 0, i - 7 - 2);
					return i - 7 - 2;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * No-payload command 0xAE, checked like iso14443AHalt.
	 */
	public int iso14443BHalt() {

		int i;
		byte[] receive = new byte[MAX_RECEIVE];
		
		i = exchangeDirect(DADDR, SADDR, (byte)0xAE, (byte)0, null, receive);
		if (i >= 0) {
			if (i < 7) return -2;
			else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
			else if (receive[2] + receive[3] * 256 != DADDR) return -3;
			else if (receive[4] != (byte)0x1F) return -3;
			else if (receive[5] != (byte)0xAE) return -3;
			else if (receive[6] != (byte)0) return -3;
			else if (receive[i - 2] != 0) return -4;
			else {
				return 0;
			}
		} else {
			return i;
		}
	}
	
	/**
	 * Sends timeslot as command 0x18. The payload must be exactly 16 bytes, all copied into uids.
	 */
	public int felicaGetUid(byte timeslot, byte[] uids) {
		
		if (uids == null) {
			return -1;
		} else if (uids.length != 16) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			byte index = 0;
			
			data[index++] = timeslot;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x18, index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x18) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else if (i - 7 - 2 != 16) return -5;
				else {
					System.arraycopy(receive, 7, uids, 0, uids.length);
					return 0;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Same framing and limits as iso15693Dtu, with command 0x9F.
	 */
	public int felicaDtu(byte[] sdata, int lens, byte[] retdata) {
		
		if (sdata == null) {
			return -1;
		} else if (sdata.length < lens) {
			return -1;
		} else if (retdata == null) {
			return -1;
		} else if (retdata.length < 1024) {
			return -1;
		} else {
			int i;
			byte[] receive = new byte[MAX_RECEIVE];
			byte[] data = new byte[MAX_SEND - 6];
			if (data.length - 4 < lens) {
				return -1;
			}
			int index = 0;
			
			data[index++] = (byte)(lens % 256);
			System.arraycopy(sdata, 0, data, index, lens);
			index += lens;
			
			data[index++] = 32;
			data[index++] = (byte)(0xA1);
			data[index++] = (byte)0xFF;
			
			i = exchangeDirect(DADDR, SADDR, (byte)0x9F, (byte)index, data, receive);
			if (i >= 0) {
				if (i < 7) return -2;
				else if ((receive[0] & 0xFF) + (receive[1] & 0xFF) * 256 != SADDR) return -3;
				else if (receive[2] + receive[3] * 256 != DADDR) return -3;
				else if (receive[4] != (byte)0x1F) return -3;
				else if (receive[5] != (byte)0x9F) return -3;
				else if (receive[6] != (byte)0) return -3;
				else if (receive[i - 2] != 0) return -4;
				else {
					System.arraycopy(receive, 7, retdata, 0, i - 7 - 2);
					return i - 7 - 2;
				}
			} else {
				return i;
			}
		}
	}
	
	/**
	 * Rejects a null or too-short frame, a non-positive length and a null reply buffer with -1.
	 * Otherwise it hands the frame and the reply buffer's full length to mReader and returns the
	 * result unchanged.
	 */
	private int exchange(byte[] data, int lens, byte[] receivedata) {
		if (data == null || lens <= 0 || data.length < lens) return -1;
		if (receivedata == null) return -1;
		int result = mReader.um002Exchange(data, lens, receivedata, receivedata.length);
		return result;
	}
	
	// Frame layout: dest addr (2), src addr (2), command, reserved, payload
	private int exchangeDirect(char daddr, char saddr, byte cmd, byte lc, byte[] data, byte[] receiveData) {
		
		// Stays -1 when receiveData is null, and nothing is sent in that case.
		int i = -1;
		int index = 0;
		byte[] cmdBuffer = new byte[MAX_SEND];
		
		if (receiveData != null) {
			// Addresses go low byte first. A char is at most 65535, so daddr / 256 fits in one
			// byte. Example: 0x0102 gives 0x02, 0x01.
			cmdBuffer[index++] = (byte)(daddr % 256);
			cmdBuffer[index++] = (byte)(daddr / 256);
			cmdBuffer[index++] = (byte)(saddr % 256);
			cmdBuffer[index++] = (byte)(saddr / 256);
			cmdBuffer[index++] = cmd;
			cmdBuffer[index++] = 0;
			// The payload is appended only when data is non-null and lc is nonzero. lc is read
			// as an unsigned byte, so lengths 1 to 255 are considered. With zero lc, only the
			// 6-byte header goes out.
			if (data != null && lc != 0) {
				// Limits the payload to 247 bytes so that header and payload fit in MAX_SEND.
				if ((lc & 0xFF) + 6 > cmdBuffer.length) {
					return -1;
				}
				// Copies from the start of data, so callers build their payload from offset 0.
				System.arraycopy(data, 0, cmdBuffer, index, lc & 0xFF);
				index += (lc & 0xFF);
			}
			// Only the bytes written so far are sent, 6 plus the payload length.
			i = exchange(cmdBuffer, index, receiveData);
		}
		
		return i;
	}
	
}
