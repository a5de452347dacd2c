/*
 * Renders the cart confirmation modal for a bottom sheet and wires it to a state holder.
 * `G19CartConfirmModalRoute` gets the state from `rememberG19CartConfirmModalState`, derives the
 * added goods and its tax-excluded total from the cart status, and passes plain values and
 * callbacks to the private `G19CartConfirmModal`, which stacks the header, goods row, quantity
 * controls, totals, errors and close footer. Loading is driven by the caller's
 * `shouldCallG19InitApi` flag: in the pass where it is true, the modal sees it as
 * `shouldInitialize`, then the flag is cleared and `state.init` runs. A successful delete flips a
 * local `isClose` flag that hides the goods part through `RemoveCartGoodsAnimation`. The footer
 * button and the back key close the same way.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.AspectRatio
import jp.co.sellalix.netcvs.customer.core.model.CartGoodsInfo
import jp.co.sellalix.netcvs.customer.core.model.CustomerReleaseDiv
import jp.co.sellalix.netcvs.customer.core.model.GoodsImageInfo
import jp.co.sellalix.netcvs.customer.core.model.Type
import jp.co.sellalix.netcvs.customer.core.model.previewCartGoodsInfo
import jp.co.sellalix.netcvs.customer.core.model.previewCartStatus
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.ClickableTextByDp
import jp.co.sellalix.netcvs.customer.core.ui.CounterSize
import jp.co.sellalix.netcvs.customer.core.ui.GoodsImage
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.OrderQuantityCounter
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.WhiteButton
import jp.co.sellalix.netcvs.customer.core.ui.letterSpacing4Price
import jp.co.sellalix.netcvs.customer.core.ui.theme.ImageGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.SecondaryOutlinedButtonBorderColor
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.component.RemoveCartGoodsAnimation
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.FooterLayout
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopAppBarLayout

/**
 * Shows one full-width row with the bold label and tax note on the left and the cart subtotal on
 * the right, pushed apart by `SpaceBetween`. The yen text is appended to the amount with no
 * separator, so "1,400" plus the yen text renders as one string. When there are no goods, the
 * caller passes "0".
 */
@Composable
private fun CartSubTotalArea(
    totalPriceInCart: String,
    cartSubTotalMessage: String,
    taxExMessage: String,
    yenMessage: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row {
            BoldText(text = cartSubTotalMessage, fontSize = 13.dp)
            TextByDp(text = taxExMessage, fontSize = 13.dp)
        }
        NoToSansJpText(
            text = totalPriceInCart + yenMessage,
            fontSize = 13.dp,
            fontWeight = FontWeight.Bold,
            letterSpacingDefault = letterSpacing4Price
        )
    }
}

/**
 * Full-width white button used only by `Footer` to close the modal.
 */
@Composable
private fun CloseButton(onClick: () -> Unit, message: String) {
    WhiteButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        text = message
    )
}

/**
 * Draws each message in the list as its own line and keeps list order. A message that contains the
 * deliverable-amount prefix is rebuilt so that only the varying middle part is red. Every other
 * message is drawn entirely in red, left-aligned.
 */
