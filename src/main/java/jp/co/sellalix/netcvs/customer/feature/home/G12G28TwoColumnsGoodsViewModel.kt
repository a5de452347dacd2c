package jp.co.sellalix.netcvs.customer.feature.home

/**
 * Changing this string changes the key the showG89 flag is stored under.
 */
private const val KEY_SHOW_G89 = "showG89"
