package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Why an export failed: an export error code and the failure behind it. */
public final class ExportFailure extends Exception {
    /**
     * Export error codes by name. Player error names that mean the same failure map to the export
     * code (for example a decoder that fails to start gives 3001); names not here give 1000.
     */
    public static final Map<String, Integer> ERROR_CODES_BY_NAME;

    static {
        Map<String, Integer> codes = new HashMap<>();
        codes.put("ERROR_CODE_FAILED_RUNTIME_CHECK", 1001);
        codes.put("ERROR_CODE_IO_UNSPECIFIED", 2000);
        codes.put("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED", 2001);
        codes.put("ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT", 2002);
        codes.put("ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE", 2003);
        codes.put("ERROR_CODE_IO_BAD_HTTP_STATUS", 2004);
        codes.put("ERROR_CODE_IO_FILE_NOT_FOUND", 2005);
        codes.put("ERROR_CODE_IO_NO_PERMISSION", 2006);
        codes.put("ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED", 2007);
        codes.put("ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE", 2008);
        codes.put("ERROR_CODE_DECODER_INIT_FAILED", 3001);
        codes.put("ERROR_CODE_DECODING_FAILED", 3002);
        codes.put("ERROR_CODE_DECODING_FORMAT_UNSUPPORTED", 3003);
        codes.put("ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED", 5001);
        ERROR_CODES_BY_NAME = Collections.unmodifiableMap(codes);
    }

    public final int errorCode;

    private ExportFailure(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /** A failure of the asset loader with the given export error code. */
    public static ExportFailure create(int errorCode, Throwable cause) {
        return new ExportFailure("Asset loader error", cause, errorCode);
    }
}
