/*
 * Builds one component per call, choosing it by the index fixed at construction: each branch of
 * invoke reads the parts it needs from the container, casts them to the expected types and
 * constructs the result. Reading a container value can itself build that part first, so one call
 * may construct a chain of dependencies, and that chain must not lead back to the part being
 * built. Branches that need an Android context take it from the container's context provider at
 * call time and fail when none is available. Two branches assemble network clients through
 * ClientFactory, one from a raw context and one from a prepared ClientConfig.
 */
package app.factory

import analytics.AnalyticsLogger
import androidx.lifecycle.e0_2
import api.ApiComponent
import backend.BackendUrlProvider
import client.ClientFactory
import compat.ContextHolder
import component.ApiComponentHolder
import config.Defaults
import datasource.AuthorizedProductDataSource
import datasource.CacheDataSource
import datasource.ConfigDataSource
import datasource.DeviceDataSource
import datasource.MemoryDataSource
import datasource.PackageDataSource
import datasource.ProductRepository
import datasource.RuStoreInstallStatusDataSource
import datasource.ServiceDataSource
import datasource.UnauthorizedProductDataSource
import deeplink.DeeplinkHandler
import device.DeviceInfoProvider
import dispatcher.CoroutineDispatchers
import functions.LazyProvider
import interactor.PaymentInteractor
import keys.ServiceKeyHolder
import kotlin.jvm.internal.Lambda
import launcher.IntentLauncher
import launcher.PaymentLauncher
import locator.ServiceLocator
import mapper.DeviceMapper
import mapper.PackageMapper
import presentation.ProductPresenter
import products.ProductsFeature
import productsapi.SberProductsApi
import provider.ConfigProvider
import provider.PackageInfoProvider
import provider.ResourceProvider
import provider.SignatureCalculator
import provider.TypeConverter
import purchases.PurchasesFeature
import repository.AuthRepositoryHolder
import repository.ContextRepository
import repository.DeviceRepository
import repository.PreferencesRepository
import repository.ProductCatalogRepository
import repository.ProductDataSourceHolder
import repository.ProductsDataRepository
import repository.ServiceContextRepository
import repository.ServiceRepository
import repository.StoreRepositoryImpl
import repository.StoreStateHolder
import repository.TrackingRepository
import sdk.ClientConfig
import service.ServiceContext
import settings.ProductSettingsHolder
import storage.ResourceStorage
import app.reminders.Subscription
import time.DateConverter
import token.TokenProvider
import usecase.AuthStateUseCase
import usecase.ProductRepositoryImpl
import usecase.ServiceContextUseCase
import usecase.StoreUseCase

