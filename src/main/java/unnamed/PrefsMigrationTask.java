package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Moves the values of the shared preferences file name into the data store's preferences (keys, or
 * every key when keys is empty), when shouldRun says so; values the store already has are kept.
 * The moved keys are then removed from the file, and an emptied file is deleted.
 */
public final class PrefsMigrationTask implements ResultCallback9 {
    public final Context context;
    public final String name;
    public final Set keys;
    public final ResultCallback9 shouldRun;
    public final PrefsSerializer serializer;

    public PrefsMigrationTask(Context context, String name, Set keys, ResultCallback9 shouldRun, PrefsSerializer serializer) {
        this.context = context;
        this.name = name;
        this.keys = keys;
        this.shouldRun = shouldRun;
        this.serializer = serializer;
    }

    @Override
    public Object invoke(Object data) {
        EditablePreferences current = (EditablePreferences) data;
        if (!(Boolean) this.shouldRun.invoke(current)) {
            return current;
        }
        SharedPreferences prefs = this.context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
        Map<String, ?> all = prefs.getAll();
        EditablePreferences result = new EditablePreferences(new LinkedHashMap(current.preferences), false);
        Set<String> moved = new HashSet<>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            if (!this.keys.isEmpty() && !this.keys.contains(entry.getKey())) {
                continue;
            }
            Label key = new Label(entry.getKey());
            if (!result.preferences.containsKey(key)) {
                result.set(key, entry.getValue());
            }
            moved.add(entry.getKey());
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : moved) {
            editor.remove(key);
        }
        editor.commit();
        if (prefs.getAll().isEmpty()) {
            this.context.deleteSharedPreferences(this.name);
        }
        return result;
    }
}
