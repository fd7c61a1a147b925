/*
 * Holds one survey question as fixed fields: its type, reference string, title, subtitle, image
 * and answer options.
 */
package app.coroutines;

import bitpit.launcher.usage.survey.SurveyQuestionType;

import java.util.List;

/** A survey question: its type, reference, title, subtitle, image and options (nulls are left out). */
public final class SurveyQuestion {
    public final SurveyQuestionType type;
    public final String reference;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final Object image;
    /**
     * Kept as the very list passed in; no copy is made.
     */
    public final List<SurveyOption> options;

    /**
     * mask is not read; each argument, null or not, is stored as passed.
     */
    public SurveyQuestion(SurveyQuestionType type, String reference, CharSequence title, CharSequence subtitle,
                          Object image, List<SurveyOption> options, int mask) {
        this.type = type;
        this.reference = reference;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.options = options;
    }
}
