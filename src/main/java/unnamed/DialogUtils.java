package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.dranotix.meetup.R;

/** Small dialogs of the chat screens. */
public abstract class DialogUtils {

    /**
     * Asks for one handle: a text field under a title; the action button hands the trimmed text,
     * without a leading "@", to {@code callback}. An empty entry is ignored.
     */
    public static AlertDialog showPrompt(Activity activity, String title, String action, ResultCallback9 callback) {
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, R.style.DranoTixDialogTheme);
        EditText input = new EditText(themed);
        input.setHint("@handle");
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        FrameLayout box = new FrameLayout(activity);
        int pad = Dimens.dp(activity, 20);
        box.setPadding(pad, Dimens.dp(activity, 8), pad, 0);
        box.addView(input);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme)
                .setTitle(title)
                .setView(box)
                .setPositiveButton(action, (d, which) -> {
                    String text = Strings.removePrefix(input.getText().toString().trim(), "@").trim();
                    if (!text.isEmpty()) {
                        callback.invoke(text);
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
        dialog.show();
        return dialog;
    }

    /** Forward picker for one message: the chosen {@link SendItem}s go to {@code callback}. */
    public static AlertDialog showDialog(Activity activity, String title, String action, ResultCallback9 callback) {
        return showPicker(activity, title, action, true, targets -> callback.invoke(targets));
    }

    /**
     * Forward picker for several messages; {@code callback} gets the chosen {@link SendItem}s and
     * no note (null). With {@code multi} false only one chat can be picked.
     */
    public static AlertDialog showConfirmDialog(Activity activity, String title, String action, boolean multi, Function2 callback) {
        return showPicker(activity, title, action, multi, targets -> callback.invoke(targets, null));
    }

    /**
     * The user's chats (the inbox's main list, loaded in the background) to tick, and a field for
     * a handle to start a new chat with. The action button hands the picked targets on; with none
     * picked it says so and hands nothing on.
     */
    static AlertDialog showPicker(Activity activity, String title, String action, boolean multi,
                                  java.util.function.Consumer<List<SendItem>> onPicked) {
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, R.style.DranoTixDialogTheme);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = Dimens.dp(activity, 20);
        column.setPadding(pad, Dimens.dp(activity, 8), pad, 0);
        EditText handleField = new EditText(themed);
        handleField.setHint("Or type a @handle");
        handleField.setSingleLine(true);
        column.addView(handleField);
        ListView list = new ListView(themed);
        list.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        column.addView(list, new LinearLayout.LayoutParams(-1, Dimens.dp(activity, 280)));
        List<ChatConversation> chats = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        labels.add("Loading your chats\u2026");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(themed,
                multi ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice, labels);
        list.setAdapter(adapter);
        ChatApi.fetchInBackground("active", new ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                InboxResponse inbox = (InboxResponse) value;
                labels.clear();
                if (inbox == null) {
                    labels.add("Couldn't load your chats.");
                } else {
                    for (ChatConversation c : inbox.conversations) {
                        chats.add(c);
                        String handle = "@" + c.otherHandle;
                        labels.add(c.otherName != null && !c.otherName.isEmpty() && !c.otherName.equals(c.otherHandle)
                                ? c.otherName + "  " + handle : handle);
                    }
                    if (chats.isEmpty()) {
                        labels.add("No chats yet \u2014 type a handle above.");
                    }
                }
                adapter.notifyDataSetChanged();
                return KotlinUnit.INSTANCE;
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme)
                .setTitle(title)
                .setView(column)
                .setPositiveButton(action, (d, which) -> {
                    List<SendItem> targets = new ArrayList<>();
                    for (int i = 0; i < chats.size(); i++) {
                        if (list.isItemChecked(i)) {
                            ChatConversation c = chats.get(i);
                            targets.add(new SendItem(c.id, null, labels.get(i)));
                        }
                    }
                    String handle = Strings.removePrefix(handleField.getText().toString().trim(), "@").trim();
                    if (!handle.isEmpty() && (multi || targets.isEmpty())) {
                        targets.add(new SendItem(null, "start?handle=" + URLEncoder.encode(handle, StandardCharsets.UTF_8), "@" + handle));
                    }
                    if (targets.isEmpty()) {
                        Toast.makeText(activity, "Pick a chat first.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    onPicked.accept(targets);
                })
                .setNegativeButton("Cancel", null)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Shows the picker's rows: with no search (textState holds EmptyList.INSTANCE) every choice
     * in resultState, else the search's matches in textState.
     */
    public static void refreshResults(AudioEffectStore sheet, ObjectRef resultState, ObjectRef textState, MultiTypeListAdapter adapter) {
        Object hits = textState.element;
        Object all = resultState.element;
        adapter.items = hits == null || hits == EmptyList.INSTANCE ? (all != null ? (List) all : EmptyList.INSTANCE) : (List) hits;
        adapter.notifyDataSetChanged();
    }
}
