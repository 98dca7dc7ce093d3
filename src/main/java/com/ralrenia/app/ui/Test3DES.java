/*
 * Runs one encrypt-then-decrypt round trip with triple DES. A random key is generated and rebuilt
 * through a DESede key spec and key factory. The key then encrypts a short fixed string with ECB
 * and PKCS5 padding, prints it as Base64, decrypts it and prints it back.
 */
package com.ralrenia.app.ui;

import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class Test3DES {

    public static void jdk3DES() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("ckV5YmhscGFxMDkyMzZIQGZnNzEyfTNb");
            keyGenerator.init(new SecureRandom());
            SecretKey deskey = keyGenerator.generateKey();
            byte[] bt = deskey.getEncoded();

            // DESedeKeySpec needs at least 24 key bytes; a shorter encoded key throws
            // InvalidKeyException, which ends in the catch below.
            DESedeKeySpec spec = new DESedeKeySpec(bt);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey secretKey = keyFactory.generateSecret(spec);

            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // getBytes() and the later new String both use the platform default charset, so the
            // decrypted text matches on the same machine.
            byte[] encryptData = cipher.doFinal("bjca".getBytes());

            System.out.println("jdk 3des encrypt : " + Base64.getEncoder().encodeToString(encryptData));

            // Re-initialising the same Cipher switches it to decryption; ECB uses no IV, so only
            // the key has to be reused.
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptData = cipher.doFinal(encryptData);
            System.out.println("jdk 3des decrypt : " + new String(decryptData));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        jdk3DES();
    }
}
