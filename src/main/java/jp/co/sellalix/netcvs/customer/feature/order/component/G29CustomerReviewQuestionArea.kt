/*
 * Renders one review question as a card, choosing the card by ratingItemType: a row of stars, a
 * GOOD/BAD pair or a free-text field. Each widget reports the user's input through
 * G29QuestionAction callbacks keyed by the question's ratingId. The star and GOOD/BAD cards keep
 * no selection of their own. They redraw from the ReviewInfo values they are given, so
 * highlighting follows whatever data the caller passes on the next composition. The text card
 * keeps its text in remembered local state and forwards each accepted edit. All three build the
 * heading the same way: a prefix string, the 1-based index and a full-width period, then the item
 * text.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.ReviewInfo
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray2
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange
import jp.co.sellalix.netcvs.customer.feature.order.G29CustomerReviewUiState
import jp.co.sellalix.netcvs.customer.feature.order.G29QuestionAction
import jp.co.sellalix.netcvs.customer.feature.order.R
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG29
import jp.co.sellalix.netcvs.customer.feature.order.previewG29QuestionAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws the negative answer of a yes/no question. Only resultBoolean == false marks it selected
 * (red background, white icon and text). Both true and null (no answer yet) draw it gray, so it
 * always looks the opposite of GoodButton unless nothing is chosen.
 */
@Composable
fun BadButton(
    resultBoolean: Boolean?,
    g29QuestionAction: G29QuestionAction,
    ratingId: String,
    modifier: Modifier,
) {
    val shape = RoundedCornerShape(4.dp)
    val colors = if (resultBoolean == false) {
        ButtonDefaults.buttonColors(backgroundColor = Color.Red)
    } else {
        ButtonDefaults.buttonColors(backgroundColor = AreaLightGray)
    }
    SafeClickableButton(
        onClick = {
            // Tapping the already selected answer clears the selection
            if (resultBoolean == false) {
                // Sending null lets the handler clear the answer. For example, with resultBoolean
                // false a tap calls onClickBad(null, id). With true or null it calls
                // onClickBad(false, id), which also switches an existing GOOD answer to BAD.
                g29QuestionAction.onClickBad(null, ratingId)
            } else {
                g29QuestionAction.onClickBad(false, ratingId)
            }
        },
        modifier = modifier.padding(end = 21.dp),
        shape = shape,
        colors = colors,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the same false check as the colors above, so the icon and text turn white only
            // on the red background.
            if (resultBoolean == false) {
                Icon(
                    painter = painterResource(id = R.drawable.g29_ic_bad_white),
                    contentDescription = "bad_selected",
                    tint = Color.Unspecified
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.g29_ic_bad_gray),
                    contentDescription = "bad_unselected",
                    tint = Color.Unspecified
                )
            }
            TextByDp(
                text = "BAD!",
                modifier = Modifier.padding(start = 10.dp),
                color = if (resultBoolean == false) Color.White else FontGray2,
                fontSize = 12.dp,
                letterSpacing = 0.6.dp,
                lineHeight = 20.dp
            )
        }
    }
}

/**
 * Lays out the heading and then GoodButton and BadButton, each with weight 1f so they share the
 * row width equally. Both read the same booleanRatingResult, so at most one of them appears
 * selected.
 */
@Composable
fun BooleanReviewArea(
    questionIndex: Int,
    questionText: String,
    g29QuestionAction: G29QuestionAction,
    reviewQuestionInfo: ReviewInfo
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = 17.dp, top = 26.dp, end = 17.dp
                )
        ) {
            // With questionText "Q" and questionIndex 0 this shows "Q1．"; the index is shifted to
            // count from 1.
            TextByDp(
                text = questionText + (questionIndex + 1) + "．",
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp
            )

            TextByDp(
                text = "" + (reviewQuestionInfo.ratingItemText),
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 17.dp, top = 26.dp, end = 17.dp, bottom = 17.dp
                ),
            horizontalArrangement = Arrangement.Center
        ) {
            GoodButton(
                g29QuestionAction = g29QuestionAction,
                resultBoolean = reviewQuestionInfo.booleanRatingResult,
                ratingId = reviewQuestionInfo.ratingId,
                modifier = Modifier.weight(1f)
            )
            // Spacer padding of 20.dp on every side makes a 40.dp gap, which sits on top of the
            // 21.dp padding each button adds on its inner side.
            Spacer(modifier = Modifier.padding(20.dp))
            BadButton(
                resultBoolean = reviewQuestionInfo.booleanRatingResult,
                g29QuestionAction = g29QuestionAction,
                ratingId = reviewQuestionInfo.ratingId,
                modifier = Modifier.weight(1f)
            )
        }
        // The 1.dp divider closes the card; StepReviewArea ends the same way.
        Divider(
            color = LightGray,
            thickness = 1.dp
        )
    }
}

/**
 * Picks the card from ratingItemType: "01" stars, "02" GOOD/BAD, "03" free text. Any other value
 * matches no branch, and because the when has no else, nothing is drawn for that question. All
 * three cards use CS_G29_003 as the heading prefix.
 */
