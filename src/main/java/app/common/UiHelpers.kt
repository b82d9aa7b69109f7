/*
 * Holds shared helpers for a goals-and-notes Compose UI: a horizontal paged list, reorderable list
 * items, payment error mapping, HTTP header checks, drawable-to-bitmap conversion, preference
 * edits and a class loader that is looked up on first use. Screen composables get a view model
 * through Koin, collect its state flow, react to one-shot events through EventsEffect and pass
 * state and callbacks down to stateless content composables. A payment Throwable goes through
 * errorCategoryOf and toErrorText to become an ErrorText, and headersOf passes every name/value
 * pair through checkHeaderName and checkHeaderValue. Top-level vars hold caches kept between
 * calls: checkIcon fills checkIconCache, and dynamiteClassLoader fills dynamiteThread and
 * dynamiteLoader.
 */
package app.common

import access.AccessException
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.text.InputFilter
import android.util.Log
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.layout.c_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import builders.BackedSet
import checkout.PaymentWay
import compat.isHardware
import compat.scrollableModifier
import dynamite.LoaderThread
import errorkind.ErrorCategory
import errorkind.ExpectedError
import errorkind.UnexpectedError
import errors.messageOf
import errortext.ErrorText
import errortext.MessageErrorText
import errortext.ResourceErrorText
import flows.postValue
import gestures.LocalScrollIntoViewSpec
import goaledit.GoalCreateContent
import goaledit.GoalEditTopBar
import goaledit.GoalEditUiState
import goaledit.GoalEditViewModel
import goals.GoalsList
import goals.GoalsTopBar
import goals.GoalsUiState
import goals.GoalsViewModel
import headers.HeaderList
import http.formatString
import http.isSecretHeader
import images.ImgPicker
import imaging.toPx
import invoicing.InvoiceException
import invoiceui.InvoiceSummary
import java.io.File
import kotlin.math.roundToInt
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import launcher.ConfirmationCallback
import launcher.ConfirmationResultReceiver
import lazylayout.LazyItemLayout
import lazylayout.beyondBoundsModifier
import lazystate.ScrollSemanticState
import notes.NoteItem
import notes.NoteUiState
import notes.NoteViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import paging.PageBeyondBoundsState
import paging.PageBringIntoView
import paging.PageContentIntervals
import paging.PageFlingWrapper
import paging.PageItemProvider
import paging.PageListState
import paging.PageMeasureScope
import paging.PageNestedScroll
import paging.PageSizing
import paging.detectPageDrags
import paging.measurePages
import paging.pageScrollActions
import payerrors.ApiErrorException
import payerrors.CancelledException
import payerrors.ConfirmationException
import payerrors.ConnectionException
import payerrors.DetailedErrorException
import payerrors.FailureType
import payerrors.HttpCodeException
import payerrors.NetworkCodeException
import payerrors.PurchaseCheckException
import payerrors.PurchaseFailureType
import payerrors.PurchaseStateException
import payerrors.ServerCodeException
import payerrors.ServerMessageException
import payerrors.UnknownStateException
import payerrors.WrappedException
import payflow.FlowException
import payment.model.Invoice
import payment.PaymentMethodInfo
import payment.PaymentMethodType
import paycore.Level
import paymentstate.PaymentContent
import paymentstate.PaymentModel
import paystatus.PaymentStatus
import reorder.ReorderState
import ru.rustore.sdk.activitylauncher.RuStoreActivityLauncher
import scaling.sizeMultiplier
import screens.CompletedGoalsScreenViewModel
import screens.SharedScreenState
import sdkerrors.SdkException
import sdkerrors.SdkStateException
import sizing.ScaleMode
import sizing.TargetSize
import snapping.SnapAnchor
import snapping.TargetFling
import sqlite.DatabaseRefHolder
import sqlite.DatabaseWrapper
import storage.PreferencesStore
import ui.AddFloatingButton
import ui.EventsEffect

/**
 * Cached result of dynamiteClassLoader. Once it is non-null, later calls return it straight away
 * and never search the thread groups again.
 */
var dynamiteLoader: ClassLoader? = null
/**
 * Thread found or started by dynamiteClassLoader. It is kept even when its loader comes back null,
 * so a retry skips the thread-group search and only reads the loader again.
 */
var dynamiteThread: Thread? = null
var cachedImageBitmap: ImageBitmap? = null
var cachedCanvas: androidx.compose.ui.graphics.Canvas? = null
var cachedDrawScope: CanvasDrawScope? = null
/**
 * Set by the first checkIcon call and returned by every later call, so the vector is built only
 * once.
 */
var checkIconCache: ImageVector? = null
val levelOne = Level(1)
val levelThree = Level(3)

/**
 * The clickable modifier comes before padding, so taps on the 20dp/12dp padding around the text
 * also fire onClick.
 */
@Composable
fun TextActionButton(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Text(
        text = text,
        modifier = modifier
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 12.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyLarge,
    )
}

/**
 * Stateless goals screen. It only forwards state and callbacks, which lets it be previewed or
 * tested without a view model.
 */
