package jp.co.sellalix.netcvs.customer.feature.home

/**
 * File-private, so visible only within this file.
 */
private const val SCREEN_ID_G16 = "g16"
private const val KEY_SHOW_G89 = "showG89"