// Builds the component selected by index from the container's lazily held parts.
class AppServiceFactory(private val container: ComponentContainer, private val index: Int) : Lambda<Any?>(0), LazyProvider {
    /**
     * Most branches construct a new object on every call, while indexes 1 and 2 return values
     * already held elsewhere. Keeping the result is up to the caller. A cast throws
     * ClassCastException when a container value holds a type other than the one the branch
     * expects.
     */
    override fun invoke(): Any? {
        // Read once per call, but each branch that needs a context dereferences it separately.
        // requireNotNull throws IllegalArgumentException when the provider is absent or yields
        // null.
        val contextReference = container.contextProvider
        // Indexes 0 to 28 have their own branches. Every other value, negative ones included,
        // falls to the last branch, so index 29 and index -1 both build a PurchasesFeature.
        return when (index) {
            0 -> {
                val productRepository = container.productRepository.value as ProductRepositoryImpl
                val productDataSourceHolder = container.productDataSourceHolder.value as ProductDataSourceHolder
                val packageName = container.packageName.value as String
                val dispatchers = container.dispatchers.value as CoroutineDispatchers
                ProductPresenter(productDataSourceHolder, productRepository, dispatchers, packageName)
            }
            // Returns the provider held by the ServiceLocator instance obtained for the current
            // context instead of constructing one here.
            1 -> ServiceLocator.getInstance(requireNotNull(contextReference?.get())).provider
            // Yields the current context's package name as a String, the same type that other
            // branches cast container.packageName to.
            2 -> requireNotNull(contextReference?.get()).packageName
            3 -> {
                val context = requireNotNull(contextReference?.get())
                // Throws IllegalArgumentException when the container has no console application
                // id, before any client part is created.
                val consoleApplicationId = requireNotNull(container.consoleApplicationId).value
                val deeplink = container.deeplink
                val applicationContext = context.applicationContext
                val subscription = Subscription(11)
                val signatureCalculator = SignatureCalculator(subscription, context.applicationContext, context.packageName)
                val typeConverter = TypeConverter()
                val deeplinkHandler = DeeplinkHandler(context.applicationContext, deeplink)
                val lifecycleOption = e0_2(10)
                val serviceKeyHolder = ServiceKeyHolder(consoleApplicationId, 6)
                val dateConverter = DateConverter(4)
                // The seven parts are passed by position, so their order must match
                // ClientFactory.create. The call in branch 11 passes null in three of these slots.
                ClientFactory.create(
                    applicationContext,
                    signatureCalculator,
                    typeConverter,
                    deeplinkHandler,
                    lifecycleOption,
                    serviceKeyHolder,
                    dateConverter
                )
            }
            // Wraps the container's payment interactor. Branch 6 reads a ProductRepository back
            // from sourceProductRepository, so that property must hold this type.
            4 -> ProductRepository(container.paymentInteractor.value as PaymentInteractor, AnalyticsLogger(8))
            5 -> PaymentInteractor(
                container.resourceStorage.value as ResourceStorage,
                container.preferencesRepository.value as PreferencesRepository,
                container.packageName.value as String
            )
            6 -> ProductCatalogRepository(container.sourceProductRepository.value as ProductRepository)
            7 -> {
                container.getProductsUseCase.value
                ProductsFeature()
            }
            8 -> {
                container.unauthorizedProductDataSource.value
                container.authorizedProductDataSource.value
                container.ruStoreInstallStatusDataSource.value
                ProductsDataRepository()
            }
            // Arguments are evaluated left to right, so a missing context throws before the config
            // provider is read or built. Branch 10 below follows the same order.
            9 -> ConfigDataSource(requireNotNull(contextReference?.get()), container.configProvider.value as ConfigProvider)
            10 -> PackageDataSource(requireNotNull(contextReference?.get()), container.packageInfoProvider.value as PackageInfoProvider)
            11 -> {
                val clientConfig = container.clientConfig.value as ClientConfig
                val tokenProvider = container.tokenProvider.value as TokenProvider
                val backendUrlProvider = container.backendUrlProvider.value as BackendUrlProvider
                // Unlike branch 3, the console application id here comes from the ClientConfig the
                // container holds, not from container.consoleApplicationId.
                val serviceKeyHolder = ServiceKeyHolder(clientConfig.consoleApplicationId, 6)
                // Builds a client from only the context, token provider, backend URL provider and
                // service key, then pulls the products API out of its component. Both get calls
                // and both casts run here, so a component of the wrong type fails at this point.
                val sberProductsApi = (ClientFactory.create(
                    clientConfig.context,
                    tokenProvider,
                    backendUrlProvider,
                    null,
                    null,
                    serviceKeyHolder,
                    null
                ).component.get() as ApiComponent).productsApi.get() as SberProductsApi
                val settings: ProductSettingsHolder = Defaults.settings
                UnauthorizedProductDataSource(sberProductsApi)
            }
            12 -> RuStoreInstallStatusDataSource(requireNotNull(contextReference?.get()))
            13 -> ProductDataSourceHolder(container.ruStoreInstallStatusDataSource.value as RuStoreInstallStatusDataSource)
            14 -> ServiceRepository(container.serviceDataSource.value as ServiceDataSource)
            15 -> ServiceDataSource(ServiceContext(requireNotNull(contextReference?.get()), 15), container.packageName.value as String)
            16 -> StoreRepositoryImpl(
                container.packageDataSource.value as PackageDataSource,
                container.configDataSource.value as ConfigDataSource,
                container.cacheDataSource.value as CacheDataSource,
                container.memoryDataSource.value as MemoryDataSource,
                container.packageMapper.value as PackageMapper
            )
            17 -> {
                AnalyticsLogger(7)
                Subscription(7)
                DateConverter(7)
                StoreStateHolder()
            }
            18 -> AuthStateUseCase(container.authRepositoryHolder.value as AuthRepositoryHolder)
            19 -> ResourceStorage(container.resourceProvider.value as ResourceProvider, requireNotNull(contextReference?.get()))
            20 -> ServiceContextUseCase(container.serviceContextRepository.value as ServiceContextRepository)
            21 -> DeviceDataSource(container.deviceInfoProvider.value as DeviceInfoProvider)
            22 -> DeviceInfoProvider(requireNotNull(contextReference?.get()))
            23 -> ContextRepository(ContextHolder(requireNotNull(contextReference?.get())))
            24 -> DeviceRepository(container.deviceDataSource.value as DeviceDataSource, container.deviceMapper.value as DeviceMapper)
            // Reads the product data source holder and store state holder from the same container
            // properties as the PurchasesFeature branch, so both receive whatever those properties
            // supply.
            25 -> PaymentLauncher(
                container.productDataSourceHolder.value as ProductDataSourceHolder,
                container.storeStateHolder.value as StoreStateHolder,
                container.trackingRepository.value as TrackingRepository,
                requireNotNull(contextReference?.get())
            )
            26 -> IntentLauncher(requireNotNull(contextReference?.get()))
            27 -> {
                ((container.apiComponentHolder.value as ApiComponentHolder).component.get() as ApiComponent).productsApi.get() as SberProductsApi
                val settings: ProductSettingsHolder = Defaults.settings
                AuthorizedProductDataSource()
            }
            28 -> {
                // The config stores the application context, not the context the provider returns.
                val applicationContext = requireNotNull(contextReference?.get()).applicationContext
                ClientConfig(
                    applicationContext,
                    requireNotNull(container.consoleApplicationId).value
                )
            }
            else -> PurchasesFeature(
                container.trackingRepository.value as TrackingRepository,
                container.productDataSourceHolder.value as ProductDataSourceHolder,
                container.contextRepository.value as ContextRepository,
                container.storeStateHolder.value as StoreStateHolder,
                container.storeUseCase.value as StoreUseCase,
                requireNotNull(contextReference?.get()).packageName
            )
        }
    }
}
