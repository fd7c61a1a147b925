/*
 * Builds a list-style dialog on top of DialogBuilder, with static helpers that add rows to its
 * content view and wire up their taps. Item rows record their key in selected and may close the
 * dialog. Toggle rows pass switch changes on, and preference and action rows run a callback with
 * the host. The many add/set name pairs forward to a few shared calls, so the same row or button
 * comes out whichever name a caller uses.
 */
package app.coroutines;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * The list-style dialog: a DialogBuilder whose content holds rows (items, choices, toggles,
 * preferences, actions), each tagged with its key. Tapping an item selects its key.
 */
public class AlertDialogHost extends DialogBuilder {
    public boolean expanded;
    public boolean checkable;
    /**
     * When true, tapping an item row closes the dialog right after its key is recorded.
     */
    public boolean dismissOnTap;
    /** The key of the item tapped last. */
    public Object selected;

    public AlertDialogHost(Context context) {
        super(context);
    }

    public final void setTitle(CharSequence text, Object icon) {
        setTitle(text);
    }

    /**
     * Resolves a drawable resource through the dialog's context; loadIcon and resolveIcon make the
     * same call.
     */
    public final Drawable getDrawable(int res) {
        return this.context.getDrawable(res);
    }

    public final Drawable loadIcon(int res) {
        return getDrawable(res);
    }

    public final Drawable resolveIcon(int res) {
        return getDrawable(res);
    }

    /** The page's own switch, shown under the title's name. */
    public final Switch setToggle(boolean checked, Object icon, Function1 onChange) {
        return addSwitch(this.title, checked, onChange);
    }

    /**
     * Builds a row label: the title in bold, then, if there is a description, a newline and the
     * plain description. Title "Wi-Fi" with description "On" gives "Wi-Fi\nOn" with bold on
     * characters 0 to 5. A null title becomes empty text, and the span then covers nothing.
     */
    static CharSequence rowText(CharSequence title, CharSequence description) {
        SpannableStringBuilder text = new SpannableStringBuilder(title == null ? "" : title);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (description != null) text.append('\n').append(description);
        return text;
    }

    /**
     * Shared setup for every row: the label, the key as the view tag, a 48×48 start icon when one
     * is given, and 16 px between icon and text.
     */
    static <T extends TextView> T row(AlertDialogHost host, T view, Object key, CharSequence title, CharSequence description, Drawable icon) {
        view.setText(rowText(title, description));
        view.setTag(key);
        view.setCompoundDrawablePadding(16);
        if (icon != null) {
            // setCompoundDrawablesRelative draws with the drawable's own bounds, so they must be
            // set before it is attached.
            icon.setBounds(0, 0, 48, 48);
            view.setCompoundDrawablesRelative(icon, null, null, null);
        }
        // A view that already has a parent is not added again, since addView would throw for it.
        if (view.getParent() == null) host.content.addView(view);
        return view;
    }

    /** An item row; tapping it selects its key (and closes the dialog when dismissOnTap). */
    public static TextView addItem(AlertDialogHost host, Object key, CharSequence title, CharSequence description, Drawable icon, Object end, boolean checked, int mask) {
        TextView view = row(host, new TextView(host.context), key, title, description, icon);
        view.setPadding(0, 12, 0, 12);
        view.setOnClickListener(v -> {
            // The key is stored before dismiss, so anything that runs when the dialog closes
            // already sees the new selection.
            host.selected = key;
            if (host.dismissOnTap) host.dismiss();
        });
        return view;
    }

    /**
     * These item variants all build the same row through addItem.
     */
    public static TextView addItem$default(AlertDialogHost host, Object key, CharSequence title, CharSequence description, Drawable icon, Object end, boolean checked, int mask) {
        return addItem(host, key, title, description, icon, end, checked, mask);
    }

    public static TextView addOption$default(AlertDialogHost host, Object key, CharSequence title, CharSequence description, Drawable icon, Object end, boolean checked, int mask) {
        return addItem(host, key, title, description, icon, end, checked, mask);
    }

