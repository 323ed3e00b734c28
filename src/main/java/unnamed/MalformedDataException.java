package unnamed;

import java.io.IOException;

/**
 * Input whose content breaks its format; an IOException, so readers' IOException handlers catch it.
 */
public class MalformedDataException extends IOException {
    public MalformedDataException(String message) {
        super(message);
    }
}
