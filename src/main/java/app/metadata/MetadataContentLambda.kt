/*
 * A function object taking a Composer and an Int that, when invoked, calls MetadataContent with
 * the state, controller and groups it was built with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.metadata

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.metadata.model.MetadataGroup
import app.metadata.model.MetadataState

class MetadataContentLambda (
    val changed: Int,
    val state: MutableState<MetadataState>,
    val controller: MetadataController,
    val groups: Map<String, List<MetadataGroup>>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are not read: the stored changed value gets its lowest bit set and
        // goes through the runtime's internal updateChangedFlags, which the file-level Suppress
        // lets this file call.
        val updateChangedFlags = updateChangedFlags(this.changed or 0x1)
        MetadataContent(updateChangedFlags, composer, this.state, this.controller, this.groups)
    }
}
