/*
 * Implements MenuItem as a plain value holder: most setters store into public fields and return
 * this so calls chain, and getters read the fields back. The title and icon overloads that take
 * resource ids resolve them through context, so context must be set before they run. Boolean
 * states are packed into flags through setFlag. The icon's tint list and mode are applied to a
 * mutated icon whenever the icon or either tint setting changes. Action views and providers are
 * refused, and the sub-menu and action-view queries report none.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * A menu item that stands alone, outside any menu (e.g. a toolbar's navigation item): its title,
 * icon and tint, shortcuts and state flags. It has no sub-menu and no action view.
 */
public final class ActionItem implements MenuItem {
    /** State bits of flags. */
    public static final int CHECKABLE = 1;
    /**
     * Each constant is a single distinct bit, so flags can hold any mix; for example, checkable
     * and enabled together give flags 17.
     */
    public static final int CHECKED = 2;
    /**
     * HIDDEN is stored inverted from visibility, so a fresh item with flags 0 reads as visible but
     * also as disabled and unchecked.
     */
    public static final int HIDDEN = 8;
    public static final int ENABLED = 16;

    /**
     * Used only to resolve title and icon resource ids; it stays null until a caller assigns it.
     */
    public Context context;
    public int id;
    public int groupId;
    public int order;
    public CharSequence title;
    public CharSequence titleCondensed;
    public CharSequence contentDescription;
    public CharSequence tooltipText;
    public Intent intent;
    public char numericShortcut;
    public int numericModifiers;
    public char alphabeticShortcut;
    public int alphabeticModifiers;
    public Drawable icon;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    /**
     * These two record whether a tint or a mode was ever set, so a null tint list set on purpose
     * is still passed to the icon.
     */
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    /**
     * Packed state bits from the constants above; starts at 0.
     */
    public int flags;
    public OnMenuItemClickListener clickListener;

    @Override
    public int getItemId() {
        return id;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // Looks the string up in context's resources, then stores it through the CharSequence
        // overload.
        return setTitle(context.getResources().getString(title));
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    /** The condensed title, or the title when none is set. */
    @Override
    public CharSequence getTitleCondensed() {
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        // Re-applies any tint set earlier, so a tint set before the icon still lands on the new
        // icon.
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        // Resolves the drawable through context, then goes through setIcon so any stored tint and
        // mode are applied.
        return setIcon(context.getDrawable(iconRes));
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList tint) {
        this.iconTintList = tint;
        // Marks the tint as set even when tint is null, so applyIconTint passes it on.
        this.hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode tintMode) {
        this.iconTintMode = tintMode;
        this.hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    private void applyIconTint() {
        // Nothing to do without an icon or without any tint setting; a later setIcon call applies
        // the stored values.
        if (icon == null || !(hasIconTint || hasIconTintMode)) {
            return;
        }
        // mutate gives the drawable its own state, so tinting does not reach other drawables that
        // share its constant state; the field keeps the mutated drawable.
        icon = icon.mutate();
        if (hasIconTint) {
            icon.setTintList(iconTintList);
        }
        if (hasIconTintMode) {
            icon.setTintMode(iconTintMode);
        }
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        this.numericShortcut = numericChar;
        // The alphabetic shortcut is stored lower-cased, so 'A' reads back as 'a'; the numeric
        // shortcut is stored as given.
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        // Modifiers are stored before delegating, because the two-argument overload leaves the
        // stored modifiers untouched.
        this.numericModifiers = numericModifiers;
        this.alphabeticModifiers = alphaModifiers;
        return setShortcut(numericChar, alphaChar);
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        this.numericShortcut = numericChar;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        this.numericModifiers = numericModifiers;
        return setNumericShortcut(numericChar);
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public int getNumericModifiers() {
        return numericModifiers;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        this.alphabeticModifiers = alphaModifiers;
        return setAlphabeticShortcut(alphaChar);
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

    private MenuItem setFlag(int bit, boolean on) {
        // Sets or clears one bit and leaves the others alone; for example, flags 17 with
        // setEnabled(false) clears 16 and leaves 1.
        this.flags = on ? (flags | bit) : (flags & ~bit);
        return this;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        return setFlag(CHECKABLE, checkable);
    }

    @Override
    public boolean isCheckable() {
        return (flags & CHECKABLE) != 0;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        return setFlag(CHECKED, checked);
    }

    @Override
    public boolean isChecked() {
        return (flags & CHECKED) != 0;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Visibility is kept as the HIDDEN bit, so passing true clears the bit.
        return setFlag(HIDDEN, !visible);
    }

    @Override
    public boolean isVisible() {
        return (flags & HIDDEN) == 0;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        return setFlag(ENABLED, enabled);
    }

    @Override
    public boolean isEnabled() {
        return (flags & ENABLED) != 0;
    }

    @Override
    public MenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public MenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public boolean hasSubMenu() {
        // A lone item carries no sub-menu, so this is false and getSubMenu returns null.
        return false;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    /** A lone item is never shown as an action, so the flags are not kept. */
    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        // Goes through setShowAsAction, which keeps nothing, and returns this so calls can chain.
        setShowAsAction(actionEnum);
        return this;
    }

    /** A lone item has no action view. */
    @Override
    public MenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        // Providers are refused like action views, and getActionProvider answers null.
        throw new UnsupportedOperationException();
    }

    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public boolean expandActionView() {
        // With no action view there is nothing to expand or collapse, so both calls return false
        // and the expanded state reads false.
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
        // The listener is not stored, since no action view can expand; returns this for chaining.
        return this;
    }
}
