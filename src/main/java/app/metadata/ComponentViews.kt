/*
 * Compose building blocks for the metadata screens: a card that renders a metadata item's own
 * content under an optional click overlay, a monospace label for a component name, and a
 * full-width card that acts as a button. All three use the shared spacing values and a light
 * monospace text style.
 */
package app.metadata

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.metadata.model.MetadataItem

@Composable
fun MetadataCard(metadata: MetadataItem, onClick: (() -> Unit)? = null) {
    // The modifier from withMetadata goes only on the content column, not on the overlay.
    val contentModifier = Modifier.withMetadata(metadata)
    // Built inside composed, so the clickable is created when the overlay is composed; with a null
    // onClick the overlay gets the plain Modifier and no click handler.
    val clickModifier = Modifier.composed {
        if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    }
    Card {
        // Box stacks its children in order, so the second Column lies on top of the content, and
        // matchParentSize makes it cover exactly the size the content gives the Box.
        Box {
            Column(modifier = contentModifier) {
                metadata.content()
            }
            // Empty overlay over the content that takes the clicks
            Column(modifier = Modifier.matchParentSize().then(clickModifier)) {}
        }
    }
}

@Composable
fun ComponentName(componentName: String) {
    // Padding runs start, top, end, bottom: spacingExtraSmall above and spacingLarge below the
    // name.
    Text(
        text = componentName,
        modifier = Modifier.padding(spacingMedium, spacingExtraSmall, spacingMedium, spacingLarge),
        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily.Monospace)
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActionButton(text: String, onClick: () -> Unit) {
    // The Card overload that takes onClick is experimental, hence the opt-in; the whole full-width
    // card is the touch target.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(spacingMedium, spacingSmall, spacingMedium, spacingSmall)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(spacingMedium),
            style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily.Monospace)
        )
    }
}