@Composable
fun GoalsContent(
    uiState: GoalsUiState,
    onBackPressed: () -> Unit,
    onGoalClicked: (Long) -> Unit,
) {
    // The Scaffold's inner padding becomes the list's content padding, so the first item starts
    // below the top bar rather than under it.
    Scaffold(
        topBar = { GoalsTopBar(onBackPressed = onBackPressed) }
    ) { paddingValues ->
        GoalsList(
            uiState = uiState,
            contentPadding = paddingValues,
            onGoalClicked = onGoalClicked,
        )
    }
}

/**
 * Stateful wrapper. It takes goal state from a Koin GoalsViewModel and listens to the shared
 * screen view model for a clicked-goal event.
 */
@Composable
fun CompletedGoalsScreen(
    screenViewModel: CompletedGoalsScreenViewModel,
    onBackPressed: () -> Unit,
    onGoalClicked: (id: Long) -> Unit,
) {
    val viewModel = koinViewModel<GoalsViewModel>()
    val viewModelState by viewModel.uiState.collectAsState()

    // When clickedGoalIdEvent fires, the goals are reloaded and the event is marked consumed, so
    // the same event does not trigger another reload on recomposition.
    EventsEffect(
        event = screenViewModel.uiState.collectAsState().value.clickedGoalIdEvent,
        onConsumed = screenViewModel::onConsumedUpdateCompletedGoalsScreen
    ) { viewModel.loadGoals() }

    GoalsContent(
        uiState = viewModelState,
        onBackPressed = onBackPressed,
        onGoalClicked = onGoalClicked,
    )
}

/**
 * Edit form layout. The top bar and the scrollable body share one scroll behavior.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GoalEditContent(
    uiState: GoalEditUiState,
    onNavigateBack: () -> Unit,
    onSave: () -> Unit,
    onImageUriChanged: (Uri) -> Unit,
    onTitleValueChanged: (String) -> Unit,
    onMotivationValueChanged: (String) -> Unit,
    onRewardValueChanged: (String) -> Unit,
    onEndDateChange: (Long) -> Unit,
    onCategoryClicked: (Long) -> Unit,
) {
    // The enterAlways behavior hides the top bar as content scrolls up and brings it back on any
    // downward scroll. It only works because its connection is attached to the Scaffold below.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            GoalEditTopBar(
                scrollBehavior = scrollBehavior,
                onNavigateBack = onNavigateBack,
                onSave = onSave,
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding),
        ) {
            GoalCreateContent(
                uiState = uiState,
                onTitleValueChanged = onTitleValueChanged,
                onMotivationValueChanged = onMotivationValueChanged,
                onRewardValueChanged = onRewardValueChanged,
                onImageUriChanged = onImageUriChanged,
                onEndDateChanged = onEndDateChange,
                onCategoryChanged = onCategoryClicked,
            )
        }
    }
}

/**
 * The goalId is handed to Koin as a constructor parameter, so the resolved GoalEditViewModel is
 * tied to that goal.
 */
@Composable
internal fun GoalEditScreen(
    goalId: Long,
    screenViewModel: CompletedGoalsScreenViewModel,
    navigateBack: () -> Unit,
) {
    val viewModel = koinViewModel<GoalEditViewModel>(parameters = { parametersOf(goalId) })
    val viewModelState by viewModel.uiState.collectAsState()

    // Runs once per goalUpdatedEvent and then consumes it through onConsumedGoalUpdatedEvent.
    EventsEffect(
        event = viewModelState.goalUpdatedEvent,
        onConsumed = viewModel::onConsumedGoalUpdatedEvent
    ) {
        // The updated id is reported to the shared screen view model before navigating back, so
        // the screen that comes back into view can see which goal changed.
        screenViewModel.onUpdatedGoalId(viewModelState.id)
        navigateBack()
    }

    GoalEditContent(
        uiState = viewModelState,
        onNavigateBack = navigateBack,
        onSave = viewModel::save,
        onImageUriChanged = viewModel::onImageUriChanged,
        onTitleValueChanged = viewModel::onTitleValueChanged,
        onMotivationValueChanged = viewModel::onMotivationValueChanged,
        onRewardValueChanged = viewModel::onRewardValueChanged,
        onEndDateChange = viewModel::onEndDateChanged,
        onCategoryClicked = viewModel::onCategoryChanged,
    )
}

/**
 * Card with a day-limit label, text of up to five lines, an optional 152dp image and a
 * description. The whole card is clickable.
 */
