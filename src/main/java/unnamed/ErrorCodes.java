/*
 * Turns a TLS alert description code into a readable label: nameOf joins the name from the private
 * switch with the code in parentheses.
 */
package unnamed;

/** Names of the TLS alert descriptions (RFC 5246 and RFC 8446), for alert exceptions. */
public final class ErrorCodes {
    /**
     * No instances are made; both methods are static.
     */
    private ErrorCodes() {
    }

    /** The alert's name with its code, e.g. "internal_error(80)"; unknown codes read "UNKNOWN(n)". */
    public static String nameOf(short code) {
        // The short is appended as a decimal number, so code 42 gives "bad_certificate(42)" and an
        // unlisted code such as 255 gives "UNKNOWN(255)".
        return name(code) + "(" + code + ")";
    }

    private static String name(short code) {
        // The short is widened to int for the switch; each listed code maps to one name, and gaps
        // such as 41 or 111 fall to the default.
        switch (code) {
            case 0: return "close_notify";
            case 10: return "unexpected_message";
            case 20: return "bad_record_mac";
            case 21: return "decryption_failed";
            case 22: return "record_overflow";
            case 30: return "decompression_failure";
            case 40: return "handshake_failure";
            case 42: return "bad_certificate";
            case 43: return "unsupported_certificate";
            case 44: return "certificate_revoked";
            case 45: return "certificate_expired";
            case 46: return "certificate_unknown";
            case 47: return "illegal_parameter";
            case 48: return "unknown_ca";
            case 49: return "access_denied";
            case 50: return "decode_error";
            case 51: return "decrypt_error";
            case 60: return "export_restriction";
            case 70: return "protocol_version";
            case 71: return "insufficient_security";
            case 80: return "internal_error";
            case 86: return "inappropriate_fallback";
            case 90: return "user_canceled";
            case 100: return "no_renegotiation";
            case 109: return "missing_extension";
            case 110: return "unsupported_extension";
            case 112: return "unrecognized_name";
            case 113: return "bad_certificate_status_response";
            case 115: return "unknown_psk_identity";
            case 116: return "certificate_required";
            case 120: return "no_application_protocol";
            // Covers every unlisted value, negatives included, so the name is never null.
            default: return "UNKNOWN";
        }
    }
}
