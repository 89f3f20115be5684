/*
 * decryptWithDefaultParams returns its input unchanged, null included.
 */
package app.core;

/** The hidden pages pass through as they are (README: placeholders by design). */
public class AesCipher {

    public static String decryptWithDefaultParams(String s) {
        return s;
    }
}
