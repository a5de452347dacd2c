/*
 * Draws the expandable step cards of a confirmation screen and the body of each step, with text
 * looked up by key from a caller-supplied string map and clicks passed to a screen action object.
 * ExpandableCard draws a clickable header with an icon, title and rotating arrow, then always
 * composes the content lambda it is given. Each ExpandableContentStepN wraps its body in
 * AnimatedVisibility with shared enter and exit transitions and picks its buttons from a
 * ConfirmStepState. The card's expanded flag only turns the arrow, while each body's own visible
 * flag shows or hides it, so the caller must keep the two in step.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.GreenButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction0
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.feature.cigarette.ConfirmStepState
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33AboutPurchaseCigaretteScreenAction
import jp.co.sellalix.netcvs.customer.feature.cigarette.R
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33
import jp.co.sellalix.netcvs.customer.feature.cigarette.previewG33AboutPurchaseCigaretteScreenAction
import jp.co.sellalix.netcvs.customer.feature.cigarette.previewStringResourceG33Map

/**
 * Used for the arrow rotation and for the content expand and shrink, so both run for 800 ms and
 * finish together.
 */
private const val EXPANSION_TRANSITION_DURATION = 800

// Step contents expand from the top while fading in, and shrink back towards the top while fading out
private val enterTransition: EnterTransition =
    expandVertically(
        animationSpec = tween(durationMillis = EXPANSION_TRANSITION_DURATION),
        expandFrom = Alignment.Top
    ) + fadeIn(
        initialAlpha = 0.3f,
        animationSpec = tween(durationMillis = EXPANSION_TRANSITION_DURATION)
    )
/**
 * Mirrors the enter transition: the height shrinks up towards the top edge while the content fades
 * out, in the same 800 ms. The enter transition starts at alpha 0.3 rather than 0, so content is
 * partly visible as soon as it starts to grow.
 */
private val exitTransition: ExitTransition =
    shrinkVertically(
        animationSpec = tween(durationMillis = EXPANSION_TRANSITION_DURATION),
        shrinkTowards = Alignment.Top
    ) + fadeOut(
        animationSpec = tween(durationMillis = EXPANSION_TRANSITION_DURATION)
    )

/** The two-argument form used in this file: [key]'s text from [strResMap]. */
private fun getStrRes(strResMap: Map<StringResource, String>, key: StringResource) = strResMap.getStrRes(key)

/**
 * Fixed 40dp square image. The null content description leaves it out of accessibility services,
 * so the title text carries the meaning.
 */
@Composable
private fun CardIcon(cardIconId: Int) {
    Image(
        painter = painterResource(id = cardIconId),
        contentDescription = null,
        modifier = Modifier.size(40.dp)
    )
}

/**
 * Stacks the small 11dp title over the larger 14dp name with a 6dp gap between them.
 */
@Composable
private fun CardTitle(cardTitle: String, cardName: String) {
    Column {
        BoldText(text = cardTitle, color = Black, fontSize = 11.dp, lineHeight = 22.dp)
        Spacer(Modifier.height(6.dp))
        BoldText(text = cardName, color = Black, fontSize = 14.dp, lineHeight = 20.dp)
    }
}

/**
 * The image is fixed at 134 by 86dp inside a box of the same size, and the caption box is also
 * 134dp wide. Every certificate column therefore has the same width whatever the caption length,
 * so a SpaceEvenly row spaces them evenly.
 */
@Composable
private fun CertificateIcon(imageId: Int, imageName: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .width(134.dp)
                .height(86.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = imageId),
                contentDescription = null,
                modifier = Modifier
                    .width(134.dp)
                    .height(86.dp)
            )
        }
        // The 9dp top padding sits inside the caption box and separates the caption from the image
        // above it.
        Box(
            modifier = Modifier
                .width(134.dp)
                .padding(top = 9.dp),
            contentAlignment = Alignment.Center
        ) {
            TextByDp(text = imageName, color = Black, fontSize = 10.dp, lineHeight = 15.dp)
        }
    }
}

