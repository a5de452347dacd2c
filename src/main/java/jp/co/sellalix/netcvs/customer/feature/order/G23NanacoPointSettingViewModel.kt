package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes

/**
 * With AllUse, usePoint here is min(1234, 2312) = 1234. pointInTextField is ignored because only
 * PartUse reads it.
 */
val previewG23NanacoPointSettingUiState = G23NanacoPointSettingUiState(
    strResMap = previewStringResourceG23Map,
    targetAmount = 2312,
    pointBalance = 1234,
    screenId = "g25",
    pointUseSelect = G23NanacoPointSettingUiState.PointUse.AllUse,
    pointInTextField = 0,
    isNanacoPointEditing = false,
    errorMessages = listOf(
        previewStringResourceG23Map.getStrRes(StringResourceG23.CS_G23_013),
        previewStringResourceG23Map.getStrRes(StringResourceG23.CS_G23_014),
    ),
    hasSubmitted = false,
)
