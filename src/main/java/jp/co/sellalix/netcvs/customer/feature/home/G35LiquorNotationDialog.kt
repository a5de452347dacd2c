/*
 * Shows a modal with liquor-sale notation text: a message title and body, then a grey block of
 * five labelled license and seller rows, with a close button below. G35LiquorModalDialog creates
 * the screen state, starts its initialization once, and draws the dialog only while that state
 * holds a G35Dialog event. The event's string map and LiquorMessageList flow down through
 * G35DialogContent and ScrollableContent into LiquorDisplayArea and LicenseArea. Row labels come
 * from the map by StringResourceG35 keys, and row values come from the message list.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import jp.co.sellalix.netcvs.customer.core.model.LiquorMessageList
import jp.co.sellalix.netcvs.customer.core.model.previewLiquorMessageList
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.FadeInAndSlideInAnimationDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.WhiteButton
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * Builds the dialog frame; it takes its data as plain parameters, so the preview can reuse it
 * without any screen state.
 */
@Composable
private fun G35DialogContent(
  onDismiss: () -> Unit,
  stringResource: Map<StringResource, String>,
  liquorMessageList: LiquorMessageList,
  shouldPlayDialogAnimation: Boolean = true,
) {
  // A tap outside the dialog does not dismiss it, and the button below calls onDismiss directly.
  FadeInAndSlideInAnimationDialog(
    onDismissRequest = onDismiss,
    properties = DialogProperties(
      usePlatformDefaultWidth = true,
      dismissOnClickOutside = false,
    ),
    shouldPlayAnimation = shouldPlayDialogAnimation,
  ) {
    // The content colour is computed from an opaque colour: onSurface at 80% alpha composited over
    // surface, not the translucent colour itself.
    Surface(
      shape = MaterialTheme.shapes.medium,
      color = MaterialTheme.colors.surface,
      contentColor = contentColorFor(
        MaterialTheme.colors.onSurface.copy(alpha = 0.8f).compositeOver(MaterialTheme.colors.surface)
      ),
      elevation = 0.dp,
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // weight(1f) gives the scrolling area only the height left after the spacer and button are
        // measured. Long text then scrolls while the button stays in view.
        ScrollableContent(
          stringResource,
          liquorMessageList,
          Modifier.weight(1f),
        )
        Spacer(Modifier.height(20.dp))
        // The button's label comes from the string map under CS_G35_007, like every other fixed
        // label in this dialog.
        WhiteButton(
          onDismiss,
          modifier = Modifier
            .width(160.dp)
            .height(45.dp)
            .align(Alignment.CenterHorizontally),
          text = stringResource.getStrRes(StringResourceG35.CS_G35_007),
        )
      }
    }
  }
}

@Composable
fun G35LiquorModalDialog(
  onDismiss: () -> Unit,
  commonNavigator: CommonNavigator,
) {
  // The state is remembered, so it survives recomposition and is created again only when this
  // composable enters composition anew.
  val uiState = rememberG35LiquorNotationScreenState(commonNavigator)

  // The Unit key makes initialize run once per entry into composition, not on each recomposition
  // triggered by showDialog changing.
  LaunchedEffect(Unit) { uiState.initialize() }

  // Nothing is drawn until showDialog holds a G35Dialog event, and any other event value renders
  // nothing. This call also turns off the entry animation.
  when (val event = uiState.showDialog.value) {
    is G35LiquorNotationEvent.G35Dialog -> G35DialogContent(
      onDismiss = onDismiss,
      stringResource = event.strResMap,
      liquorMessageList = event.liquorMessageList,
      shouldPlayDialogAnimation = false,
    )
    else -> {} // nothing to do
  }
}

@Composable
private fun PreviewG35() {
  // Renders the dialog with sample data and no animation, so the layout shows in its final
  // position.
  G35DialogContent({}, previewStringResourceG35Map, previewLiquorMessageList, false)
}

