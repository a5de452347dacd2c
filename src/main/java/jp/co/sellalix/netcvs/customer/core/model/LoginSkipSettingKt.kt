/*
 * Top-level LoginSkipSetting with the flag false; Java reaches it through the LoginSkipSettingKt
 * class.
 */
@file:JvmName("LoginSkipSettingKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewLoginSkipSetting = LoginSkipSetting(false)
