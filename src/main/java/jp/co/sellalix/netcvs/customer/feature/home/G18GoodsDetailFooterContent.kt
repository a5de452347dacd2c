/*
 * Composable footer for goods detail: it reads the close-button text and the favorite flag from
 * the UI state and passes them, with the given callbacks, to Footer.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class G18GoodsDetailFooterContent constructor(
  private val uiState: G18GoodsDetailUiState,
  private val onClickFooterFavorite: () -> Unit,
  private val onClickFooterCartButton: () -> Unit,
  private val navigateToClose: () -> Unit,
) {
  @Composable
  operator fun invoke(scope: AnimatedVisibilityScope) {
    val footerCloseText = uiState.getStrRes(StringResourceG18.CS_G18_060)
    val isFooterFavorite = uiState.isFooterFavorite
    // Remembered per onClickFooterFavorite, so recompositions reuse one wrapper unless the
    // callback itself changes, giving Footer a stable argument.
    val onClickFavorite = remember(onClickFooterFavorite) {
      GoodsDetailFooterFavoriteAction(onClickFooterFavorite)
    }
    Footer(
      buttonText = footerCloseText,
      isFavorite = isFooterFavorite,
      onClickFavorite = onClickFavorite,
      onClickCart = onClickFooterCartButton,
      navigateToTop = navigateToClose,
    )

  }
}
