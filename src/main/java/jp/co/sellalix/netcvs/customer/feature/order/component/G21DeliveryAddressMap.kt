/*
 * Builds the G21 purchase-confirm block for the delivery address: an optional static map with an
 * animated pin, a button that leads to pin adjustment, and an optional entrance-confirm checkbox.
 * The map and pin appear only when the state has initial coordinates, and the checkbox area
 * appears only when the state asks for it. The checkbox value lives in a MutableState owned by the
 * caller; this code flips it and then reports the change through updateInputFieldState.
 * DeliveryPin plays a one-shot drop animation and switches to a looping one once the first has
 * finished.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.co.sellalix.netcvs.customer.core.ui.BaseGoogleMap
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.rememberMapViewWithLifecycle
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightRed
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.feature.order.G21PurchaseConfirmUiState
import jp.co.sellalix.netcvs.customer.feature.order.R
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21

/**
 * 配送先の地図（G21 購入確認）
 *
 * A fixed map centred on the delivery point (the corrected pin if the customer adjusted it,
 * else the address's coordinates) with the pin dropping in and then pulsing, and the button to the
 * pin adjust screen. When the confirm area is shown, the customer must tick that the building
 * entrance is right before ordering; the box stays light red until ticked, and each tick hands on
 * to updateInputFieldState so the order button follows.
 */
@Composable
fun G21DeliveryAddressMap(
    state: G21PurchaseConfirmUiState,
    confirmedAddressCheckBox: MutableState<Boolean>,
    onClickAddressAdjust: () -> Unit,
    updateInputFieldState: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // With no initLatLng, the whole map box and its spacer are skipped, so the adjust button
        // moves to the top.
        state.g21InitialInputState.initLatLng?.let { latLng ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp),
            ) {
                BaseGoogleMap(
                    mapView = rememberMapViewWithLifecycle(),
                    mapCenterLatLng = latLng,
                    currentZoomValue = state.currentZoomValue,
                    mapAvailable = false,
                    setGoogleMapSetting = {},
                )
                // The pin is drawn in the same Box after the map, so it sits on top of the map at
                // the box's centre.
                DeliveryPin()
            }
            Spacer(Modifier.height(12.dp))
        }
        NavigateButton(
            buttonText = state.getStrRes(StringResourceG21.CS_G21_170),
            onClick = onClickAddressAdjust,
            paymentIcon = painterResource(R.drawable.g21_ic_adjustpin),
        )
        if (state.isDisplayCheckBoxConfirmArea) {
            Spacer(Modifier.height(16.dp))
            // isChecked is read once per composition, and the click handler below inverts this
            // captured value, so a tap always flips what is currently shown.
            val isChecked = confirmedAddressCheckBox.value
            // The background is LightRed until the box is ticked and white after, with the same 4
            // dp rounded shape as the red border so the fill stays inside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, Red, RoundedCornerShape(4.dp))
                    .background(if (isChecked) Color.White else LightRed, RoundedCornerShape(4.dp))
                    .padding(12.dp),
            ) {
                BoldText(state.getStrRes(StringResourceG21.CS_G21_167), color = Red, fontSize = 13.dp)
                Spacer(Modifier.height(6.dp))
                TextByDp(state.getStrRes(StringResourceG21.CS_G21_168), color = Black, fontSize = 13.dp, lineHeight = 20.dp)
                TextByDp(state.getStrRes(StringResourceG21.CS_G21_169), color = Red, fontSize = 12.dp, lineHeight = 18.dp)
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier.noRippleSafeClickable(role = Role.Checkbox) {
                        // The state is written before updateInputFieldState is called, so that
                        // callback already sees the new value.
                        confirmedAddressCheckBox.value = !isChecked
                        updateInputFieldState()
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The tint is Unspecified so the checked and unchecked drawables keep their
                    // own colours; contentDescription is null because the row's texts and
                    // Role.Checkbox describe it.
                    Icon(
                        painter = painterResource(
                            if (isChecked) R.drawable.g21_img_mapcheck else R.drawable.g21_img_mapcheckbox
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified,
                    )
                    Spacer(Modifier.width(8.dp))
                    BoldText(state.getStrRes(StringResourceG21.CS_G21_171), color = Black, fontSize = 13.dp)
                    TextByDp(state.getStrRes(StringResourceG21.CS_G21_172), color = Red, fontSize = 10.dp)
                }
            }
        }
    }
}

/**
 * The pin drops in once (pin_start) and then pulses (pin_loop), its tip on the map centre.
 */
@Composable
private fun DeliveryPin() {
    val start by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.pin_start))
    val loop by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.pin_loop))
    val startProgress by animateLottieCompositionAsState(start)
    // hasLanded also requires start to be non-null, so a composition that is still loading never
    // counts as finished.
    val hasLanded = start != null && startProgress >= 1f
    // Inside the 48 dp box, 24 dp of bottom padding leaves the animation in the upper 24 dp, so
    // its bottom edge sits exactly on the centre of the map area.
    val pinModifier = Modifier
        .size(48.dp)
        .padding(bottom = 24.dp)
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (hasLanded) {
            // Once the pin has landed, the loop plays forever; both animations share pinModifier,
            // so the switch does not shift the pin.
            LottieAnimation(composition = loop, modifier = pinModifier, iterations = LottieConstants.IterateForever)
        } else {
            // Progress is passed as a lambda that reads startProgress, so the start animation
            // follows the same clock that decides hasLanded.
            LottieAnimation(composition = start, progress = { startProgress }, modifier = pinModifier)
        }
    }
}