/**
 * The card never changes its own expanded state; a header tap only calls onCardArrowClick, and the
 * caller is expected to flip expanded in response. The content lambda is composed whatever
 * expanded is, so collapsing depends on the content hiding itself.
 */
@Composable
fun ExpandableCard(
    cardTitle: String,
    cardName: String,
    cardIconId: Int,
    onCardArrowClick: () -> Unit,
    expanded: Boolean,
    expandableContent: @Composable () -> Unit,
) {
    // The transition follows expanded, so a change in that flag from the caller animates the arrow
    // instead of snapping it.
    val transition = updateTransition(targetState = expanded, label = "")
    // The arrow is 0 degrees (the drawable as drawn) when expanded and 180 degrees (flipped) when
    // collapsed. For example, collapsing a card turns it from 0 to 180 degrees over 800 ms.
    val arrowRotationDegree by transition.animateFloat(
        transitionSpec = { tween(durationMillis = EXPANSION_TRANSITION_DURATION) },
        label = ""
    ) { isExpanded -> if (isExpanded) 0f else 180f }
    // RoundedCornerShape(0) gives square corners, so stacked cards meet edge to edge.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(0)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The click modifier comes before padding, so the whole header including its padded
            // margins is the tap target, not just the icon and arrow.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleSafeClickable { onCardArrowClick() }
                    .padding(start = 22.dp, top = 23.dp, end = 22.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CardIcon(cardIconId = cardIconId)
                    Spacer(Modifier.width(19.dp))
                    CardTitle(cardTitle = cardTitle, cardName = cardName)
                }
                Icon(
                    painter = painterResource(id = jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_ic_accordionarrow_up),
                    contentDescription = "Expandable Arrow",
                    modifier = Modifier.rotate(arrowRotationDegree)
                )
            }
            // This 3dp divider under the header is drawn whether or not the content is visible.
            Divider(color = AreaLightGray, thickness = 3.dp)
            expandableContent()
        }
    }
}

