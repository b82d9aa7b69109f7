/*
 * Builds components that need no input from a container, choosing them by index. The companion
 * holds one prebuilt factory for each index from 0 to 16, each created with arity 0 to match the
 * parameterless invoke. Index 5 creates a ComponentContainer itself, so this factory does not
 * depend on one existing.
 */
package app.factory

import analytics.AnalyticsLogger
import auth.AuthState
import datasource.CacheDataSource
import datasource.MemoryDataSource
import dispatcher.CoroutineDispatchers
import functions.LazyProvider
import kotlin.jvm.internal.Lambda
import mapper.DeviceMapper
import mapper.PackageMapper
import mapper.ProductMapper
import mapper.PurchaseMapper
import params.ParamHolder
import provider.ConfigProvider
import provider.PackageInfoProvider
import provider.ResourceProvider
import repository.AuthRepositoryHolder
import repository.ParamRepository
import repository.SessionRepository
import repository.SettingsRepository
import repository.StatusRepository
import time.DateConverter

// Creates the stateless component selected by index.
class StaticObjectFactory(arity: Int, private val index: Int) : Lambda<Any?>(arity), LazyProvider {
    /**
     * Any index outside 0 to 15, including 16 and negative values, returns a SettingsRepository.
     * Every branch constructs a new instance on each call.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> MemoryDataSource()
            1 -> SessionRepository()
            2 -> ConfigProvider()
            3 -> PackageInfoProvider()
            4 -> PackageMapper()
            5 -> ComponentContainer()
            6 -> DeviceMapper()
            7 -> ParamRepository(ParamHolder(7))
            8 -> FactoryModule()
            9 -> ProductMapper()
            10 -> PurchaseMapper()
            11 -> StatusRepository()
            12 -> {
                DateConverter(8)
                AnalyticsLogger(11)
                ResourceProvider()
            }
            13 -> CacheDataSource()
            // Each call gives the holder its own freshly constructed AuthState.
            14 -> AuthRepositoryHolder(AuthState())
            15 -> CoroutineDispatchers()
            else -> SettingsRepository()
        }
    }

    companion object {
        @JvmField
        val FACTORY_0 = StaticObjectFactory(0, 0)
        @JvmField
        val FACTORY_1 = StaticObjectFactory(0, 1)
        @JvmField
        val FACTORY_10 = StaticObjectFactory(0, 10)
        @JvmField
        val FACTORY_11 = StaticObjectFactory(0, 11)
        @JvmField
        val FACTORY_12 = StaticObjectFactory(0, 12)
        @JvmField
        val FACTORY_13 = StaticObjectFactory(0, 13)
        @JvmField
        val FACTORY_14 = StaticObjectFactory(0, 14)
        @JvmField
        val FACTORY_15 = StaticObjectFactory(0, 15)
        @JvmField
        val FACTORY_16 = StaticObjectFactory(0, 16)
        @JvmField
        val FACTORY_2 = StaticObjectFactory(0, 2)
        @JvmField
        val FACTORY_3 = StaticObjectFactory(0, 3)
        @JvmField
        val FACTORY_4 = StaticObjectFactory(0, 4)
        @JvmField
        val FACTORY_5 = StaticObjectFactory(0, 5)
        @JvmField
        val FACTORY_6 = StaticObjectFactory(0, 6)
        @JvmField
        val FACTORY_7 = StaticObjectFactory(0, 7)
        @JvmField
        val FACTORY_8 = StaticObjectFactory(0, 8)
        @JvmField
        val FACTORY_9 = StaticObjectFactory(0, 9)
    }
}
