/*
 * Hashes text with a MessageDigest algorithm chosen by name and returns the digest as lowercase
 * hex.
 */
package com.ralrenia.app.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncrypTionUtil {
	/**
	 * 传入文本内容和摘要算法名，返回摘要的十六进制串
	 * 
	 * @param strSrc
	 * @param encName
	 * @return
	 */
	public static String shaEncrypt(String strSrc, String encName) {
		MessageDigest md = null;
		String strDes = null;
		// getBytes() uses the platform default charset, so non-ASCII text can hash differently
		// where that charset differs.
		byte[] bt = strSrc.getBytes();
		try {
			md = MessageDigest.getInstance(encName);
			md.update(bt);
			strDes = bytes2Hex(md.digest()); // to HexString
		} catch (NoSuchAlgorithmException e) {
			// An unknown algorithm name yields null instead of an exception.
			return null;
		}
		return strDes;
	}

	public static String bytes2Hex(byte[] bts) {
		String des = "";
		String tmp = null;
		for (int i = 0; i < bts.length; i++) {
			// Masking with 0xFF maps negative bytes to 0–255: byte -1 gives "ff", and byte 10
			// gives "a", which is then padded to "0a".
			tmp = (Integer.toHexString(bts[i] & 0xFF));
			if (tmp.length() == 1) {
				des += "0";
			}
			des += tmp;
		}
		return des;
	}

}
