/*
 * Turns host text into a canonical form. decodeIpv6 parses an IPv6 literal, including at most one
 * "::" and a trailing dotted IPv4 part, into 16 bytes. canonicalizeHost sends any text containing
 * ':' through decodeIpv6, optionally without surrounding brackets, and rewrites the bytes as
 * colon-separated hex groups with the longest zero run shortened to "::". Other text is converted
 * by IDN to ASCII, lowercased and checked for forbidden characters. Both methods return null for
 * input they reject instead of throwing.
 */
package unnamed;

import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Locale;

public abstract class HostAddresses {
    // Parses the IPv6 literal in input[pos, limit); returns null if it is malformed.
    public static final InetAddress decodeIpv6(int pos, String input, int limit) {
        // Byte index just after the zero group that "::" stands for, or -1 when none was seen; a
        // second "::" makes the literal invalid.
        int groupOffset = -1;
        byte[] address = new byte[16];
        int byteIndex = 0;
        // Start of the group about to be parsed; the IPv4 branch re-reads from here because it
        // still points at the group just consumed as hex.
        int newPos = -1;
        while (pos < limit) {
            if (byteIndex == 16) {
                return null;
            }
            if (pos + 2 <= limit && StringMatcher.matchesAt(pos, input, "::", false)) {
                if (groupOffset != -1) {
                    return null;
                }
                // "::" reserves one zero group at once; any further zeros are inserted after the
                // loop.
                byteIndex += 2;
                groupOffset = byteIndex;
                if (pos + 2 == limit) {
                    break;
                }
                newPos = pos + 2;
            } else {
                // After the first group a separator must come before the next one; at byteIndex 0
                // the group is read directly, so a leading single ':' fails the empty-group check.
                if (byteIndex != 0) {
                    if (StringMatcher.matchesAt(pos, input, ":", false)) {
                        pos++;
                    } else if (StringMatcher.matchesAt(pos, input, ".", false)) {
                        // Embedded IPv4 suffix: re-read the last group as a dotted quad.
                        int dotOffset = byteIndex - 2;
                        int addrIndex = dotOffset;
                        while (newPos < limit) {
                            if (addrIndex == 16) {
                                return null;
                            }
                            if (addrIndex != dotOffset) {
                                if (input.charAt(newPos) != '.') {
                                    return null;
                                }
                                newPos++;
                            }
                            int value = 0;
                            int octetStart = newPos;
                            while (newPos < limit) {
                                char charAt = input.charAt(newPos);
                                if (Intrinsics.compare(charAt, 48) < 0 || Intrinsics.compare(charAt, 57) > 0) {
                                    break;
                                }
                                // Rejects a leading zero, so "01" fails while "0" is accepted.
                                if (value == 0 && octetStart != newPos) {
                                    return null;
                                }
                                value = (value * 10) + charAt - 48;
                                if (value > 255) {
                                    return null;
                                }
                                newPos++;
                            }
                            if (newPos - octetStart == 0) {
                                return null;
                            }
                            address[addrIndex] = (byte) value;
                            addrIndex++;
                        }
                        // Exactly four octets are required, ending two bytes past the hex group
                        // they replaced.
                        if (addrIndex == byteIndex + 2) {
                            byteIndex += 2;
                            break;
                        }
                        return null;
                    } else {
                        return null;
                    }
                }
                newPos = pos;
            }
            int hexVal = 0;
            for (pos = newPos; pos < limit; pos++) {
                int digit = HexCodec.hexDigitValue(input.charAt(pos));
                if (digit == -1) {
                    break;
                }
                hexVal = (hexVal << 4) + digit;
            }
            int hexLen = pos - newPos;
            // Each group needs one to four hex digits, which keeps hexVal within 16 bits.
            if (hexLen == 0 || hexLen > 4) {
                return null;
            }
            int lowIndex = byteIndex + 1;
            // The group is stored big-endian: high byte first, low byte at lowIndex.
            address[byteIndex] = (byte) ((hexVal >>> 8) & 255);
            byteIndex += 2;
            address[lowIndex] = (byte) (hexVal & 255);
        }
        // A short result is valid only with "::": the bytes after groupOffset move to the end and
        // the gap is zeroed. For "::1", byteIndex ends at 4, so bytes 2-3 move to 14-15 and bytes
        // 2 to 13 become zero.
        if (byteIndex != 16) {
            if (groupOffset != -1) {
                int tail = byteIndex - groupOffset;
                System.arraycopy(address, groupOffset, address, 16 - tail, tail);
                Arrays.fill(address, groupOffset, 16 - byteIndex + groupOffset, (byte) 0);
            } else {
                return null;
            }
        }
        try {
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException e) {
            // getByAddress declares UnknownHostException; sneakyThrow rethrows that same exception
            // unchecked.
            throw sneakyThrow(e);
        }
    }