@Composable
fun G29CustomerReviewQuestionArea(
    state: G29CustomerReviewUiState,
    reviewQuestionInfo: ReviewInfo,
    index: Int,
    g29QuestionAction: G29QuestionAction
) {
    when (reviewQuestionInfo.ratingItemType) {
        "01" -> {
            val questionText = state.getStrRes(StringResourceG29.CS_G29_003)
            // stepRatingResult is stored as text and parsed here. "4" lights four stars, while
            // null or a non-numeric string falls back to 0 and lights none.
            StepReviewArea(
                questionIndex = index,
                questionText = questionText,
                lightStepCount = reviewQuestionInfo.stepRatingResult?.toIntOrNull() ?: 0,
                g29QuestionAction = g29QuestionAction,
                reviewQuestionInfo = reviewQuestionInfo,
            )
        }

        "02" -> {
            BooleanReviewArea(
                questionIndex = index,
                questionText = state.getStrRes(StringResourceG29.CS_G29_003),
                g29QuestionAction = g29QuestionAction,
                reviewQuestionInfo = reviewQuestionInfo
            )
        }

        "03" -> {
            // Only the ratingId and item text are passed in, not any earlier answer, so the field
            // always starts from its own empty state.
            TextReviewArea(
                questionIndex = index,
                questionText = state.getStrRes(StringResourceG29.CS_G29_003),
                questionMainText = reviewQuestionInfo.ratingItemText,
                ratingId = reviewQuestionInfo.ratingId,
                g29QuestionAction = g29QuestionAction,
            )
        }

    }
}

/**
 * Mirror of BadButton for the positive answer. Only resultBoolean == true marks it selected, with
 * an orange background and white icon and text; false and null both draw it gray.
 */
@Composable
fun GoodButton(
    g29QuestionAction: G29QuestionAction,
    resultBoolean: Boolean?,
    ratingId: String,
    modifier: Modifier
) {
    val shape = RoundedCornerShape(4.dp)
    val colors = if (resultBoolean == true) {
        ButtonDefaults.buttonColors(backgroundColor = Orange)
    } else {
        ButtonDefaults.buttonColors(backgroundColor = AreaLightGray)
    }
    SafeClickableButton(
        onClick = {
            // Tapping the already selected answer clears the selection
            if (resultBoolean == true) {
                // Tapping a selected GOOD sends null to clear it. Otherwise the tap sends true,
                // which also replaces an existing BAD answer.
                g29QuestionAction.onClickGood(null, ratingId)
            } else {
                g29QuestionAction.onClickGood(true, ratingId)
            }
        },
        modifier = modifier.padding(start = 21.dp),
        shape = shape,
        colors = colors,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (resultBoolean == true) {
                Icon(
                    painter = painterResource(id = R.drawable.g29_ic_good_white),
                    contentDescription = "good_selected",
                    tint = Color.Unspecified
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.g29_ic_good_gray),
                    contentDescription = "good_unselected",
                    tint = Color.Unspecified
                )
            }

            TextByDp(
                text = "GOOD!",
                modifier = Modifier.padding(start = 10.dp),
                color = if (resultBoolean == true) Color.White else FontGray2,
                fontSize = 12.dp,
                letterSpacing = 0.6.dp,
                lineHeight = 20.dp
            )
        }
    }

}

/**
 * The previews render each card with previewG29QuestionAction, so taps in the preview go only to
 * that action object.
 */
@Preview
@Composable
private fun PreviewBooleanReviewArea() {
    BooleanReviewArea(
        questionIndex = 0,
        questionText = "Q",
        g29QuestionAction = previewG29QuestionAction,
        reviewQuestionInfo = ReviewInfo(
            "01",
            1,
            "この商品はどうでしたか？",
            false,
        )
    )
}

@Preview
@Composable
private fun PreviewStepReviewArea() {
    // lightStepCount is left at its default of 0 here, so every star in this preview is drawn
    // gray.
    StepReviewArea(
        questionIndex = 1,
        questionText = "Q",
        g29QuestionAction = previewG29QuestionAction,
        reviewQuestionInfo = ReviewInfo(
            "01",
            1,
            "本サービスはいかがでしたか？",
            true,
        )
    )
}

@Preview
@Composable
private fun PreviewTextReviewArea() {
    TextReviewArea(
        questionIndex = 1,
        questionText = "Q",
        questionMainText = "その他、ご要望等ございましたら記入お願いいたします。",
        ratingId = "",
        g29QuestionAction = previewG29QuestionAction,
    )
}

/**
 * Draws the heading, a row with the min and max labels at opposite ends, and a row of stars spread
 * evenly between them. Lit stars come only from lightStepCount, not from
 * reviewQuestionInfo.stepRatingResult, so the caller must pass in the parsed result as
 * G29CustomerReviewQuestionArea does.
 */
