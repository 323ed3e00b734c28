/*
 * Handles clicks on the post-composing screen of ComposePostActivity. One listener class serves
 * several buttons, and the action code fixed at construction picks the branch that runs. Every
 * branch reads or changes state held on the activity, such as media URIs, the photo list, poll
 * option rows, the posting flag and the view binding. Further work goes to activity methods, to
 * popup menus with their own click listeners, or to background tasks. The default branch is the
 * submit path, which starts exactly one kind of post in a fixed order: photo list, then single
 * photo or video, then poll, then plain text.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.compose.ComposePostActivity;
import com.dranotix.dranotix.editor.NleDraftsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ComposeActionListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; values 0 to 7 have their own case, and any other value,
     * negative ones included, runs the submit path.
     */
    public final int action;
    public final ComposePostActivity activity;

    public ComposeActionListener(ComposePostActivity composePostActivity, int i) {
        this.action = i;
        this.activity = composePostActivity;
    }

    /**
     * Click callbacks run on the UI thread, so every branch works on activity state directly; long
     * work leaves through a new Thread or BackgroundExecutor.executor.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComposePostActivity composePostActivity = this.activity;
        switch (this.action) {
            case 0:
                composePostActivity.finish();
                return;
            case 1: {
                // The second add argument is the item id the menu click listener sees, and the
                // third is the display position, so ids appear in the order 1, 2, 4, 5, 6, 8, 3,
                // then 7 when that entry is shown.
                PopupMenu menu = new PopupMenu(new ContextThemeWrapper(composePostActivity, R.style.PopupMenuTheme), view);
                menu.getMenu().add(0, 1, 0, "Take photo");
                menu.getMenu().add(0, 2, 1, "Choose photo");
                menu.getMenu().add(0, 4, 2, TextUtil.join(composePostActivity.maxPhotos, "Choose photos (up to ", ")"));
                menu.getMenu().add(0, 5, 3, "Make collage");
                menu.getMenu().add(0, 6, 4, "Slideshow from photos");
                menu.getMenu().add(0, 8, 5, "Record video");
                menu.getMenu().add(0, 3, 6, "Choose video");
                // the editor entry is hidden while this marker file exists
                if (!new File(composePostActivity.getCacheDir(), "editor_nle_off").exists()) {
                    menu.getMenu().add(0, 7, 7, "MutinEditor \u00b7 drafts & new project");
                }
                menu.setOnMenuItemClickListener(new MenuItemClickListener(1, composePostActivity));
                menu.show();
                return;
            }
            case 2: {
                ActivityResultLauncher launcher = composePostActivity.draftsLauncher;
                // The drafts screen opens with an explicit null nle_current extra, and its result
                // comes back through the callback draftsLauncher was registered with.
                Intent intent = new Intent(composePostActivity, NleDraftsActivity.class).putExtra("nle_current", (String) null);
                launcher.launch(intent);
                return;
            }
            case 3: {
                List challenges = composePostActivity.challenges;
                // A null challenge list makes the click do nothing, while an empty one explains
                // itself with a toast, so only a non-empty list opens the picker.
                if (challenges != null) {
                    if (challenges.isEmpty()) {
                        Toast.makeText(composePostActivity,
                                "There is no live challenge to enter right now \u2014 check back soon.", Toast.LENGTH_SHORT).show();
                    } else {
                        PopupMenu menu = new PopupMenu(new ContextThemeWrapper(composePostActivity, R.style.PopupMenuTheme), view);
                        menu.getMenu().add(0, 0, 0, "No challenge");
                        // item ids start at 1, id 0 is "No challenge"
                        int itemId = 0;
                        for (Object o : challenges) {
                            // Ids follow the iteration order of the same list handed to
                            // PopupItemClickListener, so id n is the challenge at index n - 1.
                            itemId++;
                            Challenge challenge = (Challenge) o;
                            menu.getMenu().add(0, itemId, itemId,
                                    TextUtil.concat(challenge.title, "  \u00b7  ", ChallengeRepository.formatTimeLeft(challenge.endsAt)));
                        }
                        menu.setOnMenuItemClickListener(new PopupItemClickListener(composePostActivity, challenges));
                        menu.show();
                    }
                }
                return;
            }
            case 4:
                composePostActivity.clearMedia();
                return;
            case 5:
                // Previewing needs a chosen single media URI; mediaIsVideo picks the video or the
                // photo preview, and a null URI makes the click a no-op.
                Uri uri = composePostActivity.mediaUri;
                if (uri != null) {
                    if (composePostActivity.mediaIsVideo) {
                        composePostActivity.previewVideo(uri);
                        return;
                    } else {
                        composePostActivity.previewPhoto(uri);
                        return;
                    }
                }
                return;
            case 6: {
                ArrayList photoUris = composePostActivity.photoUris;
                // Clearing an already empty photo list returns early, so refreshPhotos runs only
                // when something was removed.
                if (!photoUris.isEmpty()) {
                    photoUris.clear();
                    composePostActivity.refreshPhotos();
                }
                return;
            }
            case 7: {
                ArrayList pollOptions = composePostActivity.pollOptions;
                int maxOptions = composePostActivity.maxPollOptions;
                // A row is added only while the count is below maxPollOptions. The visibility
                // check reads the size again after addPollOption, so if that call brings the list
                // up to the limit, the view hides on this same click. With a limit of 4 and 4
                // rows, nothing is added and the view stays hidden.
                if (pollOptions.size() < maxOptions) {
                    composePostActivity.addPollOption(true);
                }
                composePostActivity.binding.recycler.setVisibility(
                        pollOptions.size() < maxOptions ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                ArrayList photoUris = composePostActivity.photoUris;
                ArrayList pollOptions = composePostActivity.pollOptions;
                // A submit while isPosting is true is ignored, and each branch that starts work
                // calls setPosting(true) before starting it.
                if (!composePostActivity.isPosting) {
                    // prepareToPost runs before any validation, so it also runs when validation
                    // then fails with showError.
                    composePostActivity.prepareToPost();
                    Editable questionText = ((EditText) composePostActivity.binding.inputField).getText();
                    // The poll question comes from binding.inputField, trimmed with Strings.trim;
                    // a null Editable gives null, which counts as empty.
                    String question = questionText != null ? Strings.trim(questionText.toString()).toString() : null;
                    // a poll counts as started once its question or any option has text
                    boolean pollStarted = (question == null ? "" : question).length() > 0;
                    if (!pollStarted) {
                        int size = pollOptions.size();
                        for (int i = 0; i < size; i++) {
                            Editable optionText = ((PollOptionRow) pollOptions.get(i)).input.getText();
                            String option = optionText != null ? Strings.trim(optionText.toString()).toString() : null;
                            if (option == null) {
                                option = "";
                            }
                            if (option.length() > 0) {
                                pollStarted = true;
                                break;
                            }
                        }
                    }
                    // A non-empty photo list wins even if a single media URI or poll text is also
                    // present; in that case pollStarted is computed but not used.
                    if (!photoUris.isEmpty()) {
                        // The list handed to PhotoUploadTask is the result of ListUtils.toList, so
                        // that result, not photoUris, is what the emptiness check guards.
                        List photos = ListUtils.toList(photoUris);
                        if (photos.isEmpty()) {
                            composePostActivity.showError("Please choose at least one photo.");
                        } else {
                            // The progress container is shown and reset to 0% before the upload
                            // thread starts, so a value from an earlier run is not left on screen.
                            composePostActivity.setPosting(true);
                            ((LinearLayout) composePostActivity.binding.container).setVisibility(View.VISIBLE);
                            ((ProgressBar) composePostActivity.binding.progressBar).setProgress(0);
                            ((TextView) composePostActivity.binding.loadingView).setText("0%");
                            // Photo uploads, like single media below, run on a fresh Thread rather
                            // than on BackgroundExecutor.
                            new Thread(new PhotoUploadTask(photos, composePostActivity)).start();
                        }
                    } else {
                        Uri mediaUri = composePostActivity.mediaUri;
                        if (mediaUri != null) {
                            String mediaType = composePostActivity.mediaType;
                            // A chosen URI without a mediaType is refused with an error instead of
                            // being posted.
                            if (mediaType == null) {
                                composePostActivity.showError("Please choose a photo or video.");
                            } else {
                                composePostActivity.setPosting(true);
                                ((LinearLayout) composePostActivity.binding.container).setVisibility(View.VISIBLE);
                                ((ProgressBar) composePostActivity.binding.progressBar).setProgress(0);
                                ((TextView) composePostActivity.binding.loadingView).setText("0%");
                                new Thread(new DispatchRunnable(composePostActivity, mediaUri, mediaType, 14)).start();
                            }
                        } else if (pollStarted) {
                            int minOptions = composePostActivity.minPollOptions;
                            Editable text = ((EditText) composePostActivity.binding.inputField).getText();
                            // The question is read again here with the same trimming, this time
                            // turning null into an empty string.
                            String pollQuestion = text != null ? Strings.trim(text.toString()).toString() : null;
                            if (pollQuestion == null) {
                                pollQuestion = "";
                            }
                            // Every row contributes one entry, blank ones included; blanks are
                            // dropped in the next loop.
                            ArrayList<String> options = new ArrayList<>(ListUtils.sizeHint(pollOptions, 10));
                            int size = pollOptions.size();
                            for (int i = 0; i < size; i++) {
                                Editable optionText = ((PollOptionRow) pollOptions.get(i)).input.getText();
                                String option = optionText != null ? Strings.trim(optionText.toString()).toString() : null;
                                if (option == null) {
                                    option = "";
                                }
                                options.add(option);
                            }
                            ArrayList<String> filledOptions = new ArrayList<>();
                            int optionCount = options.size();
                            for (int i = 0; i < optionCount; i++) {
                                String option = options.get(i);
                                if (option.length() > 0) {
                                    filledOptions.add(option);
                                }
                            }
                            // Example: question "Tea?" (4 characters) with rows "Yes", "" and "No"
                            // and minPollOptions 2 gives two filled options and passes, while
                            // question "Hi" fails however many options are filled.
                            if (pollQuestion.length() >= 3 && filledOptions.size() >= minOptions) {
                                // Lowercasing uses Locale.ROOT, so the result does not depend on
                                // the device language. For example, "Yes" and "yes" become one set
                                // entry, and a set size of 1 against 2 filled options refuses the
                                // poll.
                                ArrayList<String> lowered = new ArrayList<>(ListUtils.sizeHint(filledOptions, 10));
                                int filledCount = filledOptions.size();
                                for (int i = 0; i < filledCount; i++) {
                                    lowered.add(filledOptions.get(i).toLowerCase(Locale.ROOT));
                                }
                                // duplicates are detected case-insensitively
                                if (ListUtils.toSet(lowered).size() != filledOptions.size()) {
                                    composePostActivity.showError("Poll options must all be different.");
                                } else {
                                    composePostActivity.setPosting(true);
                                    // PollSubmitCallback kind 1 is used for polls and kind 0 for text
                                    // posts.
                                    PollSubmitCallback callback = new PollSubmitCallback(composePostActivity, 1);
                                    // Only the filled options are sent, in row order, together
                                    // with the trimmed question.
                                    BackgroundExecutor.executor.execute(new DispatchRunnable(pollQuestion, filledOptions, callback, 13));
                                }
                            } else {
                                composePostActivity.showError("A poll needs a question and at least " + minOptions + " options.");
                            }
                        } else {
                            String trimmed = null;
                            // Plain text posts read binding.searchField, not inputField, and need
                            // at least 2 characters after trimming; for example " a " trims to "a"
                            // and is refused.
                            Editable text = composePostActivity.binding.searchField.getText();
                            if (text != null) {
                                String raw = text.toString();
                                if (raw != null) {
                                    trimmed = Strings.trim(raw).toString();
                                }
                            }
                            String body = "";
                            if (trimmed != null) {
                                body = trimmed;
                            }
                            if (body.length() < 2) {
                                composePostActivity.showError("Write something, choose a photo or video, or start a poll first.");
                            } else {
                                composePostActivity.setPosting(true);
                                PollSubmitCallback callback = new PollSubmitCallback(composePostActivity, 0);
                                // Text posts, like polls, run on BackgroundExecutor.executor and
                                // report back through PollSubmitCallback.
                                BackgroundExecutor.executor.execute(new DispatchTask8(body, callback));
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
