/*
 * Carries an optional bitmap, its optional image URL and a square flag.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import android.graphics.Bitmap

data class GoodsBitmap(val bitmap: Bitmap?, val imageUrl: String?, val isSquare: Boolean)
