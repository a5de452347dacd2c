package jp.co.sellalix.netcvs.customer.core.domain.usecase

/**
 * 地図のズームレベル
 * @property minZoomLevel 最小ズーム
 * @property maxZoomLevel 最大ズーム
 * @property initZoomLevel 初期ズーム
 */
data class G41MapZoomLevel(
    val minZoomLevel: Float,
    val maxZoomLevel: Float,
    val initZoomLevel: Float,
)