@Composable
private fun ErrorMessageArea(
    errorMessage: List<String>,
    deliverableAmountErrorPrefix: String,
    deliverableAmountErrorSuffix: String
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        errorMessage.forEach {
           if (it.contains(deliverableAmountErrorPrefix)) {
               // お届け可能金額エラーメッセージ
               // 「合計が￥650までお届け可能です」のように間に数字が入る場合がある
               /* prefixの後ろの文字列を取得 */
               val errorMsgSub = it.substringAfter(deliverableAmountErrorPrefix)
                   .removeSuffix(deliverableAmountErrorSuffix)
               // The shown string is always prefix + middle + suffix. Any text before the prefix
               // in the original message is dropped, and the suffix is appended even when the
               // original did not end with it.
               val errorMsg = buildAnnotatedString {
                   append(deliverableAmountErrorPrefix)
                   withStyle(SpanStyle(color = Color.Red, letterSpacing = letterSpacing4Price)) {
                       append(errorMsgSub)
                   }
                   append(deliverableAmountErrorSuffix)
               }
               // No color is given here, so the prefix and suffix keep the default text color
               // while the span above colors the middle red. These lines are centered, unlike the
               // plain messages.
               TextByDp(
                   text = errorMsg,
                   modifier = Modifier
                       .padding(vertical = 4.dp)
                       .align(Alignment.CenterHorizontally),
                   fontSize = 13.dp
               )
           } else {
               // Messages without the prefix are left-aligned, fully red, and use a 20dp line
               // height so that wrapped lines stay evenly spaced.
               TextByDp(
                   text = it,
                   modifier = Modifier
                       .padding(vertical = 4.dp)
                       .align(Alignment.Start),
                   color = Color.Red,
                   fontSize = 13.dp,
                   lineHeight = 20.dp
               )
           }
        }
    }
}

/**
 * Puts a 15dp gap and then the close button inside `FooterLayout`. The passed modifier applies to
 * the inner row, not to the footer layout.
 */
@Composable
private fun Footer(
    message: String,
    modifier: Modifier = Modifier,
    navigateToClose: () -> Unit
) {
    FooterLayout {
        Spacer(Modifier.height(15.dp))
        Row(modifier = modifier) {
            CloseButton(onClick = navigateToClose, message = message)
        }
    }
}

/**
 * Stateless layout. Everything comes from parameters except the remembered `isClose` flag.
 * `Arrangement.Bottom` keeps the white content at the bottom of the column. The scrollable state
 * returns each delta unchanged, which reports the whole vertical drag as consumed while applying
 * no offset, so the content itself never moves.
 */