    public static final String canonicalizeHost(String str) {
        int i = 0;
        int length;
        if (str.contains(":")) {
            // When this condition holds, the first and last characters are left out of the range
            // decodeIpv6 parses.
            if (StringMatcher.r(str, "[", false) && StringMatcher.k(str, "]", false)) {
                i = 1;
                length = str.length() - 1;
            } else {
                length = str.length();
            }
            InetAddress inetAddress = decodeIpv6(i, str, length);
            if (inetAddress == null) {
                return null;
            }
            byte[] address = inetAddress.getAddress();
            // A 4-byte result comes from getByAddress turning an IPv4-mapped address into an
            // Inet4Address, which is printed in dotted form below.
            if (address.length == 16) {
                // Find the longest run of zero groups, written as "::".
                int runStart = 0;
                // Only runs of at least two zero groups (4 bytes) are compressed, and the strict >
                // keeps the first of equal runs. For 1:0:0:2:0:0:0:3 the 6-byte run at offset 8
                // beats the 4-byte one at 2, giving 1:0:0:2::3.
                int longestRunLength = 0;
                int longestRunOffset = -1;
                while (runStart < address.length) {
                    int runEnd = runStart;
                    while (runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0) {
                        runEnd += 2;
                    }
                    int runLength = runEnd - runStart;
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunLength = runLength;
                        longestRunOffset = runStart;
                    }
                    runStart = runEnd + 2;
                }
                Buffer2 buffer2 = new Buffer2();
                int index = 0;
                while (index < address.length) {
                    if (index == longestRunOffset) {
                        // 58 is ':'. A run at the start gives "::" because the next group adds its
                        // own ':', and a run reaching byte 16 adds the second ':' here.
                        buffer2.appendByte(58);
                        index += longestRunLength;
                        if (index == 16) {
                            buffer2.appendByte(58);
                        }
                    } else {
                        if (index > 0) {
                            buffer2.appendByte(58);
                        }
                        buffer2.writeHexadecimalUnsignedLong(((address[index + 1] & 255) | ((address[index] & 255) << 8)) & 65535);
                        index += 2;
                    }
                }
                return buffer2.readUtf8();
            }
            if (address.length != 4) {
                throw new AssertionError("Invalid IPv6 address: '" + str + "'");
            }
            String hostAddress = inetAddress.getHostAddress();
            return hostAddress;
        }
        try {
            // IDN.toASCII throws IllegalArgumentException for labels it cannot convert, which the
            // catch turns into null.
            String ascii = IDN.toASCII(str);
            Locale locale = Locale.US;
            String lowerCase = ascii.toLowerCase(locale);
            if (lowerCase.length() == 0) {
                return null;
            }
            int hostLength = lowerCase.length();
            int pos = 0;
            while (pos < hostLength) {
                char c = lowerCase.charAt(pos);
                // Rejects control characters, codes 127 and above, and the listed delimiter
                // characters.
                if (Intrinsics.compare(c, 31) <= 0 || Intrinsics.compare(c, 127) >= 0 || " #%/:?@[\\]".indexOf(c) != -1) {
                    return null;
                }
                pos++;
            }
            return lowerCase;
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass; the RuntimeException return type lets
        // callers write throw sneakyThrow(e) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
