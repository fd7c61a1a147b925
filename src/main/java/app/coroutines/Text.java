/*
 * Static helpers for dialog text. resolve sets a builder's title from one resource and returns a
 * second resource's text as the message; resolveWithAction sets the builder's message and returns
 * a button's text. The other methods in each group only delegate to those two. Two small helpers
 * append an int and a char to a builder, or compare two ints.
 */
package app.coroutines;

import android.content.Context;

/** Dialog text helpers: the title-and-message and message-and-button pairs, and small string joins. */
public final class Text {
    private Text() {
    }

    /** Sets the builder's title from titleRes and returns the text of messageRes. */
    public static CharSequence resolve(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        // The title is set on the builder before the message text is looked up and returned.
        builder.setTitle(context.getText(titleRes));
        return context.getText(messageRes);
    }

    public static CharSequence formatError(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return resolve(context, titleRes, builder, messageRes);
    }

    public static CharSequence format$default(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return resolve(context, titleRes, builder, messageRes);
    }

    public static CharSequence ofDialog(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return resolve(context, titleRes, builder, messageRes);
    }

    /** Sets the builder's message from messageRes and returns the text of buttonRes. */
    public static CharSequence resolveWithAction(Context context, int messageRes, DialogBuilder builder, int mask, int buttonRes) {
        // The message goes onto the builder; the caller gets only the button text back.
        builder.setMessageText(context.getText(messageRes));
        return context.getText(buttonRes);
    }

    public static CharSequence formatLabel(Context context, int messageRes, DialogBuilder builder, int mask, int buttonRes) {
        return resolveWithAction(context, messageRes, builder, mask, buttonRes);
    }

    public static CharSequence ofAction(Context context, int messageRes, DialogBuilder builder, int mask, int buttonRes) {
        return resolveWithAction(context, messageRes, builder, mask, buttonRes);
    }

    /**
     * Appends value then end and returns the whole builder contents, e.g. builder "ab", 12, ')'
     * gives "ab12)".
     */
    public static String format(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * Negative, zero or positive as a is below, equal to or above b; no subtraction, so no
     * overflow.
     */
    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
