package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat's local copy of sent and received media, one file per message id under
 * files/chat_media. A message sent from this device is stored under its local id first and moved
 * to its server id once the server confirms it.
 */
public final class FileStore3 {
    /** File work for the store runs here, one task at a time. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private FileStore3() {
    }

    private static File dir(Context context) {
        File dir = new File(context.getFilesDir(), "chat_media");
        dir.mkdirs();
        return dir;
    }

    /** The media (photo, file, voice note) of message {@code id}. */
    public static File fileFor(Context context, long id) {
        return new File(dir(context), Long.toString(id));
    }

    /** The recorded video of video note {@code id}. */
    public static File noteFile(Context context, long id) {
        return new File(dir(context), id + ".mp4");
    }

    /** The preview frame of video message {@code id}. */
    public static File thumbnailFile(Context context, long id) {
        return new File(dir(context), id + "_thumb.jpg");
    }

    /** Keeps {@code bytes} as the media of message {@code id}; a failed write leaves no file. */
    public static void saveBytes(Context context, long id, byte[] bytes) {
        File file = fileFor(context, id);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            file.delete();
        }
    }

    /** Moves the media stored under a sent message's local id to its server id. */
    public static void moveToServerId(Context context, long localId, long serverId) {
        File from = fileFor(context, localId);
        if (from.exists()) {
            from.renameTo(fileFor(context, serverId));
        }
        File thumb = thumbnailFile(context, localId);
        if (thumb.exists()) {
            thumb.renameTo(thumbnailFile(context, serverId));
        }
    }
}
