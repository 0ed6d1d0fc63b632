package com.bralarex.sdk.barcodeprinter.util;

import com.bralarex.sdk.barcodeprinter.BarcodePrinterGeneralException;

public final class Out {
	/**
	 * Shared by every string conversion in this class; changing it affects only later calls.
	 */
	private static Encoding encode = Encoding.UTF_8;
	
	/**
	 * 設定編碼格式
	 * @param encoding
	 */
	public static void setEncoding(Encoding encoding){
		encode = encoding;
	}

	/**
	 * 回傳編碼格式
	 * @return Encoding
	 */
	public static Encoding getEncoding(){
		return encode;
	}
	
	/**
	 * copy data to buffer
	 *
	 * @param src source byte array
	 * @param index startIndex
	 * @param src_len source Length
	 * @param dec_len target length
	 * @param dec buffer
	 * @throws BarcodePrinterGeneralException
	 */
	public static int copyToBuffer(byte[] src, int index, int src_len, int dec_len, RefObject<byte[]> dec) throws BarcodePrinterGeneralException{
		if ((null != src) || (0 != src_len)){
			try {
				// Returns the new used length; e.g. dec_len 5 and src_len 3 give an 8-byte buffer
				// filled at 5..7 and return 8.
				dec.value = Utils.resize(dec.value, dec_len + src_len);
				System.arraycopy(src, index, dec.value, dec_len, src_len);
				dec_len += src_len;
			} catch (Exception ex) {
				throw new BarcodePrinterGeneralException();
			} 
		}
		return dec_len;
	}
	
	/**
	 * copy string to buffer
	 *
	 * @param str String
	 * @param dec_len target length
	 * @param dec buffer
	 * @throws BarcodePrinterGeneralException
	 */
	public static int copyToBuffer(String str, int dec_len, RefObject<byte[]> dec) throws BarcodePrinterGeneralException{
		byte[] strBytes;
		try {
			if (true != Utils.isNullOrEmpty(str)){
				strBytes = str.getBytes(encode.getCharset());
				dec.value = Utils.resize(dec.value, strBytes.length + dec_len);
				System.arraycopy(strBytes, 0, dec.value, dec_len, strBytes.length);
				dec_len += strBytes.length;
			}
			
		}catch (Exception ex) {
			throw new BarcodePrinterGeneralException(ex.getMessage());
		} 
		return dec_len;
	}

	/**
	 * copy data to buffer
	 *
	 * @param src source byte array
	 * @param index startIndex
	 * @param src_len length
	 * @param buffers target buffer
	 */
	public static void copyToBuffer(byte[] src, int index, int src_len, java.util.LinkedList<byte[]> buffers) throws BarcodePrinterGeneralException{
		if ((null != src) || (0 != src_len)){
			try {
				// Copied so the caller may reuse src afterwards.
				byte[] buf = new byte[src_len];
				System.arraycopy(src, index, buf, 0, src_len);
				buffers.offer(buf);
			} catch (Exception ex) {
				throw new BarcodePrinterGeneralException();
			} 
		}
	}

	/**
	 * copy string buffer
	 *
	 * @param str String
	 * @param buffers buffer array
	 * @throws BarcodePrinterGeneralException
	 */
	public static void copyToBuffer(String str, java.util.LinkedList<byte[]> buffers) throws BarcodePrinterGeneralException{
		byte[] buf;
		try {
			if (true != Utils.isNullOrEmpty(str)){
				buf = str.getBytes(encode.getCharset());
				buffers.offer(buf);
			}
		} catch (Exception ex) {
			throw new BarcodePrinterGeneralException();
		} 
	}

	/**
	 * append to buffer
	 *
	 * @param src source byte array
	 * @param buffers buffer array
	 * @throws BarcodePrinterGeneralException
	 */
	public static void appendtoBuffer(byte[] src, java.util.LinkedList<byte[]> buffers) throws BarcodePrinterGeneralException{
		try {
			if (0 != src.length){
				// The caller's array itself is queued, so later changes to src show up in the
				// queue.
				buffers.offer(src);
			} 
		} catch (Exception ex) {
			throw new BarcodePrinterGeneralException();
		} 
	}

	/**
	 * read data from buffer
	 *
	 * @param dec target data bytes
	 * @param index startIndex
	 * @param dec_len request length
	 * @param buffers buffer array
	 * @param offset skip length
	 * @return readed length
	 * @throws BarcodePrinterGeneralException
	 */
	public static int readFromQueue(byte[] dec, int index, int dec_len, java.util.LinkedList<byte[]> buffers, RefObject<Integer> offset) throws BarcodePrinterGeneralException{
		int len = 0;
		int total = 0;
		byte[] buf = null;
		try {
			if (null != dec || 0 != dec_len){
				while (0 != buffers.size()){
					buf = buffers.peek();
					// Reads resume at offset inside the head buffer; e.g. head of 10 bytes, offset
					// 4, dec_len 3 copies bytes 4..6 and leaves offset at 7.
					len = Math.min(buf.length - offset.value,dec_len);
					System.arraycopy(buf, offset.value, dec, index, len);
					total += len;
					// A partly read head stays queued and the remaining position is kept in offset
					// for the next call.
					if (buf.length != offset.value + len){
						offset.value += len;
						break;
					}
	
					// Only a fully consumed buffer is dropped; offset restarts at 0 for the next
					// one, and the remaining request and the target position move on by len.
					buffers.poll();
					offset.value = 0;
					dec_len = dec_len - len;
					index += len;
				}
			}
		} catch (Exception ex) {
			throw new BarcodePrinterGeneralException();
		}

		return total;
	}
}
