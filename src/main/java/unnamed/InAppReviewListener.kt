/*
 * Handles the completion of a review-info request: on success it launches the review flow, and on
 * failure it only logs.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import timber.log.Timber

import android.app.Activity
import android.content.Context

class InAppReviewListener(
    val reviewManager: ReviewManager,
    val context: Context,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result

            // The context must be an Activity, or the cast throws ClassCastException. The Task
            // returned here is ignored, so the next log runs as soon as the launch is requested.
            reviewManager.launchReviewFlow(
                context as Activity,
                reviewInfo,
            )
            Timber.d("Google Play In-App Review 処理が完了")
        } else {
            Timber.d("Google Play In-App Review 処理に失敗")
        }
    }
}
