/*
 * Draws the delivery-status block of an order screen, choosing a layout from the subtype of
 * DeliverySituationInfo. DeliverySituation is the only entry point: when a
 * SpecificStoreReplacement is given, the in-process and error states show a remote image instead
 * of a card, while the complete and cancel states keep their usual cards. Otherwise each subtype
 * goes to its own private composable inside a teal column. The delivery-complete and
 * delivery-in-process cards play Lottie animations and slide their texts in from the right through
 * SlideInAnimation. Each of those cards sets a remembered visible flag from false to true in a
 * LaunchedEffect, so AnimatedVisibility has an enter transition to run.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.co.sellalix.netcvs.customer.core.model.DeliverySituationInfo
import jp.co.sellalix.netcvs.customer.core.model.SpecificStoreReplacement
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl
import jp.co.sellalix.netcvs.customer.core.model.previewCancel
import jp.co.sellalix.netcvs.customer.core.model.previewDeliveryComplete
import jp.co.sellalix.netcvs.customer.core.model.previewDeliveryInProcess
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsConfirm
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsMissing
import jp.co.sellalix.netcvs.customer.core.model.previewInProcess
import jp.co.sellalix.netcvs.customer.core.model.previewPaymentError
import jp.co.sellalix.netcvs.customer.core.model.previewResponseComplete
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightTealGreen
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange
import jp.co.sellalix.netcvs.customer.core.ui.theme.White

/**
 * Picks one rendering from the two nullable inputs. The replacement info takes priority over the
 * usual per-state cards, and s3Url is passed on only to resolve the replacement image.
 */
@Composable
internal fun DeliverySituation(
  deliverySituationInfo: DeliverySituationInfo?,
  specificStoreReplacementInfo: SpecificStoreReplacement?,
  s3Url: String? = null
) {
  // With replacement info, StoreInProcess, DeliveryInProcess and Error share one image layout, and
  // any other subtype or a null state draws nothing at all.
  if (specificStoreReplacementInfo != null) {
    if (deliverySituationInfo is DeliverySituationInfo.StoreInProcess || deliverySituationInfo is DeliverySituationInfo.DeliveryInProcess || deliverySituationInfo is DeliverySituationInfo.Error) {
      // The height starts at 275dp and is set to 0dp when loading fails, so a broken image
      // collapses instead of leaving a blank box; the spacers around it still take up 33dp.
      var imageHeight by remember { mutableStateOf(275.dp) }
      (specificStoreReplacementInfo.deliveryImage?.getS3ImageUrl(s3Url)
        ?: "").let { imgUrl ->
        if (imgUrl.isNotEmpty()) {
          // This is reached only when the resolved URL is non-empty: a null deliveryImage or a
          // null URL becomes "" and skips the image and both spacers.
          Spacer(modifier = Modifier.height(13.dp))
          // The memory cache is disabled for this request, so a recomposition or a new screen
          // cannot show a bitmap held in memory from an earlier load of the same URL.
          AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
              .memoryCachePolicy(CachePolicy.DISABLED)
              .data(imgUrl).build(),
            contentDescription = null,
            modifier = Modifier
              .fillMaxWidth()
              .height(imageHeight),
            onError = {
              imageHeight = 0.dp
            },
          )
          Spacer(modifier = Modifier.height(20.dp))
        }
      }
    } else if (deliverySituationInfo is DeliverySituationInfo.DeliveryComplete) {
      // The complete and cancel states reuse the same cards as the path without replacement,
      // wrapped in the same teal padded column.
      Column(modifier = Modifier
        .background(color = LightTealGreen)
        .padding(horizontal = 16.dp)){
        DeliverySituationDeliveryComplete(deliverySituationInfo)
      }
    } else if (deliverySituationInfo is DeliverySituationInfo.Cancel) {
      Column(modifier = Modifier
        .background(color = LightTealGreen)
        .padding(horizontal = 16.dp)){
        DeliverySituationCancel(deliverySituationInfo)
      }
    }
  } else {
    // Without replacement info the teal column is always emitted; a null state or a subtype not
    // listed below goes to the else branch and leaves the column empty.
    Column(
      modifier = Modifier
        .background(color = LightTealGreen)
        .padding(horizontal = 16.dp),
    ) {
      when (deliverySituationInfo) {
        is DeliverySituationInfo.StoreInProcess -> DeliverySituationStoreInProcess(deliverySituationInfo)
        is DeliverySituationInfo.DeliveryInProcess -> DeliverySituationDeliveryInProcess(deliverySituationInfo)
        is DeliverySituationInfo.DeliveryComplete -> DeliverySituationDeliveryComplete(deliverySituationInfo)
        is DeliverySituationInfo.Error -> DeliverySituationError(deliverySituationInfo)
        is DeliverySituationInfo.Cancel -> DeliverySituationCancel(deliverySituationInfo)
        else -> {}
      }
    }
  }
}

