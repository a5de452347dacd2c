package jp.co.sellalix.netcvs.customer.app

import android.os.Bundle

/**
 * Top-level internal, shared with MainActivity; it lives as long as the process and is not kept
 * across process restarts.
 */
internal var saveCreatedBundleByNotification: Bundle? = null
