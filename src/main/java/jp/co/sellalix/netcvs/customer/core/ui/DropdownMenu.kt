package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray2
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import androidx.compose.material.DropdownMenu as MaterialDropdownMenu

/**
 * 選択中の項目を表示し、押すと選択肢を開くドロップダウン
 * @param menuOptions 選択肢と選択中の項目
 * @param onSelect 選ばれた項目（未選択を選んだ場合は null）を渡す
 * @param isEnabled false の間は disabledText を表示し、開かない
 * @param unselectedText 指定時は「未選択」の選択肢を先頭に加え、未選択の間に表示する
 */
@Composable
fun DropdownMenu(
    menuOptions: DropDownMenuOptions,
    onSelect: (MenuItem?) -> Unit,
    isEnabled: Boolean,
    disabledText: String,
    unselectedText: String? = null,
    modifier: Modifier = Modifier,
) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(43.dp)
                .background(if (isEnabled) Color.White else AreaLightGray, RoundedCornerShape(4.dp))
                .border(1.dp, LightGray, RoundedCornerShape(4.dp))
                .clickable(enabled = isEnabled) { expanded = true }
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextByDp(
                text = if (isEnabled) menuOptions.selected?.name ?: unselectedText ?: "" else disabledText,
                modifier = Modifier.weight(1f),
                color = if (isEnabled) Black else FontGray2,
                fontSize = 13.dp,
                maxLines = 1,
            )
            Icon(
                painter = painterResource(id = R.drawable.common_ic_accordionarrow_down),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
        MaterialDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            val items = if (unselectedText != null) listOf(null) + menuOptions.list else menuOptions.list
            items.forEach { item ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onSelect(item)
                }) {
                    TextByDp(text = item?.name ?: unselectedText ?: "", color = Black, fontSize = 13.dp)
                }
            }
        }
    }
}
