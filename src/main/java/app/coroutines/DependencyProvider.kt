/*
 * Works as a factory whose output depends on an integer variant. It holds six untyped providers,
 * and get() casts each one to the type that the chosen branch expects, reads values from them and
 * passes those values to a constructor. Variant 0 builds a PayMethodsController and variant 2
 * builds a PaymentInteractor. Variant 1 fills in a whole PayMethodsComponent, and any other value
 * builds a PaymentLauncher. The two secondary constructors reorder their arguments into the six
 * slots and fix the variant, so a value's slot position, not its parameter name, decides what each
 * branch reads. Branch 1 also creates a variant-0 instance of this class and hands it to
 * CategoryMapper.
 */
package app.coroutines

import alerts.AlertNotifier
import android.content.Context
import app.reminders.Subscription
import cache.CacheFactory
import category.CategoryEntity
import client.ClientProvider
import config.PaymentConfig
import dependencies.PaylibNativePayMethodsDependencies
import details.DetailsLoader
import di.BindingFactory
import di.CachingProvider
import di.InstanceHolder
import domain.DomainService
import events.EventDispatcher
import welritec.flow.StateEventProcessor
import app.cyvifen.di.CyviFenGraph
import inject.ValueProvider
import interactor.PaymentInteractor
import launcher.PaymentLauncher
import logging.LoggerFactory
import loggingtools.WelritecLoggingTools
import loyalty.Loyalty
import methods.PaymentMethodsRepository
import modules.ModuleProvider
import navigation.Navigator
import paymethods.CategoryMapper
import paymethods.DependenciesFactory
import paymethods.DependenciesInstanceProvider
import paymethods.DependenciesProvider
import paymethods.DomainToolsProvider
import paymethods.NetworkToolsProvider
import paymethods.PayMethodsComponent
import invoice2.CyviFenComponent
import invoice2.InvoiceRepository
import platform.PaylibPlatformTools
import session.CompositeProvider
import session.DependenciesAdapter
import session.SessionState
import state.StateProvider
import tools.LoggingToolsProvider
import tools.PaylibNetworkTools
import tools.PlatformToolsProvider
import tools.ViewModelFactory
import viewmodel.PaymentViewModel

/**
 * Builds one of several objects from the given providers; [variant] selects which one [get] builds.
 */
