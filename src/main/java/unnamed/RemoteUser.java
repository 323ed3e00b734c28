package unnamed;

import java.util.Objects;

/**
 * The app on the other side of a media session connection: its package, process and user ids
 * (-1 when unknown).
 */
public final class RemoteUser {
    public final int pid;
    public final String packageName;
    public final int uid;

    public RemoteUser(int pid, String packageName, int uid) {
        this.pid = pid;
        this.packageName = packageName;
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteUser)) {
            return false;
        }
        RemoteUser that = (RemoteUser) other;
        return pid == that.pid && uid == that.uid && Objects.equals(packageName, that.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, pid, uid);
    }
}
