/*
 * Packs many small deferred actions into one zero-argument callable. Each instance holds a
 * selector plus two captured values, and invoke casts them to the types that selector expects and
 * runs one branch. Most branches build a screen's view model through a ScreenViewModelFactory,
 * forward a value to a callback, flip a MutableValue<Boolean> flag, or return a descriptive
 * string. The largest branch stores a metrics event in SQLite; on the sender's first use it also
 * starts the sender's task and registers a persisted periodic job. A kind paired with the wrong
 * captured types fails with ClassCastException only when invoke runs, not at construction.
 */
package app.runtime

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.rustore.sdk.metrics.internal.presentation.SendMetricsEventJobService
import app.category.ViewModelActionReference
import app.navigation.EntryNavigator
import auth.AuthWebScreen
import bankdata.BankInfo
import bankinfo.BankInfoFragment
import bankinfo.BankInfoViewModel
import callbacks.CallbackResult
import callbacks.ResultHolder
import capture.CaptureFragment
import capture.CaptureViewModel
import card.CardFragment
import card.CardViewModel
import customscreen.CustomScreenFragment
import customscreen.CustomScreenViewModel
import errors.ErrorFragment
import errors.ErrorViewModel
import events.MetricsEvent
import events.MetricsStorageException
import functions.LazyProvider
import goal.ui.GoalUiState
import guestpayment.GuestPaymentFragment
import guestpayment.GuestPaymentViewModel
import app.billing.ui.BackPressHandler
import metrics.ContextProvider
import metrics.MetricsDatabase
import metrics.MetricsEventStore
import metrics.SendResultCallback
import navigation.BackStackEntry
import navigation.EntryState
import navigation.IdCallback
import observers.TaskObserver
import payment.PaymentFragment
import welritec.payment.viewmodel.PaymentViewModel
import paymentmethods.PaymentMethodsFragment
import paymentmethods.PaymentMethodsViewModel
import paymentsuccess.PaymentSuccessFragment
import payment.success.PaymentSuccessPresenter
import sbp.SbpFragment
import sbp.SbpViewModel
import sbpbanks.SelectSbpBankFragment
import sbpbanks.SelectSbpBankViewModel
import schedulers.TaskSchedulers
import screens.ScreenController
import payment.ui.ActionRunner
import sdkpay.SdkPayFragment
import sdkpay.SdkPayViewModel
import selection.SelectedItem
import sending.MetricsEventSender
import serialization.EventSerializer
import taskops.TaskOperators
import tasks.CallableTask
import uistate.EnumLabels
import uistate.MutableValue
import viewmodels.ScreenViewModelFactory
import webpayment.WebPaymentActivity
import webpayment.WebPaymentViewModel

/**
 * Zero-argument callback whose behaviour is selected by [kind];
 * [target] and [argument] are the captured values it works on.
 */
class ActionThunk(val target: Any?, val kind: Int, val argument: Any?) : Lambda<Any>(0), LazyProvider {

    /**
     * Always produces kind 1, so invoke passes the entry to the state's handle; the flag parameter
     * is never read.
     */
    constructor(state: EntryState?, entry: BackStackEntry?, flag: Boolean) : this(state, 1, entry)

