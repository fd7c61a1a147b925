package bitpit.launcher.usage.survey;

/** The kinds of survey question. */
public enum SurveyQuestionType {
    PHONE_SATISFACTION
}
