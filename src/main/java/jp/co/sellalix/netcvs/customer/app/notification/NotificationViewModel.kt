package jp.co.sellalix.netcvs.customer.app.notification

/**
 * File-private, so only code in this file refers to this key.
 */
private const val KEY_SHOW_G89 = "showG89"
