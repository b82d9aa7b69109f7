package app.runtime

import android.content.Context
import display.DateConverter
import welritec.flow.StateEventProcessor
import logging.LoggerFactory
import serialization.EventSerializer

/**
 * Environment shared by the SDK components: application context, finish-code receiver and display mode.
 */
class SdkContext(
    appContext: Context,
    finishCodeReceiver: StateEventProcessor,
    val displayMode: DateConverter,
    loggerFactory: LoggerFactory, // accepted but not used
) {
    val context: Context = appContext
    val finishReceiver: StateEventProcessor = finishCodeReceiver
    /**
     * Each SdkContext builds its own serializer instead of taking one from the constructor, so
     * callers cannot supply a different one.
     */
    val serializer: EventSerializer = EventSerializer()
}
