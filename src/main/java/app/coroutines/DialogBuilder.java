/*
 * Collects a dialog's parts in fields and its rows in a vertical LinearLayout, then build() turns
 * them into one AlertDialog and show() displays it. Setters called before build() only store
 * values, while setTitle and setMessageText also push new text into a dialog already built. The
 * many static helpers forward to a few instance setters. A button click runs that button's
 * callback with this builder. The positive button and cancellation can also run the shared action
 * chosen with setAction.
 */
package app.coroutines;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * The app's dialog DSL: collects title, message, icon, content rows and buttons, then builds an
 * AlertDialog on its context (an activity) and shows it. A button runs its action with this builder.
 */
public class DialogBuilder {
    /**
     * The context that the dialog, its views and the link intents are made from.
     */
    public final Context context;
    /** Rows below the message: summaries, content views, items and toggles, in the order added. */
    public final LinearLayout content;
    public final Request request = new Request();
    /**
     * Defaults to true, so back presses and outside taps cancel the dialog unless a caller clears
     * it.
     */
    public boolean cancelable = true;
    public String source;
    public String key;
    public String confirmAction;
    /**
     * Zero means no icon: build() sets an icon only when this is non-zero.
     */
    public int iconRes;
    public CharSequence title;
    public CharSequence message;
    /**
     * Null until build(); the setters and dismiss() check it before touching the dialog.
     */
    public AlertDialog dialog;
    private CharSequence positiveText, negativeText, neutralText;
    /**
     * Each of these callbacks is invoked with this builder as its argument, not with the
     * AlertDialog.
     */
    private Function1 positive, negative, neutral, onCancel, action;
    /**
     * Set together by setAction to choose whether the shared action runs on cancel, on confirm, or
     * both.
     */
    private boolean actionOnCancel, actionOnConfirm;
    /**
     * Taken by show() once and cleared after it runs.
     */
    private Function1 onShow;

    /** The request that a dialog asks to send with its answer. */
    public static final class Request {
        public boolean requestData;
    }

    public DialogBuilder(Context context) {
        this.context = context;
        this.content = new LinearLayout(context);
        this.content.setOrientation(LinearLayout.VERTICAL);
        // 20 density-independent pixels converted to pixels. At density 2.0 this is 40, giving 40
        // px on each side, 20 on top and none at the bottom.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        this.content.setPadding(pad, pad / 2, pad, 0);
    }

    public final void setTitle(CharSequence text) {
        this.title = text;
        // A dialog already built shows the new title at once; before build(), the stored value is
        // picked up when build() runs.
        if (this.dialog != null) this.dialog.setTitle(text);
    }

    public final void setMessageText(CharSequence text) {
        this.message = text;
        // As with the title, a dialog that already exists is updated in place.
        if (this.dialog != null) this.dialog.setMessage(text);
    }

    /** The one-argument form is the dialog's heading line: the item dialogs give their body after it. */
    public final void setMessage(CharSequence text) {
        setTitle(text);
    }

    /** Sets the message; the configurator, when given, is run on the message's view once it shows. */
    public final void setMessage(CharSequence text, Function1 configure) {
        setMessageText(text);
        // A null configurator keeps one set earlier rather than clearing it.
        if (configure != null) this.onShow = configure;
    }

    public static void setMessage(DialogBuilder builder, CharSequence text, int mask) {
        builder.setMessageText(text);
    }

    public static void setMessage$default(DialogBuilder builder, CharSequence text, int mask) {
        builder.setMessageText(text);
    }

    public static void setBody(DialogBuilder builder, CharSequence text, int mask) {
        builder.setMessageText(text);
    }

    public static void setTitle(DialogBuilder builder, CharSequence text, int mask) {
        builder.setMessageText(text);
    }

    public static void setIcon$default(DialogBuilder builder, CharSequence text, int mask) {
        builder.setMessageText(text);
    }

    public static void setIcon(DialogBuilder builder, int icon, int mask) {
        builder.iconRes = icon;
    }

    public static void setIcon$default(DialogBuilder builder, int icon, int mask) {
        builder.iconRes = icon;
    }

    public static void setId(DialogBuilder builder, String key) {
        builder.key = key;
    }

    /** Logs the analytics event and keeps it as the dialog's source. */
    public static void trackEvent(DialogBuilder builder, String event) {
        builder.source = event;
        AnalyticsLogger.logEvent(new android.os.Bundle(), event);
    }

