/*
 * Activity that, on every resume, logs a debug message and hands itself to DeeplinkViewModel to
 * check for a deep link.
 */
package jp.co.sellalix.netcvs.customer.app

import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import jp.co.sellalix.netcvs.customer.app.customtabs.DeeplinkViewModel
import timber.log.Timber

@AndroidEntryPoint
class ReceiveActivity : Hilt_ReceiveActivity() {
    private val deeplinkViewModel by viewModels<DeeplinkViewModel>()

    override fun onResume() {
        super.onResume()
        val logger = Timber.Forest
        // Timber uses this tag for the next log call only.
        logger.tag("DeeplinkActivity")
        logger.d("onResume")
        deeplinkViewModel.checkDeepLinkFromActivity(this)
    }
}
