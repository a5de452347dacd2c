package jp.co.sellalix.netcvs.customer.core.ui.component.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray1
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.White

/**
 * ホーム下部のメッセージバー: 1 行目にタイトルと案内文、2 行目以降に詳細
 */
@Composable
fun G07MessageBar(
    titleText: String,
    actionText: String,
    detailText: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(White)
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BoldText(
                text = titleText,
                modifier = Modifier.weight(1f),
                color = Black,
                fontSize = 13.dp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            BoldText(text = actionText, modifier = Modifier.padding(start = 8.dp), color = Green, fontSize = 11.dp)
        }
        TextByDp(
            text = detailText,
            modifier = Modifier.padding(top = 4.dp),
            color = FontGray1,
            fontSize = 11.dp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
