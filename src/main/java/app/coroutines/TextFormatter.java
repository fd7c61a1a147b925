package app.coroutines;

import android.content.Context;

/** TextBuilder's styled format under the name that the backup and survey dialogs call. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static CharSequence format(Context context, int formatRes, ChoiceItem[] args) {
        return TextBuilder.build(context, formatRes, args);
    }

    public static CharSequence format(CharSequence text) {
        return TextBuilder.build(text, new ChoiceItem[0]);
    }
}
