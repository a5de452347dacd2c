/*
 * Shows a one-button dialog for an API bad-request error and picks its message and button text
 * from the first error code. The public entry reads the first code and the first error entry from
 * the exception. If either is missing, it calls dismiss instead of drawing. It also waits until
 * the view model's string map is non-empty. The private dialog maps five codes to text from that
 * map or from the server's message. Any other code gets a generic default dialog. A preview helper
 * renders it with fixed strings and a quantity of 149.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.ui.AndroidDefaultDialog
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction0
import jp.co.sellalix.netcvs.customer.core.ui.previewStringResourceG86Map
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * Only the first entry of each list is used, and dismiss runs during composition when either list
 * is empty.
 */
@Composable
fun G86BadRequestErrorDialog(
    error: SevenNowApiException.BadRequest,
    dismiss: () -> Unit,
    viewModel: G86BadRequestErrorViewModel = hiltViewModel(),
) {
    // エラーコード、エラー情報が取得できない場合はダイアログを閉じる
    error.errorCodeList.firstOrNull()?.let { errorCode ->
        error.errorList.firstOrNull()?.let { apiError ->
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // While the string map is still empty, nothing is drawn, so the dialog does not appear
            // with its texts unresolved.
            if (uiState.strResMap.isNotEmpty()) {
                BadRequestErrorDialog(apiError.errorMessage, uiState, errorCode, dismiss)
            }
        } ?: dismiss.invoke()
    } ?: dismiss.invoke()
}

@Composable
private fun BadRequestErrorDialog(
    errorMessage: String,
    uiState: BadRequestErrorUiState,
    apiErrorCode: ApiErrorCode,
    dismiss: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // Each handled branch assigns both vals exactly once. The else branch draws its own dialog and
    // returns, so only the five listed codes reach the shared dialog below.
    val message: String
    val buttonText: String
    when (apiErrorCode) {
        // This code keeps the message passed in from the error entry and only takes the button
        // text from resources.
        ApiErrorCode.CL_CUS0006 -> {
            buttonText = uiState.getStrRes(StringResourceG86.CS_G86_018)
            message = errorMessage
        }

        ApiErrorCode.CL_CSA2202 -> {
            message = uiState.getStrRes(StringResourceG86.CS_G86_019)
            buttonText = uiState.getStrRes(StringResourceG86.CS_G86_020)
        }

        // The message is the CS_G86_021 text, then the quantity, then the CS_G86_031 text. With
        // the preview's "149", the number sits between those two texts.
        ApiErrorCode.CL_CUS0009 -> {
            message = StringBuilder().apply {
                append(uiState.getStrRes(StringResourceG86.CS_G86_021))
                append(uiState.maxGoodsQuantity)
                append(uiState.getStrRes(StringResourceG86.CS_G86_031))
            }.toString()
            buttonText = uiState.getStrRes(StringResourceG86.CS_G86_022)
        }

        ApiErrorCode.CL_CUS0008 -> {
            buttonText = uiState.getStrRes(StringResourceG86.CS_G86_024)
            message = errorMessage
        }

        // Two resource strings are joined with a newline to form a two-line message.
        ApiErrorCode.CL_CSA1601 -> {
            message = uiState.getStrRes(StringResourceG86.CS_G86_028) + "\n" +
                uiState.getStrRes(StringResourceG86.CS_G86_029)
            buttonText = uiState.getStrRes(StringResourceG86.CS_G86_030)
        }

        else -> {
            // Codes not listed above use the G95 texts for title, message and button. Both the
            // dismiss and click handlers close it.
            AndroidDefaultDialog(
                title = uiState.getStrRes(StringResourceG95.CS_G95_001),
                message = uiState.getStrRes(StringResourceG95.CS_G95_002),
                buttonText = uiState.getStrRes(StringResourceG95.CS_G95_003),
                onDismiss = dismiss,
                onClick = dismiss,
                shouldPlayAnimation = shouldPlayAnimation,
            )
            return
        }
    }

    // The button and the back key both call dismiss, so the caller alone decides what closing
    // means.
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = dismiss,
        onClick = dismiss,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        TextByDp(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 13.dp,
            textAlign = TextAlign.Center,
            lineHeight = 20.dp,
        )
    }
}

//region Preview

@Composable
private fun PreviewG86(code: ApiErrorCode) {
    val message = "ダイアログ呼び出し元画面から渡されるメッセージ"
    SevenNowTheme {
        BadRequestErrorDialog(
            errorMessage = message,
            uiState = BadRequestErrorUiState(
                strResMap = previewStringResourceG86Map,
                maxGoodsQuantity = "149",
            ),
            apiErrorCode = code,
            dismiss = previewNoAction0,
            shouldPlayAnimation = false,
        )
    }
}

//endregion