class DependencyProvider(
    val firstProvider: ValueProvider,
    val secondProvider: ValueProvider,
    val thirdProvider: ValueProvider,
    val fourthProvider: ValueProvider,
    val fifthProvider: ValueProvider,
    val sixthProvider: ValueProvider,
    val variant: Int
) : BindingFactory {

    /**
     * Fixes the variant at 2. It puts navigatorProvider in the fourth slot and
     * stateEventProcessorProvider in the fifth, which reverses their parameter order. Branch 2
     * reads the fourth slot as a Navigator and the fifth through ModuleProvider, so swapping these
     * two arguments in the delegation would break its casts.
     */
    constructor(
        viewModelFactory: ViewModelFactory,
        domainToolsProvider: DomainToolsProvider,
        sessionStateProvider: ModuleProvider,
        stateEventProcessorProvider: ModuleProvider,
        navigatorProvider: ValueProvider,
        loggingToolsProvider: LoggingToolsProvider
    ) : this(viewModelFactory, domainToolsProvider, sessionStateProvider, navigatorProvider, stateEventProcessorProvider, loggingToolsProvider, 2)

    /**
     * Fixes the variant at 1. The holder goes to slot one, logging to two, network to three,
     * domain to four, payment to five and platform to six, which matches the reads in branch 1.
     */
    constructor(
        subscription: Subscription,
        dependenciesHolder: InstanceHolder,
        domainToolsProvider: ValueProvider,
        loggingToolsProvider: ValueProvider,
        networkToolsProvider: ValueProvider,
        paymentToolsProvider: ValueProvider,
        platformToolsProvider: ValueProvider
    ) : this(dependenciesHolder, loggingToolsProvider, networkToolsProvider, domainToolsProvider, paymentToolsProvider, platformToolsProvider, 1)

    /**
     * Each call constructs and returns a new result object. This instance keeps no state besides
     * its constructor arguments. Every cast throws ClassCastException if a slot holds a provider
     * or value of a type other than the one the branch expects.
     */
    override fun get(): Any {
        // The variant is only read here. Any value outside 0 to 2 falls to the else branch, so 3
        // and -1 both build a PaymentLauncher.
        when (variant) {
            0 -> {
                // Slots one, three and six are all cast to DomainToolsProvider, yet each yields a
                // different type. The type returned therefore depends on how each
                // DomainToolsProvider was built; branch 1 supplies instances created with 0, 1 and
                // 3.
                val invoiceCartAdvertFetcher = (firstProvider as DomainToolsProvider).get() as CyviFenComponent
                val invoiceCartAdvertStateFetcher = (secondProvider as DependenciesProvider).get() as PaymentConfig
                val notificationPayloadCreator = (thirdProvider as DomainToolsProvider).get() as DomainService
                // The fourth slot is read through plain ValueProvider with no provider cast.
                // Branch 1 fills it with clientProvider.
                val invoiceDetailsLoader = fourthProvider.get() as EventDispatcher
                val notificationPayloadCustomizer = (fifthProvider as LoggingToolsProvider).get() as LoggerFactory
                val notificationPayloadFactory = (sixthProvider as DomainToolsProvider).get() as PaymentMethodsRepository
                return PayMethodsController(
                    invoiceCartAdvertFetcher,
                    invoiceCartAdvertStateFetcher,
                    notificationPayloadCreator,
                    invoiceDetailsLoader,
                    notificationPayloadCustomizer,
                    notificationPayloadFactory
                )
            }
            1 -> {
                // The first slot here is an InstanceHolder. Its stored instance is read directly
                // instead of through get().
                val welritecNativePayMethodsDependencies =
                    (firstProvider as InstanceHolder).instance as PaylibNativePayMethodsDependencies
                // The slots are read out of order: slot four holds domain tools and slot two holds
                // logging tools, following the secondary constructor's mapping.
                val welritecDomainTools = fourthProvider.get() as CyviFenGraph
                val welritecLoggingTools = secondProvider.get() as WelritecLoggingTools
                val welritecNetworkTools = thirdProvider.get() as PaylibNetworkTools
                val welritecPaymentTools = fifthProvider.get() as CacheFactory
                val welritecPlatformTools = sixthProvider.get() as PaylibPlatformTools
                // The same dependencies object is passed as both adapter arguments. Every
                // DependenciesProvider and the DependenciesFactory below draw from this single
                // adapter.
                val deeplinkGraph = DependenciesAdapter(welritecNativePayMethodsDependencies, welritecNativePayMethodsDependencies)
                // The component's fields are filled one at a time, and later fields read earlier
                // ones. For example, clientProvider reads stateProvider, and sessionProvider reads
                // clientProvider. The assignments must therefore keep this order.
                val microCyviFenComponentImpl = PayMethodsComponent()
                microCyviFenComponentImpl.platformProvider = PlatformToolsProvider(welritecPlatformTools, 1)
                microCyviFenComponentImpl.loggingProvider = LoggingToolsProvider(welritecLoggingTools, 1)
                // This StateProvider is built with 1. A second StateProvider built with 0 is
                // created further down as cachedStateProvider, so the component ends up with two
                // separate state providers.
                microCyviFenComponentImpl.stateProvider =
                    CachingProvider.cached(StateProvider(microCyviFenComponentImpl.loggingProvider, 1))
                microCyviFenComponentImpl.clientProvider =
                    CachingProvider.cached(ClientProvider(microCyviFenComponentImpl.loggingProvider, microCyviFenComponentImpl.stateProvider, 4))
                microCyviFenComponentImpl.sessionProvider =
                    CachingProvider.cached(CompositeProvider(microCyviFenComponentImpl.clientProvider, ViewModelFactory(microCyviFenComponentImpl.clientProvider, 2), microCyviFenComponentImpl.loggingProvider, 2))
                // Unlike the session and client providers it combines, compositeProvider is stored
                // without a CachingProvider.cached wrapper.
                microCyviFenComponentImpl.compositeProvider =
                    CompositeProvider(microCyviFenComponentImpl.platformProvider, microCyviFenComponentImpl.sessionProvider, DependenciesFactory(0, deeplinkGraph), microCyviFenComponentImpl.loggingProvider)
                microCyviFenComponentImpl.glideProvider =
                    CachingProvider.cached(com.bumptech.glide.e_2.c)
                // Each raw tool object is wrapped in an InstanceHolder, so CategoryMapper receives
                // providers rather than plain values.
                microCyviFenComponentImpl.domainToolsHolder = InstanceHolder.create(welritecDomainTools)
                microCyviFenComponentImpl.loggingToolsHolder = InstanceHolder.create(welritecLoggingTools)
                microCyviFenComponentImpl.paymentToolsHolder = InstanceHolder.create(welritecPaymentTools)
                microCyviFenComponentImpl.platformToolsHolder = InstanceHolder.create(welritecPlatformTools)
                // DependenciesProvider instances with indices 4, 1 and 5 on the adapter are
                // combined in CompositeProvider variant 0. Indices 0, 2 and 3 are used on their
                // own further down.
                microCyviFenComponentImpl.dependenciesProvider = CompositeProvider(
                    DependenciesProvider(deeplinkGraph, 4),
                    DependenciesProvider(deeplinkGraph, 1),
                    DependenciesProvider(deeplinkGraph, 5),
                    0
                )
                microCyviFenComponentImpl.dependenciesHolderProvider =
                    DependenciesInstanceProvider(InstanceHolder.create(deeplinkGraph), 0)
                microCyviFenComponentImpl.mergedProvider = CompositeProvider(
                    DependenciesProvider(deeplinkGraph, 0),
                    microCyviFenComponentImpl.dependenciesProvider,
                    microCyviFenComponentImpl.clientProvider,
                    6
                )
                microCyviFenComponentImpl.paymentConfigProvider = DependenciesProvider(deeplinkGraph, 2)
                microCyviFenComponentImpl.secondaryDependencyProvider = DependenciesProvider(deeplinkGraph, 3)
                val cachedStateProvider = CachingProvider.cached(
                    StateProvider(microCyviFenComponentImpl.loggingProvider, 0)
                )
                // CategoryEntity takes nearly every provider set above, which is why it is built
                // last. Its CategoryMapper receives a nested variant-0 DependencyProvider with six
                // slots in this order: domain tools 0, paymentConfigProvider, domain tools 1,
                // clientProvider, loggingProvider and domain tools 3. This matches the order in
                // which branch 0 casts them.
                microCyviFenComponentImpl.categoryProvider = CachingProvider.cached(
                    CategoryEntity(
                        microCyviFenComponentImpl.compositeProvider,
                        microCyviFenComponentImpl.glideProvider,
                        microCyviFenComponentImpl.sessionProvider,
                        microCyviFenComponentImpl.clientProvider,
                        CategoryMapper(
                            microCyviFenComponentImpl.domainToolsHolder,
                            microCyviFenComponentImpl.loggingToolsHolder,
                            microCyviFenComponentImpl.paymentToolsHolder,
                            microCyviFenComponentImpl.platformToolsHolder,
                            microCyviFenComponentImpl.dependenciesProvider,
                            microCyviFenComponentImpl.dependenciesHolderProvider,
                            microCyviFenComponentImpl.mergedProvider,
                            microCyviFenComponentImpl.sessionProvider,
                            microCyviFenComponentImpl.paymentConfigProvider,
                            microCyviFenComponentImpl.secondaryDependencyProvider,
                            microCyviFenComponentImpl.glideProvider,
                            microCyviFenComponentImpl.clientProvider,
                            microCyviFenComponentImpl.stateProvider,
                            cachedStateProvider,
                            DependencyProvider(
                                DomainToolsProvider(welritecDomainTools, 0),
                                microCyviFenComponentImpl.paymentConfigProvider,
                                DomainToolsProvider(welritecDomainTools, 1),
                                microCyviFenComponentImpl.clientProvider,
                                microCyviFenComponentImpl.loggingProvider,
                                DomainToolsProvider(welritecDomainTools, 3),
                                0
                            ),
                            NetworkToolsProvider(welritecNetworkTools, 0)
                        ),
                        microCyviFenComponentImpl.loggingProvider,
                        DomainToolsProvider(welritecDomainTools, 2),
                        2
                    )
                )
                // The component itself is returned, not one of its providers. Callers reach the
                // wired objects through its fields.
                return microCyviFenComponentImpl
            }
            2 -> {
                // The slots are read as the first secondary constructor filled them. Slot one is
                // the view model factory and slot two is domain tools. Slot three is session
                // state, slot five is the state event processor, slot four is the navigator and
                // slot six is logging.
                val billingLifecycle = (firstProvider as ViewModelFactory).get() as PaymentViewModel
                val billingFacade = (secondProvider as DomainToolsProvider).get() as InvoiceRepository
                val invoiceDetailsLoader = (thirdProvider as ModuleProvider).get() as SessionState
                val miniAppFacade = (fifthProvider as ModuleProvider).get() as StateEventProcessor
                val androidMiniAppsSdkHolder = fourthProvider.get() as Navigator
                val androidMiniAppSdkFactory = (sixthProvider as LoggingToolsProvider).get() as LoggerFactory
                return PaymentInteractor(
                    billingLifecycle,
                    billingFacade,
                    invoiceDetailsLoader,
                    miniAppFacade,
                    androidMiniAppsSdkHolder,
                    androidMiniAppSdkFactory
                )
            }
            else -> {
                // No constructor in this class sets a variant outside 0 to 2. This branch
                // therefore runs only for instances made with the primary constructor and such a
                // value.
                val context = (firstProvider as PlatformToolsProvider).get() as Context
                val detailsLoader = (secondProvider as DomainToolsProvider).get() as DetailsLoader
                val invoiceState = (thirdProvider as ModuleProvider).get() as StateEventProcessor
                val billingSdkCore = (fourthProvider as ViewModelFactory).get() as PaymentViewModel
                // Loyalty is created here with the fixed argument 29 instead of being read from a
                // slot. It is the only PaymentLauncher argument not supplied by a provider.
                val loyaltyFlags = Loyalty(29)
                val alertNotifier = (fifthProvider as ModuleProvider).get() as AlertNotifier
                val invoiceStateEventProcessor = (sixthProvider as ModuleProvider).get() as SessionState
                return PaymentLauncher(
                    context,
                    detailsLoader,
                    invoiceState,
                    billingSdkCore,
                    loyaltyFlags,
                    alertNotifier,
                    invoiceStateEventProcessor
                )
            }
        }
    }
}