@Composable
fun StepReviewArea(
    questionIndex: Int,
    questionText: String,
    lightStepCount: Int = 0,
    g29QuestionAction: G29QuestionAction,
    reviewQuestionInfo: ReviewInfo
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = 17.dp, top = 26.dp, end = 17.dp
                )
        ) {
            TextByDp(
                text = questionText + (questionIndex + 1) + "．",
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp
            )

            TextByDp(
                text = "" + (reviewQuestionInfo.ratingItemText),
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 48.dp, top = 17.dp, end = 46.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A missing label becomes empty text, so SpaceBetween still pushes the other label to
            // its end of the row.
            TextByDp(
                text = reviewQuestionInfo.stepRatingMinText ?: "",
                fontSize = 10.dp,
                letterSpacing = 0.5.dp,
                lineHeight = 20.dp
            )
            TextByDp(
                text = reviewQuestionInfo.stepRatingMaxText ?: "",
                fontSize = 10.dp,
                letterSpacing = 0.5.dp,
                lineHeight = 20.dp
            )

        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 45.dp, top = 10.dp, end = 44.dp, bottom = 25.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Three steps are shown when the count is not given
            val stepRatingCount = reviewQuestionInfo.stepRatingCount ?: 3
            // For a count of 0 or less the range 1..count is empty and no star is drawn. With a
            // count of 5 and lightStepCount 3, stars 1–3 are lit and stars 4–5 are gray.
            for (i in 1..stepRatingCount) {
                // Stars up to lightStepCount are lit. A lightStepCount above the step count simply
                // lights every star.
                if (i <= lightStepCount) {
                    Icon(
                        painter = painterResource(id = R.drawable.g29_ic_light_star),
                        contentDescription = "selected_step",
                        modifier = Modifier.noRippleSafeClickable {
                            // Both branches send the star's 1-based position, so tapping star 2
                            // always reports 2. Unlike the GOOD/BAD buttons, tapping the current
                            // value does not clear it.
                            g29QuestionAction.onClickStep(
                                i,
                                reviewQuestionInfo.ratingId
                            )
                        },
                        tint = Color.Unspecified
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.g29_ic_light_gray_star),
                        contentDescription = "unselected_step",
                        modifier = Modifier.noRippleSafeClickable {
                            g29QuestionAction.onClickStep(
                                i,
                                reviewQuestionInfo.ratingId
                            )
                        },
                        tint = Color.Unspecified
                    )
                }
            }
        }
        Divider(
            color = LightGray,
            thickness = 1.dp
        )
    }
}

/**
 * Draws the heading above a 180.dp-tall outlined text field. The opt-in covers
 * BringIntoViewRequester, which the field uses to scroll itself into view when focused.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TextReviewArea(
    questionIndex: Int,
    questionText: String,
    questionMainText: String,
    ratingId: String,
    g29QuestionAction: G29QuestionAction,
) {
    Column(
        modifier = Modifier
            .background(Color.White, RectangleShape),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = 17.dp, top = 26.dp, end = 17.dp
                )
        ) {
            TextByDp(
                text = questionText + (questionIndex + 1) + "．",
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp
            )

            TextByDp(
                text = questionMainText,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp
            )
        }
        // The text lives only in this composition. It starts empty and is rebuilt empty whenever
        // the card leaves the composition and returns.
        var text by remember { mutableStateOf("") }
        val focusRequester = remember { FocusRequester() }
        // The Done keyboard action below uses this to drop focus from the field.
        val focusManager = LocalFocusManager.current
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        // Coroutines launched here are cancelled when the card leaves the composition, which also
        // ends any pending scroll.
        val coroutineScope = rememberCoroutineScope()
        OutlinedTextField(
            value = text,
            onValueChange = {
                // Input longer than 400 characters is ignored
                if (it.length <= 400) {
                    text = it
                    // The local state and the action receive the same accepted string, so the
                    // caller's copy matches what the field shows.
                    g29QuestionAction.onChangeReviewText(it, ratingId)
                }
            },
            modifier = Modifier
                .height(180.dp)
                .fillMaxWidth()
                .padding(
                    start = 12.dp, end = 13.dp, top = 17.dp, bottom = 24.dp
                )
                .focusRequester(focusRequester)
                .bringIntoViewRequester(bringIntoViewRequester)
                .onFocusChanged {
                    // Only gaining focus triggers a scroll, and each gain launches a new
                    // coroutine. The delay runs inside that coroutine, so the focus callback
                    // returns at once. After 200 ms bringIntoView asks the scrollable parents to
                    // show the field's bounds.
                    if (it.isFocused) {
                        // Scroll the field into view shortly after it gains focus
                        coroutineScope.launch {
                            delay(200)
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                },
            placeholder = ComposableSingletonsG29CustomerReviewQuestionAreaKt.`lambda-1`,
            keyboardOptions = KeyboardOptions.Default,
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            colors = TextFieldDefaults.outlinedTextFieldColors(unfocusedBorderColor = Color.LightGray)
        )
    }
}
