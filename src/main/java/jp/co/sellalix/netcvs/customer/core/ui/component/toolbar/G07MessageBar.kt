package jp.co.sellalix.netcvs.customer.core.ui.component.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.theme.White

/**
 * Message strip shown above the bottom bar: a bold title, an action line and the detail text.
 */
@Composable
fun G07MessageBar(titleText: String, actionText: String, detailText: String) {
    Column(modifier = Modifier.fillMaxWidth().background(White).padding(12.dp)) {
        Text(text = titleText, fontWeight = FontWeight.Bold)
        Text(text = actionText)
        Text(text = detailText)
    }
}
