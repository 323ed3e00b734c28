package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the timecodes of SRT and VTT cue timing lines: "00:01:02,500" (SRT), "01:02.500" or "00:01:02.500" (VTT). */
public final class TimecodeParser {
    /** Optional hours, minutes, seconds and 1–3 fraction digits after ',' or '.'. */
    public static final Pattern TIMECODE_PATTERN = Pattern.compile("(?:(\\d{1,2}):)?(\\d{1,2}):(\\d{2})[,.](\\d{1,3})");

    private TimecodeParser() {
    }

    /** Every timecode in line, in order. */
    public static List findAll(String line) {
        ArrayList<RegexMatch> found = new ArrayList<>();
        Matcher m = TIMECODE_PATTERN.matcher(line);
        while (m.find()) {
            found.add(new RegexMatch(m, line));
        }
        return found;
    }

    /** The timecode in microseconds: "00:01:02,5" is 62.5 s, 62,500,000 µs. */
    public static long parseTimecode(RegexMatch match) {
        String hours = match.result.group(1);
        long h = hours != null ? Long.parseLong(hours) : 0L;
        long m = Long.parseLong(match.result.group(2));
        long s = Long.parseLong(match.result.group(3));
        String fraction = match.result.group(4);
        long ms = Long.parseLong((fraction + "00").substring(0, 3));
        return (((h * 60L + m) * 60L + s) * 1000L + ms) * 1000L;
    }
}
