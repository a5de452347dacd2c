/*
 * Renders a three-step progress panel: a horizontal progress bar with three step columns laid over
 * it, each showing a title, an icon in a white circle, an optional check badge, a caption and an
 * optional status pill. G33CurrentStep reads confirmStepState from the UI state and maps it to a
 * bar fraction and to three parallel per-step lists (icons, pill kinds, badge flags). It also
 * looks up the title, caption and status strings and hands everything to ConfirmProgress.
 * ConfirmProgress passes the fraction to StepProgressIndicator and loops over the three steps,
 * giving ConfirmOneStep the i-th entry of each list. ConfirmOneStep picks one of the three pill
 * composables by StepButtonState and labels it from the shared statusNames list, so every list
 * passed down needs at least three entries in step order.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.R as CoreUiR
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGreen
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange
import jp.co.sellalix.netcvs.customer.feature.cigarette.ConfirmStepState.Step1UnRegistered
import jp.co.sellalix.netcvs.customer.feature.cigarette.ConfirmStepState.Step1UnderReview
import jp.co.sellalix.netcvs.customer.feature.cigarette.ConfirmStepState.Step2AddressNotSet
import jp.co.sellalix.netcvs.customer.feature.cigarette.ConfirmStepState.Step3Confirmed
import jp.co.sellalix.netcvs.customer.feature.cigarette.ConfirmStepState.Step3UnConfirmed
import jp.co.sellalix.netcvs.customer.feature.cigarette.ConfirmStepState.StepXtoHome
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33AboutPurchaseCigaretteUiState
import jp.co.sellalix.netcvs.customer.feature.cigarette.R
import jp.co.sellalix.netcvs.customer.feature.cigarette.StepButtonState
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33.CS_G33_002
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33.CS_G33_003
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33.CS_G33_004
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33.CS_G33_005
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33.CS_G33_006
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33.CS_G33_007
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33.CS_G33_057
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33.CS_G33_058
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33.CS_G33_059

/**
 * Gray filled pill for a finished step, labelled by ConfirmOneStep with statusNames[2]. It has the
 * same 70x16 dp size and 8 dp corners as the other two pills, so only the colours differ between
 * them.
 */
@Composable
private fun CompletedButton(statusName: String){
    Box(
        modifier = Modifier
            .width(70.dp)
            .height(16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = Color.Gray
            ),
        contentAlignment = Alignment.Center
    ) {
        BoldText(
            text = statusName,
            color = Color.White,
            fontSize = 10.dp
        )
    }
}

/**
 * Orange filled pill with white text, labelled by ConfirmOneStep with statusNames[0].
 */
@Composable
private fun UnRegisteredButton(statusName: String){
    Box(
        modifier = Modifier
            .width(70.dp)
            .height(16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = Orange
            ),
        contentAlignment = Alignment.Center
    ) {
        BoldText(
            text = statusName,
            color = Color.White,
            fontSize = 10.dp
        )
    }
}

/**
 * Outlined pill, labelled with statusNames[1]: a white fill with orange border and orange text,
 * where the other two pills are filled.
 */
@Composable
private fun UnderReviewButton(statusName: String){
    // Clip runs before background so the white fill is rounded. The border gets its own 8 dp shape
    // because border does not inherit the clip shape; without it the outline would be a sharp
    // rectangle.
    Box(
        modifier = Modifier
            .width(70.dp)
            .height(16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = Color.White
            )
            .border(BorderStroke(1.dp, Orange), RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        BoldText(
            text = statusName,
            color = Orange,
            fontSize = 10.dp
        )
    }
}

/**
 * Draws a 74 dp white circle with the step icon centred in it. When isStatusCheckDisplay is true,
 * it also emits a 22 dp check badge as a sibling after the circle. The modifier parameter is
 * applied to the icon and the badge, not to the circle, and the only caller leaves it at the
 * default.
 */
@Composable
private fun StepIconCircle(
    modifier: Modifier = Modifier,
    stepIconId: Int,
    isStatusCheckDisplay: Boolean = false
){
    Box(
        modifier = Modifier
            .size(74.dp)
            .clip(CircleShape)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ){
        // The icon is forced to 40x30 dp whatever the drawable's own size, so icons of different
        // proportions are scaled into the same box.
        Image(
            painter = painterResource(id = stepIconId),
            contentDescription = null,
            modifier = modifier
                .width(40.dp)
                .height(30.dp)
        )
    }
    // Drawn into the caller's box, which places it at the top end of the circle
    if (isStatusCheckDisplay){
        Image(
            painter = painterResource(id = CoreUiR.drawable.common_ic_status_check),
            contentDescription = null,
            modifier = modifier.size(22.dp)
        )
    }
}

/**
 * Shows indicatorProgress, a fraction from 0 to 1, as a green fill on a light green track spanning
 * the full width it is given.
 */
@Composable
private fun StepProgressIndicator(indicatorProgress: Float){
    var progress by remember { mutableStateOf(0f) }
    // animateFloatAsState starts at the first target it sees, so the bar appears already filled to
    // that level on first display. Later changes, for example 0.3 to 0.5, glide over 1500 ms with
    // LinearOutSlowInEasing. A new target that arrives mid-animation continues from the current
    // animated value.
    val animatedProgress by animateFloatAsState(
        targetValue = indicatorProgress,
        animationSpec = tween(durationMillis = 1500, easing = LinearOutSlowInEasing)
    )
    // Clipping to 20 dp corners rounds the ends of both the track and the fill.
    LinearProgressIndicator(
        progress = animatedProgress,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp)),
        color = Green,
        backgroundColor = LightGreen
    )
    LaunchedEffect(indicatorProgress){
        progress = indicatorProgress
    }
}

