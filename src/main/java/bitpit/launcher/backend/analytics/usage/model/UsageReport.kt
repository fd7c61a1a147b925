/*
 * Models the usage report that is serialized for upload as five lists of nested entry types, each
 * a plain @Serializable data class whose property names become its JSON keys.
 */
package bitpit.launcher.backend.analytics.usage.model

import kotlinx.serialization.Serializable

/** The usage that is uploaded: feed entries, launches, notifications, activities and survey responses. */
@Serializable
data class UsageReport(
    val feed: List<FeedEntry>,
    val launches: List<Launch>,
    val notifications: List<Notification>,
    val activities: List<Activity>,
    val surveyResponses: List<SurveyResponse>,
) {
    @Serializable
    data class FeedEntry(val type: Int, val itemType: Int, val itemIndex: Int)

    /**
     * Launch and Notification both pair a package name with a Long time, but under different names
     * (timestamp and postTime), so their JSON keys differ.
     */
    @Serializable
    data class Launch(val packageName: String, val timestamp: Long)

    @Serializable
    data class Notification(val packageName: String, val postTime: Long)

    @Serializable
    data class Activity(val type: Int, val startTime: Long, val duration: Long)

    /**
     * responseData is a single string whatever the question type.
     */
    @Serializable
    data class SurveyResponse(val questionType: String, val questionReference: String, val responseData: String, val timestamp: Long)
}
