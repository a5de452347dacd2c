/*
 * Maps each delivery-address fixing result from the use case onto the matching launcher UI event
 * and emits it on _uiEvent, copying the payload fields across unchanged. RetryLogin is the only
 * case handled in place: it runs checkLogin with the given context instead of emitting.
 */
package jp.co.sellalix.netcvs.customer.app

import android.content.Context
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG01DeliveryAddressUseCase

/**
 * お届け先確定処理から送出されたuiEventをもとに画面遷移をさせる
 */
internal suspend fun G01LauncherViewModel.fixDeliveryAddressEvent(
    uiEvent: FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent,
    context: Context,
) {
    when (uiEvent) {
        // APIエラー
        is FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent.ApiError -> {
            _uiEvent.emit(G01LauncherUiEvent.ApiError(uiEvent.throwable))
        }
        // 再ログインを要求
        is FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent.NavigateToG04 -> {
            _uiEvent.emit(G01LauncherUiEvent.NavigateToG04(uiEvent.logoutFlag))
        }
        // Launcherインテントを検証し、G03画面かG07画面に画面遷移を要求
        FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent.CheckLauncherIntentOrNavigateToG07 -> {
            // This case is matched without `is`, so it is a single object with no payload, and it
            // is forwarded as the launcher's own object.
            _uiEvent.emit(G01LauncherUiEvent.CheckLauncherIntentOrNavigateToG07)
        }

        // G03画面
        is FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent.NavigateToG03 -> {
            _uiEvent.emit(
                G01LauncherUiEvent.NavigateToG03(
                    uiEvent.errorCode,
                    uiEvent.isPurchaseConfirmation,
                    uiEvent.existsEnableStore
                )
            )
        }

        // G84画面に遷移
        is FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent.NavigateToG84 -> {
            _uiEvent.emit(G01LauncherUiEvent.NavigateToG84(uiEvent.url))
        }

        // ログイン状態チェック処理の呼び出し
        FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent.RetryLogin -> {
            // Nothing is emitted here, so any navigation after the retry is left to checkLogin.
            checkLogin(context)
        }
    }
}
