/*
 * Two marker objects that tell message notices apart from topic notices.
 */
package jp.co.sellalix.netcvs.customer.feature.home

sealed interface G10NotificationEvent {
    object IsMessage : G10NotificationEvent

    object IsTopics : G10NotificationEvent
}
