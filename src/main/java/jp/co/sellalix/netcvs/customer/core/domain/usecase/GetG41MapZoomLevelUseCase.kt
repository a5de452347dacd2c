/*
 * Works out the map's minimum, maximum and initial zoom. It starts from the caller's defaults,
 * overrides them with values the property repository returns under code "0193", and accepts the
 * result only if it is consistent.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository

private const val AvailableMinZoom = 2f
private const val AvailableMaxZoom = 21f

class GetG41ZoomLevelUseCase(
    private val propertyRepository: PropertyRepository
) {
    suspend operator fun invoke(defaultMinZoomLevel: Float, defaultMaxZoomLevel: Float, defaultInitZoomLevel: Float): G41MapZoomLevel {
        val default = G41MapZoomLevel(defaultMinZoomLevel, defaultMaxZoomLevel, defaultInitZoomLevel)
        var minZoom = defaultMinZoomLevel
        var maxZoom = defaultMaxZoomLevel
        var initialZoom = defaultInitZoomLevel

        // A missing entry, or text that does not parse as a float, keeps the default for that
        // level.
        propertyRepository.getCodeMasterWithCodeDetailId(
            "0193",
            "MIN"
        )?.toFloatOrNull()?.let { value ->
            minZoom = value
        }

        propertyRepository.getCodeMasterWithCodeDetailId(
            "0193",
            "MAX"
        )?.toFloatOrNull()?.let { value ->
            maxZoom = value
        }

        propertyRepository.getCodeMasterWithCodeDetailId(
            "0193",
            "NORMAL"
        )?.toFloatOrNull()?.let { value ->
            initialZoom = value
        }

        // Any failed check returns all three defaults and discards even valid overrides; for
        // example, MIN 5, MAX 18, NORMAL 3 fails the ordering check. The defaults themselves are
        // not checked.
        if (!(minZoom <= initialZoom && initialZoom <= maxZoom)) return default
        if (minZoom < AvailableMinZoom || initialZoom < AvailableMinZoom || maxZoom < AvailableMinZoom) return default
        if (minZoom > AvailableMaxZoom || initialZoom > AvailableMaxZoom || maxZoom > AvailableMaxZoom) return default

        return G41MapZoomLevel(minZoom, maxZoom, initialZoom)
    }
}
