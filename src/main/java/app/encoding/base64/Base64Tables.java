/*
 * Builds the standard Base64 alphabet as a byte array once, at class load, so index 0 holds 'A',
 * index 26 holds 'a' and index 63 holds '/'.
 */
package app.encoding.base64;

import bytes.ByteStrings;

import okio.ByteString;

public abstract class Base64Tables {
    public static final byte[] alphabet;

    static {
        ByteString byteString = ByteString.d;
        alphabet = ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
        ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
