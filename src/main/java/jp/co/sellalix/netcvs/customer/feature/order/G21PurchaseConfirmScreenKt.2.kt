package jp.co.sellalix.netcvs.customer.feature.order

import android.Manifest
import android.annotation.SuppressLint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.feature.order.component.AreaTitleRow
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.FooterLayout

@Composable
private fun DeliveryAddressMessageArea(
    state: G21PurchaseConfirmUiState,
    setScrollPosition: (Float) -> Unit,
) {
    // Error message line shown in red under the delivery address title
    @Composable
    fun DeliveryAddressMessageAreaMessage(
        resId: StringResourceG21,
    ) {
        TextByDp(text = state.getStrRes(resId), color = Color.Red, fontSize = 12)
    }

    AreaTitleRow(Arrangement.SpaceEvenly) {
        BoldText(text = state.getStrRes(StringResourceG21.CS_G21_018), fontSize = 14)

        NoToSansJpText(text = state.getStrRes(StringResourceG21.CS_G21_019), color = Color.Red, fontSize = 10)
    }

    Spacer(Modifier.height(24.dp))

    // The Y position in the root is reported on every layout pass, so the caller always holds the
    // current offset of this message block for scrolling to it.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .onGloballyPositioned { setScrollPosition(it.positionInRoot().y) },
    ) {
        // CS_G21_103 and CS_G21_104 can also come from the server codes below, so each text has
        // two possible sources.
        if (state.familyNameInputState == NameInputState.Error) {
            DeliveryAddressMessageAreaMessage(
                resId = StringResourceG21.CS_G21_103,
            )
        }

        if (state.firstNameInputState == NameInputState.Error) {
            DeliveryAddressMessageAreaMessage(
                resId = StringResourceG21.CS_G21_104,
            )
        }

        // 配送先住所エリアメッセージ
        val messages = state.goodsStockInfo.cartRestoreInfo?.step3ErrorList?.mapNotNull { code ->
            when (code) {
                // Codes are matched by enum name. Any other code is dropped by mapNotNull, and a
                // null cartRestoreInfo or step3ErrorList shows no server messages.
                ApiErrorCode.SC_W_CSA1613.name -> state.getStrRes(StringResourceG21.CS_G21_103)
                ApiErrorCode.SC_W_CSA1614.name -> state.getStrRes(StringResourceG21.CS_G21_104)
                ApiErrorCode.SC_W_CSA1615.name -> state.getStrRes(StringResourceG21.CS_G21_149)

                else -> null
            }
        }

        messages?.forEach { message ->
            TextByDp(message, color = Color.Red, fontSize = 12)
        }

        val isDisplayingDeliveryAddressMessageAreaMessage = state.isDisplayingDeliveryAddressMessageAreaMessage()
        // The trailing gap is added only when the state reports a message in this area, so an
        // empty area leaves no blank space.
        if (isDisplayingDeliveryAddressMessageAreaMessage) {
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * POST_NOTIFICATIONS exists only from API 33, and the lint check for that inlined constant is
 * silenced here.
 */
@SuppressLint("InlinedApi")
@Composable
private fun FooterOrderButtonArea(
    strResMap: Map<StringResource, String>,
    onClickOrderButton: (Boolean) -> Unit,
    onClickBack: () -> Unit,
    enabled: Boolean,
) {
    val footerText = strResMap.getStrRes(StringResourceG21.CS_G21_058)

    // The launcher is registered on every composition, before any click can use it. The permission
    // result is passed to onClickOrderButton whether granted or denied.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        onClickOrderButton(it)
    }
    val context = LocalContext.current
    val notificationManager = NotificationManagerCompat.from(context)
    val focusManager = LocalFocusManager.current
    val notificationPermission = Manifest.permission.POST_NOTIFICATIONS

    Surface(
        modifier = Modifier
            .background(Color.White)
            .navigationBarsPadding(),
    ) {
        FooterLayout(modifier = Modifier.background(Color.White)) {
            FooterOrderButton(
                onClickBack = onClickBack,
                enabled = enabled,
                focusManager = focusManager,
                launcher = launcher,
                notificationPermission = notificationPermission,
                onClickOrderButton = onClickOrderButton,
                notificationManager = notificationManager,
                footerText = footerText,
            )
        }
    }
}