@Composable
fun ExpandableContentStep1(
    isStep1Processing: Boolean,
    confirmStepState: ConfirmStepState,
    strResMap: Map<StringResource, String>,
    action: G33AboutPurchaseCigaretteScreenAction,
    visible: Boolean = true,
) {
    // When visible becomes false, the exit animation runs and then the body leaves composition.
    // The default of true shows the body without hiding it.
    AnimatedVisibility(
        visible = visible,
        enter = enterTransition,
        exit = exitTransition
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            val strRes = getStrRes(strResMap, StringResourceG33.CS_G33_012)
            TextByDp(
                text = strRes,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 17.dp, top = 30.dp, end = 17.dp),
                color = Black,
                fontSize = 13.dp,
                lineHeight = 22.dp
            )
            // The 38dp side padding narrows the row, so the two 134dp certificate columns sit
            // closer to the centre than the 17dp-inset text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 38.dp, top = 21.dp, end = 38.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                CertificateIcon(
                    imageId = R.drawable.g33_img_identification1,
                    imageName = getStrRes(strResMap, StringResourceG33.CS_G33_013)
                )
                CertificateIcon(
                    imageId = R.drawable.g33_img_identification2,
                    imageName = getStrRes(strResMap, StringResourceG33.CS_G33_014)
                )
            }
            TextByDp(
                text = getStrRes(strResMap, StringResourceG33.CS_G33_016),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 17.dp, top = 39.dp, end = 17.dp),
                color = Black,
                fontSize = 13.dp,
                lineHeight = 22.dp
            )
            // The two red notes sit side by side in one row with no spacer, so any gap between
            // them has to come from the strings themselves.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 17.dp, top = 10.dp, end = 17.dp)
            ) {
                TextByDp(
                    text = getStrRes(strResMap, StringResourceG33.CS_G33_017),
                    color = Color.Red,
                    fontSize = 10.dp,
                    lineHeight = 15.dp
                )
                TextByDp(
                    text = getStrRes(strResMap, StringResourceG33.CS_G33_018),
                    color = Color.Red,
                    fontSize = 10.dp,
                    lineHeight = 15.dp
                )
            }
            // Arguments are passed by position: the link text, a lambda that forwards to
            // action.onClickProostMyPageLink, and the layout modifier.
            ProostLink(
                getStrRes(strResMap, StringResourceG33.CS_G33_019),
                { action.onClickProostMyPageLink() },
                Modifier
                    .fillMaxWidth()
                    .padding(start = 17.dp, top = 25.dp, end = 17.dp)
            )
            // The height is set before the padding, so the 36dp top padding eats into the 220dp
            // box and leaves 184dp for the centred image.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .padding(start = 17.dp, top = 36.dp, end = 17.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.g33_img_howto_step1),
                    contentDescription = null
                )
            }
            Spacer(Modifier.height(40.dp))
            // Picks the button area from the step state. Only Step1UnRegistered passes
            // !isStep1Processing as the fifth argument, so that value is true only when
            // unregistered and not processing; every other state that draws buttons passes false.
            when (confirmStepState) {
                ConfirmStepState.Step1UnRegistered -> {
                    ProostButtonArea(
                        true,
                        getStrRes(strResMap, StringResourceG33.CS_G33_020),
                        getStrRes(strResMap, StringResourceG33.CS_G33_022),
                        getStrRes(strResMap, StringResourceG33.CS_G33_023),
                        !isStep1Processing,
                        { action.onClickProostRegister() },
                        { action.onClickToProostLink() }
                    )
                }

                // Under review, the first argument is false, the label switches to CS_G33_021, and
                // the register callback is an empty lambda, so that button has nothing to call.
                // The link callback still goes to onClickToProostLink.
                ConfirmStepState.Step1UnderReview -> {
                    ProostButtonArea(
                        false,
                        getStrRes(strResMap, StringResourceG33.CS_G33_021),
                        getStrRes(strResMap, StringResourceG33.CS_G33_022),
                        getStrRes(strResMap, StringResourceG33.CS_G33_023),
                        false,
                        {},
                        { action.onClickToProostLink() }
                    )
                }

                // Later steps reuse the unregistered layout and label but pass false in the fifth
                // position, unlike Step1UnRegistered.
                ConfirmStepState.Step2AddressNotSet,
                ConfirmStepState.Step3UnConfirmed,
                ConfirmStepState.Step3Confirmed -> {
                    ProostButtonArea(
                        true,
                        getStrRes(strResMap, StringResourceG33.CS_G33_020),
                        getStrRes(strResMap, StringResourceG33.CS_G33_022),
                        getStrRes(strResMap, StringResourceG33.CS_G33_023),
                        false,
                        { action.onClickProostRegister() },
                        { action.onClickToProostLink() }
                    )
                }

                // StepXtoHome and any other state draw no button area, leaving the 40dp spacer
                // followed directly by the closing divider.
                ConfirmStepState.StepXtoHome -> {}
                else -> {}
            }
            // Closes the body with the same 3dp gray divider as the card header, here 38dp below
            // the buttons.
            Divider(
                modifier = Modifier.padding(top = 38.dp),
                color = AreaLightGray,
                thickness = 3.dp
            )
        }
    }
}

