package jp.co.sellalix.netcvs.customer.feature.home

/**
 * Private to this file, so only code here can use this key.
 */
private const val KEY_SHOW_G89 = "showG89"
