package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import jp.co.sellalix.netcvs.customer.core.model.GoodsCategory
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray

/**
 * Popular categories on home: the same three-column cells as the G14 grid, but laid out row by
 * row without a lazy grid, so it can sit inside the scrolling home column.
 */
@Composable
fun CategoryGrid(
    categories: List<GoodsCategory>,
    onClickCategory: (GoodsCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(horizontal = 8.dp)) {
        categories.chunked(3).forEach { row ->
            Row {
                row.forEach { category ->
                    CategoryItem(
                        category = category,
                        onClickCategory = onClickCategory,
                        modifier = Modifier.weight(1f).padding(vertical = 12.dp),
                        boxModifier = Modifier.fillMaxWidth(),
                    )
                }
                // A short last row keeps its cells at a third of the width.
                repeat(3 - row.size) { Box(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * One category cell: its image on a light gray square and its name below; a tap passes the
 * category to onClickCategory.
 */
@Composable
fun CategoryItem(
    category: GoodsCategory,
    onClickCategory: (GoodsCategory) -> Unit,
    modifier: Modifier = Modifier,
    boxModifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.noRippleSafeClickable { onClickCategory(category) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = boxModifier
                .padding(horizontal = 8.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(8.dp))
                .background(AreaLightGray),
        ) {
            AsyncImage(
                model = category.imageUrl,
                contentDescription = category.categoryName.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            )
        }
        TextByDp(
            text = category.categoryName.formattedCategoryName,
            modifier = Modifier.padding(top = 6.dp),
            fontSize = 12.dp,
            textAlign = TextAlign.Center,
        )
    }
}