    /** Adds a plain text row. */
    public final TextView addText(CharSequence text) {
        TextView view = new TextView(this.context);
        view.setText(text);
        // Adds 8 raw pixels above and below the row; this padding is not scaled by density.
        view.setPadding(0, 8, 0, 8);
        this.content.addView(view);
        return view;
    }

    public final void setSummary(CharSequence text) {
        addText(text);
    }

    public static void setSummary$default(DialogBuilder builder, CharSequence text, int mask) {
        builder.addText(text);
    }

    public static void addMessage$default(DialogBuilder builder, CharSequence text, int mask) {
        builder.addText(text);
    }

    /** A text row that opens the link when tapped. */
    public final void setLink(CharSequence text, String url) {
        // The flag lets startActivity run even when the context is not an activity. The URL is
        // parsed on each tap.
        addText(text).setOnClickListener(v -> this.context.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    public final void setDescription(CharSequence text, String url) {
        setLink(text, url);
    }

    /** Inflates the layout into the content and hands the view to the binder. */
    public final View setContentView(int layout, Function1 binder) {
        // Inflating with content as the parent but without attaching gives the view layout params
        // for a LinearLayout; the view is then added once, by hand.
        View view = LayoutInflater.from(this.context).inflate(layout, this.content, false);
        this.content.addView(view);
        // The binder runs after the view is in the content, so it can look up and change the
        // children before the dialog shows.
        if (binder != null) binder.invoke(view);
        return view;
    }

    public final View setContent(int layout, Function1 binder) {
        return setContentView(layout, binder);
    }

    public final View setCustomView(int layout, Function1 binder) {
        return setContentView(layout, binder);
    }

    public static void setLoading$default(DialogBuilder builder) {
        // A ProgressBar made with only a context is an indeterminate spinner.
        builder.content.addView(new ProgressBar(builder.context));
    }

    public static void showProgress(DialogBuilder builder) {
        setLoading$default(builder);
    }

    /**
     * A switch row that starts checked or not and hands each change (a Boolean) to the callback. A
     * change that only asks (the callback gives its question) is put back if the question is cancelled.
     */
    public final Switch addSwitch(CharSequence text, boolean checked, Function1 onChange) {
        Switch view = new Switch(this.context);
        view.setText(text);
        // The starting state is set before the listener is attached, so it does not call onChange.
        view.setChecked(checked);
        view.setOnCheckedChangeListener((b, on) -> {
            // onChange gets the new checked state. Its result matters only if it is a
            // DialogBuilder, which means the change is asking a question first.
            Object question = onChange == null ? null : onChange.invoke(on);
            if (question instanceof DialogBuilder) {
                ((DialogBuilder) question).setOnCancel(d -> { b.setChecked(!on); return CompletedResult.INSTANCE; });
            }
        });
        this.content.addView(view);
        return view;
    }

    public final void setNeutral(boolean checked, Object icon, Function1 onChange) {
        // The switch row is labelled with the enabled-state string.
        addSwitch(this.context.getText(bitpit.launcher.R.string.state_enabled), checked, onChange);
    }

    /** Runs the action when the dialog is confirmed (positive button) and/or cancelled. */
    public final void setAction(boolean onCancel, boolean onConfirm, Function1 action) {
        // A second call replaces the action and both flags.
        this.action = action;
        this.actionOnCancel = onCancel;
        this.actionOnConfirm = onConfirm;
    }

    public final void setOnCancel(Function1 listener) {
        this.onCancel = listener;
    }

    public final void setPositive(CharSequence text, Function1 onClick) {
        this.positiveText = text;
        this.positive = onClick;
    }

    public final void setNegative(CharSequence text, Function1 onClick) {
        this.negativeText = text;
        this.negative = onClick;
    }

    public final void setNeutralButton(CharSequence text, Function1 onClick) {
        this.neutralText = text;
        this.neutral = onClick;
    }

    public static void addButton$default(DialogBuilder b, CharSequence text, Object icon, boolean filled, boolean wide, Function1 onClick, int mask) {
        b.setPositive(text, onClick);
    }

    public static void addButton(DialogBuilder b, CharSequence text, Object icon, boolean filled, boolean wide, Function1 onClick, int mask) {
        b.setPositive(text, onClick);
    }

    public static void addPositiveButton(DialogBuilder b, CharSequence text, Object icon, boolean filled, boolean wide, Function1 onClick, int mask) {
        b.setPositive(text, onClick);
    }

    public static void setPositiveButton(DialogBuilder b, CharSequence text, Object icon, boolean filled, boolean wide, Function1 onClick, int mask) {
        b.setPositive(text, onClick);
    }

    public static void setPositiveButton$default(DialogBuilder b, CharSequence text, Object icon, boolean filled, boolean wide, Function1 onClick, int mask) {
        b.setPositive(text, onClick);
    }

    public static void setPrimaryButton(DialogBuilder b, CharSequence text, Object icon, boolean filled, boolean wide, Function1 onClick, int mask) {
        b.setPositive(text, onClick);
    }

    public static void setPrimaryButton$default(DialogBuilder b, CharSequence text, Object icon, boolean filled, boolean wide, Function1 onClick, int mask) {
        b.setPositive(text, onClick);
    }

    public static void setButton$default(DialogBuilder b, CharSequence text, Object icon, boolean filled, boolean wide, Function1 onClick, int mask) {
        b.setPositive(text, onClick);
    }

    public static void addNegativeButton(DialogBuilder b, CharSequence text, boolean filled, Function1 onClick, int mask) {
        b.setNegative(text, onClick);
    }

    public static void setNegativeButton(DialogBuilder b, CharSequence text, boolean filled, Function1 onClick, int mask) {
        b.setNegative(text, onClick);
    }

    public static void addSecondaryButton(DialogBuilder b, CharSequence text, boolean filled, Function1 onClick, int mask) {
        b.setNegative(text, onClick);
    }

    public static void addFooterButton$default(DialogBuilder b, CharSequence text, boolean filled, Function1 onClick, int mask) {
        b.setNegative(text, onClick);
    }

    private void click(Function1 onClick, boolean confirm) {
        // The button's own callback runs first. The shared action then runs only for the positive
        // button, and only when setAction asked for it on confirm.
        if (onClick != null) onClick.invoke(this);
        if (confirm && this.actionOnConfirm && this.action != null) this.action.invoke(this);
    }

    /** Makes the AlertDialog once; rows added to the content later still show in it. */
    public final AlertDialog build() {
        // Later calls return the same dialog. Settings changed after the first build() reach it
        // only through the title and message setters, added rows, and the cancelable flag.
        if (this.dialog != null) return this.dialog;
        // The content layout becomes the dialog's custom view, shown below the title and message.
        AlertDialog.Builder b = new AlertDialog.Builder(this.context)
                .setTitle(this.title).setMessage(this.message).setView(this.content)
                .setCancelable(this.cancelable);
        if (this.iconRes != 0) b.setIcon(this.iconRes);
        // Each button is added only if its text was set. AlertDialog dismisses the dialog after
        // the click callback returns.
        if (this.positiveText != null) b.setPositiveButton(this.positiveText, (d, w) -> click(this.positive, true));
        if (this.negativeText != null) b.setNegativeButton(this.negativeText, (d, w) -> click(this.negative, false));
        if (this.neutralText != null) b.setNeutralButton(this.neutralText, (d, w) -> click(this.neutral, false));
        // AlertDialog calls this on a back press or an outside tap, not on a button click or
        // dismiss(). So the negative and neutral buttons never run the shared action.
        b.setOnCancelListener(d -> {
            if (this.onCancel != null) this.onCancel.invoke(this);
            if (this.actionOnCancel && this.action != null) this.action.invoke(this);
        });
        this.dialog = b.create();
        // Shown, it takes the cancelable set after show() too, as the loading dialogs set it.
        this.dialog.setOnShowListener(d -> this.dialog.setCancelable(this.cancelable));
        return this.dialog;
    }

    public final AlertDialog show() {
        AlertDialog d = build();
        // Applied before showing, so a dialog built earlier gets the current value.
        d.setCancelable(this.cancelable);
        // Skips show() on a dialog that is already visible.
        if (!d.isShowing()) d.show();
        if (this.onShow != null) {
            // The message view is looked up only after show(), once the dialog has created its
            // views.
            this.onShow.invoke(d.findViewById(android.R.id.message));
            // Cleared so that a later show() of the same builder does not run the configurator
            // again.
            this.onShow = null;
        }
        return d;
    }

    public static AlertDialog show(DialogBuilder builder) {
        return builder.show();
    }

    public static AlertDialog show$default(DialogBuilder builder) {
        return builder.show();
    }

    public final void dismiss() {
        // Does nothing before build(). The built dialog is kept, so show() can display it again.
        if (this.dialog != null) this.dialog.dismiss();
    }
}
