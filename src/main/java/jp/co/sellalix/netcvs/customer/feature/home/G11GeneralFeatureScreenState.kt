/*
 * Connects a goods screen for one feature category to its view model and keeps the dialog shown in
 * the shared showDialog state. On construction it starts collecting view-model UI events and then
 * calls initialize. Errors go to onApiError, and dialog events are written into showDialog.
 * initialize loads goods for the category and updates the karte view item, then checks the liquor
 * and cigarette modals and finally sends the karte event, all in order inside one coroutine. Each
 * dismiss handler clears the dialog, marks it dismissed and checks again, so the pending
 * age-restricted modals appear one after another.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer

import kotlinx.coroutines.launch

class G11GeneralFeatureScreenState(
    val showDialog: MutableState<G11UiEvent.Dialog?>,
    private val featureCategory: String,
    private val showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    private val navigateToG33Screen: () -> Unit,
    private val viewModel: G11GeneralFeatureViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {

    init {
        // Collect UI events only while the lifecycle is at least STARTED
        coroutineScope.launch {
            // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and
            // starts it again on return, so events are not handled while the screen is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { uiEvent ->
                    when (uiEvent) {
                        is G11UiEvent.ApiError -> onApiError(uiEvent.exception)
                        is G11UiEvent.Dialog -> showDialog.value = uiEvent
                    }
                    // Runs after every handled event, whether it is an error or a dialog.
                    viewModel.clearUiEventCache()
                }
            }
        }

        initialize()
    }

    private fun checkShowDialog() {
        val uiState = viewModel.uiState.value
        // Liquor wins over cigarette. If both flags are set and neither modal was dismissed,
        // liquor shows first. After onDismissLiquorDialog marks it dismissed, the next check shows
        // cigarette. If no branch matches, showDialog is left as it was.
        when {
            uiState.liquorModalDispFlag && !uiState.isDismissedLiquorModal -> showDialog.value =
                G11UiEvent.G35LiquorDialog
            uiState.cigaretteModalDispFlag && !uiState.isDismissedCigaretteModal -> showDialog.value =
                G11UiEvent.G36CigaretteDialog
        }
    }

    @Composable
    fun getUiState(): G11FeatureUiState = viewModel.uiState.collectAsStateWithLifecycle().value

    override fun initialize() {
        coroutineScope.launch {
            viewModel.getGoods(featureCategory)
            viewModel.updateRamKarteViewItem()
            checkShowDialog()
            viewModel.karteEvent(featureCategory)
        }
    }

    fun onDismissG89Dialog() {
        viewModel.setShowG89Flag(false)
    }

    fun onShowG89Dialog() {
        viewModel.setShowG89Flag(true)
    }

    fun showG89LoginGuideDialog() {
        showDialog.value = G11UiEvent.G89LoginGuideDialog
    }

    fun onClickCartButton(goodsPanelData: GoodsPanelData) {
        coroutineScope.launch {
            viewModel.updateRamKarteCart()
            // updateRamKarteCart always runs first. When addToCartOrNot returns null, no confirm
            // modal is shown.
            viewModel.addToCartOrNot(goodsPanelData)?.also { showG19CartConfirmModal(it) }
        }
    }

    fun onClickCigaretteLink() {
        coroutineScope.launch {
            // Login is checked before age. A logged-out user gets the login guide whatever the
            // ageType is. An ageType of "02" or null asks for a birth date, and any other non-null
            // value navigates to G33.
            when {
                viewModel.uiState.value.loginFlag.not() -> showDialog.value =
                    G11UiEvent.G89LoginGuideDialog
                viewModel.ageType == "02" || viewModel.ageType == null -> showDialog.value =
                    G11UiEvent.G86DateOfBirthRegistrationDialog
                viewModel.ageType != "02" -> navigateToG33Screen()
            }
        }
    }

    fun onClickFavorite(goodsPanelData: GoodsPanelData) {
        viewModel.updateGoodsFavorite(goodsPanelData)
    }

    fun onDismissLiquorDialog() {
        // Cleared before the re-check, so the dialog stays closed when no further modal applies.
        showDialog.value = null
        viewModel.updateDismissedLiquorModal()
        checkShowDialog()
    }

    fun onDismissCigaretteDialog() {
        showDialog.value = null
        viewModel.updateDismissedCigaretteModal()
        checkShowDialog()
    }

    fun updateKarteScreenIdForSearchWord() {
        viewModel.updateKarteScreenIdForSearchWord()
    }
}
