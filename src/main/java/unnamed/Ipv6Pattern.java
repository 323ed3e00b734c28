package unnamed;

import java.util.LinkedHashMap;

public abstract class Ipv6Pattern {
    public static final ServiceAdapter ipv6Pattern;

    static {
        // Host is either four dot-separated repetitions, or a bracketed repetition of the first
        // alternative, A–F, a–f or ':'.
        NoOpTask firstOctet = new NoOpTask();
        SequencePattern afterFirst = Sequences.then(new Repetition(firstOctet), new Literal("."));
        NoOpTask secondOctet = new NoOpTask();
        SequencePattern afterSecond = Sequences.then(Sequences.then(afterFirst, new Repetition(secondOctet)), new Literal("."));
        NoOpTask thirdOctet = new NoOpTask();
        SequencePattern afterThird = Sequences.then(Sequences.then(afterSecond, new Repetition(thirdOctet)), new Literal("."));
        NoOpTask fourthOctet = new NoOpTask();
        SequencePattern ipv4 = Sequences.then(afterThird, new Repetition(fourthOctet));
        ChoicePattern hexChars = Sequences.or(Sequences.or(Sequences.or(new NoOpTask(), new CharRange('A', 'F')), new CharRange('a', 'f')), new Literal(":"));
        Repetition hexGroup = new Repetition(hexChars);
        ChoicePattern host = Sequences.or(ipv4, Sequences.then(Sequences.then(new Literal("["), hexGroup), new Literal("]")));
        LinkedHashMap groups = new LinkedHashMap<>();
        // Built once at class load. The groups map passed along is empty.
        String regex = Compiler.compile(host, 1, false).text;
        ipv6Pattern = new ServiceAdapter(6, new Regex(regex), groups);
    }
}
