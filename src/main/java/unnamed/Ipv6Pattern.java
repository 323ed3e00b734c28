/*
 * Builds one host pattern when the class loads and stores it in ipv6Pattern. The pattern accepts
 * either four repeated-digit runs joined by dots, or a run of hex digits and colons inside square
 * brackets. It is compiled to regex text and wrapped in a ServiceAdapter with an empty group map.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.text.Regex;

public abstract class Ipv6Pattern {
    public static final ServiceAdapter ipv6Pattern;

    static {
        DigitPattern firstOctet = new DigitPattern();
        // Each octet is a repetition of digits followed by a literal dot, built up step by step;
        // the fourth octet at the end gets no trailing dot.
        SequencePattern afterFirst = Sequences.then(new Repetition(firstOctet), new Literal("."));
        DigitPattern secondOctet = new DigitPattern();
        SequencePattern afterSecond = Sequences.then(Sequences.then(afterFirst, new Repetition(secondOctet)), new Literal("."));
        DigitPattern thirdOctet = new DigitPattern();
        SequencePattern afterThird = Sequences.then(Sequences.then(afterSecond, new Repetition(thirdOctet)), new Literal("."));
        DigitPattern fourthOctet = new DigitPattern();
        SequencePattern ipv4 = Sequences.then(afterThird, new Repetition(fourthOctet));
        // One choice covers a digit, A–F, a–f or a colon, so repeating it lets hex digits and
        // colons mix in any order inside the brackets.
        ChoicePattern hexChars = Sequences.or(Sequences.or(Sequences.or(new DigitPattern(), new CharRange('A', 'F')), new CharRange('a', 'f')), new Literal(":"));
        Repetition hexGroup = new Repetition(hexChars);
        ChoicePattern host = Sequences.or(ipv4, Sequences.then(Sequences.then(new Literal("["), hexGroup), new Literal("]")));
        // The map is left empty and handed to the adapter as it is.
        LinkedHashMap groups = new LinkedHashMap<>();
        String regex = Compiler.compile(host, 1, false).text;
        ipv6Pattern = new ServiceAdapter(6, new Regex(regex), groups);
    }
}
