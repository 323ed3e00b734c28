package unnamed;

/** ProfileMessage's options sub-message (field zzs); nothing reads its fields. */
public final class OptionsMessage {
}