@Composable
private fun G19CartConfirmModal(
    shouldInitialize: Boolean,
    state: G19CartConfirmUiState,
    addedGoods: CartGoodsInfo?,
    goodsTotalPriceTaxEx: String?,
    onGoodsAdded: () -> Unit,
    onGoodsRemoved: () -> Unit,
    onGoodsDeleted: (() -> Unit) -> Unit,
    navigateToClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .scrollable(
                state = rememberScrollableState { it },
                orientation = Orientation.Vertical
            ),
        verticalArrangement = Arrangement.Bottom
    ) {
        // `isClose` is set to true only by the delete success lambda below, which collapses the
        // goods part. It is written back to false on every composition where `shouldInitialize` is
        // true, so a freshly initialized modal shows the goods again.
        val isClose = remember { mutableStateOf(false) }
        if (shouldInitialize) {
            isClose.value = false
        }
        Column(modifier = Modifier.background(Color.White)) {
            // The header title switches to the quantity-changed text once
            // `state.isQuantityChanged` is true.
            Header(
                isQuantityChanged = state.isQuantityChanged,
                defaultTitle = state.getStrRes(StringResourceG19.CS_G19_001),
                quantityChangedTitle = state.getStrRes(StringResourceG19.CS_G19_037)
            )

            // Only the goods row and the quantity controls sit inside the removal animation. The
            // header, totals, errors and footer stay visible after a delete.
            RemoveCartGoodsAnimation(isClose.value) {
                if (addedGoods != null) {
                    GoodsArea(
                        goods = addedGoods,
                        priceTitle = state.getStrRes(StringResourceG19.CS_G19_002),
                        beforeDiscountYen = state.getStrRes(StringResourceG19.CS_G19_003),
                        beforeDiscountTaxInTextPrefix = state.getStrRes(StringResourceG19.CS_G19_004),
                        beforeDiscountTaxInTextSuffix = state.getStrRes(StringResourceG19.CS_G19_005),
                        yen = state.getStrRes(StringResourceG19.CS_G19_006),
                        taxInTextPrefix = state.getStrRes(StringResourceG19.CS_G19_007),
                        taxInTextSuffix = state.getStrRes(StringResourceG19.CS_G19_008),
                        cigaretteSuffix = state.getStrRes(StringResourceG19.CS_G19_010)
                                + state.getStrRes(StringResourceG19.CS_G19_009),
                        s3Url = state.s3Url
                    )
                } else {
                    // Without goods, an 80dp square, the same size as the goods image, takes the
                    // place of the goods row.
                    Spacer(modifier = Modifier.size(80.dp))
                }

                Column(modifier = Modifier.padding(start = 18.dp, top = 16.dp, end = 18.dp)
                ) {

                    if (addedGoods != null) {
                        // For real goods, `showOrderQuantityArea` can hide the counter together
                        // with its divider. The no-goods branch below always shows a counter.
                        if (state.showOrderQuantityArea) {
                            OrderQuantityArea(
                                count = state.displayOrderQuantity,
                                isPlusButtonEnabled = state.isPlusButtonEnabled,
                                isProcessing = state.isProcessing,
                                onGoodsAdded = onGoodsAdded,
                                onGoodsRemoved = onGoodsRemoved,
                                onGoodsDeleted = {
                                    onGoodsDeleted {
                                        isClose.value = true
                                    }
                                },
                                orderQuantityTitle = state.getStrRes(StringResourceG19.CS_G19_011),
                                orderLimitedMessage = state.getStrRes(StringResourceG19.CS_G19_014),
                                deleteMessage = state.getStrRes(StringResourceG19.CS_G19_015)
                            )
                            ModalDivider(modifier = Modifier.padding(top = 12.dp))
                        }
                    } else {
                        // Placeholder counter with count 0, no-op callbacks and no processing
                        // state, so pressing its buttons changes nothing.
                        OrderQuantityArea(
                            count = 0,
                            isPlusButtonEnabled = true,
                            isProcessing = false,
                            onGoodsAdded = {},
                            onGoodsRemoved = {},
                            onGoodsDeleted = {},
                            orderQuantityTitle = state.getStrRes(StringResourceG19.CS_G19_011),
                            orderLimitedMessage = state.getStrRes(StringResourceG19.CS_G19_014),
                            deleteMessage = state.getStrRes(StringResourceG19.CS_G19_015)
                        )
                        ModalDivider(modifier = Modifier.padding(top = 12.dp))
                    }
                }
            }

            // Totals and errors sit outside the removal animation, so they stay on screen after
            // the goods part collapses.
            Column(
                modifier = Modifier
                    .padding(start = 18.dp, top = 12.dp, end = 18.dp, bottom = 16.dp)
                    .background(Color.White)
            ) {
                if (addedGoods != null) {
                    // The goods total row and its divider appear only when a tax-excluded total
                    // could be derived. The cart subtotal is shown whenever goods are present.
                    if (goodsTotalPriceTaxEx != null) {
                        GoodsTotalArea(
                            taxExPrice = goodsTotalPriceTaxEx,
                            totalPriceTitle = state.getStrRes(StringResourceG19.CS_G19_016),
                            taxExMessage = state.getStrRes(StringResourceG19.CS_G19_017),
                            yenMessage = state.getStrRes(StringResourceG19.CS_G19_018)
                        )
                        ModalDivider(modifier = Modifier.padding(vertical = 12.dp))
                    }
                    CartSubTotalArea(
                        totalPriceInCart = state.subtotalInCart,
                        cartSubTotalMessage = state.getStrRes(StringResourceG19.CS_G19_021),
                        taxExMessage = state.getStrRes(StringResourceG19.CS_G19_036),
                        yenMessage = state.getStrRes(StringResourceG19.CS_G19_022)
                    )
                } else {
                    // With no goods, both totals show the literal "0" instead of values from
                    // state.
                    GoodsTotalArea(
                        taxExPrice = "0",
                        totalPriceTitle = state.getStrRes(StringResourceG19.CS_G19_016),
                        taxExMessage = state.getStrRes(StringResourceG19.CS_G19_017),
                        yenMessage = state.getStrRes(StringResourceG19.CS_G19_018)
                    )
                    ModalDivider(modifier = Modifier.padding(vertical = 12.dp))
                    CartSubTotalArea(
                        totalPriceInCart = "0",
                        cartSubTotalMessage = state.getStrRes(StringResourceG19.CS_G19_021),
                        taxExMessage = state.getStrRes(StringResourceG19.CS_G19_036),
                        yenMessage = state.getStrRes(StringResourceG19.CS_G19_022)
                    )
                }
                // The divider and error area appear only when the list has at least one message.
                // An empty list adds nothing.
                if (state.errorMessageList.isNotEmpty()) {
                    ModalDivider(modifier = Modifier.padding(vertical = 12.dp))
                    ErrorMessageArea(
                        errorMessage = state.errorMessageList,
                        deliverableAmountErrorPrefix = state.getStrRes(StringResourceG19.CS_G19_032),
                        deliverableAmountErrorSuffix = state.getStrRes(StringResourceG19.CS_G19_033)
                    )
                }
            }
            Footer(
                message = state.getStrRes(StringResourceG19.CS_G19_038),
                modifier = Modifier
                    .padding(horizontal = 13.dp)
                    .padding(bottom = 16.dp),
                navigateToClose = navigateToClose
            )
        }
    }

}

