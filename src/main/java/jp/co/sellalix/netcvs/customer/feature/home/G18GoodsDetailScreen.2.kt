package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.CloseButton
import jp.co.sellalix.netcvs.customer.core.ui.FavoriteButton
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.FooterLayout

@Composable
private fun Footer(buttonText: String, isFavorite: Boolean, onClickFavorite: () -> Unit, onClickCart: () -> Unit, navigateToTop: () -> Unit) {
    // The footer background is drawn first; the row of buttons is laid out on top of it.
    FooterLayout(Modifier.navigationBarsPadding()) {}
    // The row repeats the navigation bar padding so its buttons sit inside the footer background
    // rather than behind the system bar.
    Row(
        modifier = Modifier
            .padding(horizontal = 13.dp, vertical = 15.dp)
            .navigationBarsPadding(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CloseButton(navigateToTop)
        // Weight 1 lets the cart button take whatever width remains between the close button and
        // the 44dp favourite square.
        SafeClickableButton(
            onClickCart,
            modifier = Modifier
                .weight(1f)
                .height(44.dp)
                .padding(horizontal = 10.dp)
        ) {
            // The Box fills the button so the icon pins to the start edge while the text stays
            // centred across the full width, independent of the icon's size.
            Box(modifier = Modifier.fillMaxSize()) {
                Icon(
                    painterResource(R.drawable.g18_ic_addcart),
                    null,
                    Modifier.align(Alignment.CenterStart)
                )
                TextByDp(
                    buttonText,
                    Modifier.align(Alignment.Center),
                    Color.White,
                    14
                )
            }
        }
        // The clip and the border shape use the same 3dp radius, so the content is trimmed to the
        // same rounded corners that the border outlines.
        Surface(
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(3.dp)),
            shape = RoundedCornerShape(3.dp),
            border = BorderStroke(1.dp, LightGray)
        ) {
            FavoriteButton(
                isFavorite,
                { onClickFavorite() }
            )
        }
    }
}