    /**
     * The list-item and choice variants pass no end value to addItem.
     */
    public static TextView addListItem$default(AlertDialogHost host, Object key, CharSequence title, CharSequence description, Drawable icon, Object a, Object b, boolean checked, boolean enabled, Object c, Object d, int mask) {
        return addItem(host, key, title, description, icon, null, checked, mask);
    }

    public static TextView addChoice$default(AlertDialogHost host, Object key, CharSequence title, CharSequence description, Drawable icon, Object a, Object b, boolean checked, boolean enabled, Object c, Object d, int mask) {
        return addItem(host, key, title, description, icon, null, checked, mask);
    }

    /** A switch row; each change hands the new state (a Boolean) to the callback. */
    public static Switch addToggle$default(AlertDialogHost host, String key, CharSequence title, CharSequence description, Drawable icon, Function1 onChange, boolean checked, int mask) {
        // The switch comes from addSwitch without a label of its own, then row() gives it the
        // row's text, key and icon.
        Switch view = row(host, host.addSwitch(null, checked, onChange), key, title, description, icon);
        // Only a Spanned description can carry link spans, so link movement is turned on just for
        // those.
        if (description instanceof Spanned) view.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    /** A row that runs the callback with this host when tapped; links in its summary stay live. */
    public static TextView addPreference$default(AlertDialogHost host, String key, CharSequence title, CharSequence summary, Object icon, Function1 onClick, int mask) {
        TextView view = row(host, new TextView(host.context), key, title, summary, null);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // The callback gets this host, not the tapped view.
        view.setOnClickListener(v -> onClick.invoke(host));
        return view;
    }

    /** A button row inside the content that runs the callback with this host. */
    public static Button addAction$default(AlertDialogHost host, CharSequence text, Object icon, Function1 onClick, int mask) {
        // The button is added straight to content without row(), so it has no key tag and no icon.
        Button view = new Button(host.context);
        view.setText(text);
        view.setOnClickListener(v -> onClick.invoke(host));
        host.content.addView(view);
        return view;
    }

    /**
     * Summary and description both append a text block through addText; the two message helpers
     * below set the dialog's message text instead.
     */
    public static void setSummary$default(AlertDialogHost host, CharSequence text) {
        host.addText(text);
    }

    public static void setDescription$default(AlertDialogHost host, CharSequence text, boolean small, int mask) {
        host.addText(text);
    }

    public static void addMessage$default(AlertDialogHost host, CharSequence text, boolean small, int mask) {
        host.setMessageText(text);
    }

    public static void setMessage$default(AlertDialogHost host, CharSequence text, boolean small, int mask) {
        host.setMessageText(text);
    }

    /**
     * Stores the source string on the builder; here the mask comes first, unlike in the other
     * helpers.
     */
    public static void setSource$default(int mask, AlertDialogHost host, String source) {
        host.source = source;
    }

    /**
     * Both names go to setNeutralButton.
     */
    public static void addButton$default(AlertDialogHost host, CharSequence text, Function1 onClick, int mask) {
        host.setNeutralButton(text, onClick);
    }

    public static void setNeutralButton$default(AlertDialogHost host, CharSequence text, Object icon, Function1 onClick, int mask) {
        host.setNeutralButton(text, onClick);
    }

    /**
     * The add and set names go to setPositive for the positive button and to setNegative for the
     * negative one.
     */
    public static void addPositiveButton(AlertDialogHost host, CharSequence text, Object icon, Function1 onClick, int mask) {
        host.setPositive(text, onClick);
    }

    public static void setPositiveButton$default(AlertDialogHost host, CharSequence text, Object icon, Function1 onClick, int mask) {
        host.setPositive(text, onClick);
    }

    public static void addNegativeButton(AlertDialogHost host, CharSequence text, Function1 onClick, int mask) {
        host.setNegative(text, onClick);
    }

    public static void setNegativeButton$default(AlertDialogHost host, CharSequence text, Function1 onClick, int mask) {
        host.setNegative(text, onClick);
    }
}