/**
 * One 224 dp tall column for a single step, with title, icon circle, caption and status pill from
 * top to bottom. statusNames is indexed by pill kind, not by step: index 0 for UnRegisteredButton,
 * 1 for UnderReviewButton and 2 for CompletedButton. A list shorter than three throws
 * IndexOutOfBoundsException once the matching pill is shown.
 */
@Composable
private fun ConfirmOneStep(
    stepTitle: String,
    stepIconId: Int,
    stepText: String,
    isStatusCheckDisplay: Boolean = false,
    stepButtonState: StepButtonState = StepButtonState.Empty,
    statusNames: List<String>
){
    Column(
        modifier = Modifier.height(224.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Row(
            Modifier.padding(top = 27.dp)
        ){
            BoldText(
                text = stepTitle,
                color = Green,
                fontSize = 12.dp,
            )
        }
        Row(
            Modifier.padding(top = 7.dp)
        ){
            // The box is the circle's own 74 dp size, so TopEnd alignment leaves the circle in
            // place and moves only the check badge to the circle's top-end corner.
            Box(
                Modifier.size(74.dp),
                contentAlignment = Alignment.TopEnd
            ){
                StepIconCircle(
                    stepIconId = stepIconId,
                    isStatusCheckDisplay = isStatusCheckDisplay
                )
            }
        }
        // The caption area is fixed at 88 dp (32 + 56) wide and 32 dp tall, so all three columns
        // keep the same width whatever their text length.
        Row(
            Modifier
                .padding(top = 10.dp)
                .height(32.dp)
                .width(32.dp + 56.dp)
        ){
            BoldText(
                modifier = Modifier
                    .width(32.dp + 56.dp)
                    .height(32.dp),
                text = stepText,
                fontSize = 12.dp,
                textAlign = TextAlign.Center,
            )
        }
        Row(
            Modifier.padding(top = 12.dp)
        ){
            when(stepButtonState){
                // Empty draws nothing, but the column keeps its fixed 224 dp height, so the steps
                // stay aligned with each other.
                StepButtonState.Empty ->{}
                StepButtonState.UnderReviewButton ->UnderReviewButton(statusName = statusNames[1])
                StepButtonState.UnRegisteredButton -> UnRegisteredButton(statusName = statusNames[0])
                StepButtonState.CompletedButton ->CompletedButton(statusName = statusNames[2])
            }
        }
    }
}

/**
 * Stacks the bar and the three step columns in one 224 dp Box. Box draws its children in order, so
 * the bar comes first and sits behind the columns. The white circles drawn later cover whatever
 * part of the bar lies under them. The bar is inset 87 dp from the top to sit behind the icon row
 * rather than the titles.
 */
@Composable
private fun ConfirmProgress(
    indicatorProgress: Float,
    stepTitles: List<String>,
    stepIconIds: List<Int>,
    stepTexts: List<String>,
    stepButtonStates: List<StepButtonState>,
    isStatusCheckDisplays: List<Boolean>,
    statusNames: List<String>
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(224.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(start = 35.dp, top = 87.dp, end = 35.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            StepProgressIndicator(indicatorProgress)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 27.dp, end = 27.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Exactly three steps are drawn. Every list is read at indexes 0 to 2, so a shorter
            // list throws and extra entries are ignored.
            repeat(3) {
                // The arguments are positional and follow ConfirmOneStep's parameter order, so
                // reordering that signature would silently mismatch same-typed arguments such as
                // the titles and texts.
                ConfirmOneStep(
                    stepTitles[it],
                    stepIconIds[it],
                    stepTexts[it],
                    isStatusCheckDisplays[it],
                    stepButtonStates[it],
                    statusNames = statusNames
                )
            }
        }
    }
}

@Composable
private fun PreviewOrderProgressFirst() {
    ConfirmProgress(
        indicatorProgress = 0.0f,
        stepTitles = listOf(
            "STEP 1",
            "STEP 2",
            "STEP 3"
        ),
        stepIconIds = listOf(
            R.drawable.g33_ic_cigarette_step1,
            R.drawable.g33_ic_cigarette_step2_gray,
            R.drawable.g33_ic_cigarette_step3_gray,
        ),
        stepTexts = listOf(
            "STEP 1",
            "STEP 2",
            "STEP 3"
        ),
        stepButtonStates = listOf(
            StepButtonState.UnRegisteredButton,
            StepButtonState.Empty,
            StepButtonState.Empty
        ),
        isStatusCheckDisplays = listOf(
            false,
            false,
            false
        ),
        statusNames = listOf(
            "登録必要",
            "審査中",
            "完了"
        )
    )
}

@Composable
private fun PreviewOrderProgressSecond() {
    ConfirmProgress(
        indicatorProgress = 0.3f,
        stepTitles = listOf(
            "STEP 1",
            "STEP 2",
            "STEP 3"
        ),
        stepIconIds = listOf(
            R.drawable.g33_ic_cigarette_step1,
            R.drawable.g33_ic_cigarette_step2_gray,
            R.drawable.g33_ic_cigarette_step3_gray,
        ),
        stepTexts = listOf(
            "STEP 1",
            "STEP 2",
            "STEP 3"
        ),
        stepButtonStates = listOf(
            StepButtonState.UnderReviewButton,
            StepButtonState.Empty,
            StepButtonState.Empty
        ),
        isStatusCheckDisplays = listOf(
            false,
            false,
            false
        ),
        statusNames = listOf(
            "登録必要",
            "審査中",
            "完了"
        )
    )
}

@Composable
private fun PreviewOrderProgressThird() {
    ConfirmProgress(
        indicatorProgress = 0.5f,
        stepTitles = listOf(
            "STEP 1",
            "STEP 2",
            "STEP 3"
        ),
        stepIconIds = listOf(
            R.drawable.g33_ic_cigarette_step1,
            R.drawable.g33_ic_cigarette_step2_green,
            R.drawable.g33_ic_cigarette_step3_gray,
        ),
        stepTexts = listOf(
            "STEP 1",
            "STEP 2",
            "STEP 3"
        ),
        stepButtonStates = listOf(
            StepButtonState.CompletedButton,
            StepButtonState.UnRegisteredButton,
            StepButtonState.Empty
        ),
        isStatusCheckDisplays = listOf(
            true,
            false,
            false
        ),
        statusNames = listOf(
            "登録必要",
            "審査中",
            "完了"
        )
    )
}

@Composable
private fun PreviewOrderProgressFourth() {
    ConfirmProgress(
        indicatorProgress = 0.7f,
        stepTitles = listOf(
            "STEP 1",
            "STEP 2",
            "STEP 3"
        ),
        stepIconIds = listOf(
            R.drawable.g33_ic_cigarette_step1,
            R.drawable.g33_ic_cigarette_step2_green,
            R.drawable.g33_ic_cigarette_step3_green,
        ),
        stepTexts = listOf(
            "STEP 1",
            "STEP 2",
            "STEP 3"
        ),
        stepButtonStates = listOf(
            StepButtonState.CompletedButton,
            StepButtonState.CompletedButton,
            StepButtonState.UnRegisteredButton
        ),
        isStatusCheckDisplays = listOf(
            true,
            true,
            false
        ),
        statusNames = listOf(
            "登録必要",
            "審査中",
            "完了"
        )
    )
}

@Composable
private fun PreviewOrderProgressFifth() {
    ConfirmProgress(
        indicatorProgress = 1.0f,
        stepTitles = listOf(
            "STEP 1",
            "STEP 2",
            "STEP 3"
        ),
        stepIconIds = listOf(
            R.drawable.g33_ic_cigarette_step1,
            R.drawable.g33_ic_cigarette_step2_green,
            R.drawable.g33_ic_cigarette_step3_green,
        ),
        stepTexts = listOf(
            "STEP 1",
            "STEP 2",
            "STEP 3"
        ),
        stepButtonStates = listOf(
            StepButtonState.CompletedButton,
            StepButtonState.CompletedButton,
            StepButtonState.CompletedButton
        ),
        isStatusCheckDisplays = listOf(
            true,
            true,
            true
        ),
        statusNames = listOf(
            "登録必要",
            "審査中",
            "完了"
        )
    )

}

/**
 * Public entry point that turns state.confirmStepState into the inputs ConfirmProgress needs and
 * centres the panel in the space given by modifier. Each when below maps the same state to one
 * list per attribute, with index i standing for step i+1. Adding a state or a step means updating
 * every mapping together.
 */
@Composable
fun G33CurrentStep(
    state: G33AboutPurchaseCigaretteUiState,
    modifier: Modifier = Modifier
) {
    // Titles and captions use interleaved keys: step 1 uses 002 and 003, step 2 uses 004 and 005,
    // step 3 uses 006 and 007.
    val stepTitles = listOf(
        state.getStrRes(CS_G33_002),
        state.getStrRes(CS_G33_004),
        state.getStrRes(CS_G33_006)
    )

    val stepTexts = listOf(
        state.getStrRes(CS_G33_003),
        state.getStrRes(CS_G33_005),
        state.getStrRes(CS_G33_007)
    )

    val confirmStepState = state.confirmStepState

    // This when is an expression with no else branch, so it must name every ConfirmStepState value
    // or the code will not compile. The later whens do use else, so a new state would silently get
    // the all-complete icons, pills and badges there. Step3Confirmed and StepXtoHome both give a
    // full bar.
    val indicatorProgress = when (confirmStepState) {
        Step1UnRegistered -> 0.0f
        Step1UnderReview -> 0.3f
        Step2AddressNotSet -> 0.5f
        Step3UnConfirmed -> 0.7f
        Step3Confirmed, StepXtoHome -> 1.0f
    }

    // Step 1's icon is the same in every state. Step 2 turns green from Step2AddressNotSet onward,
    // and step 3 turns green from Step3UnConfirmed onward, including Step3Confirmed and
    // StepXtoHome through else.
    val stepIconIds = when (confirmStepState) {
        Step1UnRegistered, Step1UnderReview -> listOf(
            R.drawable.g33_ic_cigarette_step1,
            R.drawable.g33_ic_cigarette_step2_gray,
            R.drawable.g33_ic_cigarette_step3_gray
        )
        Step2AddressNotSet -> listOf(
            R.drawable.g33_ic_cigarette_step1,
            R.drawable.g33_ic_cigarette_step2_green,
            R.drawable.g33_ic_cigarette_step3_gray
        )
        else -> listOf(
            R.drawable.g33_ic_cigarette_step1,
            R.drawable.g33_ic_cigarette_step2_green,
            R.drawable.g33_ic_cigarette_step3_green
        )
    }

    // Worked case: Step2AddressNotSet gives Completed, UnRegistered, Empty. Step 1 then shows the
    // gray pill labelled statusNames[2], step 2 the orange pill labelled statusNames[0], and step
    // 3 no pill, alongside a bar at 0.5.
    val stepButtonStates = when(confirmStepState){
        Step1UnRegistered ->listOf(
            StepButtonState.UnRegisteredButton,
            StepButtonState.Empty,
            StepButtonState.Empty
        )

        // This state differs from Step1UnRegistered only in the pill kind and in the bar, at 0.3
        // instead of 0.0. The icons and badges are the same for both.
        Step1UnderReview ->listOf(
            StepButtonState.UnderReviewButton,
            StepButtonState.Empty,
            StepButtonState.Empty
        )

        Step2AddressNotSet ->listOf(
            StepButtonState.CompletedButton,
            StepButtonState.UnRegisteredButton,
            StepButtonState.Empty
        )

        Step3UnConfirmed ->listOf(
            StepButtonState.CompletedButton,
            StepButtonState.CompletedButton,
            StepButtonState.UnRegisteredButton
        )
        else ->listOf(
            StepButtonState.CompletedButton,
            StepButtonState.CompletedButton,
            StepButtonState.CompletedButton
        )
    }

    // A step gets the check badge exactly when its pill is CompletedButton in stepButtonStates,
    // for example true, true, false for Step3UnConfirmed. Keep these two mappings in agreement
    // when either changes.
    val isStatusCheckDisplays = when(confirmStepState){
        Step1UnRegistered, Step1UnderReview ->listOf(false,false,false)
        Step2AddressNotSet ->listOf(true,false,false)
        Step3UnConfirmed ->listOf(true,true,false)
        else ->listOf(true,true,true)
    }

    // The order matters: ConfirmOneStep reads index 0 for the unregistered pill, 1 for under
    // review and 2 for completed. These three keys must stay in that order.
    val statusNames = listOf(
        state.getStrRes(CS_G33_057),
        state.getStrRes(CS_G33_058),
        state.getStrRes(CS_G33_059)
    )

    // fillMaxSize with Center alignment keeps the fixed 224 dp panel centred vertically in
    // whatever space the caller gives.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        ConfirmProgress(
            indicatorProgress = indicatorProgress,
            stepTitles = stepTitles,
            stepIconIds = stepIconIds,
            stepTexts = stepTexts,
            stepButtonStates = stepButtonStates,
            isStatusCheckDisplays = isStatusCheckDisplays,
            statusNames = statusNames
        )
    }
}
