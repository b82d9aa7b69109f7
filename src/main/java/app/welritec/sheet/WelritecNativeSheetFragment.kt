/*
 * Hosts a bottom-sheet payment flow: it binds the layout, sets up the sheet from feature flags in
 * the sheet config, opens a start screen chosen by the launch parameters, and finishes the
 * activity once the sheet is hidden. Lifecycle methods pair up: onAttach publishes the sheet
 * handler and installs the child fragment factory, and onDetach withdraws the handler;
 * onViewCreated switches the window to pan mode, and onDestroyView restores the saved mode. With
 * no component, logging, theming, injection and routing are skipped.
 */
package app.welritec.sheet

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import back.setOnBackPressed
import banks.BanksFragment
import bottomsheet.SheetBehaviorHelper
import cards.CardsFragment
import checks.ProvidedChecks
import com.google.android.gms.internal.play_billing.E_2
import com.sdkit.welritec.paylibnative.ui.R
import com.sdkit.welritec.paylibnative.ui.databinding.WelritecNativeFragmentWelritecNativeBinding
import config.SheetConfig
import confirm.ConfirmationFragment
import core.ErrorCode
import deeplink.DeeplinkResultFragment
import di.SheetComponent
import di.SheetComponentHolder
import error.ErrorFragment
import error.ErrorScreenParams
import error.TextRes
import fragment.InjectingFragmentFactory
import invoice.InvoiceDetailsFragment
import launch.ApplicationLaunch
import launch.CardBindingLaunch
import launch.CardListLaunch
import launch.ErrorLaunch
import launch.InvoiceLaunch
import launch.ProductLaunch
import launch.SbpLaunch
import launch.SubscriptionLaunch
import launch.SuccessLaunch
import launch.TokenLaunch
import loading.LoadingFragment
import log.logDebug
import log.logInfo
import logging.Logger
import maps.ProviderMaps
import methods.PaymentMethodsFragment
import mobile.MobilePaymentFragment
import navigation.StartScreen
import outline.ClippingOutlineProvider
import result.ClosedResult
import app.billing.ErrorAction
import routing.openPaymentWays
import success.SuccessFragment
import wallet.WalletFragment
import web.WebPaymentFragment
import widget.PaymentWidgetFragment
import java.util.Collections

class WelritecNativeSheetFragment : Fragment(R.layout.welritec_native_fragment_welritec_native) {

    private val viewModel = lazy { SheetComponentHolder.component }

    /**
     * Reading component here forces the lazy during construction; since the lazy keeps a null too,
     * a holder that is empty at that moment leaves this logger and every later component use null.
     */
    private val sheetEvents: Logger? = (component)?.let {
        ProvidedChecks.checkProvided(it.loggerFactory.create())
        Logger()
    }

    private val bindingDelegate = E_2.e(this, WelritecNativeBinder::bind)
    /**
     * SheetCallback reads this helper's behavior and onHidden when handling back presses.
     */
    internal val sheetBehaviorHelper = SheetBehaviorHelper(::onSheetHidden)
    private val sheetHandler = SheetHandler(this)

    private val binding: WelritecNativeFragmentWelritecNativeBinding by bindingDelegate

    /**
     * Null until onViewCreated saves the window's mode, so onDestroyView restores only a mode that
     * was actually saved.
     */
    private var savedSoftInputMode: Int? = null
    private var sheetReady = true

