/*
 * Resolves one service, repository, use case or presenter per index, built from parts the
 * container holds lazily. Each dependency is read through .value and cast to the type its
 * constructor takes. Several branches read the same container properties, such as
 * authRepositoryHolder and productDataSourceHolder, so they receive whatever instance those
 * properties supply. Only branches 1, 7 and 8 need a context, which they take from the container's
 * context provider and reject when it is missing.
 */
package app.factory

import datasource.CacheDataSource
import datasource.PreferencesDataSource
import datasource.UnauthorizedProductDataSource
import functions.LazyProvider
import kotlin.jvm.internal.Lambda
import mapper.ProductMapper
import mapper.PurchaseMapper
import params.ParamHolder
import presentation.AuthPresenter
import repository.AuthRepositoryHolder
import repository.CacheRepository
import repository.DeviceRepository
import repository.ParamRepository
import repository.PreferencesRepository
import repository.ProductCatalogRepository
import repository.ProductDataSourceHolder
import repository.ServiceContextRepository
import repository.ServiceRepository
import repository.SessionRepository
import repository.StatusRepository
import repository.StoreRepositoryImpl
import repository.StoreStateHolder
import repository.TrackingRepository
import repository.UnauthorizedProductRepository
import sdk.CatalogClient
import service.ServiceContext
import storage.ParamStorage
import storage.ResourceStorage
import tracking.TrackingService
import usecase.AuthUseCase
import usecase.CheckStatusUseCase
import usecase.GetCatalogUseCase
import usecase.GetProductsUseCase
import usecase.ParamUseCase
import usecase.PreferencesUseCase
import usecase.ProductRepositoryImpl
import usecase.ServiceContextUseCase
import usecase.ServiceUseCase
import usecase.SessionUseCase
import usecase.StoreUseCase

// Builds the service selected by index from the container's lazily held parts.
class ServiceFactory(private val container: ComponentContainer, private val index: Int) : Lambda<Any?>(0), LazyProvider {
    /**
     * Indexes 0 to 18 have their own branches, and any other index, such as 19 or -1, builds a
     * ParamUseCase. A mismatched container value makes its cast throw ClassCastException.
     */
    override fun invoke(): Any? {
        // Read at the start of every call, though only three branches dereference it.
        // requireNotNull there throws IllegalArgumentException for an absent provider or a null
        // context.
        val contextReference = container.contextProvider
        return when (index) {
            0 -> CatalogClient(container.getCatalogUseCase.value as GetCatalogUseCase)
            1 -> {
                val productMapper = container.productMapper.value as ProductMapper
                val trackingService = container.trackingService.value as TrackingService
                TrackingRepository(trackingService, productMapper, requireNotNull(contextReference?.get()))
            }
            2 -> UnauthorizedProductRepository(
                container.unauthorizedProductDataSource.value as UnauthorizedProductDataSource,
                container.purchaseMapper.value as PurchaseMapper
            )
            3 -> {
                val statusRepository = container.statusRepository.value as StatusRepository
                val authRepositoryHolder = container.authRepositoryHolder.value as AuthRepositoryHolder
                val sessionRepository = container.sessionRepository.value as SessionRepository
                // Arguments go in as status, session and then the auth holder, which is not the
                // order in which they were read above.
                CheckStatusUseCase(statusRepository, sessionRepository, authRepositoryHolder)
            }
            // The storeRepository property must hold a StoreRepositoryImpl specifically, as it
            // must for StoreUseCase below.
            4 -> ProductRepositoryImpl(container.deviceRepository.value as DeviceRepository, container.storeRepository.value as StoreRepositoryImpl)
            5 -> AuthPresenter(
                container.authRepositoryHolder.value as AuthRepositoryHolder,
                container.authUseCase.value as AuthUseCase,
                container.serviceContextUseCase.value as ServiceContextUseCase
            )
            6 -> CacheRepository(container.cacheDataSource.value as CacheDataSource)
            7 -> ServiceContextRepository(ServiceContext(requireNotNull(contextReference?.get()), 1))
            8 -> PreferencesDataSource(requireNotNull(contextReference?.get()))
            // This branch and the final ParamUseCase branch both read container.paramRepository,
            // so both see the same supplied value.
            9 -> ParamStorage(container.paramRepository.value as ParamRepository)
            10 -> PreferencesRepository(container.preferencesDataSource.value as PreferencesDataSource)
            // Needs four container values. The package name must be a String or the cast fails.
            11 -> PreferencesUseCase(
                container.preferencesRepository.value as PreferencesRepository,
                container.storeStateHolder.value as StoreStateHolder,
                container.resourceStorage.value as ResourceStorage,
                container.packageName.value as String
            )
            12 -> {
                container.settingsRepository.value
                ParamHolder(18)
            }
            13 -> GetCatalogUseCase(container.productCatalogRepository.value as ProductCatalogRepository)
            14 -> {
                container.productsDataRepository.value
                GetProductsUseCase()
            }
            // StoreUseCase and ServiceUseCase both take the product data source holder and the
            // auth repository holder. Only their remaining part differs: the store repository here
            // and the service repository below.
            15 -> StoreUseCase(
                container.productDataSourceHolder.value as ProductDataSourceHolder,
                container.storeRepository.value as StoreRepositoryImpl,
                container.authRepositoryHolder.value as AuthRepositoryHolder
            )
            16 -> SessionUseCase(
                container.sessionRepository.value as SessionRepository,
                container.unauthorizedProductRepository.value as UnauthorizedProductRepository
            )
            17 -> ServiceUseCase(
                container.productDataSourceHolder.value as ProductDataSourceHolder,
                container.authRepositoryHolder.value as AuthRepositoryHolder,
                container.serviceRepository.value as ServiceRepository
            )
            18 -> AuthUseCase(container.authRepositoryHolder.value as AuthRepositoryHolder)
            else -> ParamUseCase(
                container.authRepositoryHolder.value as AuthRepositoryHolder,
                container.paramRepository.value as ParamRepository
            )
        }
    }
}
