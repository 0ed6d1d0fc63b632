/*
 * Drives a USB HID card reader through framed commands: the beeper and LEDs, on-board FRAM and
 * flash, a magnetic stripe read, contact slots, ISO 14443 cards, several memory-card families and
 * device information. Each command method packs its parameters into a local buffer and calls
 * exchangeDirect, or exchangeDirectOuttime for the stripe read. That call puts a two-byte command
 * code and a sequence byte in front and sends the frame through exchange to the HidReader. A
 * reply's payload, from offset 3, is used only after a zero two-byte status and the echoed
 * sequence byte. The static reader handle and sequence counter are shared by all instances, and
 * open must succeed first.
 */
package com.sunmi.reader.usbhid;

import android.content.Context;

/**
 * Keeps no instance state; every member works on the static handle and counter, so separate T10
 * objects drive one device and step one shared sequence.
 */
public class T10
{
	/**
	 * Returns -1 and changes nothing if a handle is already open, -2 if the new handle fails to
	 * open, and 0 on success. A handle that exists but reports closed is closed and dropped first,
	 * so each successful open works on a newly built HidReader.
	 */
	public int open(Context context)
	{
		if (mReader != null)
		{
			if (mReader.isOpened()) return -1;

			mReader.close();
			mReader = null;
		}

		// The five arguments are fixed and passed to HidReader unchanged; if its open fails, the
		// new handle is closed and cleared so mReader is null again and a later open starts over.
		mReader = new HidReader((short)0x258B, (short)0x3011, (byte)0x02, (byte)0x03, (byte)0xFF);
		if (mReader.open(context) < 0)
		{
			mReader.close();
			mReader = null;

			return -2;
		}

		// Resetting the counter here means the first sequenced command after open sends sequence
		// 1.
		seq = 0;

		return 0;
	}

	/**
	 * Clears both the counter and the handle, so commands issued after close come back as -2 from
	 * exchangeDirect until open runs again.
	 */
	public void close()
	{
		seq = 0;

		mReader.close();
		mReader = null;
	}

	/**
	 * Answers from the HidReader that open built rather than from any flag kept in this class.
	 */
	public boolean isOpen()
	{
		return mReader.isOpened();
	}

	/**
	 * Sends one parameter byte, 0x00 when on is true and 0x01 when false, and returns 0 only when
	 * the reply passes the status and sequence checks.
	 */
	@SuppressWarnings({"unused"})
	public int beep(boolean on)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		lc = 0;

		if (on) cmdbuffer[lc++] = 0x00;
		else    cmdbuffer[lc++] = 0x01;

