package unnamed;

import android.os.Bundle;

import java.util.Objects;

/**
 * A command a media session or controller sends: a predefined one by its code, or a custom one
 * (type 0) by its action string with extras. name is the same string as action, and code the
 * same number as type.
 */
public final class CustomCommandDescriptor {
    public static final String FIELD_COMMAND_CODE = "0";
    public static final String FIELD_CUSTOM_ACTION = "1";
    public static final String FIELD_CUSTOM_EXTRAS = "2";

    /** The session command codes (setting a rating: 40010). */
    public static final ColumnBatch playbackCodes = ColumnBatch.of(40010);
    /** The library command codes (root, subscribe, unsubscribe, children, item, search, search result: 50000..50006). */
    public static final ColumnBatch extraCodes = ImmutableList2.createFromArray(7, new Object[] {50000, 50001, 50002, 50003, 50004, 50005, 50006});

    public final int type;
    public final int code;
    public final String action;
    public final String name;
    public final Bundle extras;

    /** A predefined command; code 0 is reserved for custom commands. */
    public CustomCommandDescriptor(int code) {
        Assertions.checkArgument(code != 0, "commandCode shouldn't be COMMAND_CODE_CUSTOM");
        this.type = code;
        this.code = code;
        this.action = "";
        this.name = "";
        this.extras = Bundle.EMPTY;
    }

    /** A custom command. */
    public CustomCommandDescriptor(String action, Bundle extras) {
        this.type = 0;
        this.code = 0;
        this.action = Objects.requireNonNull(action);
        this.name = action;
        this.extras = new Bundle(Objects.requireNonNull(extras));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_COMMAND_CODE, this.type);
        bundle.putString(FIELD_CUSTOM_ACTION, this.action);
        bundle.putBundle(FIELD_CUSTOM_EXTRAS, this.extras);
        return bundle;
    }

    public static CustomCommandDescriptor fromBundle(Bundle bundle) {
        int code = bundle.getInt(FIELD_COMMAND_CODE, 0);
        if (code != 0) {
            return new CustomCommandDescriptor(code);
        }
        String action = bundle.getString(FIELD_CUSTOM_ACTION, "");
        Bundle extras = bundle.getBundle(FIELD_CUSTOM_EXTRAS);
        return new CustomCommandDescriptor(action, extras == null ? Bundle.EMPTY : extras);
    }

    /** Extras don't take part: commands with the same code and action are equal. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CustomCommandDescriptor)) {
            return false;
        }
        CustomCommandDescriptor command = (CustomCommandDescriptor) other;
        return this.type == command.type && this.action.equals(command.action);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.action, this.type);
    }
}
