package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows text with its web links and @handles highlighted; a tapped web link opens, a tapped
 * @handle goes (without its "@") to the handler. Without a handler the links are only highlighted.
 */
public final class TextLinkifier {
    /** Web links (http, https or www.) and @handles. */
    public static final Pattern pattern =
            Pattern.compile("(?:https?://|www\\.)[^\\s]+[^\\s.,!?;:)\\]]|(?<![\\w@])@[A-Za-z0-9_.]*[A-Za-z0-9_]");
    /** The links' colour. */
    public static final int LINK_COLOR = 0xFF8AB4FF;

    private TextLinkifier() {
    }

    public static void linkify(TextView view, CharSequence text, ResultCallback9 handler) {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = pattern.matcher(text);
        boolean any = false;
        while (matcher.find()) {
            any = true;
            String link = matcher.group();
            spannable.setSpan(new ForegroundColorSpan(LINK_COLOR), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (handler != null) {
                spannable.setSpan(!link.startsWith("@") ? new URLSpan(link.startsWith("www.") ? "https://" + link : link) : new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        handler.invoke(link.substring(1));
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(spannable);
        if (any && handler != null) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