@Composable
internal fun ImageInfoCard(
    imageName: String,
    text: String,
    imageMaxDays: Int,
    description: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
    ) {
        // The context is read here because the image path is built from the app's external
        // pictures directory.
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The days_limit_hint string resource is formatted with imageMaxDays as its argument.
            Text(
                text = stringResource(R.string.days_limit_hint, imageMaxDays),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge,
            )

            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = MaterialTheme.typography.bodyLarge,
            )

            // The image is shown only when imageName is non-empty. With an empty name no picker is
            // composed at all.
            if (imageName.isNotEmpty()) {
                // The image file sits at <external pictures dir>/<imageName> and is passed to
                // ImgPicker as a file Uri.
                ImgPicker(
                    Uri.fromFile(
                        File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName)
                    ),
                    Modifier
                        .size(152.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colorScheme.surfaceContainerLowest)
                )
            }

            Text(
                text = description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Row card with a 120dp image, then a title of up to two lines and a one-line explanation. Unlike
 * ImageInfoCard, it always builds the image Uri, even when imageName is empty.
 */
@Composable
internal fun ImageTitleCard(
    imageName: String,
    title: String,
    explanation: String,
    onClick: () -> Unit,
) {
    // The clickable modifier comes before padding here as well, so the padded edge of the row
    // takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 12.dp),
    ) {
        val context = LocalContext.current
        val imageUri = Uri.fromFile(
            File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName)
        )

        ImgPicker(
            imageUri,
            Modifier
                .size(120.dp)
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colorScheme.surfaceContainerLowest),
        )

        Spacer(modifier = Modifier.width(16.dp))

        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleMedium,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = explanation,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Notes list. An empty result list gets a placeholder branch. The add button is drawn over the
 * placeholder or the list in either case.
 */
@Composable
internal fun NotesList(
    uiState: NoteUiState,
    onNavigateToCreateNote: () -> Unit,
    onNoteClicked: (noteId: Long) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        if (uiState.results.isEmpty()) {
            com.bumptech.glide.c(
                stringResource(R.string.empty_list_please_add_a_note),
                Modifier.background(MaterialTheme.colorScheme.surface),
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface),
                contentPadding = PaddingValues(vertical = 12.dp)
            ) {
                // Each NoteItem gets the same onNoteClicked callback, which receives that note's
                // id.
                items(uiState.results) { note ->
                    NoteItem(note = note, onNoteClicked = onNoteClicked)
                }
            }
        }

        // Declared after the content inside the Box, so it is drawn on top and pinned 16dp from
        // the bottom-end corner.
        AddFloatingButton(
            onClick = onNavigateToCreateNote,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
        ) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }
}

/**
 * The NoteViewModel is resolved with goalId as a parameter, so the notes shown belong to that
 * goal.
 */
@Composable
fun NotesRoute(
    goalId: Long,
    sharedState: SharedScreenState,
    onNavigateToCreateNote: (goalId: Long) -> Unit,
    onNavigateToDetailNote: (noteId: Long) -> Unit,
    onNoteCreated: () -> Unit,
) {
    val screenUiState = koinViewModel<NoteViewModel>(parameters = { parametersOf(goalId) })

    val noteUiState by screenUiState.uiState.collectAsState()

    // A notesChangedEvent on the shared state reloads the notes. onNoteCreated is the consume
    // callback that clears the event.
    EventsEffect(
        event = sharedState.notesChangedEvent,
        onConsumed = onNoteCreated,
    ) { screenUiState.loadNotes() }

    NotesList(
        uiState = noteUiState,
        onNavigateToCreateNote = { onNavigateToCreateNote(goalId) },
        onNoteClicked = onNavigateToDetailNote,
    )
}

/**
 * Horizontal paged layout built on a lazy item layout. Pages are measured on demand through
 * measurePages, and scrolling, flinging, drags, semantics and nested scroll are all wired to the
 * same PageListState.
 */
