/*
 * Provides a shared composable lambda that emits nothing when invoked.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import androidx.compose.runtime.Composable

internal val g31MyPageLambda1: @Composable () -> Unit = {}
