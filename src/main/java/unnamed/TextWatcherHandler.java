package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * One text watcher for several inputs; kind picks the target type and what a change does: 0 the
 * chat inbox's search row (its query goes to the inbox search field and its suggestions), 7 a
 * mention input (looks up handles for the "@word" before the cursor), 12 the TV chat composer
 * (counter and send button).
 */
public final class TextWatcherHandler implements TextWatcher {
    public final int kind;
    public final Object target;

    public TextWatcherHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: {
                ChatInboxFragment fragment = (ChatInboxFragment) target;
                if (fragment.binding == null) {
                    return;
                }
                String query = s.toString();
                android.widget.EditText searchInput = fragment.binding.searchInput;
                if (!query.contentEquals(searchInput.getText())) {
                    searchInput.setText(query);
                }
                return;
            }
            case 7: {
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
                ChatApi.findUser(token, new ResultCallback9() {
                    @Override
                    public Object invoke(Object hits) {
                        if (requestId == controller.requestId && hits != null && !((java.util.List) hits).isEmpty()) {
                            // The suggestion rows show MentionCandidate items.
                            java.util.ArrayList rows = new java.util.ArrayList();
                            for (Object hit : (java.util.List) hits) {
                                ChatSearchHit h = (ChatSearchHit) hit;
                                rows.add(new MentionCandidate(h.handle, h.photo, h.photoPos));
                            }
                            controller.showResults(rows);
                        } else if (requestId == controller.requestId) {
                            controller.hide();
                        }
                        return KotlinUnit.INSTANCE;
                    }
                });
                return;
            }
            default:
                ((ComposerHost) target).updateCharCounter();
                return;
        }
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
