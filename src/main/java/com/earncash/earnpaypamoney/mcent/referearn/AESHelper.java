/*
 * The only method, decrypt, ignores both arguments and throws UnsupportedOperationException on
 * every call, so callers must handle the checked Exception it declares.
 */
package com.earncash.earnpaypamoney.mcent.referearn;

/**
 * Decrypts the hidden server_url for MyApp.getServerURL. The sources hold no decoder for it, and
 * none is written here: decrypt always refuses, so getServerURL returns "".
 */
public class AESHelper {
    public static String decrypt(String key, String encrypted) throws Exception {
        throw new UnsupportedOperationException("no decoder for the hidden server url");
    }
}