@Composable
fun LazyRowContent(
    modifier: Modifier,
    state: PageListState,
    contentPadding: PaddingValues,
    flingBehavior: TargetFling,
    userScrollEnabled: Boolean,
    pageSpacing: Dp,
    pageSize: PageSizing,
    pageNestedScrollConnection: PageNestedScroll,
    verticalAlignment: Alignment.Vertical,
    snapPosition: SnapAnchor,
    pageContent: @Composable (page: Int) -> Unit,
) {
    val orientation = Orientation.Horizontal
    val horizontalAlignment = Alignment.CenterHorizontally

    // The page count is wrapped in a lambda so the derived state below reads state.pageCount when
    // it evaluates, and updates when the count changes.
    val pageCount = remember(state) { { state.pageCount } }
    // rememberUpdatedState lets a new pageContent lambda reach the item provider without
    // rebuilding the remembered provider chain.
    val latestContent = rememberUpdatedState(pageContent)
    // The key lambda is always null here, so pages are identified by index only.
    val latestKey = rememberUpdatedState<((Int) -> Any)?>(null)
    // Builds two chained derived states: content plus key plus count give PageContentIntervals,
    // and the intervals give a PageItemProvider. Referential equality means any new intervals
    // object yields a new provider.
    val itemProviderLambda = remember(state, latestContent, latestKey, pageCount) {
        val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
            PageContentIntervals(latestContent.value, latestKey.value, pageCount())
        }
        val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
            PageItemProvider(state, intervalContentState.value)
        }
        // Returns a getter, so every reader (layout, semantics, measure policy) gets the current
        // provider and not one captured at creation.
        itemProviderState::value
    }
    val coroutineScope = rememberCoroutineScope()
    val measurePageCount = remember(state) { { state.pageCount } }
    // The measure policy is recreated whenever any layout input in this key list changes, such as
    // padding, spacing, page size or snap position.
    val measurePolicy = remember(
        state, contentPadding, false, orientation, horizontalAlignment, verticalAlignment,
        pageSpacing, pageSize, snapPosition, measurePageCount, 0, coroutineScope
    ) {
        { measureScope: PageMeasureScope, constraints: Constraints ->
            measurePages(
                measureScope, constraints, state, contentPadding, pageSpacing, pageSize,
                itemProviderLambda, measurePageCount, verticalAlignment, snapPosition, coroutineScope
            )
        }
    }
    // Semantic scroll state for the layout. The false argument is passed the same way to the
    // remember key and the constructor.
    val semanticState = remember(state, false) { ScrollSemanticState(state, false) }
    // Wraps the caller's fling behavior with the page state, so the wrapper can take part in page
    // settling; it is rebuilt only when either changes.
    val pageFlingBehavior = remember(state, flingBehavior) { PageFlingWrapper(flingBehavior, state) }
    val intoViewSpec = LocalScrollIntoViewSpec.current
    val bringIntoView = remember(state, intoViewSpec) { PageBringIntoView(state, intoViewSpec) }

    // The state's remeasurement and layout-await modifiers are attached first, ahead of every
    // modifier added below.
    val baseModifier = c_2.a(
        modifier.then(state.remeasurementModifier).then(state.layoutAwaitModifier),
        itemProviderLambda, semanticState, orientation, userScrollEnabled
    )
    // Scroll semantics actions are attached only when user scrolling is enabled. Otherwise
    // accessibility services get no scroll actions.
    val semanticsModifier = if (userScrollEnabled) {
        baseModifier.then(Modifier.semantics(mergeDescendants = false) { pageScrollActions(state, coroutineScope) })
    } else {
        baseModifier.then(Modifier)
    }
    val beyondBoundsState = remember(state, 0) { PageBeyondBoundsState(state) }
    val layoutDirection = LocalLayoutDirection.current

    // Modifier order from the inside out: semantics, beyond-bounds, scrollable with the wrapped
    // fling, drag detection keyed on state, and then nested scroll with the caller's connection.
    LazyItemLayout(
        itemProviderLambda,
        scrollableModifier(
            beyondBoundsModifier(
                semanticsModifier, beyondBoundsState, state.beyondBoundsInfo,
                layoutDirection, orientation, userScrollEnabled
            ),
            state, orientation, userScrollEnabled, pageFlingBehavior, state.interactionSource, bringIntoView
        )
            .then(Modifier.pointerInput(state) { detectPageDrags(state) })
            .nestedScroll(pageNestedScrollConnection),
        state.prefetchState,
        measurePolicy,
    )
}

/**
 * Adds placement animation to a reorderable lazy item. The spring settles once the offset is
 * within 1px on each axis.
 */
@Composable
fun LazyItemScope.AnimatedLazyItem(
    state: ReorderState,
    key: Any,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val animateItemModifier = Modifier.animateItemPlacement(spring(visibilityThreshold = IntOffset(1, 1)))
    AnimatedItemContent(state, key, Modifier, animateItemModifier, content)
}

/**
 * Picks one of three looks for an item. The dragged item follows the drag, a just-dropped item
 * plays its settle transform, and all others animate their placement.
 */
@Composable
fun AnimatedItemContent(
    state: ReorderState,
    key: Any,
    modifier: Modifier,
    animateItemModifier: Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val draggingItem = state.draggingItem.value
    // The dragging item is mapped to its key through state.keyOf. If nothing is dragging, the
    // comparison is against null, and isDragging is false for any non-null key.
    val isDragging = key == draggingItem?.let { state.keyOf(it) }
    val itemModifier = if (isDragging) {
        // zIndex 1 draws the dragged item above its neighbours. Its placement animation is left
        // off so it does not fight the drag transform.
        Modifier.zIndex(1f).graphicsLayer { state.applyDraggingTransform(this) }
    } else {
        // Only checked when this item is not being dragged. The item being settled after a drop
        // also stays on top until its animation ends.
        val settlingItem = state.settleAnimation.item.value
        if (key == settlingItem?.key) {
            Modifier.zIndex(1f).graphicsLayer { state.applySettlingTransform(this) }
        } else {
            animateItemModifier
        }
    }
    // The caller's modifier goes first and the chosen item modifier follows. The content gets
    // isDragging so it can change its own look.
    Box(modifier = modifier.then(itemModifier)) {
        content(isDragging)
    }
}

/**
 * Six payment method types map to the PaymentWay of the same name. Any other type returns null, so
 * callers must handle unsupported methods.
 */
fun PaymentMethodInfo.toPaymentWay(): PaymentWay? = when (type) {
    PaymentMethodType.CARD -> PaymentWay.CARD
    PaymentMethodType.MOBILE -> PaymentWay.MOBILE
    PaymentMethodType.WEBPAY -> PaymentWay.WEBPAY
    PaymentMethodType.TBANK -> PaymentWay.TBANK
    PaymentMethodType.SBOLPAY -> PaymentWay.SBOLPAY
    PaymentMethodType.BISTRO -> PaymentWay.BISTRO
    else -> null
}