/**
 * Draws a white rounded row with the order icon and the cancel text, followed by 16dp of space.
 */
@Composable
private fun DeliverySituationCancel(deliverySituationInfo: DeliverySituationInfo.Cancel) {
  Row(
    modifier = Modifier.fillMaxWidth()
      .padding(vertical = 8.dp)
      .background(
        color = Color.White,
        shape = RoundedCornerShape(size = DeliveryRoundedCornerShape)
      )
  ) {
    Icon(
      modifier = Modifier
        .padding(start = 16.dp, end = 13.dp)
        .size(22.dp)
        .align(Alignment.CenterVertically),
      painter = painterResource(id = jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_ic_order),
      contentDescription = "order",
      tint = Color.Unspecified
    )
    BoldText(
      modifier = Modifier.padding(top = 15.dp, end = 20.dp, bottom = 15.dp),
      text = deliverySituationInfo.text,
      fontSize = 13.dp,
    )
  }
  Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun DeliverySituationDeliveryComplete(
  deliverySituationInfo: DeliverySituationInfo.DeliveryComplete,
) {
  // Screen width converted to pixels, used as the starting x-offset of the slides; for example
  // 360dp at density 3 gives 1080px, so the text starts just past the right edge.
  val width = LocalDensity.current.run { LocalConfiguration.current.screenWidthDp.dp.toPx() }
  // Starts false and becomes true after the first composition, so AnimatedVisibility sees a change
  // from hidden to visible and runs its enter animation.
  var visible by remember { mutableStateOf(false) }
  // The arrival animation is loaded asynchronously; until it is ready, animation.value is null and
  // nothing is drawn for it.
  val animation = rememberLottieComposition(
    LottieCompositionSpec.RawRes(
      R.raw.m4_2_statestruckarrived
    )
  )

  // Trigger the animation to start when the Composable enters the composition
  LaunchedEffect(Unit) {
    visible = true
  }
  // The Box stacks the Lottie view over the top-left of the row, and the 88x38dp spacer below
  // keeps the text clear of it.
  Box {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)
        .background(
          color = Color.White,
          shape = RoundedCornerShape(size = DeliveryRoundedCornerShape)
        )
        .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
      Spacer(modifier = Modifier.size(width = 88.dp, height = 38.dp))
      Column {
        // The title slides with no delay and the message follows 100ms later, and both finish at
        // the same moment.
        SlideInAnimation(visible, width.toInt()) {
          BoldText(text = deliverySituationInfo.text, color = Orange, fontSize = 13.dp, lineHeight = 18.dp)
        }
        Spacer(modifier = Modifier.height(6.dp))
        SlideInAnimation(visible, width.toInt(), 100) {
          TextByDp(text = deliverySituationInfo.message, fontSize = 11.dp, lineHeight = 18.dp)
        }
      }
    }
    // Plays once and stays on its last frame.
    LottieAnimation(
      modifier = Modifier
        .padding(top = 8.dp),
      composition = animation.value,
      iterations = 1,
    )
  }
  Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun DeliverySituationDeliveryInProcess(
  deliverySituationInfo: DeliverySituationInfo.DeliveryInProcess
) {
  val width = LocalDensity.current.run { LocalConfiguration.current.screenWidthDp.dp.toPx() }
  var visible by remember { mutableStateOf(false) }

  // The delivery flag selects which pair of intro and loop animations is used.
  val inProcessAnimation =
    if (deliverySituationInfo.delivery) R.raw.m4_2_statestruckgo_in else R.raw.m4_2_statestruck_in
  val loopAnimation =
    if (deliverySituationInfo.delivery) R.raw.m4_2_statestruckgo_loop else R.raw.m4_2_statestruck_loop
  val composition =
    rememberLottieComposition(LottieCompositionSpec.RawRes(inProcessAnimation))
  val loopComposition =
    rememberLottieComposition(LottieCompositionSpec.RawRes(loopAnimation))
  // A separate player of the intro composition, used only to read its progress and decide when to
  // switch to the loop.
  val lottieState = animateLottieCompositionAsState(
    composition = composition.value,
    iterations = 1
  )

  LaunchedEffect(Unit) {
    visible = true
  }
  Box {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          top = 12.dp,
          bottom = 5.dp
        )
        .background(
          color = White,
          shape = RoundedCornerShape(size = DeliveryRoundedCornerShape)
        )
        .padding(horizontal = 22.dp)
        .padding(top = 9.dp, bottom = 11.dp)
    ) {
      Row(verticalAlignment = Alignment.Bottom) {
        // Reserves the spot at the left where the truck animation in the Box is drawn.
        Spacer(modifier = Modifier.size(width = 60.dp, height = 41.52.dp))
        Column(modifier = Modifier.padding(start = 20.dp)) {
          // The slide delays stagger the items: divider at 0ms, text at 200ms, time at 300ms,
          // message at 400ms and the about text at 500ms.
          SlideInAnimation(visible, width.toInt(), 200) {
            TextByDp(text = deliverySituationInfo.text, color = Orange, fontSize = 11.dp)
          }
          SlideInAnimation(visible, width.toInt(), 300) {
            TextByDp(
              text = deliverySituationInfo.time,
              color = Black,
              fontSize = 34.dp,
              fontFamily = FontFamily(Font(R.font.din_2014_demi))
            )
          }
        }
        Spacer(modifier = Modifier.width(5.dp))
        SlideInAnimation(visible, width.toInt(), 500) {
          BoldText(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = deliverySituationInfo.about,
            color = Black,
            fontSize = 14.dp
          )
        }
      }
      SlideInAnimation(visible, width.toInt()) {
        Divider()
      }
      SlideInAnimation(visible, width.toInt(), 400) {
        TextByDp(
          modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
          text = deliverySituationInfo.message,
          color = Black,
          fontSize = 10.dp,
          textAlign = TextAlign.Center
        )
      }
    }
    // When the tracked intro reaches progress 1f, it is replaced by the loop composition, which
    // repeats up to Int.MAX_VALUE times. Before that, the intro shown below plays once.
    if (lottieState.progress == 1f) {
      LottieAnimation(
        modifier = Modifier
          .padding(top = 16.49.dp),
        composition = loopComposition.value,
        iterations = Int.MAX_VALUE,
      )
    } else {
      LottieAnimation(
        modifier = Modifier.padding(top = 16.49.dp),
        composition = composition.value,
        iterations = 1,
      )
    }
  }
  Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The error card shows the text and the message in red, with the message outside the white row.
 */
