package app.coroutines;

import android.content.Context;

/** The dialog text helpers under the names that the analytics and settings pages call. */
public final class AnalyticsDialogs {
    private AnalyticsDialogs() {
    }

    public static CharSequence buildMessage(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return Text.resolve(context, titleRes, builder, messageRes);
    }

    public static CharSequence formatText(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return Text.resolve(context, titleRes, builder, messageRes);
    }

    public static CharSequence formatString(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return Text.resolve(context, titleRes, builder, messageRes);
    }

    public static CharSequence resolveMessage(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return Text.resolve(context, titleRes, builder, messageRes);
    }

    public static CharSequence formatButtonText(Context context, int messageRes, DialogBuilder builder, int mask, int buttonRes) {
        return Text.resolveWithAction(context, messageRes, builder, mask, buttonRes);
    }

    /** The privacy prompt is due unless analytics are known to need no consent; whether it shows now is the onboarding state's. */
    public static boolean shouldPrompt(Object consentRequired) {
        return !Boolean.FALSE.equals(consentRequired);
    }
}
