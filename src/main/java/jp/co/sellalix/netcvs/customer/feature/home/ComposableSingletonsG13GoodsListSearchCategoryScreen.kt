/*
 * Holds two composable lambdas for the category goods-list search screen. lambda1 is a lazy-list
 * item that loads a Lottie composition from a raw resource and centres it in a Box as wide as the
 * list's parent. lambda2 has an empty body and emits no UI.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.co.sellalix.netcvs.customer.core.ui.R

/**
 * G13 商品一覧検索（カテゴリ）画面で使うコンポーザブルラムダ
 */
object ComposableSingletonsG13GoodsListSearchCategoryScreen {

    // 読み込み中のLottieアニメーションを中央に繰り返し表示する項目
    @JvmField
    internal var lambda1: @Composable LazyItemScope.() -> Unit = {
        val composition: LottieComposition? by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.l1_loading_gray)
        )
        Box(
            modifier = Modifier.fillParentMaxWidth(1.0f),
            contentAlignment = Alignment.Center,
        ) {
            // The delegated composition stays null until rememberLottieComposition finishes
            // loading, and LottieAnimation takes that nullable value directly. IterateForever
            // keeps the animation looping for as long as the item stays composed.
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever,
            )
        }
    }

    /**
     * Unlike lambda1, this lambda takes no LazyItemScope receiver, so it can be used where plain
     * composable content is expected.
     */
    @JvmField
    internal var lambda2: @Composable () -> Unit = {
    }
}
