/*
 * Builds a people-finder screen entirely in code: a header with a close button and title, a search
 * field, and a swipe-to-refresh RecyclerView backed by one ItemAdapter. buildRows turns the shared
 * fields contacts, usersByPhone, meetupFriends and query into a list of row objects and hands it
 * to the adapter only when it differs from the current list. requestContacts either rebuilds rows
 * at once or starts an async "contacts" fetch through ChatCache, depending on the READ_CONTACTS
 * check. bindRow fills one person row found by view tags, and sendInviteSms opens an SMS composer
 * with a prefilled invitation.
 */
package com.dranotix.dranotix.people;

import androidx.activity.result.ActivityResultLauncher;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.Action2;
import unnamed.ActionClickHandler;
import unnamed.ArrayUtils;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.BitmapTransformation;
import unnamed.Callback22;
import unnamed.ChatCache;
import unnamed.ChatSearchHit;
import unnamed.CircleCropTransformation;
import unnamed.EmptyMap;
import unnamed.ConfirmClickListener;
import unnamed.ContactDetails;
import unnamed.ContactWrapper;
import unnamed.ContextWrapperUtils;
import unnamed.DrawableFactory;
import unnamed.EmptyList;
import unnamed.ExecutorUtil;
import unnamed.Failure;
import unnamed.FindPeopleResultHandler;
import unnamed.FontDefaults;
import unnamed.ImageLoader2;
import unnamed.ImageLoaders;
import unnamed.ImageRequestBuilder;
import unnamed.IntentContract;
import unnamed.Intrinsics;
import unnamed.ItemAdapter;
import unnamed.KotlinUnit;
import unnamed.ListUtils;
import unnamed.MessageDetails;
import unnamed.Note;
import unnamed.Pair2;
import unnamed.PersonPair;
import unnamed.ResourceUtils;
import unnamed.RowMarkers;
import unnamed.RefreshCallback;
import unnamed.ResultMapper;
import unnamed.SearchTextWatcher;
import unnamed.SectionHeader;
import unnamed.StringHelpers;
import unnamed.BooleanHashUtils;
import unnamed.NumberText;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.SwitchCallback;

public final class FindPeopleActivity extends BaseActivity {
    public static final int FLAG_NONE = 0;