/**
 * Public entry point. It reads `getUiState()` several times in one pass. The goods total is
 * computed from both the cart status and `displayOrderQuantity`, so it follows the count shown in
 * the counter. For example, the same goods at a higher displayed count gives a different
 * `goodsTotalPriceTaxEx`.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun G19CartConfirmModalRoute(
    modalBottomSheetState: ModalBottomSheetState,
    shouldCallG19InitApi: MutableState<Boolean>,
    screenParam: G19ScreenParam,
    closeModal: () -> Unit,
    isCartGraph: Boolean,
    navigateToG20WithClearBackStack: () -> Unit,
    commonNavigator: CommonNavigator
) {
    /* 初期設定 */
    val state = rememberG19CartConfirmModalState(
        closeModal = closeModal,
        commonNavigator = commonNavigator
    )
    G19CartConfirmModal(
        shouldInitialize = shouldCallG19InitApi.value,
        state = state.getUiState(),
        addedGoods = state.getAddedGoods(state.getUiState().cartListStatus),
        goodsTotalPriceTaxEx = state.getTotalPriceTaxEx(
            state.getUiState().cartListStatus,
            state.getUiState().displayOrderQuantity
        ),
        onGoodsAdded = {
            state.addGoodsQuantity()
        },
        onGoodsRemoved = {
            state.removeGoodsQuantity()
        },
        onGoodsDeleted = { onSuccess ->
            state.deleteGoods {
                // Forwards the modal's success lambda so the state holder decides when the
                // collapse starts.
                onSuccess()
            }
        },
        navigateToClose = {
            if (isCartGraph) {
                navigateToG20WithClearBackStack()
            }
            state.closeModalEvent()
        }
    )
    // One-shot init. The modal above has already been given `shouldInitialize = true` in this
    // pass. The flag is cleared before `init` runs, so a recomposition triggered by `init` does
    // not start it again. A new init happens only when the caller sets the flag to true again.
    if (shouldCallG19InitApi.value) {
        shouldCallG19InitApi.value = false
        state.init(screenParam)
    }

    // Read from the sheet state on each composition, so the back handler follows the sheet's
    // visibility.
    val isModalVisible = modalBottomSheetState.isVisible

    // Intercepts back only while the sheet is visible. When it is hidden, back presses go to other
    // handlers.
    BackHandler(enabled = isModalVisible) {
        if (isCartGraph) {
            navigateToG20WithClearBackStack()
        }
        state.closeModalEvent()
    }
}

/**
 * Gray row with an 80dp square image on the left and the name and prices on the right.
 * `IntrinsicSize.Min` fixes the row height to its children's minimum intrinsic height, and the
 * text column's `fillMaxSize` then fills exactly that height.
 */
