package unnamed

import a8.Task

import android.app.Activity
import android.content.Context

class InAppReviewListener(
    val reviewManager: b8.b_2,
    val context: Context,
) : a8.e_2<b8.a_2> {
    override fun onComplete(task: Task<b8.a_2>) {
        if (task.p()) {
            val reviewInfo = task.l()

            // context is cast to Activity, so any other Context type throws ClassCastException
            // here.
            reviewManager.a(
                context as Activity,
                reviewInfo,
            )
            ug.a_2.a.d("Google Play In-App Review 処理が完了")
        } else {
            ug.a_2.a.d("Google Play In-App Review 処理に失敗")
        }
    }
}
