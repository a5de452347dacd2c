/*
 * Bundles the callbacks the nanaco point setting screen raises for focus changes, text edits,
 * partial, full or no point use, and confirming the setting.
 */
package jp.co.sellalix.netcvs.customer.feature.order

class G23NanacoPointSettingScreenAction(
    val onFocusChangedNanacoPoint: (isFocused: Boolean)-> Unit,
    val onValueChangeNanacoPoint: (text: String) -> Unit,
    val onClickPointPartUse: () -> Unit,
    val onClickPointAllUse: () -> Unit,
    val onClickPointNoUse: () -> Unit,
    val onClickSetting: () -> Unit
)
