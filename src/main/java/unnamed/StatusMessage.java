package unnamed;

/** ProfileMessage's status sub-message (field zzp); nothing reads its fields. */
public final class StatusMessage {
}
