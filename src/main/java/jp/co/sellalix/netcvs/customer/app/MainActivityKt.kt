package jp.co.sellalix.netcvs.customer.app

import android.os.Bundle

/**
 * Top-level private, so only this file sees it; it lives as long as the process and is not kept
 * across process restarts.
 */
private var saveCreatedBundleByNotification: Bundle? = null
