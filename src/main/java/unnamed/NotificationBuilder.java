/*
 * Collects notification fields, flags and actions, then turns them into a platform Notification,
 * picking API calls by SDK level. build wraps a platform Notification.Builder in a
 * PlatformNotificationBuilder and copies the fields onto it. It adds actions, which are reordered
 * around decline and answer buttons for a CallStyle, merges people and writes wear actions into
 * the car extensions bundle. It then applies the per-version settings and lets the style adjust
 * the wrapper before building, adding the style's compat extras to the result. setStyle links a
 * style back to this builder, and setLargeIcon scales oversized bitmaps below API 27.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import com.dranotix.meetup.R;

import java.util.ArrayList;

public final class NotificationBuilder {
    public String channelId;
    public String category;
    /**
     * Person strings passed to addPerson. Below API 28 they are merged with "name:" strings made
     * from persons.
     */
    public final ArrayList extraPeople;
    public String groupKey;
    public int number;
    /**
     * Passed to setTimeoutAfter on API 26 and later.
     */
    public long timeoutMillis;
    /**
     * Applied only on API 31 and later, and only when nonzero.
     */
    public int foregroundServiceBehavior;
    public String shortcutId;
    public PendingIntent fullScreenIntent;
    public PendingIntent contentIntent;
    public int priority;
    public int visibility;
    public boolean localOnly;
    /**
     * Actions written into the car extensions bundle as invisible_actions rather than added as
     * buttons.
     */
    public final ArrayList wearActions;
    public boolean usesChronometer;
    public AbstractPlayer style;
    /**
     * Used two ways: below API 28 they are turned into name strings, and from API 28 they are
     * added as platform Person objects.
     */
    public final ArrayList persons;
    public IconCompat largeIcon;
    public RemoteViews bigContentView;
    /**
     * Set to true in the constructor and passed on API 29 and later to allow system-generated
     * contextual actions.
     */
    public final boolean contextual;
    public Bundle extras;
    public RemoteViews contentView;
    public CharSequence contentText;
    public final ArrayList actions;
    public CharSequence contentTitle;
    /**
     * The Context used to create the platform builder, convert the large icon and read resources.
     */
    public final Context kind;
    public CharSequence subText;
    public int color;
    public boolean showWhen;
    /** The badge icon type on API 26+ (0 none, 1 small, 2 large). */
    public int badgeIconType;
    /**
     * Holds the raw fields that build copies onto the platform builder, such as when, icon, flags,
     * sound and lights; setFlag edits its flags.
     */
    public final Notification notification;

    /**
     * Null and texts of up to 5120 characters come back unchanged; a 6000-character text comes
     * back as its first 5120 characters.
     */
    public static CharSequence truncate(CharSequence charSequence) {
        return ((charSequence == null) || (charSequence.length() <= 5120)) ? charSequence : charSequence.subSequence(0, 5120);
    }

    /**
     * Sets when to the current time. channelId may be null or empty, and build then treats the
     * notification as having no channel when deciding whether to clear sound and vibration.
     */
    public NotificationBuilder(final Context kind, final String channelId) {
        this.actions = new ArrayList();
        this.persons = new ArrayList();
        this.wearActions = new ArrayList();
        this.showWhen = true;
        this.localOnly = false;
        this.color = 0;
        this.visibility = 0;
        this.foregroundServiceBehavior = 0;
        this.notification = new Notification();
        this.kind = kind;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.priority = 0;
        this.extraPeople = new ArrayList();
        this.contextual = true;
    }

    /**
     * Sets or clears the given bits. For example, setFlag(0x10, true) on flags 0x2 gives 0x12, and
     * build reads 0x10 through setAutoCancel.
     */
    public final void setFlag(final int n, final boolean b) {
        if (b) {
            this.notification.flags |= n;
            return;
        }
        this.notification.flags &= ~n;
    }

    public final Notification build() {
        // The wrapper carries its own extras bundle, this builder and the context; the style later
        // receives the wrapper through handleEvent.
        PlatformNotificationBuilder entry = new PlatformNotificationBuilder();
        entry.extras = new Bundle();
        entry.compatBuilder = this;
        Context context = this.kind;
        entry.context = context;
        // From API 26 the builder is created with the channel id; older versions use the
        // constructor without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            entry.builder = NotificationApi26.createBuilder(context, channelId);
        } else {
            entry.builder = new Notification.Builder(context);
        }
        Notification.Builder builder = (Notification.Builder) entry.builder;
        Notification notification = this.notification;
        // Bit 0x80 of flags supplies the high-priority argument of setFullScreenIntent. Progress
        // is always reset and content info is always null.
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView)
                .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0)
                .setAutoCancel((notification.flags & 0x10) != 0).setDefaults(notification.defaults)
                .setContentTitle(contentTitle).setContentText(contentText).setContentInfo(null)
                .setContentIntent(contentIntent).setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(fullScreenIntent, (notification.flags & 0x80) != 0)
                .setNumber(number).setProgress(0, 0, false);
        IconCompat largeIcon = this.largeIcon;
        // A null large icon clears it; otherwise IconCompat converts it to a platform Icon using
        // the context.
        builder.setLargeIcon(largeIcon == null ? null : largeIcon.toIcon(context));
        builder.setSubText(subText).setUsesChronometer(usesChronometer).setPriority(priority);
        // a call style gets its decline/answer actions placed around at most two of the other actions
        int remainingSlots = 2;
        AbstractPlayer style = this.style;
        if (style instanceof CallStyle) {
            CallStyle callStyle = (CallStyle) style;
            PendingIntent declineIntent = callStyle.declineIntent;
            // Without a decline intent, the decline slot uses the hang-up label with a null
            // intent. An answer action exists only when an answer intent is given.
            NotificationAction declineAction = declineIntent == null
                    ? callStyle.makeAction(R.drawable.ic_call_decline, R.string.call_notification_hang_up_action,
                    R.color.call_notification_decline_color, null)
                    : callStyle.makeAction(R.drawable.ic_call_decline, R.string.call_notification_decline_action,
                    R.color.call_notification_decline_color, declineIntent);
            PendingIntent answerIntent = callStyle.answerIntent;
            NotificationAction answerAction;
            if (answerIntent == null) {
                answerAction = null;
            } else {
                answerAction = callStyle.makeAction(R.drawable.ic_call_answer, R.string.call_notification_answer_action,
                        R.color.call_notification_answer_color, answerIntent);
            }
            ArrayList callActions = new ArrayList<>(3);
            callActions.add(declineAction);
            // Regular actions come from the builder recorded on the style, which setStyle sets to
            // this one.
            ArrayList styleActions = ((NotificationBuilder) callStyle.builder).actions;
            if (styleActions != null) {
                int size = styleActions.size();
                for (int index = 0; index < size; index++) {
                    NotificationAction action = (NotificationAction) styleActions.get(index);
                    // Actions carrying key_action_priority are skipped. Trace with answer present
                    // and actions A, B, C: A is added (size 1 < 3), remainingSlots drops to 1, and
                    // answer follows at once. B is added because the limit is now 4, and C is
                    // refused, giving [decline, A, answer, B]. With no answer the limit stays 3,
                    // giving [decline, A, B].
                    if (!action.extras.getBoolean("key_action_priority")
                            && callActions.size() < (answerAction != null && remainingSlots < 1 ? 4 : 3)) {
                        callActions.add(action);
                        remainingSlots--;
                    }
                    if (answerAction != null && remainingSlots == 1) {
                        callActions.add(answerAction);
                        remainingSlots--;
                    }
                }
            }
            // This is reached only when no regular action was taken, so the result is [decline,
            // answer].
            if (answerAction != null && remainingSlots >= 1) {
                callActions.add(answerAction);
            }
            int size = callActions.size();
            for (int index = 0; index < size; index++) {
                entry.addAction((NotificationAction) callActions.get(index));
            }
        } else {
            // Without a call style, actions are added in list order.
            ArrayList actions = this.actions;
            int size = actions.size();
            for (int index = 0; index < size; index++) {
                entry.addAction((NotificationAction) actions.get(index));
            }
        }
        Bundle extras = this.extras;
        // User extras are copied into the wrapper's own extras, so the style sees them in
        // handleEvent.
        if (extras != null) {
            ((Bundle) entry.extras).putAll(extras);
        }
        builder.setShowWhen(showWhen);
        builder.setLocalOnly(localOnly);
        builder.setGroup(groupKey);
        builder.setSortKey(null);
        builder.setGroupSummary(false);
        builder.setCategory(category);
        builder.setColor(color);
        builder.setVisibility(visibility);
        builder.setPublicVersion(null);
        builder.setSound(notification.sound, notification.audioAttributes);
        ArrayList people = extraPeople;
        ArrayList persons = this.persons;
        // Below API 28, each person becomes a "name:" string, or an empty string when the name is
        // null. These are merged with extraPeople through an ArraySet, which keeps each string
        // once; the order is then the set's order, not insertion order.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ArrayList personNames;
            if (persons == null) {
                personNames = null;
            } else {
                personNames = new ArrayList<>(persons.size());
                int size = persons.size();
                for (int index = 0; index < size; index++) {
                    String name = ((NotificationPerson) persons.get(index)).name;
                    personNames.add(name != null ? "name:" + name : "");
                }
            }
            if (personNames != null) {
                if (people == null) {
                    people = personNames;
                } else {
                    androidx.collection.ArraySet merged = new androidx.collection.ArraySet(people.size() + personNames.size());
                    merged.addAll(personNames);
                    merged.addAll(people);
                    people = new ArrayList<>(merged);
                }
            }
        }
        // A null or empty list adds nobody.
        if (people != null && !people.isEmpty()) {
            int size = people.size();
            for (int index = 0; index < size; index++) {
                builder.addPerson((String) people.get(index));
            }
        }
        ArrayList wearActions = this.wearActions;
        // Wear actions are stored under android.car.EXTENSIONS as invisible_actions, keyed "0",
        // "1" and so on by position. The copy made first keeps any entries that were already in
        // the car extensions bundle.
        if (wearActions.size() > 0) {
            if (this.extras == null) {
                this.extras = new Bundle();
            }
            Bundle carExtensions = this.extras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle invisibleActions = new Bundle();
            for (int index = 0; index < wearActions.size(); index++) {
                String key = Integer.toString(index);
                NotificationAction action = (NotificationAction) wearActions.get(index);
                Bundle actionBundle = new Bundle();
                // An action that has only a resource id gets an IconCompat built from it. The icon
                // is assigned to the action, so later builds reuse it.
                if (action.icon == null) {
                    int iconResId = action.iconResId;
                    if (iconResId != 0) {
                        action.icon = IconCompat.createWithResource(null, "", iconResId);
                    }
                }
                IconCompat icon = action.icon;
                Bundle actionExtras = action.extras;
                // A missing icon is written as resource id 0.
                actionBundle.putInt("icon", icon != null ? icon.getResId() : 0);
                actionBundle.putCharSequence("title", action.title);
                actionBundle.putParcelable("actionIntent", action.actionIntent);
                Bundle extrasCopy;
                if (actionExtras != null) {
                    // Extras are copied, so adding allowGeneratedReplies leaves the action's own
                    // bundle unchanged.
                    extrasCopy = new Bundle(actionExtras);
                } else {
                    extrasCopy = new Bundle();
                }
                extrasCopy.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies);
                actionBundle.putBundle("extras", extrasCopy);
                RemoteInputSpec[] remoteInputs = action.remoteInputs;
                Bundle[] remoteInputBundles;
                if (remoteInputs == null) {
                    remoteInputBundles = null;
                } else {
                    remoteInputBundles = new Bundle[remoteInputs.length];
                    if (remoteInputs.length > 0) {
                        RemoteInputSpec remoteInput = remoteInputs[0];
                        new Bundle();
                        throw null;
                    }
                }
                actionBundle.putParcelableArray("remoteInputs", remoteInputBundles);
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface);
                // semanticAction is always written as 0.
                actionBundle.putInt("semanticAction", 0);
                invisibleActions.putBundle(key, actionBundle);
            }
            carExtensions.putBundle("invisible_actions", invisibleActions);
            carExtensionsCopy.putBundle("invisible_actions", invisibleActions);
            if (this.extras == null) {
                this.extras = new Bundle();
            }
            // The car bundle in this builder's own extras now holds invisible_actions and stays
            // there for later builds; the wrapper gets the separate copy.
            this.extras.putBundle("android.car.EXTENSIONS", carExtensions);
            ((Bundle) entry.extras).putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        // This builder's extras, including the car bundle, become the platform builder's extras;
        // the wrapper's extras bundle is a different object.
        builder.setExtras(this.extras);
        builder.setRemoteInputHistory((CharSequence[]) null);
        RemoteViews contentView = this.contentView;
        if (contentView != null) {
            builder.setCustomContentView(contentView);
        }
        RemoteViews bigContentView = this.bigContentView;
        if (bigContentView != null) {
            builder.setCustomBigContentView(bigContentView);
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26) {
            NotificationApi26.applyBadgeIconType(builder, badgeIconType);
            NotificationApi26.applySettingsText(builder);
            NotificationApi26.setShortcutId(builder, shortcutId);
            NotificationApi26.setTimeoutAfter(builder, timeoutMillis);
            NotificationApi26.applyGroupAlertBehavior(builder);
            // From API 26 the channel governs sound, so when a channel id is set the legacy sound,
            // defaults, lights and vibration are cleared.
            if (!TextUtils.isEmpty(channelId)) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        // From API 28, persons are added as platform Person objects on top of the extraPeople
        // strings added above.
        if (sdk >= 28) {
            int size = persons.size();
            for (int index = 0; index < size; index++) {
                NotificationPerson person = (NotificationPerson) persons.get(index);
                NotificationApi28.addPerson(builder, NotificationApi28.toPlatformPerson(person));
            }
        }
        if (sdk >= 29) {
            NotificationApi29.setAllowSystemGeneratedContextualActions(builder, contextual);
            NotificationApi29.applyBubbleMetadata(builder);
        }
        if (sdk >= 31) {
            int behavior = foregroundServiceBehavior;
            if (behavior != 0) {
                NotificationApi31.setForegroundServiceBehavior(builder, behavior);
            }
        }
        if (sdk >= 36) {
            NotificationApi36.applyPlatformDefaults(builder);
        }
        // The style runs after every field is set, so it can override any of them before the
        // notification is built.
        NotificationBuilder compat = (NotificationBuilder) entry.compatBuilder;
        AbstractPlayer appliedStyle = compat.style;
        if (appliedStyle != null) {
            appliedStyle.handleEvent(entry);
        }
        Notification.Builder platformBuilder = (Notification.Builder) entry.builder;
        Notification line = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? platformBuilder.build() : platformBuilder.build();
        // A custom content view is also assigned directly onto the built notification.
        if (compat.contentView != null) {
            line.contentView = compat.contentView;
        }
        // Compat extras are added only when there is a style and the built notification has an
        // extras bundle.
        if ((appliedStyle != null) && (line.extras != null)) {
            appliedStyle.addCompatExtras(line.extras);
        }
        return line;
    }

    /**
     * Setting the same style again does nothing, and null clears it. A style pointing at another
     * builder is re-pointed to this one; the recursive call then returns at once because the style
     * already matches.
     */
    public final void setStyle(final AbstractPlayer style) {
        if (this.style != style) {
            this.style = style;
            if (this.style != null) {
                if (this.style.builder != this) {
                    this.style.builder = this;
                    this.setStyle(this.style);
                }
            }
        }
    }

    /**
     * From API 27 the bitmap is kept as is. Below that it is scaled down to fit the maximum width
     * and height dimensions, keeping its aspect ratio. For example, with a 256x256 limit a 512x384
     * bitmap gets scale min(0.5, 0.667) = 0.5 and becomes 256x192.
     */
    public final void setLargeIcon(final Bitmap bitmap) {
        if (bitmap == null) {
            this.largeIcon = null;
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            this.largeIcon = IconCompat.createWithBitmap(bitmap);
            return;
        }
        final Resources resources = this.kind.getResources();
        final int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
        final int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
        Bitmap bitmap2 = bitmap;
        if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
            // Math.max(1, ...) guards against a zero width or height, and ceil keeps a scaled side
            // from shrinking to 0.
            final double min = Math.min(dimensionPixelSize / (double)Math.max(1, bitmap.getWidth()), dimensionPixelSize2 / (double)Math.max(1, bitmap.getHeight()));
            bitmap2 = Bitmap.createScaledBitmap(bitmap, (int)Math.ceil(min * bitmap.getWidth()), (int)Math.ceil(bitmap.getHeight() * min), true);
        }
        this.largeIcon = IconCompat.createWithBitmap(bitmap2);
    }
}
