package app.coroutines;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;
import kotlinx.datetime.format.Padding;

/**
 * The parts of the ISO offset formats, by kind: 18 and 24 parse "z"; 19 to 22 the basic form
 * ("Z" or +HH[MM[SS]]); 25 to 27 the extended form ("Z" or +HH:MM[:SS]).
 */
public final class IntOption implements ActionFunction {
    public final int kind;

    public IntOption(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        DateTimeFormatBuilder.WithUtcOffset builder = (DateTimeFormatBuilder.WithUtcOffset) receiver;
        switch (kind) {
            case 18:
            case 24:
                builder.chars("z");
                break;
            case 19:
                optional(builder, "Z", 20);
                break;
            case 20:
                builder.offsetHours(Padding.ZERO);
                optional(builder, "", 21);
                break;
            case 21:
                builder.offsetMinutesOfHour(Padding.ZERO);
                optional(builder, "", 22);
                break;
            case 22:
                builder.offsetSecondsOfMinute(Padding.ZERO);
                break;
            case 25:
                optional(builder, "Z", 26);
                break;
            case 26:
                builder.offsetHours(Padding.ZERO);
                builder.chars(":");
                builder.offsetMinutesOfHour(Padding.ZERO);
                optional(builder, "", 27);
                break;
            default:
                builder.chars(":");
                builder.offsetSecondsOfMinute(Padding.ZERO);
        }
        return CompletedResult.INSTANCE;
    }

    private static void optional(DateTimeFormatBuilder builder, String onZero, int kind) {
        DateTimeFormatBuilderKt.optional(builder, onZero, (Function1) new IntOption(kind));
    }
}