@Composable
fun ExpandableContentStep2(
    confirmStepState: ConfirmStepState,
    strResMap: Map<StringResource, String>,
    action: G33AboutPurchaseCigaretteScreenAction,
    visible: Boolean = true,
) {
    AnimatedVisibility(
        visible = visible,
        enter = enterTransition,
        exit = exitTransition
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            val strRes = getStrRes(strResMap, StringResourceG33.CS_G33_026)
            TextByDp(
                text = strRes,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 17.dp, top = 30.dp, end = 17.dp),
                color = Black,
                fontSize = 13.dp,
                lineHeight = 22.dp
            )
            // Same 220dp box as step 1, but with 17dp top padding, so the image area is 203dp
            // tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .padding(start = 17.dp, top = 17.dp, end = 17.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.g33_img_howto_step2),
                    contentDescription = null
                )
            }
            Spacer(Modifier.height(40.dp))
            // Every listed state draws the same button label, but only Step2AddressNotSet enables
            // it and wires it to onClickAddressRegister. The others show it disabled with an empty
            // click lambda.
            when (confirmStepState) {
                ConfirmStepState.Step1UnRegistered,
                ConfirmStepState.Step1UnderReview,
                ConfirmStepState.Step3UnConfirmed,
                ConfirmStepState.Step3Confirmed -> {
                    // The height is set before the horizontal padding, so the button is 45dp tall,
                    // inset 12dp from each side.
                    GreenButton(
                        onClick = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.dp)
                            .padding(horizontal = 12.dp),
                        text = getStrRes(strResMap, StringResourceG33.CS_G33_027),
                        enabled = false
                    )
                }

                ConfirmStepState.Step2AddressNotSet -> {
                    GreenButton(
                        onClick = { action.onClickAddressRegister() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.dp)
                            .padding(horizontal = 12.dp),
                        text = getStrRes(strResMap, StringResourceG33.CS_G33_027)
                    )
                }

                // No button is drawn for StepXtoHome or any unlisted state; only the text, image
                // and divider remain.
                ConfirmStepState.StepXtoHome -> {}
                else -> {}
            }
            Divider(
                modifier = Modifier.padding(top = 36.dp),
                color = AreaLightGray,
                thickness = 3.dp
            )
        }
    }
}

@Composable
fun ExpandableContentStep3(
    isStep3Processing: Boolean,
    confirmStepState: ConfirmStepState,
    strResMap: Map<StringResource, String>,
    action: G33AboutPurchaseCigaretteScreenAction,
    visible: Boolean = true,
) {
    AnimatedVisibility(
        visible = visible,
        enter = enterTransition,
        exit = exitTransition
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            val strRes = getStrRes(strResMap, StringResourceG33.CS_G33_032)
            TextByDp(
                text = strRes,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 17.dp, top = 30.dp, end = 17.dp),
                color = Black,
                fontSize = 13.dp,
                lineHeight = 22.dp
            )
            // As in step 2, the 17dp top padding leaves 203dp of the 220dp box for the image.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .padding(start = 17.dp, top = 17.dp, end = 17.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.g33_img_howto_step3),
                    contentDescription = null
                )
            }
            Spacer(Modifier.height(40.dp))
            // Four states get the same labels, confirm callback and link callback, with false in
            // the fifth position. Only Step3UnConfirmed differs, as the next branch shows.
            when (confirmStepState) {
                ConfirmStepState.Step1UnRegistered,
                ConfirmStepState.Step1UnderReview,
                ConfirmStepState.Step2AddressNotSet,
                ConfirmStepState.Step3Confirmed -> {
                    ProostButtonArea(
                        true,
                        getStrRes(strResMap, StringResourceG33.CS_G33_033),
                        getStrRes(strResMap, StringResourceG33.CS_G33_034),
                        getStrRes(strResMap, StringResourceG33.CS_G33_035),
                        false,
                        { action.onClickProostConfirm() },
                        { action.onClickToProostLink() }
                    )
                }

                // Only Step3UnConfirmed passes !isStep3Processing, so this is the one state where
                // the fifth argument can be true, and it turns false while processing is under
                // way.
                ConfirmStepState.Step3UnConfirmed -> {
                    ProostButtonArea(
                        true,
                        getStrRes(strResMap, StringResourceG33.CS_G33_033),
                        getStrRes(strResMap, StringResourceG33.CS_G33_034),
                        getStrRes(strResMap, StringResourceG33.CS_G33_035),
                        !isStep3Processing,
                        { action.onClickProostConfirm() },
                        { action.onClickToProostLink() }
                    )
                }

                // No button area is drawn for StepXtoHome or any unlisted state, but the banner,
                // notes and link below are still shown.
                ConfirmStepState.StepXtoHome -> {}
                else -> {}
            }
            // The padding comes before height and background, so a 28dp transparent gap sits above
            // a 50dp gray band, 78dp in total.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp)
                    .height(50.dp)
                    .background(AreaLightGray)
            ) {
                // The vertical padding is 16 plus 15dp around an 18dp line height, 49dp in all,
                // which fits within the 50dp band.
                BoldText(
                    text = getStrRes(strResMap, StringResourceG33.CS_G33_036),
                    modifier = Modifier.padding(start = 17.dp, top = 16.dp, bottom = 15.dp),
                    color = Black,
                    fontSize = 14.dp,
                    lineHeight = 18.dp
                )
            }
            TextByDp(
                text = getStrRes(strResMap, StringResourceG33.CS_G33_037),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 17.dp, top = 16.dp, end = 17.dp),
                color = Black,
                fontSize = 10.dp,
                lineHeight = 15.dp
            )
            // Reuses the same my-page link action as step 1, with its own text key and 28dp top
            // padding.
            ProostLink(
                getStrRes(strResMap, StringResourceG33.CS_G33_038),
                { action.onClickProostMyPageLink() },
                Modifier
                    .fillMaxWidth()
                    .padding(start = 17.dp, top = 28.dp, end = 17.dp)
            )
            Divider(
                modifier = Modifier.padding(top = 38.dp),
                color = AreaLightGray,
                thickness = 3.dp
            )
        }
    }
}