/**
 * Sorts errors into expected and unexpected. Because && binds tighter than ||, the first five
 * types always count as expected. Flow, invoice, SDK, SDK-state and access errors, as well as
 * null, count as expected only when the error is not an UnknownStateException. For example, null
 * returns ExpectedError and an IllegalStateException returns UnexpectedError.
 */
fun errorCategoryOf(error: Throwable?): ErrorCategory {
    if (error is ServerCodeException || error is ServerMessageException || error is PurchaseStateException ||
        error is PurchaseCheckException || error is ConfirmationException ||
        error !is UnknownStateException && (error is FlowException || error is InvoiceException ||
            error is SdkException || error is SdkStateException || error is AccessException || error == null)
    ) {
        return ExpectedError
    }
    return UnexpectedError
}

fun Invoice.toInvoiceSummary(useQuantity: Boolean): InvoiceSummary {
    // Only records whether receipt items exist; the items themselves are not copied into the
    // summary.
    val hasReceiptItems = !receiptItems.isEmpty()
    val methods = paymentMethods
    // The card label comes from the first CARD method. With no card method it becomes "", never
    // null.
    val cardMethod = methods.firstOrNull { it.type == PaymentMethodType.CARD }
    val cardLabel = cardMethod?.label ?: ""
    // When useQuantity is false the count is fixed at 1, whatever the invoice quantity is.
    val count = if (useQuantity) quantity else 1
    return InvoiceSummary(invoiceId, title, subtitle, amount, hasReceiptItems, methods, cardLabel, count)
}

/**
 * Three failure types map to dedicated exceptions with all fields null. Any other type becomes a
 * bare Throwable, which errorCategoryOf treats as unexpected.
 */
fun FailureType.toThrowable(): Throwable = when (this) {
    FailureType.NETWORK_CODE -> NetworkCodeException(null, null, null, null)
    FailureType.CONNECTION -> ConnectionException(null, null, null, null)
    FailureType.UNKNOWN_STATE -> UnknownStateException(null, null, null)
    else -> Throwable()
}

/**
 * Builds the message text. A null or empty message falls back to a fixed string resource, and in
 * both cases the code is passed on as text. Example: ("", 42, "d") gives ResourceErrorText(res,
 * "d", "42").
 */
fun errorTextOf(message: String?, code: Int?, details: String?): ErrorText {
    val text = if (message.isNullOrEmpty()) null else message
    if (text != null) {
        return MessageErrorText(text, details, code?.toString())
    }
    return ResourceErrorText(2131886505, details, code?.toString())
}

/**
 * Turns an error into display text. The first matching type check wins, so subclasses have to be
 * tested before their parents. The message of the error replaces fallbackDetails when it is
 * non-empty.
 */
fun toErrorText(fallbackDetails: String?, error: Throwable?): ErrorText {
    var details = fallbackDetails
    val errorMessage = if (error != null) messageOf(error) else null
    // Example: fallbackDetails "x" with an error whose messageOf is "timeout" gives details
    // "timeout". With an empty or null message, "x" is kept.
    if (errorMessage != null && errorMessage.length != 0) {
        details = if (error != null) messageOf(error) else null
    }
    if (error is CancelledException) {
        return ResourceErrorText(2131886486, details, null)
    }
    if (error is ApiErrorException) {
        return errorTextOf(error.errorMessage, error.errorCode, details)
    }
    if (error is HttpCodeException) {
        // HTTP, network and server code errors each use their own resource. The status code is
        // converted to text for display, or stays null.
        return ResourceErrorText(2131886461, details, error.statusCode?.toString())
    }
    if (error is NetworkCodeException) {
        return ResourceErrorText(2131886471, details, error.statusCode?.toString())
    }
    if (error is ServerCodeException) {
        return ResourceErrorText(2131886482, details, error.statusCode?.toString())
    }
    if (error is ServerMessageException) {
        return errorTextOf(error.errorMessage, error.errorCode, details)
    }
    if (error is DetailedErrorException) {
        return errorTextOf(error.errorMessage, error.errorCode, details)
    }
    // The branches below are skipped for UnknownStateException, which goes straight to the generic
    // text at the end.
    if (error !is UnknownStateException) {
        if (error is SdkException) {
            // SDK, invoice and access errors use the error's own message as details and ignore
            // fallbackDetails.
            return ResourceErrorText(2131886496, messageOf(error), null)
        }
        if (error is ConfirmationException) {
            return errorTextOf(error.errorMessage, error.errorCode, details)
        }
        if (error is InvoiceException) {
            return ResourceErrorText(2131886487, messageOf(error), null)
        }
        if (error is AccessException) {
            return ResourceErrorText(2131886462, messageOf(error), null)
        }
        // Unwraps the real failure from the wrapper exception.
        if (error !is SdkStateException && error is WrappedException && error.cause != null) {
            // The recursion passes null as fallback, so the details come only from the cause
            // chain. Example: a WrappedException around a CancelledException yields the
            // cancellation text.
            return toErrorText(null, error.cause)
        }
    }
    // Generic fallback for null, UnknownStateException and any unmatched type. Details here come
    // from the error, never from fallbackDetails.
    return ResourceErrorText(2131886505, if (error != null) messageOf(error) else null, null)
}

