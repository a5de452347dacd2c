/*
 * Holds top-level string constants shared across the app package.
 */
package jp.co.sellalix.netcvs.customer.app

const val SCREEN_RESULT_DATA = "screen_result_data"

const val TEMP_APP_SESSION_TOKEN = "temp_app_session_token"

const val X_APP_NAME = "ANDROID_APL"