    /**
     * The when is an expression, so every branch yields a value; side-effect branches end in Unit
     * so callers typed on Any still get a result.
     */
    override fun invoke(): Any = when (kind) {
        // Only builds a label; argument must be a Finisher, and the text includes the simple class
        // name of its delegate.
        0 -> "finishWelritec $target via ${(argument as Finisher).delegate::class.simpleName}"

        1 -> { (target as EntryState).handle(argument as BackStackEntry); Unit }
        2 -> { (target as EntryNavigator).dismiss(argument as BackStackEntry, false); Unit }
        3 -> "startErrorActionScenario $target, screenStartParams $argument"
        // Posting puts the BackPressHandler on the web view's message queue, so it runs after the
        // current UI callback returns, with the screen, the view, the bundle and selector 5.
        4 -> {
            val screen = target as AuthWebScreen
            val webView: View = screen.authWebView
            val extra: Bundle = argument as Bundle
            webView.post(BackPressHandler(screen, webView, extra, 5))
            Unit
        }

        // Kinds 5–11, 13, 15, 16, 18, 19 and 21 share one shape: the factory creates the named
        // class for the captured fragment or activity, and only that pair differs.
        5 -> (target as ScreenViewModelFactory).create(argument as BankInfoFragment, BankInfoViewModel::class.java)

        6 -> (target as ScreenViewModelFactory).create(argument as CardFragment, CardViewModel::class.java)
        7 -> (target as ScreenViewModelFactory).create(argument as CaptureFragment, CaptureViewModel::class.java)
        8 -> (target as ScreenViewModelFactory).create(argument as CustomScreenFragment, CustomScreenViewModel::class.java)
        9 -> (target as ScreenViewModelFactory).create(argument as PaymentFragment, PaymentViewModel::class.java)
        10 -> (target as ScreenViewModelFactory).create(argument as ErrorFragment, ErrorViewModel::class.java)
        11 -> (target as ScreenViewModelFactory).create(argument as GuestPaymentFragment, GuestPaymentViewModel::class.java)
        // Hands the captured result to the holder's onResult function.
        12 -> { (target as ResultHolder).onResult.invoke(argument as CallbackResult); Unit }
        13 -> (target as ScreenViewModelFactory).create(argument as PaymentMethodsFragment, PaymentMethodsViewModel::class.java)
        // Writes the bank's current value into the shared reference cell, so any code holding the
        // same ObjectRef sees it once this has run.
        14 -> { (target as Ref.ObjectRef<Any?>).element = (argument as BankInfo).current(); Unit }
        15 -> (target as ScreenViewModelFactory).create(argument as SbpFragment, SbpViewModel::class.java)
        16 -> (target as ScreenViewModelFactory).create(argument as SdkPayFragment, SdkPayViewModel::class.java)
        // The flag is cleared before the action runs, so it is already false if the action throws;
        // kinds 26, 27 and 28 repeat these steps.
        17 -> { (argument as MutableValue<Boolean>).value = false; (target as ViewModelActionReference).invoke(); Unit }
        18 -> (target as ScreenViewModelFactory).create(argument as SelectSbpBankFragment, SelectSbpBankViewModel::class.java)
        19 -> (target as ScreenViewModelFactory).create(argument as PaymentSuccessFragment, PaymentSuccessPresenter::class.java)
        20 -> { // on first use starts the sender and schedules the periodic send job, then stores the event
            val sender = target as MetricsEventSender
            // The flag is set only after setup finishes, so if scheduling throws, the next call
            // attempts setup again.
            if (!sender.initialized) {
                val runner = ActionRunner(10, sender)
                val task = CallableTask(runner)
                // The task is moved onto the background scheduler before subscribing; the observer
                // receives two SendResultCallback instances for this sender, with selectors 0 and
                // 1.
                val scheduled = TaskOperators.subscribeOn(task, TaskSchedulers.background())
                scheduled.subscribe(
                    TaskObserver(SendResultCallback(sender, 0), SendResultCallback(sender, 1))
                )
                val context: Context = (sender.contextProvider as ContextProvider).context
                val jobScheduler: JobScheduler = context.getSystemService(JobScheduler::class.java)
                val allPendingJobs: List<JobInfo> = jobScheduler.allPendingJobs
                // Scanning the pending jobs for this fixed id keeps repeated setup from
                // registering a second job; the builder below must use the same id.
                if (allPendingJobs.none { it.id == 88123556 }) {
                    val name = ComponentName(context, SendMetricsEventJobService::class.java)
                    val builder = JobInfo.Builder(88123556, name)
                    // 1440 minutes is 86,400,000 ms, so the job repeats every 24 hours, and
                    // setPersisted keeps it across device reboots.
                    jobScheduler.schedule(
                        builder.setPeriodic(1440.toDuration(DurationUnit.MINUTES).inWholeMilliseconds)
                            .setPersisted(true)
                            .build()
                    )
                }
                sender.initialized = true
            }
            // Two levels of source are unwrapped to reach the MetricsDatabase, and each cast must
            // hold.
            val repository = sender.repository as MetricsEventStore
            val metricsEvent = argument as MetricsEvent
            val store = repository.source as MetricsEventStore
            // Each stored row gets a new random key, so saving the same event twice produces two
            // rows.
            val uuid = UUID.randomUUID().toString()
            // The event is serialized to text and stored as UTF-8 bytes in the metrics_event
            // column.
            val bytes = EventSerializer.serialize(metricsEvent).toByteArray(Charsets.UTF_8)
            val database: Lazy<SQLiteDatabase> = (store.source as MetricsDatabase).database
            val values = ContentValues()
            values.put("uuid", uuid)
            values.put("metrics_event", bytes)
            // The insert runs in a non-exclusive transaction. The finally block always ends it,
            // and it commits only if setTransactionSuccessful was reached. Any exception is
            // rethrown wrapped in MetricsStorageException.
            val insert: Long = try {
                database.value.beginTransactionNonExclusive()
                val rowId = database.value.insert("metrics_event_table", null, values)
                database.value.setTransactionSuccessful()
                rowId
            } catch (e: Throwable) {
                throw MetricsStorageException(e)
            } finally {
                database.value.endTransaction()
            }
            // SQLiteDatabase.insert reports failure by returning -1 instead of throwing, so that
            // case is raised here with the row's uuid in the message.
            if (insert == -1L) {
                throw MetricsStorageException("Saving error MetricsEventUuid(value=$uuid)", null)
            }
            Unit
        }

        21 -> (target as ScreenViewModelFactory).create(argument as WebPaymentActivity, WebPaymentViewModel::class.java)
        // The label for code 2 comes from EnumLabels; argument is inserted as the wait in seconds.
        22 -> "getApplicationPurchaseInfo($target, ${EnumLabels.labelOf(2)}, waitSec=$argument)"
        23 -> {
            val service = target as SendMetricsEventJobService
            val params = argument as JobParameters
            // jobFinished is called with needsReschedule false, and only when the service's c is
            // false; otherwise the job is left running.
            if (!service.c) service.jobFinished(params, false)
            Unit
        }

        // Forwards only the selected item's id to the callback.
        24 -> { (target as IdCallback).invoke((argument as SelectedItem).id); Unit }
        // Raises the flag only while the goal is not completed; a completed goal leaves the flag
        // unchanged.
        25 -> { if (!(target as GoalUiState).completed) (argument as MutableValue<Boolean>).value = true; Unit }
        26 -> { (argument as MutableValue<Boolean>).value = false; (target as ViewModelActionReference).invoke(); Unit }
        27 -> { (argument as MutableValue<Boolean>).value = false; (target as ViewModelActionReference).invoke(); Unit }
        28 -> { (argument as MutableValue<Boolean>).value = false; (target as ViewModelActionReference).invoke(); Unit }
        else -> { if (!((argument as MutableValue<*>).value as GoalUiState).completed) (target as ScreenController).finish(); Unit }
    }
}
