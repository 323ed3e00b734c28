/*
 * Lazily splits a CharSequence into strings, either at single characters matched by a predicate
 * (mode 0) or at each occurrence of a literal text (any other mode). hasNext computes and caches
 * one piece and moves state to ready or done. next hands out that piece and resets state so the
 * following hasNext computes again. Each piece is trimmed at both ends by the trimmer, and the
 * piece limit is counted down so the last allowed piece takes the rest of the input.
 */
package unnamed;

import java.util.Iterator;

public final class SplitIterator implements Iterator {
    public final int mode;
    public final Separator separator;
    public final CharSequence toSplit;
    public final BaseCharMatcher trimmer;
    public int limit;
    /**
     * Starts at 2 so the first hasNext computes a piece. It is 4 while a piece is being computed,
     * 1 once a piece is cached, and 3 after the input is exhausted.
     */
    public int state;
    /**
     * Index where the next search starts; -1 means nothing is left to split.
     */
    public int offset;
    public String nextValue;

    public SplitIterator(Separator separator, ComplexColor spliterators, CharSequence toSplit, int mode) {
        this.mode = mode;
        this.separator = separator;
        this.state = 2;
        this.offset = 0;
        BaseCharMatcher trimmer = (BaseCharMatcher) spliterators.trimmer;
        this.trimmer = trimmer;
        this.limit = spliterators.limit;
        this.toSplit = toSplit;
    }

    @Override
    public final boolean hasNext() {
        // The state is 4 only inside computeNext, so this rejects a call made while a piece is
        // being computed.
        Assertions.checkState(this.state != 4);
        int state = this.state;
        // CodecStateUtils.stateCategory decides whether the current state is answered directly or
        // triggers computeNext.
        int m = CodecStateUtils.stateCategory(state);
        if (m != 0) {
            if (m != 2) {
                this.state = 4;
                String s = this.computeNext();
                this.nextValue = s;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // Resetting to 2 makes the next hasNext search past this piece instead of returning it
            // again.
            this.state = 2;
            Object result = this.nextValue;
            this.nextValue = null;
            return result;
        }
        CallbackAdapter3.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    // Finds the next piece from the current offset, trims it and applies the limit.
    private String computeNext() {
        int start = this.offset;
        while (true) {
            int separatorPosition = this.offset;
            if (separatorPosition == -1) {
                this.state = 3;
                return null;
            }
            int mode = this.mode;
            Separator separator = this.separator;
            CharSequence toSplit = this.toSplit;
            search:
            switch (mode) {
                case 0: {
                    CharPredicate charPredicate = (CharPredicate) ((CharSeparator) separator).matcher;
                    int toSplitLength = toSplit.length();
                    // Fails if the offset lies outside 0..length.
                    Assertions.checkPositionIndex(separatorPosition, toSplitLength);
                    for (; separatorPosition < toSplitLength; separatorPosition++) {
                        if (charPredicate.matches(toSplit.charAt(separatorPosition))) {
                            break search;
                        }
                    }
                    separatorPosition = -1;
                    break;
                }
                default: {
                    String text = ((ClosedState) separator).text;
                    int separatorLength = text.length();
                    // Literal search tries every start position up to length minus the separator
                    // length and compares the separator text character by character.
                    int last = toSplit.length() - separatorLength;
                    candidates:
                    while (separatorPosition <= last) {
                        for (int i = 0; i < separatorLength; i++) {
                            if (toSplit.charAt(i + separatorPosition) != text.charAt(i)) {
                                separatorPosition++;
                                continue candidates;
                            }
                        }
                        break search;
                    }
                    separatorPosition = -1;
                    break;
                }
            }

            if (separatorPosition == -1) {
                // No separator was left, so the piece runs to the end of the input. Offset -1
                // makes the next call report that the input is exhausted.
                separatorPosition = toSplit.length();
                this.offset = -1;
            } else {
                switch (mode) {
                    case 0:
                        this.offset = separatorPosition + 1;
                        break;

                    default:
                        this.offset = separatorPosition + ((ClosedState) separator).text.length();
                }
            }

            // An empty piece right at the start is skipped.
            if (this.offset == start) {
                // The offset can equal start only when the literal separator text is empty,
                // because the match then sits at the offset itself. Bumping by one moves the
                // search forward, and moving past the end ends the iteration.
                ++this.offset;
                if (this.offset > toSplit.length()) {
                    this.offset = -1;
                }
                continue;
            }

            BaseCharMatcher trimmer = this.trimmer;
            // Example in mode 0 with separator ',' and a trimmer matching spaces, on "a, b,,c":
            // the pieces are "a", then " b" trimmed to "b", then "" from the adjacent commas
            // (empty pieces are returned), then "c" once no comma remains.
            while (start < separatorPosition && trimmer.matches(toSplit.charAt(start))) {
                ++start;
            }

            while (separatorPosition > start && trimmer.matches(toSplit.charAt(separatorPosition - 1))) {
                --separatorPosition;
            }

            int limit = this.limit;
            // Example with limit 2 on "a,b,c": "a" drops the limit to 1. The next piece ignores
            // the comma found at 3, extends to the end and yields "b,c".
            if (limit == 1) {
                // The last allowed piece takes the rest of the input.
                separatorPosition = toSplit.length();
                this.offset = -1;
                // The end is trimmed again because the piece now ends at the end of the input, not
                // at the separator.
                while (separatorPosition > start && trimmer.matches(toSplit.charAt(separatorPosition - 1))) {
                    --separatorPosition;
                }
            } else {
                this.limit = limit - 1;
            }

            return toSplit.subSequence(start, separatorPosition).toString();
        }
    }
}