/**
 * Both PENDING and PROCESSING become the same PurchaseStateException, so callers cannot tell them
 * apart afterwards. Other types become a bare Throwable.
 */
fun PurchaseFailureType.toThrowable(): Throwable = when (this) {
    PurchaseFailureType.PENDING -> PurchaseStateException(null, null, null, null)
    PurchaseFailureType.PROCESSING -> PurchaseStateException(null, null, null, null)
    else -> Throwable()
}

/**
 * Appends one element for a joinToString-style builder. A transform, when given, takes precedence.
 * Otherwise CharSequence and Char values are appended directly and anything else through
 * toString().
 */
fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        transform != null -> builder.append(transform(element))
        // A null element goes through the CharSequence overload, which appends the text "null".
        element == null || element is CharSequence -> builder.append(element as CharSequence?)
        element is Char -> builder.append(element)
        else -> builder.append(element.toString())
    }
}

/**
 * Walks the cause chain recursively and returns true if the error or any cause is a
 * CancelledException. Example: Wrapped(IO(Cancelled)) gives true, and null gives false.
 */
fun isCancellation(error: Throwable?): Boolean {
    if (error is CancelledException) {
        return true
    }
    if (error != null) {
        val cause = error.cause
        if (cause != null && isCancellation(cause)) {
            return true
        }
    }
    return false
}

/**
 * Finalises the backing builder. A non-empty result returns the same set, while an empty one is
 * swapped for the shared BackedSet.EMPTY instance.
 */
fun finishSet(set: BackedSet): BackedSet {
    val backing = set.backing
    backing.build()
    if (backing.size > 0) {
        return set
    }
    return BackedSet.EMPTY
}

/**
 * Header names must be non-empty and made only of characters '!' through '~' (0x21 to 0x7e). A
 * space or control character, or any non-ASCII character, throws.
 */
fun checkHeaderName(name: String) {
    if (name.length <= 0) {
        throw IllegalArgumentException("name is empty")
    }
    for (i in 0 until name.length) {
        val c = name[i]
        // Example: "X Y" fails at index 1, because the space (0x20) is below '!'.
        if ('!' > c || c >= '\u007f') {
            throw IllegalArgumentException(
                formatString("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
            )
        }
    }
}

/**
 * Header values allow tab plus 0x20 to 0x7e, so an empty value passes. A failing value is echoed
 * in the message only when isSecretHeader(name) is false.
 */
fun checkHeaderValue(value: String, name: String) {
    for (i in 0 until value.length) {
        val c = value[i]
        if (c != '\t' && (' ' > c || c >= '\u007f')) {
            throw IllegalArgumentException(
                formatString("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                    (if (isSecretHeader(name)) "" else ": $value")
            )
        }
    }
}

/**
 * Converts a drawable to a bitmap, reusing the existing bitmap when it already matches. Otherwise
 * it draws into a new bitmap whose size comes from sizeMultiplier.
 */
fun toBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: TargetSize,
    scale: ScaleMode,
    allowInexactSize: Boolean,
): Bitmap {
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // A null or hardware config is compared as ARGB_8888, the same rule used when creating the
        // new bitmap below.
        if (bitmap.config == (if (config != null && !isHardware(config)) config else Bitmap.Config.ARGB_8888)) {
            // With inexact size allowed, a bitmap in the matching config is returned as is,
            // whatever its size.
            if (allowInexactSize) {
                return bitmap
            }
            val original = TargetSize.ORIGINAL
            // TargetSize.ORIGINAL stands for the bitmap's own size. Otherwise the target is
            // converted with toPx. A multiplier of exactly 1.0 means no resize is needed.
            if (sizeMultiplier(
                    bitmap.width,
                    bitmap.height,
                    if (size == original) bitmap.width else toPx(size.width, scale),
                    if (size == original) bitmap.height else toPx(size.height, scale),
                    scale
                ) == 1.0
            ) {
                return bitmap
            }
        }
    }
    val mutable = drawable.mutate()
    // The bitmap's own size is used when there is one, since intrinsic size can differ from it.
    // Otherwise the intrinsic size is used.
    var width = (mutable as? BitmapDrawable)?.bitmap?.width ?: mutable.intrinsicWidth
    // Drawables with no intrinsic size report a value of 0 or less, so 512 is used to still
    // produce a bitmap.
    if (width <= 0) {
        width = 512
    }
    var height = (mutable as? BitmapDrawable)?.bitmap?.height ?: mutable.intrinsicHeight
    if (height <= 0) {
        height = 512
    }
    val original = TargetSize.ORIGINAL
    val multiplier = sizeMultiplier(
        width,
        height,
        if (size == original) width else toPx(size.width, scale),
        if (size == original) height else toPx(size.height, scale),
        scale
    )
    // Example: a 100x50 source with multiplier 2.0 gives a 200x100 bitmap, and 0.333 gives 33x17
    // after rounding.
    val bitmapWidth = (width * multiplier).roundToInt()
    val bitmapHeight = (multiplier * height).roundToInt()
    val result = Bitmap.createBitmap(
        bitmapWidth,
        bitmapHeight,
        if (config == null || isHardware(config)) Bitmap.Config.ARGB_8888 else config
    )
    // The current bounds are saved so they can be restored after drawing at the bitmap's size. The
    // drawable keeps its old layout for other users.
    val bounds = mutable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    mutable.setBounds(0, 0, bitmapWidth, bitmapHeight)
    mutable.draw(Canvas(result))
    mutable.setBounds(left, top, right, bottom)
    return result
}

