/*
 * Stream and resource helpers. copy pumps an input stream into an output stream in 8192-byte
 * chunks, readBytes uses it to drain a stream into a byte array, and checked exceptions from
 * either escape unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.dranotix.meetup.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils2 {
    public static final long copy(InputStream input, OutputStream out) {
        try {
            byte[] buffer = new byte[8192];
            long bytesCopied = 0;
            int bytes = input.read(buffer);
            // A negative read result ends the copy; neither stream is closed here.
            while (bytes >= 0) {
                out.write(buffer, 0, bytes);
                bytesCopied += bytes;
                bytes = input.read(buffer);
            }
            return bytesCopied;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final byte[] readBytes(InputStream input) {
        try {
            byte[] buffed;
            // Starts the buffer at input.available() bytes when that exceeds 8192.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, input.available()));
            copy(input, buffer);
            buffed = buffer.toByteArray();
            return buffed;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String getResourcePackageName2(Context context) {
        try {
            Resources resources = context.getResources();

            // Finds the package that owns this library string resource, falling back to the
            // context's own package when the resource is missing.
            String resourcePackageName = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);

            return resourcePackageName;
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
