/*
 * Tells whether an HTTP method carries a body: any method but GET and HEAD.
 */
package unnamed;

public abstract class HttpMethods {
    public static final boolean hasRequestBody(String str) {
        str.getClass();
        return (str.equals("GET") || str.equals("HEAD")) ? false : true;
    }
}