    public EditText searchField;
    public RecyclerView list;
    public boolean contactsLoading;
    public boolean contactsLoaded;
    public SwipeRefreshLayout refreshLayout;
    public final ItemAdapter adapter = new ItemAdapter(this);
    /**
     * Starts as the shared empty list, so the contact loops in buildRows run zero times until this
     * field is replaced.
     */
    public List contacts = EmptyList.INSTANCE;
    public Map usersByPhone = EmptyMap.INSTANCE;
    /**
     * A LinkedHashSet keeps numbers in insertion order and stores each number once.
     */
    public Set selectedNumbers = new LinkedHashSet<>();
    public String downloadUrl = "https://www.fanline.example/download";
    /**
     * Set during construction to the same object as contacts; replacing contacts later does not
     * change this field.
     */
    public List meetupFriends = this.contacts;
    /**
     * Starts empty, and buildRows keeps every contact while the query is empty.
     */
    public String query = "";
    /**
     * Created during field initialisation, so the launcher exists before onCreate runs.
     */
    public final ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) registerForResult(new RefreshCallback(this, 1), new IntentContract(5));
    public final RefreshCallback refreshCallback = new RefreshCallback(this, 0);

    /** Fills a person row whose child views are found by their tags. */
    public static final void bindRow(FindPeopleActivity activity, View view, String photoUrl, String initialSource,
            String title, String subtitle, boolean highlighted, String actionText, boolean enabled, Action2 onTap) {
        // The view must be a LinearLayout, or the cast throws ClassCastException; each child is
        // looked up by its tag ("initial", "photo", "badge", "title", "sub", "action"), and a
        // missing tag gives null and fails on first use.
        LinearLayout row = (LinearLayout) view;
        row.setBackground(highlighted ? DrawableFactory.solid(452930961) : null);
        TextView initialView = (TextView) row.findViewWithTag("initial");
        ImageView photoView = (ImageView) row.findViewWithTag("photo");
        TextView badgeView = (TextView) row.findViewWithTag("badge");
        String trimmed = StringUtils.trim(initialSource).toString();
        // The avatar letter is the first letter, digit or '+' of the name.
        Character initial = null;
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if (Character.isLetterOrDigit(c) || c == '+') {
                initial = c;
                break;
            }
        }
        // For example, "  (bob)" trims to "(bob)", '(' is skipped and the letter becomes "B";
        // "+123" gives "+"; an empty or all-symbol name gives "?".
        String initialText;
        if (initial != null) {
            initialText = String.valueOf(initial.charValue()).toUpperCase(Locale.ROOT);
        } else {
            initialText = "?";
        }
        initialView.setText(initialText);
        GradientDrawable circle = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL, so the initial sits on a circle whose fill depends on
        // highlighted.
        circle.setShape(1);
        circle.setColor(highlighted ? -53871 : 872415231);
        initialView.setBackground(circle);
        // A photo is loaded only for a non-null, non-blank URL; otherwise the drawable is cleared
        // and the view hidden, so an image set on this view earlier is not left showing over the
        // initial.
        if (photoUrl != null && !Strings.isBlank(photoUrl)) {
            photoView.setVisibility(View.VISIBLE);
            ImageLoader2 loader = ImageLoaders.get(photoView.getContext());
            ImageRequestBuilder request = new ImageRequestBuilder(photoView.getContext());
            request.data = photoUrl;
            request.target(photoView);
            // The single circle-crop transformation makes the loaded photo round.
            request.transformations = ResourceUtils.immutableList(ArrayUtils.asList(new BitmapTransformation[]{new CircleCropTransformation()}));
            loader.enqueue(request.build());
        } else {
            photoView.setImageDrawable(null);
            photoView.setVisibility(View.GONE);
        }
        badgeView.setVisibility(highlighted ? View.VISIBLE : View.GONE);
        ((TextView) row.findViewWithTag("title")).setText(title);
        TextView subtitleView = (TextView) row.findViewWithTag("sub");
        subtitleView.setText(subtitle);
        subtitleView.setTextColor(highlighted ? -36939 : -1711276033);
        subtitleView.setTypeface(highlighted ? FontDefaults.bold : FontDefaults.regular);
        TextView actionView = (TextView) row.findViewWithTag("action");
        actionView.setText(actionText);
        Drawable actionBackground;
        // Highlighted rows use the gradient pill drawable; other rows get an outline with an 18dp
        // corner radius and a 1dp stroke, whose fill and stroke colours switch on enabled.
        if (highlighted) {
            actionBackground = actionView.getResources().getDrawable(R.drawable.bg_ds_gradient_pill, activity.getTheme());
        } else {
            GradientDrawable outline = new GradientDrawable();
            outline.setColor(enabled ? 0 : 352321535);
            outline.setCornerRadius(activity.dp(18));
            outline.setStroke(activity.dp(1), enabled ? -53871 : 872415231);
            actionBackground = outline;
        }
        actionView.setBackground(actionBackground);
        // The text takes the first colour when the row is highlighted or disabled, and the second
        // only for an enabled, plain row.
        actionView.setTextColor(highlighted || !enabled ? -1 : -36939);
        actionView.setAlpha(enabled ? 1.0F : 0.55F);
        // The action view and the whole row get handlers with the same enabled flag and onTap;
        // only the last argument (1 or 0) differs between them.
        actionView.setOnClickListener(new ActionClickHandler(enabled, onTap, 1));
        row.setOnClickListener(new ActionClickHandler(enabled, onTap, 0));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped before the superclass sees it, so resources and
        // configuration for this activity come from the wrapped context.
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText editText;
        // The whole layout is built in code: a vertical root holding the header, the search field
        // and the refresh layout, in that order.
        LinearLayout root = new LinearLayout((Context) this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(-15594977);
        root.setFitsSystemWindows(true);
        LinearLayout header = new LinearLayout((Context) this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(6), dp(4), dp(6), 0);
        LinearLayout linearLayout = header;
        ImageButton back = new ImageButton((Context) this);
        back.setImageResource(R.drawable.ic_close);
        ImageButton imageButton = back;
        imageButton.setBackground(null);
        imageButton.setPadding(dp(8), dp(8), dp(8), dp(8));
        imageButton.setOnClickListener(new BackClickListener(this, 0));
        linearLayout.addView(back, new LinearLayout.LayoutParams(dp(44), dp(44)));
        TextView title = new TextView((Context) this);
        TextView textView = title;
        textView.setText("Find people");
        textView.setTextColor(-1);
        textView.setTextSize(18.0f);
        textView.setTypeface(FontDefaults.bold);
        // Zero width with weight 1 lets the title take whatever header width remains after the
        // 44dp close button.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        layoutParams.setMarginStart(dp(6));
        linearLayout.addView((View) title, (ViewGroup.LayoutParams) layoutParams);
        root.addView((View) header);
        EditText search = new EditText((Context) this);
        EditText editText2 = search;
        editText2.setHint("Search contacts or @handle");
        editText2.setHintTextColor(1946157055);
        editText2.setTextColor(-1);
        editText2.setTextSize(17.0f);
        // Input type 1 is InputType.TYPE_CLASS_TEXT, a plain single-line text field together with
        // setMaxLines(1).
        editText2.setInputType(1);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(536870911);
        bg.setCornerRadius((float) dp(22));
        editText2.setBackground(bg);
        editText2.setPadding(dp(16), 0, dp(16), 0);
        editText2.setMaxLines(1);
        editText2.setGravity(Gravity.CENTER_VERTICAL);
        // getDrawable can return null, in which case no icon is set; bounds are set by hand
        // because setCompoundDrawablesRelative uses the drawable's existing bounds, and without
        // them the icon would have zero size.
        Drawable it = getDrawable(R.drawable.ic_search);
        if (it != null) {
            Drawable d = it;
            d.setBounds(0, 0, dp(18), dp(18));
            editText2.setCompoundDrawablesRelative(d, (Drawable) null, (Drawable) null, (Drawable) null);
        }
        editText2.setCompoundDrawablePadding(dp(8));
        this.searchField = editText2;
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, dp(44));
        layoutParams2.setMargins(dp(16), 0, dp(16), dp(6));
        root.addView((View) search, (ViewGroup.LayoutParams) layoutParams2);
        RecyclerView listView = new RecyclerView((Context) this);
        RecyclerView recyclerView = listView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, 0, 0, dp(24));
        this.list = listView;
        SwipeRefreshLayout s = new SwipeRefreshLayout((Context) this);
        SwipeRefreshLayout swipeRefreshLayout = s;
        swipeRefreshLayout.setColorSchemeColors(-53871);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(-15594977);
        RecyclerView recyclerView2 = this.list;
        // list was assigned a few lines above, so this check does not throw here.
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            recyclerView2 = null;
        }
        swipeRefreshLayout.addView((View) recyclerView2, new ViewGroup.LayoutParams(-1, -1));
        // Pulling down runs the Callback22 handler, which is given both this activity and the
        // refresh layout.
        swipeRefreshLayout.setOnRefreshListener(new Callback22(8, this, s));
        this.refreshLayout = s;
        // Zero height with weight 1 makes the list fill all the height left under the header and
        // search field.
        root.addView((View) s, (ViewGroup.LayoutParams) new LinearLayout.LayoutParams(-1, 0, 1.0f));
        setContentView((View) root);
        EditText editText3 = this.searchField;
        if (editText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("search");
            editText = null;
        } else {
            editText = editText3;
        }
        // The watcher is attached after setContentView, once searchField has been assigned.
        editText.addTextChangedListener(new SearchTextWatcher(3, this));
        // requestContacts runs before the invite check, so rows exist before any dialog appears.
        requestContacts();
        // The dialog is shown only when the launching intent carries invite=true and the
        // READ_CONTACTS check returns nonzero.
        if (getIntent().getBooleanExtra("invite", false) && ExecutorUtil.checkPermission((Context) this, "android.permission.READ_CONTACTS") != 0) {
            showContactsDialog();
        }
    }

    public final void requestContacts() {
        // A nonzero check skips the fetch and rebuilds rows at once; buildRows then shows the
        // Contacts header and a divider.
        if (ExecutorUtil.checkPermission((Context) this, "android.permission.READ_CONTACTS") != 0) {
            buildRows();
            return;
        }
        // Otherwise contacts are fetched asynchronously under the "contacts" key, with
        // FindPeopleResultHandler handling the result that ResultMapper maps.
        ChatCache.fetchMessagesAsync((Context) this, "contacts", new SwitchCallback(27, new FindPeopleResultHandler(this, 1), new ResultMapper(19)));
    }

    public final void showContactsDialog() {
        // The dialog uses the app dialog theme; "Not now" has a null listener and only dismisses,
        // while "Continue" runs ConfirmClickListener.
        AlertDialog.Builder positiveButton = new AlertDialog.Builder(new ContextThemeWrapper((Context) this, R.style.DranoTixDialogTheme)).setTitle("Find friends from your contacts").setMessage("To show which of your contacts are already on Fanline TV, the app turns each phone number into a scrambled fingerprint on your phone and sends only those fingerprints to our server. Names and numbers never leave your phone, and we never message your contacts — invitations are sent by you, from your own phone.\n\nWe don't keep the fingerprints we check. When you invite someone, we keep a note of that one fingerprint so we can tell you when they join.\n\nYou can switch this off any time in your phone's settings.").setNegativeButton("Not now", null).setPositiveButton("Continue", new ConfirmClickListener(this, 2));
        positiveButton.show();
    }

    /**
     * Returns a new, unattached bold 13sp label on the gradient pill background with 14dp by 10dp
     * padding; the caller adds it to a layout.
     */
    public final TextView makePill(String text) {
        TextView pill = new TextView(this);
        pill.setText(text);
        pill.setTextSize(13.0F);
        pill.setTypeface(FontDefaults.bold);
        pill.setGravity(Gravity.CENTER);
        pill.setTextColor(-1);
        pill.setPadding(dp(14), dp(10), dp(14), dp(10));
        pill.setBackground(pill.getResources().getDrawable(R.drawable.bg_ds_gradient_pill, getTheme()));
        return pill;
    }

    public final void buildRows() {
        Locale locale = Locale.ROOT;
        List rows = new ArrayList();
        // The query is lowercased with Locale.ROOT after removePrefix handles a leading "@", so
        // "@Ann" and "ann" search alike.
        String q = Strings.removePrefix(this.query, "@").toLowerCase(locale);
        // The friends section appears only when meetupFriends is non-empty, and its entries are
        // not filtered by the query.
        if (!this.meetupFriends.isEmpty()) {
            rows.add(new SectionHeader("On MeetUp"));
            for (ChatSearchHit friend : (List<ChatSearchHit>) this.meetupFriends) {
                rows.add(new ContactWrapper(friend));
            }
        }
        // The invite marker row is added on every rebuild, whatever the permission state.
        rows.add(RowMarkers.INVITE);
        String str = "Contacts";
        if (ExecutorUtil.checkPermission((Context) this, "android.permission.READ_CONTACTS") == 0) {
            // Contact rows are computed unless loading is still in progress; a load that has
            // finished shows its data even if contactsLoading is still true.
            if (!this.contactsLoading || this.contactsLoaded) {
                // Pair each contact with the first MeetUp user whose hash matches one of its numbers.
                List<Pair2> paired = new ArrayList<>(ListUtils.sizeHint(this.contacts, 10));
                for (ContactDetails contact : (List<ContactDetails>) this.contacts) {
                    MessageDetails messageDetails = null;
                    // Hashes are checked in order and the first one found in usersByPhone wins; a
                    // contact with no matching hash is paired with null.
                    for (String hash : (List<String>) contact.hashes) {
                        MessageDetails found = (MessageDetails) this.usersByPhone.get(hash);
                        if (found != null) {
                            messageDetails = found;
                            break;
                        }
                    }
                    paired.add(new Pair2(contact, messageDetails));
                }
                // hit counts matched contacts across all contacts, not only the filtered ones, so
                // the header count does not change while the user searches.
                int hit = 0;
                for (Pair2 pair : paired) {
                    if (pair.second != null && ++hit < 0) {
                        ListUtils.throwCountOverflow();
                    }
                }
                List<Pair2> filtered = new ArrayList<>();
                for (Pair2 pair : paired) {
                    ContactDetails contactDetails = (ContactDetails) pair.first;
                    MessageDetails messageDetails = (MessageDetails) pair.second;
                    // With an empty query every contact is kept; otherwise the name, or the
                    // matched user's handle, must contain q.
                    boolean keep = q.length() == 0
                            || Strings.contains(contactDetails.name.toLowerCase(locale), q, false)
                            || (messageDetails != null && Strings.contains(messageDetails.handle.toLowerCase(locale), q, false));
                    if (!keep) {
                        // Otherwise match the query's digits against the contact's phone numbers.
                        StringBuilder queryDigits = new StringBuilder();
                        for (int i = 0; i < q.length(); i++) {
                            char c = q.charAt(i);
                            if (Character.isDigit(c)) {
                                queryDigits.append(c);
                            }
                        }
                        String qDigits = queryDigits.toString();
                        // Digit search needs at least three digits: "712" matches "0712 345 678"
                        // because its digits "0712345678" contain it, while "71" matches nothing
                        // by number.
                        if (qDigits.length() >= 3) {
                            for (String phone : (Iterable<String>) contactDetails.phones) {
                                StringBuilder phoneDigits = new StringBuilder();
                                for (int i = 0; i < phone.length(); i++) {
                                    char c = phone.charAt(i);
                                    if (Character.isDigit(c)) {
                                        phoneDigits.append(c);
                                    }
                                }
                                if (Strings.contains(phoneDigits.toString(), qDigits, false)) {
                                    keep = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (keep) {
                        filtered.add(pair);
                    }
                }
                // With contacts present, the header is built by twoNumbers from hit and the
                // contact total; with none, it is just "Contacts".
                rows.add(new SectionHeader(!this.contacts.isEmpty()
                        ? NumberText.twoNumbers(hit, this.contacts.size(), "Contacts  ·  ", " of ", " on MeetUp")
                        : str));
                if (this.contacts.isEmpty()) {
                    rows.add(new Note("No contacts with phone numbers on this phone."));
                } else if (filtered.isEmpty()) {
                    // This note quotes the raw query, including any "@", and not the lowercased q.
                    rows.add(new Note(BooleanHashUtils.wrap("No contact matches \"", this.query, "\".")));
                }
                for (Pair2 pair : filtered) {
                    rows.add(new PersonPair((ContactDetails) pair.first, (MessageDetails) pair.second));
                }
            } else {
                rows.add(new SectionHeader("Contacts"));
                rows.add(new Note("Loading your contacts…"));
            }
        } else {
            // When the READ_CONTACTS check returns nonzero, only a header and the divider marker
            // follow, with no contact rows.
            rows.add(new SectionHeader("Contacts"));
            rows.add(RowMarkers.DIVIDER);
        }
        ItemAdapter itemAdapter = this.adapter;
        // Equal lists leave the adapter untouched and avoid a full notifyDataSetChanged; this
        // relies on the row classes implementing equals.
        if (rows.equals((List) itemAdapter.source)) {
            return;
        }
        itemAdapter.source = rows;
        itemAdapter.notifyDataSetChanged();
    }

    public final boolean sendInviteSms(String number) {
        Object unit;
        // unit2 stays the success marker unless the retry below fails.
        Object unit2 = KotlinUnit.INSTANCE;
        String body = StringHelpers.concat("Join me on Fanline TV MeetUp — Kenya's fan community: chat, live TV, status updates and MutinEditor for your videos. ", this.downloadUrl);
        String encodedNumber;
        // A null number leaves the recipient empty, so the composer opens with no recipient filled
        // in.
        if (number == null || (encodedNumber = Uri.encode(number)) == null) {
            encodedNumber = "";
        }
        // The body is sent both as the body parameter of the smsto: URI and as the sms_body extra.
        Uri intent = Uri.parse("smsto:" + encodedNumber + "?body=" + Uri.encode(body));
        Intent appPackage = new Intent("android.intent.action.SENDTO", intent).putExtra("sms_body", body);
        // With a default SMS app, the intent is sent to that package; if none is reported, the
        // system picks the receiver.
        String pkg = Telephony.Sms.getDefaultSmsPackage(this);
        if (pkg != null) {
            appPackage.setPackage(pkg);
        }
        try {
            startActivity(appPackage);
            unit = KotlinUnit.INSTANCE;
        } catch (Throwable th) {
            unit = new Failure(th);
        }
        String str2 = "android.intent.action.SENDTO";
        // Retry without the default SMS app's package if it could not be started.
        if (unit instanceof Failure) {
            try {
                Intent intent2 = new Intent(str2, intent);
                startActivity(intent2.putExtra("sms_body", body));
            } catch (Throwable th2) {
                unit2 = new Failure(th2);
            }
            // The method returns false only when both the targeted and the plain SENDTO launch
            // throw; success on either attempt returns true.
            if (unit2 instanceof Failure) {
                return false;
            }
        }
        return true;
    }

    public final int dp(int value) {
        // The result is truncated, not rounded: at density 2.75, dp(18) is 49.5 and gives 49.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
