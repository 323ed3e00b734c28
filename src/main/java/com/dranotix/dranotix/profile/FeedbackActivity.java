package com.dranotix.dranotix.profile;

import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseFormActivity;
import unnamed.ClickHandler3;
import unnamed.DispatchTask5;
import unnamed.ProfileApi;
import unnamed.UiCallback;

/**
 * Feedback to the team: a topic and a message, sent with the platform and app version. Sending
 * is possible once both are given; a sent message is replaced by a thank-you.
 */
public final class FeedbackActivity extends BaseFormActivity {
    public static final int LOAD_MARKER = 0;
    /** Topic keys the server takes, with their labels. */
    static final String[][] TOPICS = {{"bug", "Something isn't working"}, {"idea", "An idea"},
            {"child_safety", "Child safety"}, {"other", "Something else"}};

    public String selectedTopic;
    /** The topic of the message being sent (or last sent). */
    public String topic;
    public boolean sending;
    public boolean submitted;
    public EditText messageInput;
    TextView sendButton;
    final TextView[] topicViews = new TextView[TOPICS.length];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildUi("Feedback");
        LinearLayout body = getBody();
        body.addView(createSectionHeader("What is it about?"));
        for (int i = 0; i < TOPICS.length; i++) {
            String key = TOPICS[i][0];
            TextView t = makeButton(TOPICS[i][1], new ClickHandler3(23, this, key));
            topicViews[i] = t;
            body.addView(t);
        }
        body.addView(createSectionHeader("Your message"));
        this.messageInput = createEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, "Tell us what happened");
        body.addView(this.messageInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        watchText(this.messageInput, s -> updateSubmitButton(s.toString()));
        this.sendButton = createGradientButton("Send", v -> send());
        body.addView(this.sendButton);
        updateSubmitButton("");
    }

    /** Send works once a topic is picked and the message isn't blank; the picked topic stands out. */
    public final void updateSubmitButton(String message) {
        boolean ready = this.selectedTopic != null && !message.trim().isEmpty() && !this.sending;
        this.sendButton.setEnabled(ready);
        this.sendButton.setAlpha(ready ? 1f : 0.4f);
        for (int i = 0; i < TOPICS.length; i++) {
            this.topicViews[i].setAlpha(this.selectedTopic == null || TOPICS[i][0].equals(this.selectedTopic) ? 1f : 0.5f);
        }
    }

    private void send() {
        String message = this.messageInput.getText().toString().trim();
        if (this.sending || this.selectedTopic == null || message.isEmpty()) return;
        this.sending = true;
        updateSubmitButton(message);
        String topic = this.selectedTopic;
        this.topic = topic;
        ProfileApi.EXECUTOR.execute(new DispatchTask5(topic, message, new UiCallback(3, this, message), 4));
    }

    /** Puts an unsent message back in the form so it can be sent again. */
    public final void restoreForm(String draft) {
        this.messageInput.setText(draft);
        updateSubmitButton(draft);
    }
}
