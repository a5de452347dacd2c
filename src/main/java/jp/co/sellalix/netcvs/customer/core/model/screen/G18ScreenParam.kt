/*
 * Carries a goods code, an optional image URL, a square flag and on-screen bounds.
 */
package jp.co.sellalix.netcvs.customer.core.model.screen

import android.graphics.RectF

data class G18ScreenParam(
    val goodsCode: String,
    val imageUrl: String?,
    val isSquare: Boolean,
    val bounds: RectF,
)