@Composable
private fun GoodsArea(
    goods: CartGoodsInfo,
    priceTitle: String,
    beforeDiscountYen: String,
    beforeDiscountTaxInTextPrefix: String,
    beforeDiscountTaxInTextSuffix: String,
    yen: String,
    taxInTextPrefix: String,
    taxInTextSuffix: String,
    cigaretteSuffix: String,
    s3Url: String
) {
    Row(
        modifier = Modifier
            .background(ImageGray)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(start = 12.dp, top = 8.dp, end = 18.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each image name is turned into a full URL with `s3Url`. The nullable names stay null
        // when absent, while `goodsImage` is always converted.
        GoodsImage(
            goodsImageInfo = GoodsImageInfo(
                sevenNowGoodsImageName = goods.sevenNowGoodsImgName?.getS3ImageUrl(s3Url),
                customerReleaseDiv = CustomerReleaseDiv.of(goods.customerReleaseDiv),
                customerGoodsImgName = goods.customerGoodsImage?.getS3ImageUrl(s3Url),
                goodsImgName = goods.goodsImage.getS3ImageUrl(s3Url),
                aspectRatio = AspectRatio.AspectRatio1
            ),
            modifier = Modifier.size(80.dp),
            type = Type.Square
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
        ) {
            // Long goods names are cut at three lines.
            BoldText(
                text = goods.customerDisplayGoodsName.name,
                modifier = Modifier.padding(top = 4.dp, bottom = 7.dp),
                fontSize = 14.dp,
                lineHeight = 21.dp,
                maxLines = 3
            )
            PriceArea(
                goods = goods,
                priceTitle = priceTitle,
                beforeDiscountYen = beforeDiscountYen,
                beforeDiscountTaxInTextPrefix = beforeDiscountTaxInTextPrefix,
                beforeDiscountTaxInTextSuffix = beforeDiscountTaxInTextSuffix,
                yen = yen,
                taxInTextPrefix = taxInTextPrefix,
                taxInTextSuffix = taxInTextSuffix,
                cigaretteSuffix = cigaretteSuffix
            )
        }
    }
}

/**
 * Shows the bold goods total label with its tax note, and the right-aligned tax-excluded amount
 * followed by the yen text. Both pieces are built into one annotated string, so the 18dp amount
 * and the 12dp yen share one text line with a common baseline.
 */
@Composable
private fun GoodsTotalArea(
    taxExPrice: String,
    totalPriceTitle: String,
    taxExMessage: String,
    yenMessage: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row {
            BoldText(text = totalPriceTitle, fontSize = 13.dp)
            TextByDp(
                text = taxExMessage,
                fontSize = 13.dp
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            Row(verticalAlignment = Alignment.Bottom) {
                // Sizes are converted from dp to sp through the current density. The converted sp
                // renders at the same pixel size as the dp, which cancels the user's font scale
                // for these two spans.
                val density = LocalDensity.current
                TextByDp(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                letterSpacing = letterSpacing4Price,
                                fontSize = with(density) { 18.dp.toSp() }
                            )
                        ) {
                            append(taxExPrice)
                        }
                        withStyle(
                            SpanStyle(
                                letterSpacing = letterSpacing4Price,
                                fontSize = with(density) { 12.dp.toSp() }
                            )
                        ) {
                            append(yenMessage)
                        }
                    },
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Crossfades between two titles in one row. The default title has only a custom exit, sliding out
 * vertically over 200ms while fading. The changed title has only a custom enter, sliding in from
 * below while fading in. Each uses the library's default animation for the other direction.
 */
@Composable
private fun Header(isQuantityChanged: Boolean, defaultTitle: String, quantityChangedTitle: String) {

    // The offset lambda returns pixels, so this is a fixed 40px start offset that is not scaled by
    // screen density.
    val initialOffsetYPx = 40
    val enterAnimation = slideInVertically(
        animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
        initialOffsetY = { initialOffsetYPx }
    ) + fadeIn()
    val exitAnimation = slideOutVertically(
        animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing)
    ) + fadeOut()

    TopAppBarLayout {
        Row(
            modifier = Modifier.height(50.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(visible = !isQuantityChanged, exit = exitAnimation) {
                Text(text = defaultTitle)
            }
            AnimatedVisibility(visible = isQuantityChanged, enter = enterAnimation) {
                Text(text = quantityChangedTitle)
            }
        }

    }

}

/**
 * 1dp light-gray divider. All spacing comes from the caller's modifier.
 */
@Composable
private fun ModalDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier,
        color = LightGray,
        thickness = 1.dp
    )
}

/**
 * Two rows: the bold title with the quantity counter, and below it the order limit note with an
 * underlined delete link. The callbacks and the enabled and processing flags go straight to
 * `OrderQuantityCounter` and the link, with no logic added here.
 */
@Composable
private fun OrderQuantityArea(
    count: Int,
    isPlusButtonEnabled: Boolean,
    isProcessing: Boolean,
    onGoodsAdded: () -> Unit,
    onGoodsRemoved: () -> Unit,
    onGoodsDeleted: () -> Unit,
    orderQuantityTitle: String,
    orderLimitedMessage: String,
    deleteMessage: String
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BoldText(text = orderQuantityTitle, fontSize = 13.dp)
            OrderQuantityCounter(
                count = count,
                onGoodsAdded = onGoodsAdded,
                onGoodsRemoved = onGoodsRemoved,
                counterSize = CounterSize.G19,
                isPlusButtonEnabled = isPlusButtonEnabled,
                isProcessing = isProcessing
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 11.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextByDp(
                text = orderLimitedMessage,
                fontSize = 10.dp
            )
            // The delete text is the only trigger for `onGoodsDeleted` in this area. The 4dp end
            // padding keeps the underline away from the row edge.
            ClickableTextByDp(
                text = deleteMessage,
                modifier = Modifier.padding(end = 4.dp),
                style = TextStyle(textDecoration = TextDecoration.Underline),
                onClick = onGoodsDeleted,
                fontSize = 12.dp,
            )
        }
    }
}