@Composable
private fun DeliverySituationError(deliverySituationInfo: DeliverySituationInfo.Error) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 8.dp)
      .background(
        color = Color.White,
        shape = RoundedCornerShape(size = DeliveryRoundedCornerShape)
      )
      .padding(vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .size(22.dp),
      painter = painterResource(id = jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_ic_order),
      contentDescription = "order",
      tint = Color.Unspecified
    )
    BoldText(
      text = deliverySituationInfo.text,
      color = Color.Red,
      fontSize = 13.dp,
      lineHeight = 20.dp
    )
  }

  Spacer(modifier = Modifier.height(8.dp))

  TextByDp(
    modifier = Modifier
      .padding(horizontal = 4.dp),
    text = deliverySituationInfo.message,
    color = Color.Red,
    fontSize = 12.dp,
    lineHeight = 20.dp
  )
  Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The store-in-process card has a black title in the white row and a red message below it, with
 * slightly different spacing from the error card.
 */
@Composable
private fun DeliverySituationStoreInProcess(
  deliverySituationInfo: DeliverySituationInfo.StoreInProcess
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = 13.dp)
      .background(
        color = Color.White,
        shape = RoundedCornerShape(
          size = DeliveryRoundedCornerShape
        )
      ),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      modifier = Modifier
        .padding(start = 22.dp, top = 11.dp, end = 13.dp, bottom = 9.dp)
        .size(22.dp),
      painter = painterResource(id = jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_ic_order),
      contentDescription = "order",
      tint = Color.Unspecified
    )

    BoldText(
      modifier = Modifier.padding(top = 11.dp, bottom = 13.dp),
      text = deliverySituationInfo.text,
      color = Black,
      fontSize = 13.dp,
      letterSpacing = 0.65.dp,
      lineHeight = 20.dp
    )
  }

  Spacer(
    modifier = Modifier.height(9.dp)
  )

  TextByDp(
    modifier = Modifier.padding(horizontal = 5.dp),
    text = deliverySituationInfo.message,
    color = Color.Red,
    fontSize = 12.dp,
    letterSpacing = 0.6.dp,
    lineHeight = 20.dp
  )
  Spacer(modifier = Modifier.height(23.dp))
}

