/*
 * Keeps one of two setups in the same three fields. In the loader setup, observe wraps a kind-0
 * PurchaseLambda in a flow, and each load is pushed into the state flow in lazyStatement. In the
 * database setup, acquire gives the single cached compiled statement to one holder at a time and
 * compiles a fresh statement for anyone else. release frees the cached statement only when that
 * exact instance comes back.
 */
package billing.purchase

import Aa.I_2
import androidx.sqlite.db.SupportSQLiteStatement
import com.draronex.cyvifen.data.db.AppDatabase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import navigation.ValueFactory

/**
 * The fields hold either the loader setup or the database statement setup,
 * depending on the constructor used.
 */
@Suppress("UNCHECKED_CAST")
abstract class SharedSqliteStatement {

	val database: Any
	val inUse: Any
	val lazyStatement: Any

	constructor(loader: ValueLoader, config: LoaderConfig) {
		this.database = loader
		this.inUse = config
		this.lazyStatement = MutableStateFlow<Any?>(null)
	}

	constructor(database: AppDatabase) {
		this.database = database
		this.inUse = AtomicBoolean(false)
		this.lazyStatement = lazy(ValueFactory(15, this))
	}

	fun observe(): Flow<Any?> {
		val loadLambda = PurchaseLambda(this, 0)
		// observe works only with the loader constructor; with the database constructor inUse is
		// an AtomicBoolean, and this cast fails.
		val config = inUse as LoaderConfig
		val block = LoadingFlowBlock(config, loadLambda)
		val loadingFlow = flow(block)
		return loadingFlow.flowOn(I_2.b)
	}

	fun acquire(): SupportSQLiteStatement {
		(database as AppDatabase).assertNotMainThread()
		// compareAndSet lets exactly one caller claim the shared statement until release clears
		// the flag, and the statement is compiled on first use.
		if ((inUse as AtomicBoolean).compareAndSet(false, true)) {
			return (lazyStatement as Lazy<SupportSQLiteStatement>).value
		}
		// While the shared statement is taken, each extra caller gets its own newly compiled
		// statement.
		return createStatement()
	}

	fun createStatement(): SupportSQLiteStatement {
		val query = createQuery()
		val db = database as AppDatabase
		db.assertNotMainThread()
		db.assertNotSuspendingTransaction()
		return db.openHelper.writableDatabase.compileStatement(query)
	}

	abstract fun createQuery(): String

	fun release(statement: SupportSQLiteStatement) {
		// The check is by identity, so returning a separately compiled statement leaves the flag
		// unchanged.
		if (statement === (lazyStatement as Lazy<*>).value) {
			(inUse as AtomicBoolean).set(false)
		}
	}
}
