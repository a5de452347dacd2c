/*
 * Draws a full-width row with a sort icon, a 4dp gap and the current sort type's label. Tapping
 * the row calls the supplied callback and does nothing else. The Preview renders it with
 * SortType.New and an empty callback.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.feature.toolbar.R

@Composable
@Preview
fun Preview() {
    SortOrderArea(sortType = SortType.New, showG17SortChangeModal = {})
}

/**
 * The click modifier comes after padding(16.dp), so it covers only the inner content area; taps on
 * the 16dp padding ring do not call showG17SortChangeModal.
 */
@Composable
fun SortOrderArea(
    sortType: SortType,
    showG17SortChangeModal: () -> Unit,
) =
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .noRippleSafeClickable(onClick = { showG17SortChangeModal() }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null content description marks the icon as decorative for accessibility; the label
        // beside it carries the meaning.
        Icon(
            painterResource(id = R.drawable.common_ic_sort),
            null,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The label is taken straight from sortType.value, so changing a SortType's value changes
        // the text shown here.
        TextByDp(text = sortType.value, fontSize = 12.dp)
    }
