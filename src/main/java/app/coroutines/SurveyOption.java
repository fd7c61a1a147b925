package app.coroutines;

import bitpit.launcher.usage.survey.SurveyResponseType;

/** An answer that a survey question offers: its response, title, description (or null) and icon. */
public final class SurveyOption {
    public final SurveyResponseType response;
    public final CharSequence title;
    public final CharSequence description;
    public final int iconRes;

    public SurveyOption(SurveyResponseType response, CharSequence title, CharSequence description, int iconRes) {
        this.response = response;
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }

    public SurveyOption(SurveyResponseType response, CharSequence title, int iconRes, int mask) {
        this(response, title, null, iconRes);
    }
}