/**
 * Preview with sample strings, cart status and goods. The total is fixed at "1,400", and no
 * callbacks do anything.
 */
@Preview
@Composable
private fun PreviewG19CartConfirmModal() {
    G19CartConfirmModal(
        shouldInitialize = true,
        state = G19CartConfirmUiState(
            strResMap = previewStringResourceG19Map,
            cartListStatus = previewCartStatus,
            showOrderQuantityArea = true
        ),
        addedGoods = previewCartGoodsInfo,
        goodsTotalPriceTaxEx = "1,400",
        onGoodsAdded = { },
        onGoodsRemoved = { },
        onGoodsDeleted = { },
        navigateToClose = { }
    )
}

/**
 * Draws the price line in one of three forms: cigarette goods (a single tax-included price),
 * discounted goods (struck-through recommended prices above red actual prices), or regular goods
 * (tax-excluded price followed by the tax-included price). The recommended prices must all be
 * present and formatted before anything is drawn.
 */
@Composable
private fun PriceArea(
    goods: CartGoodsInfo,
    priceTitle: String,
    beforeDiscountYen: String,
    beforeDiscountTaxInTextPrefix: String,
    beforeDiscountTaxInTextSuffix: String,
    yen: String,
    taxInTextPrefix: String,
    taxInTextSuffix: String,
    cigaretteSuffix: String
) {
    // Any null among the recommended values, or any null from their formatting, returns early and
    // draws nothing at all. This includes the title and the cigarette branch, even though that
    // branch does not use these values.
    val recommendedTaxExPrice = goods.recommendedTaxExPrice ?: return
    val recommendTaxExPrice = recommendedTaxExPrice.withComma ?: return
    val recommendedTaxInPriceDecimal = goods.recommendedTaxInPriceDecimal ?: return
    val recommendTaxInPrice =
        recommendedTaxInPriceDecimal.withTwoDecimalPlacesOrInt ?: return


    Row {
        Box(
            modifier = Modifier.height(16.dp),
            contentAlignment = Alignment.BottomStart
        ) {
            TextByDp(
                text = priceTitle,
                fontSize = 10.dp
            )
        }
        if (goods.cigaretteFlg) {
            // Uses the tax-included price and falls back to the recommended tax-included price. If
            // both are null, only the price title is shown.
            val price = goods.taxInPrice?.withComma ?: goods.recommendedTaxInPrice?.withComma
            if (price != null) {
                NoToSansJpText(
                    text = "$price$cigaretteSuffix",
                    fontSize = 12.dp,
                    fontWeight = FontWeight.Bold,
                    letterSpacingDefault = letterSpacing4Price
                )
            }
        } else if (goods.discountFlg) {
            /* 割引 */
            Column {
                // The recommended prices from the early-return checks are shown in the
                // outlined-button color with a strike-through. `includeFontPadding` is turned off
                // so the strike line sits on the glyphs rather than on the extra font padding.
                Row {
                    NoToSansJpText(
                        text = "$recommendTaxExPrice$beforeDiscountYen",
                        color = SecondaryOutlinedButtonBorderColor,
                        fontSize = 12.dp,
                        fontWeight = FontWeight.Bold,
                        letterSpacingDefault = letterSpacing4Price,
                        style = TextStyle(
                            textDecoration = TextDecoration.LineThrough,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                    NoToSansJpText(
                        text = "$beforeDiscountTaxInTextPrefix$recommendTaxInPrice$beforeDiscountTaxInTextSuffix",
                        color = SecondaryOutlinedButtonBorderColor,
                        fontSize = 12.dp,
                        letterSpacingDefault = letterSpacing4Price,
                        style = TextStyle(
                            textDecoration = TextDecoration.LineThrough,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }

                // The actual discounted prices are shown in red. Each part is skipped on its own
                // when its value or its formatting is null.
                Row {
                    goods.taxExPrice?.withComma?.let {
                        NoToSansJpText(
                            text = "$it$yen",
                            color = Color.Red,
                            fontSize = 12.dp,
                            fontWeight = FontWeight.Bold,
                            letterSpacingDefault = letterSpacing4Price
                        )
                    }

                    goods.taxInPriceDecimal?.withTwoDecimalPlacesOrInt?.let {
                        NoToSansJpText(
                            text = "$taxInTextPrefix$it$taxInTextSuffix",
                            color = Color.Red,
                            fontSize = 12.dp,
                            letterSpacingDefault = letterSpacing4Price
                        )
                    }
                }
            }
        } else {
            // Regular goods show the actual tax-excluded price and fall back to the recommended
            // one, which is never null at this point.
            val price = goods.taxExPrice?.withComma ?: recommendTaxExPrice
            NoToSansJpText(
                text = "$price$yen",
                fontSize = 12.dp,
                fontWeight = FontWeight.Bold,
                letterSpacingDefault = letterSpacing4Price
            )

            // Same fallback for the tax-included figure. The actual decimal price wins, and the
            // recommended one is used only when the actual one is missing or cannot be formatted.
            val taxPrice = goods.taxInPriceDecimal?.withTwoDecimalPlacesOrInt
            if (taxPrice != null) {
                NoToSansJpText(
                    text = "$taxInTextPrefix$taxPrice$taxInTextSuffix",
                    fontSize = 12.dp,
                    letterSpacingDefault = letterSpacing4Price
                )
            } else {
                NoToSansJpText(
                    text = "$taxInTextPrefix$recommendTaxInPrice$taxInTextSuffix",
                    fontSize = 12.dp,
                    letterSpacingDefault = letterSpacing4Price
                )
            }
        }
    }
}