    override fun onDestroyView() {
        super.onDestroyView()
        savedSoftInputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    override fun onDetach() {
        // compareAndSet clears the holder only while it still holds this fragment's handler, so a
        // handler set by a newer fragment survives.
        component?.sheetHandlerHolder?.get()?.handler?.compareAndSet(sheetHandler, null)
        sheetEvents?.logDebug(SheetCallback(1, this))
        super.onDetach()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        val inflaterThemer = component?.inflaterThemer?.get()
        // Without a component or themer, the framework inflater is used unchanged.
        return inflaterThemer?.wrap(inflater) ?: inflater
    }

    private fun onSheetHidden() {
        // If the fragment is no longer attached, activity is null and nothing happens.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sheetEvents?.logDebug { "onViewCreated" }

        // ADJUST_PAN pans the window rather than resizing it when the keyboard opens.
        activity?.window?.let { window ->
            savedSoftInputMode = window.attributes.softInputMode
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        binding.rootLayout

        val sheetComponent = component

        sheetComponent?.configModule

        activity?.window?.run {
            // The window draws statusBarColor only with this flag set.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = context.getColor(R.color.welritec_native_background_start)
        }

        val content: SheetConfig? = sheetComponent?.configModule?.let { module ->
            module.sheetConfig.also { ProvidedChecks.checkProvided(it) }
        }

        // featureDefaults decides only when featuresJson gives null; for example, a config with no
        // features JSON but some defaults shows the handle. No config at all means no handle.
        val useSheetHandle = content?.let { content ->
            val json = content.featuresJson()
            json?.optBoolean("use_sheet_handle")
                ?: (content.featureDefaults != null)
        } ?: false

        binding.headerShadow.visibility = if (useSheetHandle) View.VISIBLE else View.GONE

        // Each flag is false when the config or its features JSON is missing.
        sheetBehaviorHelper.setup(
            sheet = binding.headerToolbarContainer,
            backgroundResId = R.drawable.welritec_native_background_sheet_rounded,
            withShortExpanded = content?.featuresJson()?.optBoolean("short_expanded_swipe") ?: false,
            withExpand = content?.featuresJson()?.optBoolean("start_expanded") ?: false,
            useSheetHandle = useSheetHandle
        )

        binding.headerToolbarContainer.outlineProvider = ClippingOutlineProvider(2)
        binding.headerToolbarContainer.clipToOutline = true

        if (useSheetHandle) {
            // With the handle on, each toolbar added to the top container gets the close icon as
            // its navigation icon.
            binding.welritecNativeTopFragmentContainerView.setOnChildAdded { materialToolbar ->
                materialToolbar.navigationIcon =
                    ContextCompat.getDrawable(requireContext(), R.drawable.welritec_native_ic_close)
            }
        }

        // Skipped after state restore, when the child fragment manager restores the screens
        // itself.
        if (savedInstanceState == null) {
            val router = component?.router?.get()
            router?.let {
                it.logger.logInfo { "openStartScreen" }
                val launchParams = it.launchInfo.params

                // Invoice, product, subscription and application launches open payment ways; card
                // binding, card list, SBP and token launches open the INVOICE start screen; types
                // not listed open nothing.
                when (launchParams) {
                    is InvoiceLaunch,
                    is ProductLaunch,
                    is SubscriptionLaunch,
                    is ApplicationLaunch -> it.openPaymentWays(false)
                    is CardBindingLaunch,
                    is CardListLaunch,
                    is SbpLaunch,
                    is TokenLaunch -> it.navigate(StartScreen.INVOICE)
                    is SuccessLaunch -> it.openSuccess()
                    is ErrorLaunch -> it.openError(
                        ErrorScreenParams(
                            errorMessage = TextRes(2131886505, null, null),
                            action = ErrorAction(9, ClosedResult),
                            errorCode = ErrorCode.UNHANDLED_FORM_ERROR
                        )
                    )
                }
            }
        }

        // Kind 2 hides the sheet on back, or runs the hide callback if the sheet is already
        // hidden.
        setOnBackPressed(this, SheetCallback(2, this))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Tag and container id are read before removal so the same instance goes back under them;
        // the two commits are queued in order.
        val tag: String? = tag
        val id: Int = id

        val fragmentManager = parentFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(this)
        transaction.commit()

        val transaction2 = fragmentManager.beginTransaction()
        transaction2.add(id, this, tag)
        transaction2.commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        component?.sheetHandlerHolder?.get()?.handler?.set(sheetHandler)

        // Each child screen class is keyed to its component provider, and the factory builds
        // children through this map.
        component?.let { sheetComponent ->
            val providers: MutableMap<Class<*>, Any> = ProviderMaps.create()
            providers[LoadingFragment::class.java] = sheetComponent.loadingFragmentProvider
            providers[InvoiceDetailsFragment::class.java] = sheetComponent.invoiceDetailsFragmentProvider
            providers[BanksFragment::class.java] = sheetComponent.banksFragmentProvider
            providers[CardsFragment::class.java] = sheetComponent.cardsFragmentProvider
            providers[DeeplinkResultFragment::class.java] = sheetComponent.deeplinkResultFragmentProvider
            providers[WebPaymentFragment::class.java] = sheetComponent.webPaymentFragmentProvider
            providers[PaymentWidgetFragment::class.java] = sheetComponent.paymentWidgetFragmentProvider
            providers[ConfirmationFragment::class.java] = sheetComponent.confirmationFragmentProvider
            providers[ErrorFragment::class.java] = sheetComponent.errorFragmentProvider
            providers[MobilePaymentFragment::class.java] = sheetComponent.mobilePaymentFragmentProvider
            providers[SuccessFragment::class.java] = sheetComponent.successFragmentProvider
            providers[WalletFragment::class.java] = sheetComponent.walletFragmentProvider
            providers[PaymentMethodsFragment::class.java] = sheetComponent.paymentMethodsFragmentProvider
            val fragmentProviders: Map<Class<*>, Any> =
                if (providers.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(providers)

            // Set in onAttach, before onCreate restores child fragments, so restored children also
            // come from this factory.
            childFragmentManager.fragmentFactory = InjectingFragmentFactory(fragmentProviders)
        }

        sheetEvents?.logInfo(SheetCallback(0, this))

        // The host context must be an Activity, or this cast throws.
        val activity = context as Activity
        val decorView = activity.window?.decorView
        if (decorView != null) {
            // Hides an open keyboard via the decor view's window token; skipped if the service is
            // missing.
            val manager = activity.getSystemService("input_method") as? InputMethodManager
            manager?.hideSoftInputFromWindow(decorView.windowToken, 0)
        }
    }

    private val component: SheetComponent?
        get() = viewModel.value

    internal companion object
}
