/*
 * Models the kinds of push notification the app handles as one sealed interface, so a `when` over
 * it can be exhaustive. Each variant's companion `of` builds it by copying fields from an
 * `EasyRemoteMessage`. Campaign is the richest variant: it holds its display window as strings
 * that are parsed on each check. It can also write its fields into an `Intent` as extras.
 * Transition writes only its id into an `Intent`.
 */
package jp.co.sellalix.netcvs.customer.core.model

import android.content.Intent
import java.time.LocalDate
import jp.co.sellalix.netcvs.customer.core.model.domain.parseSlashyyyyMd

sealed interface NotificationData {
    data class Mileage(
        val title: String,
        val body: String,
        val notificationId: String,
    ) : NotificationData {
        companion object {
            fun of(data: EasyRemoteMessage): Mileage =
                Mileage(
                    title = data.title,
                    body = data.body,
                    notificationId = data.notificationId,
                )
        }
    }

    /**
     * The display dates stay strings and go through parseSlashyyyyMd every time a window check
     * runs, so their format is only checked when a check is made.
     */
    data class Campaign(
        val title: String,
        val body: String,
        val notificationId: String,
        val displayStartDate: String,
        val displayEndDate: String,
        val deliveryTarget: String,
        val category: String,
        val featureId: String?,
        val detailPageUrl: String?,
        val imageUrl: String,
        val rowId: Long,
        // Not present in a received message; left null by of()
        val notifiedAt: Long?,
        val displayedFlg: Boolean?,
    ) : NotificationData {
        companion object {
            /**
             * Copies every message field except the two local-state fields, which start as null
             * until set elsewhere.
             */
            fun of(data: EasyRemoteMessage) = Campaign(
                title = data.title,
                body = data.body,
                notificationId = data.notificationId,
                displayStartDate = data.displayStartDate,
                displayEndDate = data.displayEndDate,
                deliveryTarget = data.deliveryTarget,
                category = data.category,
                featureId = data.featureId,
                detailPageUrl = data.detailPageUrl,
                imageUrl = data.imageUrl,
                rowId = data.rowId,
                notifiedAt = null,
                displayedFlg = null,
            )
        }

        /**
         * Each category and target test is exact string equality, so a label that differs even in
         * spacing or bracket width matches none of them.
         */
        fun isAllTarget() = deliveryTarget == "全員"
        fun isFeatureStatic() = category == "特集（静的特集）"
        fun isFeatureGeneral() = category == "特集（汎用特集）"
        fun isCouponBOX() = category == "クーポン（BOX型）"
        fun isCouponDistribution() = category == "クーポン（配布型）"
        /**
         * Both ends are inclusive. On the day equal to displayEndDate this returns true and
         * isPassedDisplayEndDate returns false. On the next day both results flip.
         */
        fun withInDisplayTime(currentTime: LocalDate): Boolean {
            return parseSlashyyyyMd(displayStartDate) <= currentTime && currentTime <= parseSlashyyyyMd(displayEndDate)
        }
        fun isPassedDisplayEndDate(currentTime: LocalDate): Boolean {
            return currentTime > parseSlashyyyyMd(displayEndDate)
        }
        /**
         * The rowId parameter is written, not the stored rowId, so callers can pass a different
         * row id. notifiedAt and displayedFlg are not written. The same intent is changed in place
         * and returned, which allows chaining.
         */
        fun putExtra(intent: Intent, rowId: Long): Intent {
            intent.putExtra("title", title)
            intent.putExtra("body", body)
            intent.putExtra("notificationId", notificationId)
            intent.putExtra("displayStartDate", displayStartDate)
            intent.putExtra("displayEndDate", displayEndDate)
            intent.putExtra("deliveryTarget", deliveryTarget)
            intent.putExtra("category", category)
            intent.putExtra("featureId", featureId)
            intent.putExtra("detailPageUrl", detailPageUrl)
            intent.putExtra("imageUrl", imageUrl)
            intent.putExtra("rowId", rowId)
            return intent
        }
    }

    data class Order(
        val title: String,
        val body: String,
        val notificationId: String,
        val orderNo: String,
    ) : NotificationData {
        companion object {
            fun of(data: EasyRemoteMessage): Order =
                Order(
                    title = data.title,
                    body = data.body,
                    notificationId = data.notificationId,
                    orderNo = data.orderNo,
                )
        }
    }

    data class Transition(
        val notificationId: String
    ) : NotificationData {
        companion object {
            fun of(data: EasyRemoteMessage): Transition =
                Transition(
                    notificationId = data.notificationId,
                )
        }

        /**
         * Intent.putExtra returns the same intent, so this returns the caller's intent with one
         * extra added.
         */
        fun putExtra(intent: Intent): Intent {
            return intent.putExtra("notificationId", notificationId)
        }
    }

    data class Other(
        val title: String,
        val body: String,
        val notificationId: String
    ) : NotificationData {
        companion object {
            fun of(data: EasyRemoteMessage): Other {
                return Other(
                    title = data.title,
                    body = data.body,
                    notificationId = data.notificationId
                )
            }
        }
    }
}