/**
 * Read-modify-write through the store's updateData. The transform edits a mutable copy of the
 * current preferences, and the stored result is returned.
 */
suspend fun editPreferences(
    store: PreferencesStore,
    transform: suspend (MutablePreferences) -> Unit,
): Preferences = store.updateData { preferences ->
    preferences.toMutablePreferences().apply { transform(this) }
}

/**
 * Builds a filled check-mark icon on a 24x24 viewport once, then serves it from checkIconCache.
 */
fun checkIcon(): ImageVector {
    checkIconCache?.let { return it }
    val builder = ImageVector.Builder(
        name = "Filled.Check",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    )
    val fill = SolidColor(Color.Black)
    val nodes = ArrayList<PathNode>(32)
    // One closed path traces the check mark: two relative 1.4-unit steps give the stroke its
    // thickness at each end.
    nodes.add(PathNode.MoveTo(9.0f, 16.17f))
    nodes.add(PathNode.LineTo(4.83f, 12.0f))
    nodes.add(PathNode.RelativeLineTo(-1.42f, 1.41f))
    nodes.add(PathNode.LineTo(9.0f, 19.0f))
    nodes.add(PathNode.LineTo(21.0f, 7.0f))
    nodes.add(PathNode.RelativeLineTo(-1.41f, -1.41f))
    nodes.add(PathNode.Close)
    builder.addPath(pathData = nodes, fill = fill)
    return builder.build().also { checkIconCache = it }
}

/**
 * Returns a single-color list for ColorDrawable. ColorStateListDrawable exists only from API 29,
 * hence the version check. Anything else, including null, returns null.
 */
fun colorStateListOf(drawable: Drawable?): ColorStateList? {
    if (drawable is ColorDrawable) {
        return ColorStateList.valueOf(drawable.color)
    }
    if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
        return drawable.colorStateList
    }
    return null
}

/**
 * Reuses the wrapper in refHolder only while it wraps this exact database. A different database
 * replaces the cached wrapper.
 */
fun wrappedDatabase(refHolder: DatabaseRefHolder, database: SQLiteDatabase): DatabaseWrapper {
    val cached = refHolder.wrapper
    if (cached != null && cached.delegate == database) {
        return cached
    }
    return DatabaseWrapper(database).also { refHolder.wrapper = it }
}

/**
 * Builds a header list from alternating names and values. The count must be even, no entry may be
 * null, and every entry is trimmed and then checked.
 */
fun headersOf(vararg namesAndValues: String?): HeaderList {
    if (namesAndValues.size % 2 != 0) {
        throw IllegalArgumentException("Expected alternating header names and values")
    }
    // Works on a clone, so trimming never changes the caller's vararg array.
    val trimmed = namesAndValues.clone()
    for (i in trimmed.indices) {
        // Null entries are rejected before any header check runs. Example: ("A", null) throws
        // "Headers cannot be null".
        val value = trimmed[i] ?: throw IllegalArgumentException("Headers cannot be null")
        trimmed[i] = value.trim()
    }
    // Steps in pairs, so even indices are names and odd ones values. Example: ("Host", " x ") is
    // checked as "Host" and "x".
    for (i in 0..trimmed.size - 1 step 2) {
        val name = trimmed[i]!!
        val value = trimmed[i + 1]!!
        checkHeaderName(name)
        checkHeaderValue(value, name)
    }
    // The cast is valid because the loop above replaced every entry with a non-null trimmed
    // string.
    @Suppress("UNCHECKED_CAST")
    return HeaderList(trimmed as Array<String>)
}

/**
 * Starts the launcher activity, which receives the caller's confirmation intent as a PendingIntent
 * and reports back through a result receiver that wraps the callback.
 */
fun launchConfirmation(context: Context, intent: Intent, callback: ConfirmationCallback) {
    val receiver = ConfirmationResultReceiver(callback)
    val launchIntent = Intent(context, RuStoreActivityLauncher::class.java)
    // An extra flag is set only when starting from a non-Activity context.
    if (context !is Activity) {
        launchIntent.setFlags(268435456)
    }
    launchIntent.putExtra("RESULT_RECEIVER", receiver)
    launchIntent.putExtra(
        "CONFIRMATION_PENDING_INTENT",
        PendingIntent.getActivity(context, 0, intent, 1140850688)
    )
    context.startActivity(launchIntent)
}

