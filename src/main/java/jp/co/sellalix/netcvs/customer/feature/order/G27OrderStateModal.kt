/*
 * Builds the content of a bottom-sheet modal that lists order situations, with dialogs and
 * navigation driven by a state holder from rememberG27OrderStateModalState. The route composable
 * creates that holder and calls its initialize when the caller-owned shouldCallG27InitApi flag is
 * set. It then shows any pending dialog, renders the list screen and closes the sheet on back. The
 * screen draws a header and a scrollable list of StateListItem rows. Each row splits a
 * pipe-separated status message into coloured spans and may add a questionnaire button that
 * reports the row's delivery order id.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.OrderSituationListRow
import jp.co.sellalix.netcvs.customer.core.model.previewOrderSituationList
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableIconButton
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableOutlinedButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G27EmptyOrderDialog
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopAppBarShadow

/**
 * Wires the caller's navigation and modal callbacks into the state holder, then renders from that
 * holder's current UI state and dialog event on each recomposition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun G27OrderStateModalRoute(
  modalBottomSheetState: ModalBottomSheetState,
  shouldCallG27InitApi: MutableState<Boolean>,
  showModal: () -> Unit,
  closeModal: () -> Unit,
  hideOrderStatusButton: () -> Unit,
  navigateToG21Screen: (cVInfo: String?, isDeliverySituation: Boolean) -> Unit,
  navigateToG25Screen: (orderDate: String, shopNo: String) -> Unit,
  navigateToG26Screen: (orderDate: String, orderNo: String?) -> Unit,
  navigateToG29Screen: (deliveryOrderId: String?) -> Unit,
  commonNavigator: CommonNavigator,
) {
  val g27OrderStatusState = rememberG27OrderStateModalState(
    navigateToG21Screen = navigateToG21Screen,
    navigateToG25Screen = { id, flag -> navigateToG25Screen(id, flag.orEmpty()) },
    navigateToG26Screen = navigateToG26Screen,
    navigateToG29Screen = navigateToG29Screen,
    showModal = showModal,
    closeModal = closeModal,
    commonNavigator = commonNavigator
  )

  if (shouldCallG27InitApi.value) {
    // The flag is cleared before initialize runs, so later recompositions skip initialization
    // until the caller sets the flag to true again.
    shouldCallG27InitApi.value = false
    g27OrderStatusState.initialize()
  }

  // A null event means no dialog is shown. Only the two events below produce a dialog, and any
  // other G27UiEvent value renders nothing here.
  g27OrderStatusState.showDialog.value?.let {
    when (it) {
      G27UiEvent.G27EmptyOrderDialog -> {
        // Dismissing the empty-order dialog clears the dialog event and also tells the caller to
        // hide its order status button.
        G27EmptyOrderDialog(g27OrderStatusState.getUiState(), {
          g27OrderStatusState.closeDialog()
          hideOrderStatusButton()
        })
      }
      G27UiEvent.UnexpectedError -> G95UnexpectedErrorDialog(
        onDismiss = {
          g27OrderStatusState.closeDialog()
        }
      )
      else -> {}
    }
  }

  G27OrderStateModalScreen(
    state = g27OrderStatusState.getUiState(),
    onClickArrow = g27OrderStatusState::onClickArrow,
    onClickQuestionnaire = g27OrderStatusState::onClickQuestionnaire,
    closeModal = closeModal
  )

  // Back presses are intercepted only while the sheet is visible; when it is hidden, they pass to
  // other back handlers.
  BackHandler(modalBottomSheetState.isVisible) {
    closeModal()
  }
}

@Composable
private fun G27OrderStateModalScreen(
  state: G27OrderStateUiState,
  onClickArrow: (OrderSituationListRow) -> Unit,
  onClickQuestionnaire: (deliveryOrderId: String) -> Unit,
  closeModal: () -> Unit
) {
  Column(
    modifier = Modifier
      .background(Color.White)
      .navigationBarsPadding()
      // Vertical drags on the content are taken here and ignored
      .draggable(
        state = rememberDraggableState {},
        orientation = Orientation.Vertical
      ),
    verticalArrangement = Arrangement.Top
  ) {
    Header(state.getStrRes(StringResourceG27.CS_G27_001), closeModal)
    // The list height is fixed at one third of the screen height in dp, so an 840dp-tall screen
    // gives a 280dp list and longer content scrolls inside it.
    LazyColumn(
      modifier = Modifier
        .fillMaxWidth()
        .height((LocalConfiguration.current.screenHeightDp.toFloat() / 3).dp),
      horizontalAlignment = Alignment.Start
    ) {
      item {
        Spacer(Modifier.height(11.5.dp))
      }
      // A null isOrderFailedSituation counts as false, so only rows explicitly marked as failed
      // get the tappable arrow area.
      itemsIndexed(state.orderSituations) { index, item ->
        val showError = item.isOrderFailedSituation == true
        // The questionnaire button appears only when deliveryStatus is exactly the string "90".
        // Any other value, including null, hides it.
        val showQuestionnaire = item.deliveryStatus == "90"
        // Arguments are positional: the failed flag becomes showArrowArea, and a null
        // deliveryOrderId is passed as an empty string.
        StateListItem(
          {
            onClickArrow(item)
          },
          onClickQuestionnaire,
          showError,
          showQuestionnaire,
          orderNo = item.orderNo,
          orderStateMessage = item.orderSituationMsg,
          orderNoText = state.getStrRes(StringResourceG27.CS_G27_003),
          orderStateText = state.getStrRes(StringResourceG27.CS_G27_004),
          questionnaireText = state.getStrRes(StringResourceG27.CS_G27_006),
          deliveryOrderId = item.deliveryOrderId ?: ""
        )
        // The 50dp bottom spacer goes after the last row only, so an empty list gets no trailing
        // space.
        if (index == state.orderSituations.lastIndex) {
          Spacer(Modifier.height(50.dp))
        }
      }
    }
  }
}

/**
 * Captures deliveryOrderId in the click handler, so the callback receives this row's id. The fixed
 * height is applied after any modifier the caller passes in.
 */
