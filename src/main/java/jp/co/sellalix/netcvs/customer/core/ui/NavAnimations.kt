package jp.co.sellalix.netcvs.customer.core.ui

/**
 * 共通アニメーション定義
 */

private const val AnimationScale = 1.0f

/**
 * 共通アニメーション定義
 */
const val NavDurationMillis = (500 * AnimationScale).toInt()
