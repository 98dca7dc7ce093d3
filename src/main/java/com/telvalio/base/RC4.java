/*
 * Provides MD5 hex hashing and an RC4 stream cipher whose key is always the MD5 hex of a built-in
 * string, whatever password argument is passed. Encryption and decryption share RC4Base: initKey
 * parses the 32-character digest into 16 key bytes and runs the key schedule, then each input byte
 * is XORed with the next keystream byte, so applying it twice restores the input. The public entry
 * points differ only in input and output form: raw bytes, hex strings or text.
 */
package com.telvalio.base;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RC4 {


    /**
     * 对字符串进行md5加密
     *
     * @param val 要加密的字符串
     * @return md5加密之后的字符串
     */
    public static String getMD5(String val) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        md5.update(val.getBytes());
        byte[] m = md5.digest();//加密
        StringBuffer result = new StringBuffer("");
        for (int i = 0; i < m.length; i++) {
            // Bytes are signed, so negatives are shifted into 0–255; e.g. -1 becomes 255 and
            // prints "ff", while 10 gets a leading "0" and prints "0a", keeping every byte at two
            // digits.
            int mm = m[i];
            if(mm<0){
                mm+=256;
            }
            if(mm<16){
                result.append("0");
            }
            result.append(mm==0?"0":Integer.toHexString(mm));
        }
        return result.toString();
    }
    /**
     * 解密byte[]数组
     *
     * @param template byte[]数组对象
     * @param passwd   未使用,始终使用内置密钥
     * @return String
     */
    public static String decry_RC4(byte[] template, String passwd) {
        // The passwd argument is never read; the key is derived from this fixed string on each
        // call.
        String s = "YOUR_RC4_KEY";
        String md5Pro = null ;
        md5Pro = getMD5(s) ;
        // getMD5 never returns null, so only a null template yields null; the keystream output is
        // decoded as UTF-8 by asString.
        if (template != null && md5Pro != null)
            return asString(RC4Base(template, md5Pro));
        return null;
    }

    /**
     * 解密十六进制字符串
     *
     * @param aInput  十六进制字符串
     * @param md5Pass 未使用,始终使用内置密钥
     * @return String
     */
    public static String decry_RC4(String aInput, String md5Pass) {
        md5Pass = "YOUR_RC4_KEY" ;
        String md5Pro = null;
        md5Pro = getMD5(md5Pass);
        if (aInput != null && md5Pro != null) {
            // Two hex characters become one byte, so "4a" yields 0x4a; the decrypted bytes are
            // turned into text with the platform default charset rather than asString.
            byte[] in = HexString2Bytes(aInput);
            String key = md5Pro;
            byte[] databyte = RC4Base(in, key);
            String str2 = new String(databyte);
            return str2;
        }
        return null;
    }

    /**
     * 加密字符串
     *
     * @param aInput  String对象
     * @param md5Pass 未使用,始终使用内置密钥
     * @return byte[]数组
     */
    public static byte[] encry_RC4_byte(String aInput, String md5Pass) {
        String s = "YOUR_RC4_KEY";
        String md5Pro = null;
        md5Pro = getMD5(s);
        if (aInput != null && null != md5Pro) {
            // Plain text is encoded with the platform default charset before the XOR.
            return RC4Base(aInput.getBytes(), md5Pro);
        }
        return null;
    }

    /**
     * 加密字符串并转为十六进制字符串
     *
     * @param aInput  String对象
     * @param md5Pass 未使用,始终使用内置密钥
     * @return String
     */
    public static String encry_RC4_string(String aInput, String md5Pass) {
        String s = "YOUR_RC4_KEY";
        String md5Pro = null;
        md5Pro = getMD5(s);
        if (aInput != null && null != md5Pro) {
            // The digest passed here lands in the ignored md5Pass parameter; output is lowercase
            // hex, two characters per byte.
            return toHexString(encry_RC4_byte(aInput, md5Pro));
        }
        return null;
    }

    private static String asString(byte[] buf) {
        Charset charset = Charset.forName("UTF-8");
        ByteBuffer buffer = ByteBuffer.allocate(buf.length);
        buffer.put(buf);
        ((Buffer) buffer).flip();
        return charset.decode(buffer).toString();
    }

    private static byte[] initKey(String aKey) {
        toHexString(aKey);

        // The key is the 32-character MD5 hex, giving 16 values in 0..255 through
        // hexStringToBytes.
        int[] b_key = hexStringToBytes(aKey);

        byte state[] = new byte[256];

        for (int i = 0; i < 256; i++) {
            state[i] = (byte) i;
        }
        int index1 = 0;
        int index2 = 0;
        if (b_key == null || b_key.length == 0) {
            return null;
        }
        // Key scheduling: each of the 256 positions is swapped with one chosen by the running sum
        // of the state byte and the key byte, cycling through the key.
        for (int i = 0; i < 256; i++) {
            index2 = ((b_key[index1] & 0xff) + (state[i] & 0xff) + index2) & 0xff;
            byte tmp = state[i];
            state[i] = state[index2];
            state[index2] = tmp;
            index1 = (index1 + 1) % b_key.length;
        }
        return state;
    }

    private static String toHexString(String s) {
        String str = "";
        for (int i = 0; i < s.length(); i++) {
            int ch = (int) s.charAt(i);
            String s4 = Integer.toHexString(ch & 0xFF);
            if (s4.length() == 1) {
                s4 = '0' + s4;
            }
            str = str + s4;
        }
        return str;
    }

    private static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte v : b) {
            sb.append(String.format("%02x", v & 0xFF));
        }
        return sb.toString();
    }

    private static byte[] HexString2Bytes(String src) {
        // An odd-length string drops its last character because of the integer division.
        byte[] ret = new byte[src.length() / 2];
        byte[] tmp = null;
        try {
            tmp = src.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < ret.length; i++) {
            ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
        }
        return ret;
    }

    private static byte uniteBytes(byte src0, byte src1) {
        Byte _b0 = Byte.decode("0x" + new String(new byte[]{src0}));
        // The first digit supplies the high nibble; e.g. '4' and 'a' give 0x40 ^ 0x0a = 0x4a.
        _b0 = (byte) (_b0.byteValue() << 4);
        Byte _b1 = Byte.decode("0x" + new String(new byte[]{src1}));
        byte ret = (byte) (_b0 ^ _b1);
        return ret;
    }

    private static byte[] RC4Base(byte[] input, String mKkey) {
        // Each call builds a fresh state from the key, so every message starts the keystream from
        // the beginning.
        byte mState[] = initKey(mKkey);
        int x = 0;
        int y = 0;

        byte key;
        byte temp[] = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            // x and y wrap at 256; after the swap, the byte at the sum of the two swapped values
            // is the keystream byte XORed into the output.
            x = (x + 1) & 0xff;
            y = ((mState[x] & 0xff) + y) & 0xff;
            key = mState[x];
            mState[x] = mState[y];
            mState[y] = key;
            int t = ((mState[x] & 0xff) + (mState[y] & 0xff)) & 0xff;
            key = mState[t];
            byte b = (byte) (input[i] ^ key);
            temp[i] = b;
        }
        return temp;
    }


    public static int[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        int[] d = new int[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // Each pair is parsed in base 16, which accepts either case; e.g. "9F" gives 159, the
            // value stored in d[i].
            Integer valueOf = Integer.parseInt("" + hexChars[pos]
                    + hexChars[pos + 1], 16);
            char t1 = hexChars[pos];
            char t2 = hexChars[pos + 1];
            byte b1 = charToByte(hexChars[pos]);
            byte b2 = charToByte(hexChars[pos + 1]);
            byte b = charToByte(hexChars[pos]);
            byte b3 = charToByte(hexChars[pos + 1]);
            int y = charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]);
            d[i] = y;
            d[i] = valueOf;
        }
        return d;
    }

    /**
     * Returns the character's index in the lowercase digit string, e.g. 'b' gives 11.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789abcdef".indexOf(c);
    }
}
