/*
 * Shared Charset constants, looked up once when the class loads; the static block also looks up
 * the three UTF-16 variants, so an unsupported one fails class loading.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets2 {
    public static final Charset utf8 = Charset.forName("UTF-8");
    public static volatile Charset cachedUtf16;
    public static volatile Charset cachedUtf16Le;
    public static final Charset ascii = Charset.forName("US-ASCII");
    public static final Charset latin1 = Charset.forName("ISO-8859-1");

    static {
        Charset.forName("UTF-16");
        Charset.forName("UTF-16BE");
        Charset.forName("UTF-16LE");
    }
}
