package jp.co.sellalix.netcvs.customer.feature.cigarette.component

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * ExpandableCardArrowRotationDegree.kt
 *
 * アコーディオン要素の矢印アイコンの回転アニメーション定義.
 *
 */
internal val expandableCardArrowRotationDegree: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> =
    {
        tween(durationMillis = 800)
    }
