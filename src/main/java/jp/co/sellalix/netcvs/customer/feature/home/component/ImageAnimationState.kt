/*
 * Stages of the image animation: start, moving forward, moving back.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

enum class ImageAnimationState {
    Init,
    Moving,
    BackMoving
}