/**
 * Posts LOADING before launching load, so observers see the status before any result arrives.
 */
fun startLoading(model: PaymentModel) {
    val status = PaymentStatus.LOADING
    postValue(model.state, status)
    model.launch { model.load() }
}

/**
 * Posts PROCESSING before launching pay. The confirmed flag goes unchanged to model.pay.
 */
fun startPayment(model: PaymentModel, confirmed: Boolean) {
    val status = PaymentStatus.PROCESSING
    postValue(model.state, status)
    model.launch { model.pay(confirmed) }
}

/**
 * Posts an empty PaymentContent with 0 and null before launching reset, so old content is cleared
 * first.
 */
fun resetState(model: PaymentModel) {
    val content = PaymentContent(0, null)
    postValue(model.state, content)
    model.launch { model.reset() }
}

// Murmur3-style hash smearing.
fun smear(hashCode: Int): Int =
    (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()

@Synchronized
fun dynamiteClassLoader(): ClassLoader? {
    if (dynamiteLoader == null) {
        var thread = dynamiteThread
        var loader: ClassLoader? = null
        if (thread == null) {
            // The helper group is looked up or created under the main thread's group. If the main
            // thread has no group, no thread is found and the loader stays null.
            val mainGroup = Looper.getMainLooper().thread.threadGroup
            if (mainGroup != null) {
                synchronized(Void::class.java) {
                    try {
                        val groupCount = mainGroup.activeGroupCount()
                        val groups = arrayOfNulls<ThreadGroup>(groupCount)
                        mainGroup.enumerate(groups)
                        var group: ThreadGroup? = null
                        for (i in 0 until groupCount) {
                            if ("dynamiteLoader" == groups[i]!!.name) {
                                group = groups[i]
                                break
                            }
                        }
                        if (group == null) {
                            // Created only when no group with this name exists, so repeated
                            // lookups reuse one group.
                            group = ThreadGroup(mainGroup, "dynamiteLoader")
                        }
                        val threadCount = group.activeCount()
                        val threads = arrayOfNulls<Thread>(threadCount)
                        group.enumerate(threads)
                        for (i in 0 until threadCount) {
                            if ("GmsDynamite" == threads[i]!!.name) {
                                thread = threads[i]
                                break
                            }
                        }
                        if (thread == null) {
                            val created = LoaderThread(group, "GmsDynamite")
                            thread = created
                            // The context class loader of a new thread is cleared before start;
                            // the value read later is whatever the thread sets it to.
                            created.contextClassLoader = null
                            created.start()
                        }
                    } catch (e: SecurityException) {
                        Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                    }
                }
            }
            // The thread is cached even if null, so a later call with dynamiteLoader still null
            // repeats the search.
            dynamiteThread = thread
        }
        val loaderThread = thread
        if (loaderThread != null) {
            // The loader is read while holding the thread's monitor.
            synchronized(loaderThread) {
                try {
                    loader = loaderThread.contextClassLoader
                } catch (e: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                }
            }
        }
        // A null loader leaves dynamiteLoader null, so the next call tries again.
        dynamiteLoader = loader
    }
    return dynamiteLoader
}

/**
 * Base decoder that reads every value through one source. Typed reads cast decodeValue(), element
 * reads ignore descriptor and index and call the matching value read, and nested structures reuse
 * this same decoder.
 */
abstract class BaseDecoder : Decoder, CompositeDecoder {

    /**
     * A value of the wrong type makes this cast throw ClassCastException. The same holds for the
     * other decodeValue() casts.
     */
    override fun decodeFloat(): Float = decodeValue() as Float

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    /**
     * Returns this, so nested structures are read from the same stream without a separate child
     * decoder.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun decodeDouble(): Double = decodeValue() as Double

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T? {
        // Returns null only when the deserializer's descriptor is non-nullable and
        // decodeNotNullMark() is false. Otherwise decoding is handed to decodeSerializableValue.
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            return null
        }
        return decodeSerializableValue(deserializer)
    }

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()

    /**
     * Default for subclasses that do not supply untyped values. Any typed read that casts its
     * result then fails with this SerializationException.
     */
    open fun decodeValue(): Any = throw SerializationException("${this::class} can't retrieve untyped values")

    override fun decodeBoolean(): Boolean = decodeValue() as Boolean

    /**
     * Always reports a value as present. Subclasses that can hold nulls must override this.
     */
    override fun decodeNotNullMark(): Boolean = true

    override fun decodeChar(): Char = decodeValue() as Char

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T = decodeSerializableValue(deserializer)

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    open fun extras(): Map<*, *>? = null

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(this)

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    /**
     * The value is read as the enum's element index.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = decodeValue() as Int

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()

    /**
     * Looks up the element's descriptor by index and decodes it inline. decodeInline returns this
     * decoder.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    override fun decodeString(): String = decodeValue() as String

    /**
     * Subclasses must supply decodeLong, decodeInt, decodeByte and decodeShort themselves, because
     * these four do not go through decodeValue().
     */
    abstract override fun decodeLong(): Long

    abstract fun describe(): String

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract override fun decodeInt(): Int

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short
}
