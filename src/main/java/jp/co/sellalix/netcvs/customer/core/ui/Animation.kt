package jp.co.sellalix.netcvs.customer.core.ui

/**
 * 線形補間用ヘルパー関数.
 */
fun lerp(start: Float, end: Float, fraction: Float) =
    (end - start) * fraction + start
