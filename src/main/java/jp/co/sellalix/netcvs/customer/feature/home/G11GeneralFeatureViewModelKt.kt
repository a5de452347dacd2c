/*
 * Private string constants: a key for the G89 flag and the G11 screen id.
 */
package jp.co.sellalix.netcvs.customer.feature.home

private const val KEY_SHOW_G89 = "showG89"

private const val SCREEN_ID_G11 = "g11"
