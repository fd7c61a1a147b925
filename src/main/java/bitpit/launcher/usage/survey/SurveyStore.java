/*
 * Only holds the SurveyDao that is passed to its constructor.
 */
package bitpit.launcher.usage.survey;

import app.coroutines.SurveyDao;

/** The usage surveys' answers. */
public final class SurveyStore {
    public final SurveyDao dao;

    public SurveyStore(SurveyDao dao) {
        this.dao = dao;
    }
}
