/*
 * Keeps one random instance ID in shared preferences and declares a component for it that needs
 * Installations and a Context.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class MlKitInstanceId {
    public static final Component COMPONENT;
    public final Context context;

    static {
        ComponentBuilder componentBuilder = Component.builder(MlKitInstanceId.class);
        componentBuilder.addDependency(Dependency.required(Installations.class));
        componentBuilder.addDependency(Dependency.required(Context.class));
        componentBuilder.factory = new SwitchingFactory(4);
        COMPONENT = componentBuilder.build();
    }

    public MlKitInstanceId(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on this instance so two callers cannot both miss the stored value and save
     * different UUIDs; the first call saves a new random UUID with apply, later calls read it
     * back.
     */
    public final synchronized String getOrCreateInstanceId() {
        String string = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String uuid = UUID.randomUUID().toString();
        this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", uuid).apply();
        return uuid;
    }
}
