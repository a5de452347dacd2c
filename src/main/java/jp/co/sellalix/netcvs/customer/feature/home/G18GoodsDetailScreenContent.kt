/*
 * Composable body of the goods detail interaction screen, with the scalable goods image placed
 * above the detail content in a Column. One G18AnimationTransitionState drives both parts: it is
 * passed to the image and to the details, and its flags decide whether the details are shown. The
 * click callbacks are passed on unchanged to GoodsDetailContent.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import jp.co.sellalix.netcvs.customer.core.model.DisplayGoodsImageInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.feature.home.component.G18AnimationTransitionState
import jp.co.sellalix.netcvs.customer.feature.home.component.G18ScaleGoodsImage

/**
 * インタラクション画面
 */
internal class G18GoodsDetailScreenBody constructor(
  private val displayGoodsImageInfo: DisplayGoodsImageInfo,
  private val rect: Rect,
  private val animationState: G18AnimationTransitionState,
  private val uiState: G18GoodsDetailUiState,
  // 「他のグッズをチェックする」アクション
  private val onClickAnotherGoods: (StageId, G18ScreenParam) -> Unit,
  // お気に入り登録ボタンアクション
  private val onClickRecommendFavorite: (String, StageId, Boolean) -> Unit,
  private val onClickGoodsRowCartButton: (
    goodsPanelData: GoodsPanelData,
    useHistory: StageId
  ) -> Unit,
) {
  @Composable
  operator fun invoke() {
    Column(
      modifier = Modifier,
    ) {
      // グッズ画像
      G18ScaleGoodsImage(displayGoodsImageInfo, rect, animationState = animationState)

      // The details are composed only while both the detail-image flag and isVisible are true;
      // otherwise only the image is shown.
      if (animationState.isShowDetailImage.value && animationState.isVisible) {
        GoodsDetailContent(
          state = uiState,
          onClickAnotherGoods = onClickAnotherGoods,
          onClickRecommendFavorite = onClickRecommendFavorite,
          onClickGoodsRowCartButton = onClickGoodsRowCartButton,
          animationState = animationState,
        )
      }
      // Shown or hidden by animationBackState with no enter transition; its content block is
      // empty, so it adds no visible element.
      AnimatedVisibility(
        animationState.animationBackState,
        enter = EnterTransition.None,
      ) { }
    }
  }
}
