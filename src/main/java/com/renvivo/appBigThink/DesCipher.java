/*
 * Decrypts hex-encoded DES ciphertext into strings. The constructor turns the given string, or
 * defaultKey for the no-argument form, into an 8-byte key and prepares one Cipher per direction.
 * decrypt hex-decodes its input, runs the decrypt cipher and builds a String. JokeDao uses it for
 * stored joke titles.
 */
package com.renvivo.appBigThink;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class DesCipher {
    private static String defaultKey = "DEFAULT_KEY_PLACEHOLDER";
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    public DesCipher() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        this(defaultKey);
    }

    public DesCipher(final String key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Key k = makeKey(key.getBytes());
        encryptCipher = Cipher.getInstance("DES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, k);
        decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, k);
    }

    /**
     * Copies at most the first 8 bytes and leaves the rest zero: a 3-byte input gives those bytes
     * plus 5 zeros, and a 20-byte input keeps only its first 8.
     */
    private static Key makeKey(final byte[] in) {
        byte[] rawKey = new byte[8]; //DES密钥为8字节
        for (int i = 0; i < in.length && i < rawKey.length; i++) {
            rawKey[i] = in[i];
        }
        return new SecretKeySpec(rawKey, "DES");
    }

    /**
     * Parses each two-character pair as base 16: "0aff" gives {10, -1}.
     */
    private static byte[] hexToBytes(final String hexString) {
        byte[] bytes = hexString.getBytes();
        int size = bytes.length;
        byte[] result = new byte[size / 2];
        for (int i = 0; i < size; i += 2) {
            String hexPair = new String(bytes, i, 2);
            result[i / 2] = (byte) Integer.parseInt(hexPair, 16);
        }
        return result;
    }

    /**
     * Odd-length or non-hex text, or a padding failure, lands in the catch and yields an empty
     * string.
     */
    public final String decrypt(final String text) {
        byte[] bt;
        String decoded = "";
        try {
            bt = hexToBytes(text);
            byte[] decData = decryptCipher.doFinal(bt);
            decoded = new String(decData);
        } catch (Exception e) {
            //解密失败时返回空字符串
        }
        return decoded;
    }
}
