/*
 * Models image aspect ratio as a closed set of two singleton cases, picked from a boolean by the
 * companion factory.
 */
package jp.co.sellalix.netcvs.customer.core.model

/**
 * 画像アスペクト比
 */
sealed interface ImageAspectRatio {

    companion object {
        /**
         * Any false input yields FourThirds, since there is no other case.
         */
        fun of(
            isSquare: Boolean
        ): ImageAspectRatio {
            return if (isSquare) Square else FourThirds
        }
    }

    /**
     * 1:1
     */
    object Square : ImageAspectRatio

    /**
     * 4:3
     */
    object FourThirds : ImageAspectRatio
}
