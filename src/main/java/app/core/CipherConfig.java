/*
 * Public static cipher settings that any caller may read or reassign at run time.
 */
package app.core;

/** The hidden key is not part of this project: images are read as they are. */
public class CipherConfig {
    public static String aesKey = "";
    public static String aesIv = "";
    public static String charset = "UTF-8";
}
