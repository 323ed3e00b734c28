package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dranotix.dranotix.editor.PhotoEditorActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.editor.VideoEditorActivity;
import com.dranotix.dranotix.profile.ProfileEditActivity;

/**
 * One text watcher for the app's inputs; its target picks what a change does: the chat inbox's
 * search row (its query goes to the inbox search field and its suggestions), a mention input
 * (looks up handles for the "@word" before the cursor), the TV chat composer (counter and send
 * button), a chat composer (its buttons follow the text), the profile editor's bio (counter
 * "n / 500"), the photo or video editor's text layer arg (the layer's text, redrawn) and the
 * timeline editor's text clip arg (its words, redrawn). kind is the number its creator gives.
 * TextChangeWatcher, ProfileTextWatcher, EditorTextWatcher, TextWatcherAdapter and ClipTextWatcher
 * are this watcher under the names their creators use.
 */
public class TextWatcherHandler implements TextWatcher {
    public final int kind;
    public final Object target;
    /** The text layer's id (photo and video editor) or the text clip (timeline editor); else null. */
    public final Object arg;

    public TextWatcherHandler(int kind, Object target) {
        this(kind, target, null);
    }

    public TextWatcherHandler(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (target instanceof ChatComposer) {
            ((ChatComposer) target).updateButtons();
        } else if (target instanceof ProfileEditActivity) {
            ProfileEditBinding binding = ((ProfileEditActivity) target).binding;
            if (binding != null && binding.bioCounter != null) {
                binding.bioCounter.setText(s.length() + " / 500");
            }
        } else if (target instanceof PhotoEditorActivity) {
            PhotoEditorActivity activity = (PhotoEditorActivity) target;
            EditorLayer layer = activity.findLayerById((String) arg);
            if (layer == null || layer.text == null) {
                return;
            }
            layer.text.text = s.toString();
            activity.overlays.invalidate();
        } else if (target instanceof VideoEditorActivity) {
            VideoEditorActivity activity = (VideoEditorActivity) target;
            for (Object candidate : activity.overlays) {
                EditorLayer layer = (EditorLayer) candidate;
                if (Intrinsics.areEqual(layer.layerId, arg) && layer.text != null) {
                    layer.text.text = s.toString();
                    if (activity.overlayCanvas != null) {
                        activity.overlayCanvas.invalidate();
                    }
                    return;
                }
            }
        } else if (target instanceof TimelineEditorActivity) {
            TextPayload text = ((Clip) arg).text;
            // A clip without a text payload has nothing to keep in step.
            if (text == null) {
                return;
            }
            String value = s != null ? s.toString() : "";
            if (!value.equals(text.text)) {
                text.text = value;
                TimelineEditorActivity.refreshTextLayer((TimelineEditorActivity) target);
            }
        } else if (target instanceof ChatInboxFragment) {
            afterInboxQuery(s);
        } else if (target instanceof SearchSuggestionsController) {
            afterMentionInput(s);
        } else {
            ((ComposerHost) target).updateCharCounter();
        }
    }

    /** The inbox search row's query goes to the inbox search field (and so its suggestions). */
    private void afterInboxQuery(Editable s) {
        ChatInboxFragment fragment = (ChatInboxFragment) target;
        if (fragment.binding == null) {
            return;
        }
        String query = s.toString();
        android.widget.EditText searchInput = fragment.binding.searchInput;
        if (!query.contentEquals(searchInput.getText())) {
            searchInput.setText(query);
        }
    }

    /** Looks up handles for the "@word" before the cursor and shows them, or hides the list. */
    private void afterMentionInput(Editable s) {
        SearchSuggestionsController controller = (SearchSuggestionsController) target;
        // A picked mention being written in is not a new query.
        if (controller.suppressWatcher) {
            return;
        }
        int cursor = controller.searchField.getSelectionStart();
        String token = mentionBefore(s, cursor);
        if (token == null || token.isEmpty()) {
            controller.requestId++;
            controller.hide();
            return;
        }
        // The "@" stands just before the token; a picked handle replaces both.
        controller.mentionStart = cursor - token.length() - 1;
        // Only the newest lookup may show its handles.
        int requestId = ++controller.requestId;
        // DispatchTask3 6 asks for the handles; TimelineTask 1 shows the newest answer (no local
        // candidates: the matcher, MultiActionFunction 29, is in no file).
        new DispatchTask3(controller, token, requestId, EmptyList.INSTANCE, 6).run();
    }

    /**
     * The handle typed after an "@" that starts a word and runs up to the cursor, or null. For
     * "hi @an|" it is "an".
     */
    public static String mentionBefore(CharSequence text, int cursor) {
        if (cursor < 0 || cursor > text.length()) {
            return null;
        }
        int i = cursor - 1;
        while (i >= 0) {
            char c = text.charAt(i);
            if (c == '@') {
                if (i > 0 && !Character.isWhitespace(text.charAt(i - 1))) {
                    return null;
                }
                return text.subSequence(i + 1, cursor).toString();
            }
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '.') {
                return null;
            }
            i--;
        }
        return null;
    }
}