@Composable
private fun GreenMiniButton(
  onClick: (deliveryOrderId: String) -> Unit,
  message: String,
  modifier: Modifier = Modifier,
  height: Dp = 30.dp,
  deliveryOrderId: String
) {
  SafeClickableOutlinedButton(
    onClick = { onClick(deliveryOrderId) },
    modifier = modifier.height(height),
    shape = RoundedCornerShape(4.dp),
    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Green)
  ) {
    TextByDp(message, color = Color.White, fontSize = 10.dp)
  }
}

/**
 * The title is centred across the full width, and the close button sits at the end, inset 16dp. A
 * shadow is drawn beneath the header.
 */
@Composable
private fun Header(title: String, onClickClose: () -> Unit) {
  Column {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
    ) {
      TextByDp(
        text = title,
        modifier = Modifier.align(Alignment.Center),
        color = Green,
        fontSize = 16.dp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.8.dp,
        lineHeight = 30.dp
      )
      SafeClickableIconButton(onClickClose, modifier = Modifier.align(Alignment.CenterEnd)) {
        Icon(Icons.Default.Close, "close", tint = Color.Gray)
      }
    }

    TopAppBarShadow()
  }
}

/**
 * Renders the screen with preview strings and sample situations, using no-op callbacks.
 */
@Preview
@Composable
private fun PreviewG27OrderStateModal() {
  val state = G27OrderStateUiState(
    previewStringResourceG27Map,
    orderSituations = previewOrderSituationList
  )
  SevenNowTheme {
    G27OrderStateModalScreen(state, {}, {}, {})
  }
}

/**
 * Lays out one order row followed by a 1dp divider inset 16dp on each side. The whole row is
 * clickable without a ripple only when showArrowArea is true.
 */