		// The sequence byte steps before each sequenced command and skips 0: from 127, seq++ wraps
		// the byte to -128, whose low seven bits are 0, so it is set to 1. Sequenced commands
		// therefore cycle through 1 to 127, and the device must echo the value just sent.
		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0100, seq, lc, cmdbuffer, rspbuffer);
		// The checks run in this order: a negative transport result passes through, a reply under
		// 3 bytes gives -2, a nonzero status gives -4 and a wrong echoed sequence gives -3. A
		// reply with both a bad status and a bad sequence is therefore reported as -4. The same
		// chain guards every command below.
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * The 16-bit time goes out big-endian as two bytes, so 1000 becomes 03 E8 and 65535 becomes FF
	 * FF.
	 */
	@SuppressWarnings({"unused"})
	public int beepTime(char time)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		lc = 0;

		cmdbuffer[lc++] = (byte)(time / 0x100);
		cmdbuffer[lc++] = (byte)(time % 0x100);

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0101, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * An LED number outside 0 to 3 returns -1 before the counter steps, so a rejected call uses up
	 * no sequence number. The second parameter byte is 0x00 for on and 0x01 for off, as in beep.
	 */
	@SuppressWarnings({"unused"})
	public int led(byte ledno, boolean on)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (ledno != 0x00 && ledno != 0x01 && ledno != 0x02 && ledno != 0x03) return -1;

		lc = 0;

		cmdbuffer[lc++] = ledno;

		if (on) cmdbuffer[lc++] = 0x00;
		else    cmdbuffer[lc++] = 0x01;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0200, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * Sends only the LED number, range-checked to 0..3 as in led.
	 */
	@SuppressWarnings({"unused"})
	public int ledTwinkle(byte ledno)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (ledno != 0x00 && ledno != 0x01 && ledno != 0x02 && ledno != 0x03) return -1;

		lc = 0;

		cmdbuffer[lc++] = ledno;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0201, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * Reads FRAM into readdata and returns how many payload bytes the device sent, a count that is
	 * not compared with len. readdata must hold at least len bytes, and also the whole reply
	 * payload or the result is -6.
	 */
	@SuppressWarnings({"unused"})
	public int framReadData(int address, int len, byte[] readdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		// len must be positive and readdata big enough for it, else -1 before any traffic and
		// before the counter steps.
		if (len <= 0 || readdata == null || readdata.length < len) return -1;

		lc = 0;

		// Address and length each go out as four big-endian bytes; a non-negative address of 74565
		// (0x12345) gives 00 01 23 45, and len 16 gives 00 00 00 10.
		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0500, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;
		// Guards the copy: a payload longer than the caller's array returns -6 instead of running
		// past its end.
		if (readdata.length < (ret - 3)) return -6;

		System.arraycopy(rspbuffer, 3, readdata, 0, ret - 3);

		return ret - 3;
	}

	/**
	 * The frame is four address bytes, four length bytes, then the data; success returns 0 rather
	 * than a byte count.
	 */
	@SuppressWarnings({"unused"})
	public int framWriteData(int address, int len, byte[] writedata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || writedata == null || writedata.length < len) return -1;

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		// The parameter buffer holds 1021 bytes and 8 are already used, so at most 1013 data bytes
		// fit; a larger len returns -1 before the counter steps.
		if ((cmdbuffer.length - lc) < len) return -1;

		System.arraycopy(writedata, 0, cmdbuffer, lc, len);
		lc += len;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0501, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * Same layout and checks as framReadData, under command 0x0508; the return is the number of
	 * payload bytes copied.
	 */
	@SuppressWarnings({"unused"})
	public int flashReadData(int address, int len, byte[] readdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || readdata == null || readdata.length < len) return -1;

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0508, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;
		if (readdata.length < (ret - 3)) return -6;

		System.arraycopy(rspbuffer, 3, readdata, 0, ret - 3);

		return ret - 3;
	}

	/**
	 * Same frame as framWriteData, under command 0x0509, with the same 1013-byte data limit;
	 * returns 0 on success.
	 */
	@SuppressWarnings({"unused"})
	public int flashWriteData(int address, int len, byte[] writedata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || writedata == null || writedata.length < len) return -1;

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		if ((cmdbuffer.length - lc) < len) return -1;

		System.arraycopy(writedata, 0, cmdbuffer, lc, len);
		lc += len;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0509, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * Reads three tracks of magnetic stripe data with a timeout. timeout must be 1..127 as a
	 * signed byte, and trackdata must carry arrays of exactly 79, 40 and 107 bytes, else -1 before
	 * sending.
	 */
	@SuppressWarnings({"unused"})
	public int magneticStripCardReadData(byte timeout, TrackData trackdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (timeout <= 0 || trackdata == null || trackdata.trackdata1 == null ||
			trackdata.trackdata1.length != 79 ||
			trackdata.trackdata2 == null ||
			trackdata.trackdata2.length != 40 ||
			trackdata.trackdata3 == null ||
			trackdata.trackdata3.length != 107) return -1;

		lc = 0;

		cmdbuffer[lc++] = timeout;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		// timeout is used twice: as the single parameter byte and, multiplied by 1000, as the
		// transport timeout, so 10 gives payload 0A and a transport value of 10000.
		ret = exchangeDirectOuttime((char)0x0700, seq,
									lc, cmdbuffer, rspbuffer, timeout * 1000);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		// The payload is len1, track 1, len2, track 2, len3, track 3. With lengths 10, 20 and 0,
		// len1 sits at 3, track 1 at 4..13, len2 at 14, track 2 at 15..34 and len3 at 35, a
		// 33-byte payload matching 10 + 20 + 0 + 3, so ret is 36. Each length is bounded by its
		// array before its copy, and fields already filled stay set when a later check returns -5.
		trackdata.len1 = rspbuffer[3];
		if (trackdata.len1 > 79) return -5;
		System.arraycopy(rspbuffer, 4, trackdata.trackdata1, 0, trackdata.len1);

		trackdata.len2 = rspbuffer[trackdata.len1 + 4];
		if (trackdata.len2 > 40) return -5;
		System.arraycopy(rspbuffer, trackdata.len1 + 4 + 1,
						 trackdata.trackdata2, 0, trackdata.len2);

		trackdata.len3 = rspbuffer[trackdata.len1 + 4 + 1 + trackdata.len2];
		if (trackdata.len3 > 107) return -5;
		System.arraycopy(rspbuffer, trackdata.len1 + 4 + 1 + trackdata.len2 + 1,
						 trackdata.trackdata3, 0, trackdata.len3);

		if ((trackdata.len1 + trackdata.len2 + trackdata.len3 + 3) != (ret - 3)) return -5;

		return 0;
	}

	/**
	 * Accepts slot numbers 0x00 and 0x02 to 0x05, rejecting 0x01 and every other value with -1.
	 * The reply payload is not read, so 0 means only that the status was zero and the sequence
	 * matched.
	 */
	@SuppressWarnings({"unused"})
	public int cardSlotCheck(byte cslt)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (cslt != 0x00 && cslt != 0x02 && cslt != 0x03 && cslt != 0x04 && cslt != 0x05)
			return -1;

		lc = 0;

		cmdbuffer[lc++] = cslt;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0300, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * Checks all three selectors before sending: the slot as in cardSlotCheck, baudrate 0..4 and
	 * voltage 0..2. On success it returns the ATR length.
	 */
	@SuppressWarnings({"unused"})
	public int cardSlotColdReset(byte cslt, byte baudrate, byte voltage, byte[] atrdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (atrdata == null) return -1;
		if (cslt != 0x00 && cslt != 0x02 && cslt != 0x03 && cslt != 0x04 && cslt != 0x05)
			return -1;
		if (baudrate != 0x00 && baudrate != 0x01 && baudrate != 0x02 &&
			baudrate != 0x03 && baudrate != 0x04)
			return -1;
		if (voltage != 0x00 && voltage != 0x01 && voltage != 0x02)
			return -1;

		lc = 0;

		cmdbuffer[lc++] = cslt;
		cmdbuffer[lc++] = baudrate;
		cmdbuffer[lc++] = voltage;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0301, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;
		// The payload starts with a length byte that must equal the bytes after it; a 10-byte ATR
		// gives ret 14 with rspbuffer[3] equal to 10. A too-small atrdata is found only after the
		// reset was sent, and then returns -1.
		if ((ret - 4) != rspbuffer[3]) return -5;
		if (atrdata.length < (ret - 4)) return -1;

		System.arraycopy(rspbuffer, 4, atrdata, 0, ret - 4);

		return ret - 4;
	}

	/**
	 * Same reply handling as cardSlotColdReset, with only the slot number as parameter.
	 */
	@SuppressWarnings({"unused"})
	public int cardSlotHotReset(byte cslt, byte[] atrdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (atrdata == null) return -1;
		if (cslt != 0x00 && cslt != 0x02 && cslt != 0x03 && cslt != 0x04 && cslt != 0x05)
			return -1;

		lc = 0;

		cmdbuffer[lc++] = cslt;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0302, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;
		if ((ret - 4) != rspbuffer[3]) return -5;
		if (atrdata.length < (ret - 4)) return -1;

		System.arraycopy(rspbuffer, 4, atrdata, 0, ret - 4);

		return ret - 4;
	}

	/**
	 * Sends the slot number alone; success is judged only from status and sequence.
	 */
	@SuppressWarnings({"unused"})
	public int cardSlotPowerDown(byte cslt)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (cslt != 0x00 && cslt != 0x02 && cslt != 0x03 && cslt != 0x04 && cslt != 0x05)
			return -1;

		lc = 0;

		cmdbuffer[lc++] = cslt;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0303, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * The frame is the slot byte followed by the APDU. The reply payload after the 3-byte header
	 * is copied whole and its length returned, and rspapdu must have room for 1024 bytes.
	 */
	@SuppressWarnings({"unused"})
	public int iso7816Apdu(byte cslt, byte[] cmdapdu, int cmdapdulen, byte[] rspapdu)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_RECEIVE];	// 响应数据
		int ret, lc;

		if (cmdapdu == null || cmdapdulen <= 0 || cmdapdu.length < cmdapdulen)
			return -1;
		if (rspapdu == null) return -1;
		if (rspapdu.length < MAX_RECEIVE) return -1;
		if (cslt != 0x00 && cslt != 0x02 && cslt != 0x03 && cslt != 0x04 && cslt != 0x05)
			return -1;

		lc = 0;

		cmdbuffer[lc++] = cslt;

		// One byte of the 1021-byte buffer holds the slot, which leaves 1020 for the APDU; a
		// longer one gives -1.
		if ((cmdbuffer.length - 1) < cmdapdulen) return -1;
		System.arraycopy(cmdapdu, 0, cmdbuffer, lc, cmdapdulen);
		lc += cmdapdulen;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0304, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;
		if ((ret - 3) > rspapdu.length) return -6;

		System.arraycopy(rspbuffer, 3, rspapdu, 0, ret - 3);

		return ret - 3;
	}

	/**
	 * Sends no parameters; only status and sequence are checked.
	 */
	@SuppressWarnings({"unused"})
	public int rfReset()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0400, seq, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * Same as rfReset, under command 0x040D.
	 */
	@SuppressWarnings({"unused"})
	public int rfClose()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x040D, seq, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * Sends one byte, 0x52 when deselect is true and 0x26 otherwise, and expects a payload of
	 * exactly two bytes, which is copied into cardtype; any other size gives -5.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443AScanf(boolean deselect, byte[] cardtype)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (cardtype == null || cardtype.length != 2) return -1;

		lc = 0;

		if (deselect) cmdbuffer[lc++] = 0x52;
		else          cmdbuffer[lc++] = 0x26;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0401, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;
		if ((ret - 3) != 2) return -5;

		System.arraycopy(rspbuffer, 3, cardtype, 0, ret - 3);

		return 0;
	}

	/**
	 * Same as iso14443AScanf but unsequenced: it sends sequence 0, leaves the shared counter alone
	 * and expects 0 echoed back.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443AScanfDtu(boolean deselect, byte[] cardtype)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (cardtype == null || cardtype.length != 2) return -1;

		lc = 0;

		if (deselect) cmdbuffer[lc++] = 0x52;
		else          cmdbuffer[lc++] = 0x26;

		ret = exchangeDirect((char)0x0433, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;
		if ((ret - 3) != 2) return -5;

		System.arraycopy(rspbuffer, 3, cardtype, 0, ret - 3);

		return 0;
	}

	/**
	 * The level must be 0x93, 0x95 or 0x97 and serialno exactly 10 bytes. Returns the payload
	 * length, 0 to 10; more than 10 gives -5.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443AAntiCollision(byte anticollevel, byte[] serialno)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (serialno == null || serialno.length != 10) return -1;
		if (anticollevel != (byte)0x93 && anticollevel != (byte)0x95 &&
			anticollevel != (byte)0x97)	return -1;

		lc = 0;

		cmdbuffer[lc++] = anticollevel;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0402, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;
		if ((ret - 3) > 10) return -5;

		System.arraycopy(rspbuffer, 3, serialno, 0, ret - 3);

		return ret - 3;
	}

	/**
	 * Unsequenced variant of iso14443AAntiCollision whose payload begins with a count byte.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443AAntiCollisionDtu(byte anticollevel, byte[] serialno)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (serialno == null || serialno.length != 10) return -1;
		if (anticollevel != (byte)0x93 && anticollevel != (byte)0x95 &&
			anticollevel != (byte)0x97)	return -1;

		lc = 0;

		cmdbuffer[lc++] = anticollevel;

		ret = exchangeDirect((char)0x0434, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;
		// A 4-byte serial arrives as ret 8, rspbuffer[3] equal to 4 and the serial in bytes 4..7.
		// The count must match ret - 4 and be at most 10, else -5.
		if ((ret - 4) > 10) return -5;
		if ((ret - 4) != rspbuffer[3]) return -5;

		System.arraycopy(rspbuffer, 4, serialno, 0, ret - 4);

		return ret - 4;
	}

	/**
	 * Sends only the level byte, with the same three accepted values as the anticollision calls,
	 * and returns 0 on a passing reply.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443ASelect(byte anticollevel)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (anticollevel != (byte)0x93 && anticollevel != (byte)0x95 &&
			anticollevel != (byte)0x97)	return -1;

		lc = 0;

		cmdbuffer[lc++] = anticollevel;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0403, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * Unsequenced select that sends level, length and serial: a 4-byte serial at level 0x93 goes
	 * out as 93 04 and the four bytes, six parameter bytes in all. The reply must be exactly one
	 * byte.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443ASelectDtu(byte anticollevel, byte[] serialno, byte serionolen)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (serialno == null || serionolen <= 0 || serialno.length < serionolen)
			return -1;
		if (anticollevel != (byte)0x93 && anticollevel != (byte)0x95 &&
			anticollevel != (byte)0x97)	return -1;

		lc = 0;

		cmdbuffer[lc++] = anticollevel;
		cmdbuffer[lc++] = serionolen;

		System.arraycopy(serialno, 0, cmdbuffer, lc, serionolen);
		lc += serionolen;

		ret = exchangeDirect((char)0x0435, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;
		if ((ret - 3) != 1) return -5;

		// A reply byte of 0x20 maps to 0; any other byte is returned as a signed value, so 0x08
		// gives 8 and 0x88 gives -120.
		if (rspbuffer[3] == 0x20) return 0;

		return rspbuffer[3];
	}

	/**
	 * key must be exactly 6 bytes and authmode 0x60 or 0x61. The 8-byte frame is mode, block
	 * address, key.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443AM1Auth(byte authmode, byte blkaddr, byte[] key)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (key == null || key.length != 6) return -1;
		if (authmode != 0x60 && authmode != 0x61) return -1;

		lc = 0;

		cmdbuffer[lc++] = authmode;
		cmdbuffer[lc++] = blkaddr;

		System.arraycopy(key, 0, cmdbuffer, lc, key.length);
		lc += key.length;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0404, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * blkdata must be 16 or 4 bytes long, and exactly that many bytes are copied from offset 3 of
	 * the reply.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443AM1ReadBlock(byte blkaddr, byte[] blkdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (blkdata == null) return -1;
		if (blkdata.length != 16 && blkdata.length != 4) return -1;

		lc = 0;

		cmdbuffer[lc++] = blkaddr;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0405, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		System.arraycopy(rspbuffer, 3, blkdata, 0, blkdata.length);

		return 0;
	}

	/**
	 * Only 16- or 4-byte blocks are accepted. lc advances by 16 whatever the array size, so a
	 * 4-byte block goes out followed by 12 zero bytes from the newly allocated buffer, and every
	 * frame carries 17 parameter bytes.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443AM1WriteBlock(byte blkaddr, byte[] blkdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (blkdata == null) return -1;
		if (blkdata.length != 16 && blkdata.length != 4) return -1;

		lc = 0;

		cmdbuffer[lc++] = blkaddr;

		System.arraycopy(blkdata, 0, cmdbuffer, lc, blkdata.length);
		lc += 16;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0406, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * The frame is the block address and then the four value bytes; returns 0 on a passing reply.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443AM1InitValue(byte blkaddr, int value)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		lc = 0;

		cmdbuffer[lc++] = blkaddr;

		// The value is packed big-endian, so 300 gives 00 00 01 2C and -1 gives FF FF FF FF.
		cmdbuffer[lc++] = (byte)(value >> 24);
		cmdbuffer[lc++] = (byte)(value >> 16);
		cmdbuffer[lc++] = (byte)(value >> 8);
		cmdbuffer[lc++] = (byte)value;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0407, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	@SuppressWarnings({"unused"})
	public int iso14443AM1ReadValue(byte blkaddr, M1ReadValue value)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (value == null) return -1;

		lc = 0;

		cmdbuffer[lc++] = blkaddr;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0408, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;
		// The value must arrive as exactly four payload bytes, else -5 with value left unchanged.
		if ((ret - 3) != 4) return -5;

		// Each byte is masked to 0..255 and the bytes are combined big-endian. The int multiply
		// wraps, so FF FF FF FF reads back as -1 and 00 00 01 2C as 300, as they were written by
		// the packing above.
		value.value  = (rspbuffer[3] & 0xFF) * 0x1000000;
		value.value += (rspbuffer[4] & 0xFF) * 0x10000;
		value.value += (rspbuffer[5] & 0xFF) * 0x100;
		value.value += (rspbuffer[6] & 0xFF);

		return 0;
	}

	/**
	 * value is packed like iso14443AM1InitValue, so -1 goes out as FF FF FF FF.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443AM1AddValue(byte blkaddr, int value)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		lc = 0;

		cmdbuffer[lc++] = blkaddr;

		cmdbuffer[lc++] = (byte)(value >> 24);
		cmdbuffer[lc++] = (byte)(value >> 16);
		cmdbuffer[lc++] = (byte)(value >> 8);
		cmdbuffer[lc++] = (byte)value;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		// Same five-byte frame as iso14443AM1InitValue, sent under command 0x0409.
		ret = exchangeDirect((char)0x0409, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * Identical frame to iso14443AM1AddValue; only the command code, 0x040A, differs.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443AM1MinValue(byte blkaddr, int value)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		lc = 0;

		cmdbuffer[lc++] = blkaddr;

		cmdbuffer[lc++] = (byte)(value >> 24);
		cmdbuffer[lc++] = (byte)(value >> 16);
		cmdbuffer[lc++] = (byte)(value >> 8);
		cmdbuffer[lc++] = (byte)value;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x040A, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * Two parameter bytes, the source block and dstblk; no payload is read back.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443AM1BackupValue(byte blkaddr, byte dstblk)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		lc = 0;

		cmdbuffer[lc++] = blkaddr;
		cmdbuffer[lc++] = dstblk;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x040B, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * No parameters; status and sequence checks only.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443AStop()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x040C, seq, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		return 0;
	}

	/**
	 * Fills kdata from the reply. uid and rats must each hold at least 255 bytes, so any unsigned
	 * one-byte length fits; otherwise -1 before sending.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443Reset(T10ISO14443ResetInfo kdata)
	{
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		int ret;

		if (kdata == null || kdata.uid == null || kdata.uid.length < 0xFF ||
			kdata.rats == null || kdata.rats.length < 0xFF) return -1;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0410, seq, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;
		// The first payload byte is a type that must be 0x0A or 0x0B, else -5.
		if (rspbuffer[3] != 0x0A && rspbuffer[3] != 0x0B) return -5;

		kdata.type = rspbuffer[3];

		// The layout is type, uid length, uid, rats length, rats. A 4-byte uid and 5-byte rats
		// make a 12-byte payload, 3 + 4 + 5, so ret must be 15. The fields are filled before this
		// total is checked, so they stay set when -5 is returned.
		kdata.uidlen = rspbuffer[4];
		System.arraycopy(rspbuffer, 5, kdata.uid, 0, kdata.uidlen);

		kdata.ratslen = rspbuffer[5 + kdata.uidlen];
		System.arraycopy(rspbuffer, 5 + kdata.uidlen + 1, kdata.rats, 0, kdata.ratslen);

		if ((ret - 3) != (3 + kdata.uidlen + kdata.ratslen)) return -5;

		return 0;
	}

	/**
	 * Sends an APDU behind a two-byte big-endian length and reads a reply framed the same way.
	 * rspapdu must hold at least 1024 bytes, and the response APDU length is returned.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443APDU(byte[] cmdapdu, int cmdapdulen, byte[] rspapdu)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_RECEIVE];	// 响应数据
		int ret, lc;

		if (cmdapdu == null || cmdapdulen <= 0 || cmdapdu.length < cmdapdulen)
			return -1;
		if (rspapdu == null) return -1;
		if (rspapdu.length < MAX_RECEIVE) return -1;

		lc = 0;

		// A 5-byte APDU goes out as 00 05 and the five bytes, so lc is 7. The prefix leaves 1019
		// of the 1021 buffer bytes for the APDU, and a longer one gives -1.
		cmdbuffer[lc++] = (byte)((cmdapdulen / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(cmdapdulen % 0x100);

		if ((cmdbuffer.length - lc) < cmdapdulen) return -1;
		System.arraycopy(cmdapdu, 0, cmdbuffer, lc, cmdapdulen);
		lc += cmdapdulen;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0411, seq, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		// lc is reused for the reply's own length, read unsigned from payload bytes 0 and 1. A
		// payload of 00 02 90 00 gives lc 2 and passes the later check, since ret - 3 = 4 = 2 + 2.
		lc = (rspbuffer[3] & 0xFF) * 0x100 + (rspbuffer[4] & 0xFF);
		if (lc > rspapdu.length) return -6;

		// The copy comes before the total-length check, so rspapdu may already hold data when -5
		// is returned.
		System.arraycopy(rspbuffer, 5, rspapdu, 0, lc);
		if ((ret - 3) != (lc + 2)) return -5;

		return lc;
	}

	/**
	 * Sends no parameters and reads a length-prefixed payload as iso14443APDU does. carddata must
	 * hold at least 1024 bytes, and the data length is returned.
	 */
	@SuppressWarnings({"unused"})
	public int iso14443BReadIdentityCard(byte[] carddata)
	{
		byte[] rspbuffer = new byte[MAX_RECEIVE];	// 响应数据
		int ret, lc;

		if (carddata == null || carddata.length < MAX_RECEIVE) return -1;

		seq++;
		if ((seq & 0x7F) == 0) seq = 0x01;

		ret = exchangeDirect((char)0x0420, seq, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != seq) return -3;

		lc = (rspbuffer[3] & 0xFF) * 0x100 + (rspbuffer[4] & 0xFF);
		if (lc > carddata.length) return -6;

		System.arraycopy(rspbuffer, 5, carddata, 0, lc);
		if ((ret - 3) != (lc + 2)) return -5;

		return lc;
	}

	/**
	 * From here to the end, every command sends sequence 0, leaves the shared counter alone and
	 * requires 0 in the echo byte. This one has no parameters, so 0 means the status was zero.
	 */
	@SuppressWarnings({"unused"})
	public int sle4442Check()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		ret = exchangeDirect((char)0x1000, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Status-only command with no parameters.
	 */
	@SuppressWarnings({"unused"})
	public int sle4442PowerDown()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		ret = exchangeDirect((char)0x1001, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Reads primary memory. len must be 1..127 as a signed byte, readdata must hold len bytes, and
	 * address + len may not exceed 256; all are checked before sending. Returns the payload
	 * length.
	 */
	@SuppressWarnings({"unused"})
	public int sle4442ReadPrimaryData(byte address, byte len, byte[] readdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		int ret, lc;

		if (len <= 0 || readdata == null ||
			readdata.length < len || (address + len) > 256) return -1;

		lc = 0;

		// The byte-sized address and length still go out as four bytes each, so address 16 and len
		// 32 become 00 00 00 10 00 00 00 20.
		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		ret = exchangeDirect((char)0x1002, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		// Copies ret - 3 bytes, however many the device sent.
		System.arraycopy(rspbuffer, 3, readdata, 0, ret - 3);

		return ret - 3;
	}

	/**
	 * Same 8-byte header as the primary read followed by the data, with the same address + len
	 * limit of 256.
	 */
	@SuppressWarnings({"unused"})
	public int sle4442WritePrimaryData(byte address, byte len, byte[] writedata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		int ret, lc;

		if (len <= 0 || writedata == null || writedata.length < len ||
			(address + len) > 256) return -1;

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		if ((cmdbuffer.length - lc) < len) return -1;

		System.arraycopy(writedata, 0, cmdbuffer, lc, len);
		lc += len;

		ret = exchangeDirect((char)0x1003, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Reads protection memory. address + len may not exceed 32, and unlike the primary read,
	 * address and length go out as a single byte each.
	 */
	@SuppressWarnings({"unused"})
	public int sle4442ReadProtectData(byte address, byte len, byte[] protectdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		int ret, lc;

		if (len <= 0 || protectdata == null ||
			protectdata.length < len || (address + len) > 32) return -1;

		lc = 0;

		cmdbuffer[lc++] = address;
		cmdbuffer[lc++] = len;

		ret = exchangeDirect((char)0x1004, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		System.arraycopy(rspbuffer, 3, protectdata, 0, ret - 3);

		return ret - 3;
	}

	/**
	 * The frame is address, length and data, with address + len limited to 32.
	 */
	@SuppressWarnings({"unused"})
	public int sle4442WriteProtectData(byte address, byte len, byte[] protectdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		int ret, lc;

		if (len <= 0 || protectdata == null || protectdata.length < len ||
			(address + len) > 32) return -1;

		lc = 0;

		cmdbuffer[lc++] = address;
		cmdbuffer[lc++] = len;

		if ((cmdbuffer.length - lc) < len) return -1;

		System.arraycopy(protectdata, 0, cmdbuffer, lc, len);
		lc += len;

		ret = exchangeDirect((char)0x1005, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Needs a 3-byte retrycount and a reply payload of exactly four bytes: a first byte scanned
	 * for the return value and three more copied into retrycount.
	 */
	@SuppressWarnings({"unused"})
	public int sle4442ReadKey(byte[] retrycount)
	{
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		int ret, lc, keyret;

		if (retrycount == null || retrycount.length != 3) return -1;

		ret = exchangeDirect((char)0x1006, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;
		if ((ret - 3) != 4) return -5;

		keyret = 0;
		// Counts set bits upward from bit 0 of the first payload byte and stops at the first clear
		// one: 0x07 gives 3, 0x05 gives 1, 0x00 gives 0, and 0xFF gives 8.
		for (lc = 0;lc < 8;lc++)
		{
			if (((rspbuffer[3] >> lc) & 0x01) == 0x01) keyret++;
			else break;
		}

		System.arraycopy(rspbuffer, 4, retrycount, 0, ret - 4);

		return keyret;
	}

	/**
	 * The 3 key bytes are the whole parameter block; returns 0 on a passing reply.
	 */
	@SuppressWarnings({"unused"})
	public int sle4442WriteKey(byte[] key)
	{
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		int ret, lc;

		if (key == null || key.length != 3) return -1;

		lc = 0;

		System.arraycopy(key, 0, cmdbuffer, lc, key.length);
		lc += key.length;

		ret = exchangeDirect((char)0x1007, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Same 3-byte frame as sle4442WriteKey, under command 0x1008.
	 */
	@SuppressWarnings({"unused"})
	public int sle4442Auth(byte[] key)
	{
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		int ret, lc;

		if (key == null || key.length != 3) return -1;

		lc = 0;

		System.arraycopy(key, 0, cmdbuffer, 0, key.length);
		lc += key.length;

		ret = exchangeDirect((char)0x1008, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Status-only command with no parameters, like sle4442Check.
	 */
	@SuppressWarnings({"unused"})
	public int sle4428Check()
	{
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		int ret;

		ret = exchangeDirect((char)0x1100, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Status-only command with no parameters.
	 */
	@SuppressWarnings({"unused"})
	public int sle4428PowerDown()
	{
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		int ret;

		ret = exchangeDirect((char)0x1101, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * memorytype must be 0 or 1. The frame is four address bytes, four length bytes and the type
	 * byte, nine in all.
	 */
	@SuppressWarnings({"unused"})
	public int sle4428ReadData(byte memorytype, int address, int len, byte[] readdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || readdata == null || readdata.length < len ||
		(memorytype != 0x00 &&
		 memorytype != 0x01))
		{
			return -1;
		}

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		cmdbuffer[lc++] = memorytype;

		ret = exchangeDirect((char)0x1102, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		// With type 0x01, the first len payload bytes are skipped and only the rest is
		// copied and counted. The skip follows len, not the array size.
		if (memorytype == 0x01)
		{
			if ((ret - 3) < len) return -5;

			System.arraycopy(rspbuffer, len + 3, readdata,
							 0, ret - 3 - len);

			return (ret - 3 - len);
		}
		else
		{
			System.arraycopy(rspbuffer, 3, readdata, 0, ret - 3);

			return ret - 3;
		}
	}

	/**
	 * Same 9-byte header as sle4428ReadData, followed by the data.
	 */
	@SuppressWarnings({"unused"})
	public int sle4428WriteData(byte memorytype, int address, int len, byte[] writedata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || writedata == null || writedata.length < len ||
		(memorytype != 0x00 &&
		 memorytype != 0x01))
		{
			return -1;
		}

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		cmdbuffer[lc++] = memorytype;

		// Nine header bytes in the 1021-byte buffer leave room for at most 1012 data bytes; a
		// larger len gives -1.
		if ((cmdbuffer.length - lc) < len) return -1;
		System.arraycopy(writedata, 0, cmdbuffer, lc, len);
		lc += len;

		ret = exchangeDirect((char)0x1103, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Like sle4442ReadKey but with a 2-byte retrycount, so the payload must be exactly 3 bytes;
	 * the same bit scan gives the return value.
	 */
	@SuppressWarnings({"unused"})
	public int sle4428ReadKey(byte[] retrycount)
	{
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		int ret, keyret, lc;

		if (retrycount == null || retrycount.length != 2) return -1;

		ret = exchangeDirect((char)0x1104, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;
		if ((ret - 3) != (retrycount.length + 1)) return -5;

		keyret = 0;
		for (lc = 0;lc < 8;lc++)
		{
			if (((rspbuffer[3] >> lc) & 0x01) == 0x01) keyret++;
			else break;
		}

		System.arraycopy(rspbuffer, 4, retrycount, 0, ret - 4);

		return keyret;
	}

	/**
	 * The 2 key bytes are the whole parameter block.
	 */
	@SuppressWarnings({"unused"})
	public int sle4428WriteKey(byte[] key)
	{
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		int ret, lc;

		if (key == null || key.length != 2) return -1;

		lc = 0;

		System.arraycopy(key, 0, cmdbuffer, lc, key.length);
		lc += key.length;

		ret = exchangeDirect((char)0x1105, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Same 2-byte frame as sle4428WriteKey, under command 0x1106.
	 */
	@SuppressWarnings({"unused"})
	public int sle4428Auth(byte[] key)
	{
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		int ret, lc;

		if (key == null || key.length != 2) return -1;

		lc = 0;

		System.arraycopy(key, 0, cmdbuffer, 0, key.length);
		lc += key.length;

		ret = exchangeDirect((char)0x1106, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Status-only command with no parameters.
	 */
	@SuppressWarnings({"unused"})
	public int at24CXXCheck()
	{
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		int ret;

		ret = exchangeDirect((char)0x1200, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Status-only command with no parameters.
	 */
	@SuppressWarnings({"unused"})
	public int at24CXXPowerDown()
	{
		byte[] rspbuffer = new byte[MAX_SEND];	// 响应数据
		int ret;

		ret = exchangeDirect((char)0x1201, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Same 8-byte address-and-length frame as the other memory reads, under command 0x1210; copies
	 * and returns the whole payload.
	 */
	@SuppressWarnings({"unused"})
	public int at24C01to16ReadData(int address, int len, byte[] readdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || readdata == null || readdata.length < len) return -1;

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		ret = exchangeDirect((char)0x1210, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		System.arraycopy(rspbuffer, 3, readdata, 0, ret - 3);

		return ret - 3;
	}

	/**
	 * Header and data as in the other memory writes, so at most 1013 data bytes fit.
	 */
	@SuppressWarnings({"unused"})
	public int at24C01to16WriteData(int address, int len, byte[] writedata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || writedata == null || writedata.length < len) return -1;

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		if ((cmdbuffer.length - lc) < len) return -1;

		System.arraycopy(writedata, 0, cmdbuffer, lc, len);
		lc += len;

		ret = exchangeDirect((char)0x1211, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Same as at24C01to16ReadData, under command 0x1212.
	 */
	@SuppressWarnings({"unused"})
	public int at24C64ReadData(int address, int len, byte[] readdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || readdata == null || readdata.length < len) return -1;

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		ret = exchangeDirect((char)0x1212, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		System.arraycopy(rspbuffer, 3, readdata, 0, ret - 3);

		return ret - 3;
	}

	/**
	 * Same as at24C01to16WriteData, under command 0x1213.
	 */
	@SuppressWarnings({"unused"})
	public int at24C64WriteData(int address, int len, byte[] writedata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || writedata == null || writedata.length < len) return -1;

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		if ((cmdbuffer.length - lc) < len) return -1;

		System.arraycopy(writedata, 0, cmdbuffer, lc, len);
		lc += len;

		ret = exchangeDirect((char)0x1213, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Status-only command with no parameters.
	 */
	@SuppressWarnings({"unused"})
	public int at88SC102Check()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		ret = exchangeDirect((char)0x1300, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Status-only command with no parameters.
	 */
	@SuppressWarnings({"unused"})
	public int at88SC102PowerDown()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		ret = exchangeDirect((char)0x1301, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Address and length go out as one byte each, so address 0x10 and len 8 give 10 08. len must
	 * be 1..127 and readdata at least len bytes.
	 */
	@SuppressWarnings({"unused"})
	public int at88SC102ReadData(byte address, byte len, byte[] readdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || readdata == null || readdata.length < len) return -1;

		lc = 0;

		cmdbuffer[lc++] = address;
		cmdbuffer[lc++] = len;

		ret = exchangeDirect((char)0x1302, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		System.arraycopy(rspbuffer, 3, readdata, 0, ret - 3);

		return ret - 3;
	}

	/**
	 * The frame is address, length and data; len is at most 127, well inside the buffer room.
	 */
	@SuppressWarnings({"unused"})
	public int at88SC102WriteData(byte address, byte len, byte[] writedata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || writedata == null || writedata.length < len) return -1;

		lc = 0;

		cmdbuffer[lc++] = address;
		cmdbuffer[lc++] = len;

		if ((cmdbuffer.length - lc) < len) return -1;

		System.arraycopy(writedata, 0, cmdbuffer, lc, len);
		lc += len;

		ret = exchangeDirect((char)0x1303, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * The frame is authtype, keylen and the first keylen bytes of key. keylen must be 1..127 and
	 * key at least that long.
	 */
	@SuppressWarnings({"unused"})
	public int at88SC102Auth(byte authtype, byte keylen, byte[] key)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (keylen <= 0 || key == null || key.length < keylen) return -1;

		lc = 0;

		cmdbuffer[lc++] = authtype;
		cmdbuffer[lc++] = keylen;

		if ((cmdbuffer.length - lc) < keylen) return -1;

		System.arraycopy(key, 0, cmdbuffer, lc, keylen);
		lc += keylen;

		ret = exchangeDirect((char)0x1304, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * fusetype must be 0, 1 or 2, and it is the only parameter byte.
	 */
	@SuppressWarnings({"unused"})
	public int at88SC102Fuse(byte fusetype)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (fusetype != 0x00 && fusetype != 0x01 && fusetype != 0x02) return -1;

		lc = 0;

		cmdbuffer[lc++] = fusetype;

		ret = exchangeDirect((char)0x1305, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Status-only command with no parameters.
	 */
	@SuppressWarnings({"unused"})
	public int at88SC1604Check()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		ret = exchangeDirect((char)0x1400, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Status-only command with no parameters.
	 */
	@SuppressWarnings({"unused"})
	public int at88SC1604PowerDown()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		ret = exchangeDirect((char)0x1401, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Same 8-byte frame as the other memory reads, under command 0x1402.
	 */
	@SuppressWarnings({"unused"})
	public int at88SC1604ReadData(int address, int len, byte[] readdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || readdata == null || readdata.length < len) return -1;

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		ret = exchangeDirect((char)0x1402, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		System.arraycopy(rspbuffer, 3, readdata, 0, ret - 3);

		return ret - 3;
	}

	/**
	 * Header and data under command 0x1403, with the same 1013-byte limit.
	 */
	@SuppressWarnings({"unused"})
	public int at88SC1604WriteData(int address, int len, byte[] writedata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || writedata == null || writedata.length < len) return -1;

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		if ((cmdbuffer.length - lc) < len) return -1;

		System.arraycopy(writedata, 0, cmdbuffer, lc, len);
		lc += len;

		ret = exchangeDirect((char)0x1403, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Laid out like a memory write: four address bytes, four length bytes, then authlen bytes of
	 * authdata, at most 1013.
	 */
	@SuppressWarnings({"unused"})
	public int at88SC1604Auth(int authaddress, int authlen, byte[] authdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (authlen <= 0 || authdata == null || authdata.length < authlen) return -1;

		lc = 0;

		cmdbuffer[lc++] = (byte)((authaddress / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((authaddress / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((authaddress / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(authaddress % 0x100);

		cmdbuffer[lc++] = (byte)((authlen / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((authlen / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((authlen / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(authlen % 0x100);

		if ((cmdbuffer.length - lc) < authlen) return -1;
		System.arraycopy(authdata, 0, cmdbuffer, lc, authlen);
		lc += authlen;

		ret = exchangeDirect((char)0x1404, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * No parameters; status check only.
	 */
	@SuppressWarnings({"unused"})
	public int at88SC1604Fuse()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		ret = exchangeDirect((char)0x1405, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Status-only command with no parameters.
	 */
	@SuppressWarnings({"unused"})
	public int at45DBCheck()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		ret = exchangeDirect((char)0x1500, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Status-only command with no parameters.
	 */
	@SuppressWarnings({"unused"})
	public int at45DBPowerDown()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		ret = exchangeDirect((char)0x1501, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Same 8-byte read frame, under command 0x1502.
	 */
	@SuppressWarnings({"unused"})
	public int at45DBReadData(int address, int len, byte[] readdata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || readdata == null || readdata.length < len) return -1;

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		ret = exchangeDirect((char)0x1502, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		System.arraycopy(rspbuffer, 3, readdata, 0, ret - 3);

		return ret - 3;
	}

	/**
	 * Same write frame and limit, under command 0x1503.
	 */
	@SuppressWarnings({"unused"})
	public int at45DBWriteData(int address, int len, byte[] writedata)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (len <= 0 || writedata == null || writedata.length < len) return -1;

		lc = 0;

		cmdbuffer[lc++] = (byte)((address / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((address / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(address % 0x100);

		cmdbuffer[lc++] = (byte)((len / 0x1000000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x10000) % 0x100);
		cmdbuffer[lc++] = (byte)((len / 0x100) % 0x100);
		cmdbuffer[lc++] = (byte)(len % 0x100);

		if ((cmdbuffer.length - lc) < len) return -1;

		System.arraycopy(writedata, 0, cmdbuffer, lc, len);
		lc += len;

		ret = exchangeDirect((char)0x1503, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * No parameters; 0 means the device replied with a zero status.
	 */
	@SuppressWarnings({"unused"})
	public int softwareReset()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		ret = exchangeDirect((char)0x2006, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * No parameters and no payload read; only the status decides the result.
	 */
	@SuppressWarnings({"unused"})
	public int appUpdataState()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		ret = exchangeDirect((char)0x0F00, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Same shape as appUpdataState, under command 0x0F01.
	 */
	@SuppressWarnings({"unused"})
	public int fontUpdataState()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		ret = exchangeDirect((char)0x0F01, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * model, sn and data must be 8, 8 and 16 bytes long, and they go out back to back as one
	 * 32-byte parameter block.
	 */
	@SuppressWarnings({"unused"})
	public int setSN(byte[] model, byte[] sn, byte[] data)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (model == null || model.length != 8 ||
			sn == null || sn.length != 8 ||
			data == null || data.length != 16) return -1;

		lc = 0;

		System.arraycopy(model, 0, cmdbuffer, lc, model.length);
		lc += model.length;
		System.arraycopy(sn, 0, cmdbuffer, lc, sn.length);
		lc += sn.length;
		System.arraycopy(data, 0, cmdbuffer, lc, data.length);
		lc += data.length;

		ret = exchangeDirect((char)0x0F04, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * The 32-byte payload is split in the order setSN sends it: 8 bytes model, 8 bytes sn, 16
	 * bytes data. Any other length gives -5.
	 */
	@SuppressWarnings({"unused"})
	public int getSN(byte[] model, byte[] sn, byte[] data)
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		if (model == null || model.length != 8 ||
			sn == null || sn.length != 8 ||
			data == null || data.length != 16) return -1;

		ret = exchangeDirect((char)0x0F05, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;
		if ((ret - 3) != 32) return -5;

		System.arraycopy(rspbuffer, 3, model, 0, model.length);
		System.arraycopy(rspbuffer, 3 + model.length, sn, 0, sn.length);
		System.arraycopy(rspbuffer, 3 + model.length + sn.length, data, 0, data.length);

		return 0;
	}

	/**
	 * Takes up to 32 payload bytes into a 32-byte array and returns how many arrived; more gives
	 * -5.
	 */
	@SuppressWarnings({"unused"})
	public int getHardwareVersion(byte[] hardwareversion)
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		if (hardwareversion == null || hardwareversion.length != 32) return -1;

		ret = exchangeDirect((char)0x0F10, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;
		if ((ret - 3) > 32) return -5;

		System.arraycopy(rspbuffer, 3, hardwareversion, 0, ret - 3);

		return ret - 3;
	}

	/**
	 * Sends exactly 32 model bytes as the whole parameter block.
	 */
	@SuppressWarnings({"unused"})
	public int setModel(byte[] model)
	{
		byte[] cmdbuffer = new byte[MAX_SEND - 3];	// 命令数据
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret, lc;

		if (model == null || model.length != 32) return -1;

		lc = 0;

		System.arraycopy(model, 0, cmdbuffer, lc, model.length);
		lc += model.length;

		ret = exchangeDirect((char)0x0F11, (byte)0x00, lc, cmdbuffer, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Requires exactly 32 payload bytes, else -5.
	 */
	@SuppressWarnings({"unused"})
	public int getModel(byte[] model)
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		if (model == null || model.length != 32) return -1;

		ret = exchangeDirect((char)0x0F12, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;
		if ((ret - 3) != 32) return -5;

		System.arraycopy(rspbuffer, 3, model, 0, model.length);

		return 0;
	}

	/**
	 * Requires exactly 48 payload bytes, copied into a 48-byte array.
	 */
	@SuppressWarnings({"unused"})
	public int getBootVersion(byte[] kversion)
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		if (kversion == null || kversion.length != 48) return -1;

		ret = exchangeDirect((char)0x0F13, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;
		if ((ret - 3) != 48) return -5;

		System.arraycopy(rspbuffer, 3, kversion, 0, kversion.length);

		return 0;
	}

	/**
	 * No parameters; status check only.
	 */
	@SuppressWarnings({"unused"})
	public int reset()
	{
		byte[] rspbuffer = new byte[MAX_SEND];		// 响应数据
		int ret;

		ret = exchangeDirect((char)0x0F20, (byte)0x00, 0, null, rspbuffer);
		if (ret < 0) return ret;
		if (ret < 3) return -2;
		if (rspbuffer[0] != 0 || rspbuffer[1] != 0) return -4;
		if (rspbuffer[2] != 0x00) return -3;

		return 0;
	}

	/**
	 * Last step before the device: checks the frame and reply buffer, then hands both to the
	 * HidReader with the reply buffer's full length as capacity. The result passes up unchanged,
	 * and callers take it as the reply length. With a null handle the call throws, and
	 * exchangeDirect turns that into -2.
	 */
	private int exchange(byte[] cmd, int cmdlen, byte[] rsp)
	{
		int rspn;

		if (cmd == null || cmdlen <= 0 || cmd.length < cmdlen) return -1;
		if (rsp == null) return -1;

		rspn = mReader.t10Exchange(cmd, cmdlen, rsp, rsp.length);

		return rspn;
	}

	/**
	 * Same as exchange but forwards a timeout to the reader's timed exchange; only the magnetic
	 * stripe read reaches it.
	 */
	private int exchangeOuttime(byte[] cmd, int cmdlen, byte[] rsp, int timeout)
	{
		int rspn;

		if (cmd == null || cmdlen <= 0 || cmd.length < cmdlen) return -1;
		if (rsp == null) return -1;

		rspn = mReader.t10ExchangeOuttime(cmd, cmdlen, rsp, rsp.length, timeout);

		return rspn;
	}

	/*
		@brief
			T10直通命令
		@param char iCmd
			命令码,大端(高字节在前,低字节在后)
		@param byte iSeq
			序列号
		@param int iLc
			命令参数长度
		@param byte[] iData
			命令参数内容
		@param byte[] rsp
			{ 状态(2字节) + 响应序号 + 响应数据 }
		@return int
			{ if < 0, 异常 }
			{ if >= 0, 响应长度 }
	*/
	private int exchangeDirect(char iCmd, byte iSeq, int iLc, byte[] iData, byte[] rsp)
	{
		// rc starts at -1, the result for a null reply buffer or an oversize parameter block.
		int rc = -1;
		// The frame buffer has 1024 bytes: a 3-byte header and up to 1021 parameter bytes, the
		// size of the callers' cmdbuffer.
		byte[] cmd = new byte[MAX_RECEIVE];

		if (rsp == null) return rc;

		try
		{
			int index = 0;

			// Command 0x040D splits into 04 0D.
			cmd[index++] = (byte)(iCmd / 256);
			cmd[index++] = (byte)(iCmd % 256);
			cmd[index++] = iSeq;

			// With no data or an iLc of 0, the frame is only the three header bytes.
			if (iData != null && iLc > 0)
			{
				if ((iLc + 3) > cmd.length) return rc;

				System.arraycopy(iData, 0, cmd, index, iLc);
				index += iLc;
			}

			rc = exchange(cmd, index, rsp);
		}
		catch (Exception ex)
		{
			// Any exception, including a null handle before open or after close, comes back as -2,
			// the same code callers use for a short reply.
			rc = -2;
		}

		return rc;
	}

	private int exchangeDirectOuttime(char iCmd, byte iSeq, int iLc, byte[] iData,
									  byte[] rsp, int timeout)
	{
		// Frames the command exactly as exchangeDirect does and differs only in passing timeout on
		// through exchangeOuttime.
		int rc = -1;
		byte[] cmd = new byte[MAX_RECEIVE];

		if (rsp == null) return rc;

		try
		{
			int index = 0;

			cmd[index++] = (byte)(iCmd / 256);
			cmd[index++] = (byte)(iCmd % 256);
			cmd[index++] = iSeq;

			if (iData != null && iLc > 0)
			{
				if ((iLc + 3) > cmd.length) return rc;

				System.arraycopy(iData, 0, cmd, index, iLc);
				index += iLc;
			}

			rc = exchangeOuttime(cmd, index, rsp, timeout);
		}
		catch (Exception ex)
		{
			rc = -2;
		}

		return rc;
	}

	/**
	 * Shared by every instance; set by open and cleared by close and by a failed open.
	 */
	private static HidReader mReader = null;	// 智能卡读卡器

	/**
	 * Both limits are 1024. Command methods size cmdbuffer as MAX_SEND - 3 so that parameters plus
	 * the 3-byte header fill at most one frame.
	 */
	private final static int MAX_SEND    = (4 * 256);	// 最大发送数据长度
	private final static int MAX_RECEIVE = (4 * 256);	// 最大接收数据长度

	/**
	 * Last sequence number used; it is 0 after open or close, so the next sequenced command sends
	 * 1. Unsequenced commands never change it.
	 */
	private static byte seq = 0;
}
