/*
 * Declares two private string constants, a screen ID and the showG89 key, which are visible only
 * within this file.
 */
package jp.co.sellalix.netcvs.customer.feature.home

private const val SCREEN_ID_G18 = "g18"

private const val KEY_SHOW_G89 = "showG89"