@Composable
private fun StateListItem(
  onClickArrow: () -> Unit,
  onClickQuestionnaire: (deliveryOrderId: String) -> Unit,
  showArrowArea: Boolean,
  showQuestionnaire: Boolean,
  orderNo: String?,
  orderStateMessage: String,
  orderNoText: String,
  orderStateText: String,
  questionnaireText: String,
  deliveryOrderId: String
) {
  Row(
    modifier = Modifier
      .padding(start = 17.dp)
      .noRippleSafeClickable(enabled = showArrowArea, onClick = onClickArrow)
      .wrapContentHeight()
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .padding(top = 21.dp)
    ) {
      // The order-number line is skipped entirely when orderNo is null or empty.
      if (!orderNo.isNullOrEmpty()) {
        Row {
          BoldText(
            orderNoText,
            modifier = Modifier.padding(end = 15.dp),
            fontSize = 13.dp,
            letterSpacing = 0.65.dp,
            lineHeight = 26.dp
          )
          TextByDp(":", fontSize = 13.dp, letterSpacing = 0.65.dp, lineHeight = 26.dp)
          TextByDp(
            orderNo,
            modifier = Modifier.padding(start = 3.dp),
            fontSize = 13.dp,
            letterSpacing = 0.65.dp,
            lineHeight = 26.dp
          )
        }
      }
      Spacer(Modifier.height(13.dp))
      Row(
        modifier = Modifier
          .padding(top = 6.dp)
          .wrapContentHeight()
      ) {
        BoldText(
          orderStateText,
          modifier = Modifier.padding(end = 15.dp),
          fontSize = 13.dp,
          letterSpacing = 0.65.dp,
          lineHeight = 26.dp
        )
        TextByDp(":", fontSize = 13.dp, letterSpacing = 0.65.dp, lineHeight = 26.dp)
        Column(modifier = Modifier.fillMaxWidth()) {
          val orderState = buildAnnotatedString {
            // Splitting on "|" always yields at least one part, so a message with no pipe gives a
            // single part and goes through the else branch unchanged.
            val stateD: List<String> = orderStateMessage.split("|")
            // A five-part message is styled segment by segment
            if (stateD.size == 5) {
              // For example, "A|B|C|D|E" gives A black, B green bold, C black, D red bold and E
              // black. The separators themselves are not appended.
              stateD.forEachIndexed { index, part ->
                when (index) {
                  0 -> withStyle(SpanStyle(color = Color.Black)) { append(part) }
                  1 -> withStyle(SpanStyle(color = Green, fontWeight = FontWeight.Bold)) { append(part) }
                  2 -> withStyle(SpanStyle(color = Color.Black)) { append(part) }
                  3 -> withStyle(SpanStyle(color = Color.Red, fontWeight = FontWeight.Bold)) { append(part) }
                  4 -> withStyle(SpanStyle(color = Color.Black)) { append(part) }
                }
              }
            } else {
              // Any other part count, such as "A|B" or six parts, shows the text with every pipe
              // removed, so "A|B" becomes "AB" with default styling.
              append(orderStateMessage.replace("|", ""))
            }
          }
          TextByDp(
            orderState,
            modifier = Modifier.padding(start = 3.dp),
            fontSize = 13.dp,
            letterSpacing = 0.65.dp,
            lineHeight = 23.dp
          )
          // Bottom spacing differs by case: 11dp, the button and then 24dp when the questionnaire
          // is shown, otherwise 19dp.
          if (showQuestionnaire) {
            Spacer(Modifier.height(11.dp))
            GreenMiniButton(
              onClickQuestionnaire,
              questionnaireText,
              modifier = Modifier
                .defaultMinSize(minHeight = 20.dp)
                .wrapContentHeight()
                .padding(end = 14.dp),
              deliveryOrderId = deliveryOrderId
            )
            Spacer(Modifier.height(24.dp))
          } else {
            Spacer(Modifier.height(19.dp))
          }
        }
      }
    }
    // The arrow icon appears only for clickable rows; other rows get a 33dp spacer at the end
    // instead.
    if (showArrowArea) {
      Icon(
        painter = painterResource(jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_ic_arrow_right_black),
        contentDescription = null,
        modifier = Modifier
          .align(Alignment.CenterVertically)
          .padding(start = 9.65.dp, end = 18.dp)
      )
    } else {
      Spacer(Modifier.width(33.dp))
    }
  }
  Divider(
    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
    color = LightGray,
    thickness = 1.dp
  )
}