/**
 * Draws step 1 expanded and visible, with fixed sample title and name strings, the preview string
 * map and the preview action, for whatever state is passed in.
 */
@Composable
private fun PreviewStep1Card(stepState: ConfirmStepState) {
    Column {
        ExpandableCard(
            cardTitle = "STEP 1",
            cardName = "運転免許証",
            cardIconId = R.drawable.g33_ic_cigarette_step1,
            onCardArrowClick = previewNoAction0,
            expanded = true,
            expandableContent = {
                ExpandableContentStep1(
                    isStep1Processing = false,
                    confirmStepState = stepState,
                    strResMap = previewStringResourceG33Map,
                    action = previewG33AboutPurchaseCigaretteScreenAction,
                    visible = true
                )
            })
    }
}

/**
 * Same arrangement as the step 1 preview, showing the step 2 body with its address button for the
 * given state.
 */
@Composable
private fun PreviewStep2Card(stepState: ConfirmStepState) {
    Column {
        ExpandableCard(
            cardTitle = "STEP 2",
            cardName = "マイナンバーカード",
            cardIconId = R.drawable.g33_ic_cigarette_step2_green,
            onCardArrowClick = previewNoAction0,
            expanded = true,
            expandableContent = {
                ExpandableContentStep2(
                    confirmStepState = stepState,
                    strResMap = previewStringResourceG33Map,
                    action = previewG33AboutPurchaseCigaretteScreenAction,
                    visible = true,
                )
            })
    }
}

/**
 * Same arrangement again for step 3, with processing set to false so that the Step3UnConfirmed
 * state gets true in the fifth argument.
 */
@Composable
private fun PreviewStep3Card(stepState: ConfirmStepState) {
    Column {
        ExpandableCard(
            cardTitle = "STEP 3",
            cardName = "在留カード",
            cardIconId = R.drawable.g33_ic_cigarette_step3_green,
            onCardArrowClick = previewNoAction0,
            expanded = true,
            expandableContent = {
                ExpandableContentStep3(
                    isStep3Processing = false,
                    confirmStepState = stepState,
                    strResMap = previewStringResourceG33Map,
                    action = previewG33AboutPurchaseCigaretteScreenAction,
                    visible = true
                )
            },
        )
    }
}
