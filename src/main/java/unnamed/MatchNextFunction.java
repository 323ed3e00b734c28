/*
 * Function reference that, given a RegexMatch, finds the following match of the same pattern in
 * the same input, or returns null when no search position is left.
 */
package unnamed;

import java.util.regex.Matcher;

public final class MatchNextFunction extends FunctionReferenceBase implements ResultFunction {

   public static final MatchNextFunction NEXT_MATCH = new MatchNextFunction(1, RegexMatch.class, "next", "next()Lkotlin/text/MatchResult;", 0);

   @Override
   public final Object invoke(Object value) {
      RegexMatch match = (RegexMatch) value;
      CharSequence input = match.input;
      Matcher matcher = match.matcher;
      // Step past an empty match so the search always advances.
      int nextIndex = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
      // A position equal to input.length() is still searched, because an empty match can occur at
      // the end.
      if (nextIndex <= input.length()) {
         // A fresh matcher leaves the current match's state unchanged.
         Matcher nextMatcher = matcher.pattern().matcher(input);
         return RegexMatchFinder.findMatchAt(nextMatcher, nextIndex, input);
      }
      return null;
   }

   public MatchNextFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
