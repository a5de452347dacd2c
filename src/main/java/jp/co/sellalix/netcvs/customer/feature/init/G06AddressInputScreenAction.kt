/*
 * Groups the G06 address input handlers as function-typed properties, so one object can carry the
 * text-change, register and option-selection callbacks together.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.ui.MenuItem

internal interface G06AddressInputScreenAction {
    val onChangeBanchi: (String) -> Unit
    val onChangeBuildingAndRoomNumber: (String) -> Unit
    val onChangeAddressLabel: (String) -> Unit
    val onClickRegister: () -> Unit
    val onOtherOptionSelected: (AddressLayer, MenuItem?) -> Unit
}
