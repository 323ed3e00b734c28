/*
 * Contract for testing a text range against options and returning a result.
 */
package unnamed;

public interface Matcher2 {

    Object getResult();

    boolean matches(CharSequence text, int start, int end, MatchOptions options);
}