/**
 * The previews pass null replacement info, so each sample state is drawn through the per-state
 * cards.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewInProcess() {
  DeliverySituation(previewInProcess, null)
}

@Preview(showBackground = true)
@Composable
private fun PreviewDeliveryInProcess() {
  DeliverySituation(previewDeliveryInProcess, null)
}

@Preview(showBackground = true)
@Composable
private fun PreviewDeliveryComplete() {
  DeliverySituation(previewDeliveryComplete, null)
}

@Preview(showBackground = true)
@Composable
private fun PreviewCancel() {
  DeliverySituation(previewCancel, null)
}

@Preview(showBackground = true)
@Composable
private fun PreviewGoodsConfirm() {
  DeliverySituation(previewGoodsConfirm, null)
}

@Preview(showBackground = true)
@Composable
private fun PreviewGoodsMissing() {
  DeliverySituation(previewGoodsMissing, null)
}

@Preview(showBackground = true)
@Composable
private fun PreviewPaymentError() {
  DeliverySituation(previewPaymentError, null)
}

@Preview(showBackground = true)
@Composable
private fun PreviewResponseComplete() {
  DeliverySituation(previewResponseComplete, null)
}

/**
 * Shows the replacement path with an empty image path and empty texts.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSpecificStoreReplacementInfo() {
  DeliverySituation(
    previewPaymentError,
    SpecificStoreReplacement(
      deliveryReminderHome = "",
      estimatedDeliveryTimeText = "",
      deliveryReminderCart = "",
      deliveryImage = S3ImageUrl(path = "")
    )
  )
}

/**
 * Slides content in horizontally from screenWidth pixels. The tween waits delay ms and then runs
 * for SlideInDurationMillis minus delay, so every item ends 1500ms after the start; with delay
 * 300, for example, it waits 300ms and then runs for 1200ms. The offset lambda ignores the
 * measured width and is remembered per screenWidth.
 */
@Composable
private fun SlideInAnimation(
  visible: Boolean,
  screenWidth: Int,
  delay: Int = 0,
  content: @Composable() AnimatedVisibilityScope.() -> Unit
) {
  val slideInAnimation = slideInHorizontally(
    animationSpec = tween(SlideInDurationMillis - delay, delay),
    initialOffsetX = remember(screenWidth) { { _: Int -> screenWidth } })

  AnimatedVisibility(visible = visible, enter = slideInAnimation, content = content)
}

/**
 * The corner radius shared by the white cards in every state.
 */
private val DeliveryRoundedCornerShape = 6.dp
/**
 * The total time from the start of a slide to its end, including its delay.
 */
private const val SlideInDurationMillis = 1_500