@Composable
private fun ScrollableContent(
  stringResource: Map<StringResource, String>,
  liquorMessageList: LiquorMessageList,
  modifier: Modifier,
) {
  // The scroll state is remembered inside this composable, so the scroll position resets whenever
  // it leaves composition.
  Column(
    modifier = modifier
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    LiquorDisplayArea(
      topLiquorTitle = liquorMessageList.liquorMessageTitle,
      topLiquorBodyText = liquorMessageList.liquorMessageBody,
    )
    Divider(
      color = LightGray,
      thickness = 1.dp,
      modifier = Modifier.padding(vertical = 20.dp),
    )
    // The sale-place value joins the area name and address with a newline, so it always shows as
    // two lines, e.g. "Store A" then "1-2-3 Street".
    LicenseArea(
      liquorLicenseText = stringResource.getStrRes(StringResourceG35.CS_G35_001),
      liquorSellerPlaceTitle = stringResource.getStrRes(StringResourceG35.CS_G35_002),
      liquorSellerPlaceBodyText = liquorMessageList.saleAreaName + "\n" + liquorMessageList.saleAreaAddress,
      liquorSellerManagersNameTitle = stringResource.getStrRes(StringResourceG35.CS_G35_003),
      liquorSellerManagersNameBodyText = liquorMessageList.saleAreaManager,
      liquorLicenseDateTitle = stringResource.getStrRes(StringResourceG35.CS_G35_004),
      liquorLicenseDateBodyText = liquorMessageList.studyDate,
      liquorLicenseUpdateDateTitle = stringResource.getStrRes(StringResourceG35.CS_G35_005),
      liquorLicenseUpdateDateBodyText = liquorMessageList.studyDateNext,
      liquorImplementingOrgNameTitle = stringResource.getStrRes(StringResourceG35.CS_G35_006),
      liquorImplementingOrgNameBodyText = liquorMessageList.studyOrganization,
    )
  }
}

/**
 * Draws the message title in bold, then the body, with 16dp between them. The text is passed as
 * is, with no truncation.
 */
@Composable
private fun LiquorDisplayArea(
  topLiquorTitle: String,
  topLiquorBodyText: String,
) {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    BoldText(
      text = topLiquorTitle,
      color = Color.Black,
      fontSize = 13.dp,
      lineHeight = 22.dp,
      letterSpacing = 0.65.dp,
    )
    Spacer(Modifier.height(16.dp))
    TextByDp(
      text = topLiquorBodyText,
      fontSize = 12.dp,
      lineHeight = 20.dp,
      letterSpacing = 0.6.dp,
    )
  }
}

@Composable
private fun LicenseArea(
  liquorLicenseText: String,
  liquorSellerPlaceTitle: String,
  liquorSellerPlaceBodyText: String,
  liquorSellerManagersNameTitle: String,
  liquorSellerManagersNameBodyText: String,
  liquorLicenseDateTitle: String,
  liquorLicenseDateBodyText: String,
  liquorLicenseUpdateDateTitle: String,
  liquorLicenseUpdateDateBodyText: String,
  liquorImplementingOrgNameTitle: String,
  liquorImplementingOrgNameBodyText: String,
) {
  // The heading sits outside the grey block, so it has a white background and no indentation.
  BoldText(
    text = liquorLicenseText,
    color = Color.Black,
    fontSize = 12.dp,
    lineHeight = 20.dp,
    letterSpacing = 0.6.dp,
  )

  Spacer(Modifier.height(11.dp))
  // The padding is asymmetric, 21dp at the start and 19dp at the end. The 14dp bottom padding adds
  // to the last row's own 28dp trailing spacer.
  Column(
    modifier = Modifier
      .background(color = AreaLightGray, shape = RectangleShape)
      .padding(start = 21.dp, top = 20.dp, end = 19.dp, bottom = 14.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The rows appear in the fixed order of these calls. An empty value still leaves its label and
    // spacing in place.
    TitleAndText(liquorSellerPlaceTitle, liquorSellerPlaceBodyText)
    TitleAndText(liquorSellerManagersNameTitle, liquorSellerManagersNameBodyText)
    TitleAndText(liquorLicenseDateTitle, liquorLicenseDateBodyText)
    TitleAndText(liquorLicenseUpdateDateTitle, liquorLicenseUpdateDateBodyText)
    TitleAndText(liquorImplementingOrgNameTitle, liquorImplementingOrgNameBodyText)
  }
  Spacer(Modifier.height(8.dp))
}

/**
 * Draws one labelled row: a bold title, a 4dp gap, then the value, followed by a 28dp trailing
 * gap.
 */
@Composable
private fun TitleAndText(
  modalTitleText: String,
  modalBodyText: String,
) {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    BoldText(
      text = modalTitleText,
      color = Color.Black,
      fontSize = 12.dp,
    )
    Spacer(Modifier.height(4.dp))
    TextByDp(
      text = modalBodyText,
      fontSize = 12.dp,
      lineHeight = 20.dp,
      letterSpacing = 0.6.dp,
    )
    // This trailing gap also follows the last row, so the grey block ends 28dp plus 14dp of
    // padding, 42dp in all, below the final value.
    Spacer(Modifier.height(28.dp))
  }
}
