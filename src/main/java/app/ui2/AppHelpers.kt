/*
 * Top-level helpers that fall into two groups: Compose screens and routes for the note, step and
 * payment editors, and standalone utilities for parsing, packing, rounding and stream copying.
 * Each route builds or reuses its view model, reads that model's uiModel as state, and wires each
 * one-shot event in that state to its consumed callback and a navigation or message action. The
 * route then hands the state and the view-model callbacks to its screen, which renders a scaffold
 * with a top-bar lambda and a content lambda. Every composable here ends by asking composer.r()
 * for a scope and, when one exists, storing on it a restart object built from the same arguments.
 * The utilities include IPv6 parsing and host normalization, reading the metadata list from a font
 * buffer, serial descriptor builders, and packing two 32-bit values into one Long.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.bottombar.BottomButtonContent
import app.bottombar.BottomButtonRestart
import app.editstep.EditStepUiState
import app.editstep.EditStepViewModel
import app.editstep.StepContent
import app.editstep.StepEditorRestart
import app.editstep.StepEventAction
import app.noteui.NoteContent
import app.noteui.NoteEditorRestart
import app.params.IdParameters
import app.params.NavigateAction
import app.payment.CheckedLabelRestart
import app.payment.PaymentContent
import app.payment.PaymentScreenRestart
import app.payment.PaymentTopBar
import app.payment.PaymentViewModel
import app.payment.PremiumUiState
import app.payment.PurchaseAction
import app.payment.RuStoreErrorAction
import app.payment.ScreenLambda
import app.payment.UserMessageAction
import app.routes.RouteRestart
import app.stepui.StepDeletedAction
import app.ui.ReferenceInvoker
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.IDN
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlin.reflect.KClass
import notes.edit.EditNoteUiState
import notes.edit.EditNoteViewModel
import notes.edit.NoteEventAction
import notes.edit.ViewModelCallback

/**
 * String concatenation with an empty prefix turns any value into text, so a null old value appears
 * as "null" in the message.
 */
fun notSaveableMessage(old: Any?): String =
    "" + old +
            " cannot be saved using the current SaveableStateRegistry. " +
            "The default implementation only supports types which can be stored " +
            "inside the Bundle. Please consider implementing a custom Saver " +
            "for this class and pass it to rememberSaveable()."

/**
 * Looks up an index through I9.t_2.a and maps the values 1 to 9 to fixed status strings. Any other
 * value throws the exception built by Aa.q_2(0), so a new case added to the table must also be
 * added here.
 */
fun getStatusName(): String =
    when (I9.t_2.a[t.i_2.d(2)]) {
        1 -> "created"
        2 -> "invoice_created"
        3 -> "confirmed"
        4 -> "paid"
        5 -> "paused"
        6 -> "cancelled"
        7 -> "consumed"
        8 -> "closed"
        9 -> "terminated"
        else -> throw Aa.q_2(0)
    }

// Propagates the summed elevation of all parent views to the drawable
fun updateParentOffset(view: View, drawable: E4.g_2) {
    // The sum is computed only when the overlay object exists and its flag a is set. Otherwise the
    // drawable's state is left untouched.
    val elevationOverlay = drawable.a.b
    if (elevationOverlay != null && elevationOverlay.a) {
        var parent: ViewParent? = view.parent
        var absoluteElevation = 0.0f
        // Walks up the ancestors for as long as each one is a View, adding the value that z1.D_2.e
        // returns for each. For example, two ancestors that give 2 and 4 produce 6, and a view
        // with no View parent produces 0.
        while (parent is View) {
            absoluteElevation += z1.D_2.e(parent)
            parent = parent.parent
        }
        val state = drawable.a
        // The drawable is updated and m() is called only when the sum differs from the stored
        // value. Repeated calls with an unchanged hierarchy therefore do no further work.
        if (state.l != absoluteElevation) {
            state.l = absoluteElevation
            drawable.m()
        }
    }
}

/** Waits for an already completed future, restoring the interrupt flag afterwards. */
@Throws(ExecutionException::class)
fun getUninterruptibly(future: O4.b_2) {
    // The precondition is checked first. A future that is not done throws IllegalStateException,
    // so this method never blocks waiting for a result.
    if (!future.isDone) {
        throw IllegalStateException(com.bumptech.glide.c_2.w("Future was expected to be done: %s", future))
    }
    var interrupted = false
    try {
        // Because the future is already done, get() returns or throws without waiting. An
        // interrupt only makes the loop call get() again, and the interruption is recorded so the
        // finally block can set the thread's flag once more. An ExecutionException from get()
        // passes straight to the caller.
        while (true) {
            try {
                future.get()
                return
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

// Reads the emoji metadata list from the 'meta' table of a font buffer
@Throws(IOException::class)
fun readMetadata(buffer: MappedByteBuffer): L1.b_2 {
    // duplicate() gives an independent position and byte order, so the caller's buffer keeps its
    // own state. Header fields are read big-endian.
    val byteBuffer = buffer.duplicate()
    byteBuffer.order(ByteOrder.BIG_ENDIAN)

    // Skip the sfnt version
    byteBuffer.position(byteBuffer.position() + 4)

    // Reads number of tables
    val numIfds = byteBuffer.short.toInt() and 65535
    // A table count above 100 is treated as a malformed file and rejected before the table records
    // are scanned.
    if (numIfds > 100) {
        throw IOException("Cannot read metadata.")
    }

    // Skipping 6 bytes of unused data
    byteBuffer.position(byteBuffer.position() + 6)

    // -1 means that no matching table record was found. It is replaced by the third 32-bit field
    // of the record whose tag matches.
    var exifTypeMetadataLength = -1L
    for (i in 0 until numIfds) {
        // Each table record is four 32-bit fields: a tag, one field that is skipped, the field
        // kept as exifTypeMetadataLength, and one more field that is skipped.
        val tagId = byteBuffer.int
        byteBuffer.position(byteBuffer.position() + 4)
        val tagLength = byteBuffer.int.toLong() and 4294967295L
        byteBuffer.position(byteBuffer.position() + 4)
        if (1835365473 == tagId) {
            exifTypeMetadataLength = tagLength
            break
        }
    }

    if (exifTypeMetadataLength != -1L) {
        // The expression reduces to the stored field value itself, so the buffer moves to that
        // absolute position. For example, a stored value of 400 puts the position at 400 whatever
        // it was before.
        val pos = byteBuffer.position() + (exifTypeMetadataLength - byteBuffer.position()).toInt()
        byteBuffer.position(pos)
        byteBuffer.position(byteBuffer.position() + 12)
        // After 12 bytes are skipped, a count of entries follows. It is masked to an unsigned
        // value so that a set high bit does not make it negative.
        val tagCount = byteBuffer.int.toLong() and 4294967295L

        // Each entry is three 32-bit fields: a tag, a field added to the table start to give an
        // absolute offset, and a third field that is read and discarded.
        for (i in 0 until tagCount) {
            val tagId = byteBuffer.int
            val tagLength = byteBuffer.int.toLong() and 4294967295L
            byteBuffer.int

            if (1164798569 == tagId || 1701669481 == tagId) {
                // For example, a table at 400 and an entry field of 64 put the data at position
                // 464.
                val dataOffset = (tagLength + exifTypeMetadataLength).toInt()
                byteBuffer.position(dataOffset)

                val metadataList = L1.b_2()
                // The data is little-endian, unlike the header. Its first int is a relative offset
                // from the current position to the root table.
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                val rootOffset = byteBuffer.getInt(byteBuffer.position())
                val tablePosition = byteBuffer.position() + rootOffset
                metadataList.d = byteBuffer
                metadataList.a = tablePosition
                // The vtable position is the table position minus the signed int stored there. The
                // first short at the vtable is kept in field c of the result.
                metadataList.b = tablePosition - byteBuffer.getInt(tablePosition)
                metadataList.c = (metadataList.d as ByteBuffer).getShort(metadataList.b).toInt()
                return metadataList
            }
        }
    }

    // This is reached when no table record matches, or when the table has no entry with either
    // accepted tag. Both cases raise the same IOException.
    throw IOException("Cannot read metadata.")
}

fun readAllBytes (
    inputStream: InputStream
): ByteArray {
    // available() is only an estimate, so it sizes the initial buffer with a floor of 8192 bytes.
    // The stream is read to its end regardless of that estimate.
    val outputStream = ByteArrayOutputStream(8192.coerceAtLeast(inputStream.available()))
    copyStream(inputStream, outputStream)
    return outputStream.toByteArray()
}

// Restores the value from the saveable state registry and keeps it registered there
@Suppress("UNCHECKED_CAST")
fun rememberSaveableWithSaver(
    inputs: Array<Any?>,
    saver: J.t_2?,
    init: () -> Any?,
    composer: T.q_2,
    changed: Int,
    defaults: Int,
): Any? {
    // Bit 2 of defaults selects the fallback saver c0.m_2.a in place of the passed one. If neither
    // is available, the NullPointerException with the cast message is thrown.
    val actualSaver = (if ((defaults and 2) != 0) c0.m_2.a else saver)
        ?: throw NullPointerException("null cannot be cast to non-null type androidx.compose.runtime.saveable.Saver<T of androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable, kotlin.Any>")
    val compositeKey = composer.P
    // The registry key is the composite key in base 36. For example, a key of 1234 gives "ya".
    val finalKey = compositeKey.toString(36)
    val registry = composer.k(c0.k.a) as c0.i_2?
    var holder = composer.G()
    val empty = T.l_2.a
    // Runs only when the slot returned by composer.G() still holds the T.l_2.a marker. A value
    // found in the registry under the key is restored through the saver's c function, and init()
    // is called when nothing was restored.
    if (holder === empty) {
        val restoredRaw = registry?.b(finalKey)
        val restored = if (restoredRaw != null) {
            (actualSaver.c as (Any) -> Any?).invoke(restoredRaw)
        } else {
            null
        }
        val initialValue = restored ?: init()
        val newHolder = c0.b_2(actualSaver, registry, finalKey, initialValue, inputs)
        composer.a0(newHolder)
        holder = newHolder
    }
    val saveableHolder = holder as c0.b_2
    var value: Any? = null
    // The held value is reused only while the current inputs equal, element by element, the inputs
    // stored in the holder. A change in any input drops it, and init() is called again.
    if (Arrays.equals(inputs, saveableHolder.e)) {
        value = saveableHolder.d
    }
    // init() is also called when the holder's value is null, so a null result from init() leads to
    // init() running again.
    if (value == null) {
        value = init()
    }
    // The saver takes part in the check only when ((changed and 0x70) xor 0x30) exceeds 32. With a
    // slot of 0 this gives 48, so the saver is compared. With a slot of 32 it gives 16, so the
    // saver is skipped.
    val invalid = composer.h(saveableHolder) or
            (((changed and 0x70) xor 0x30) > 32 && composer.h(actualSaver)) or
            composer.h(registry) or
            composer.f(finalKey) or
            composer.h(value) or
            composer.h(inputs)
    var effect = composer.G()
    // A new c0.a_2 is built and stored whenever any compared value reports a change, or when no
    // effect has been stored yet. The same effect object is otherwise reused.
    if (invalid || effect === empty) {
        effect = c0.a_2(saveableHolder, actualSaver, registry, finalKey, value, inputs)
        composer.a0(effect)
    }
    // The effect is passed to T.d_2.g on every composition, including when it was reused. The
    // value returned to the caller is the one chosen above, not one read back from the effect.
    T.d_2.g(effect as () -> Unit, composer)
    return value
}

/**
 * NaN has no integer form and throws. Other values go to Math.round, which rounds halves up: 2.5f
 * gives 3 and -2.5f gives -2.
 */
fun roundFloatToInt(value: Float): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    } else {
        return Math.round(value)
    }
}

/**
 * Math.round(Double) saturates values beyond the Long range, so 1e30 gives Long.MAX_VALUE. NaN is
 * rejected first.
 */
fun roundToLongSafe(value: Double): Long {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    } else {
        return Math.round(value)
    }
}

/**
 * Values are clamped explicitly before narrowing, because converting the Long from Math.round with
 * toInt() would keep only the low 32 bits. For example, 3e9 gives Int.MAX_VALUE and -3e9 gives
 * Int.MIN_VALUE.
 */
fun roundToIntSafe(value: Double): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    } else {
        return if (value > 2147483647.0) {
            Int.MAX_VALUE
        } else {
            if (value < -2147483648.0) Int.MIN_VALUE else Math.round(value).toInt()
        }
    }
}

/**
 * The left and top come from the two components of offset. The right and bottom add the two
 * components of size to them. If offset holds 10 and 20 and size holds 30 and 40, the result is
 * (10, 20, 40, 60).
 */
fun createRect(offset: Long, size: Long): l0.d_2 {
    val left = l0.c_2.d(offset)
    val top = l0.c_2.e(offset)
    val right = l0.f_2.d(size) + l0.c_2.d(offset)
    val bottom = l0.f_2.b(size) + l0.c_2.e(offset)
    return l0.d_2(left, top, right, bottom)
}

/**
 * Pairs the receiver with the dispatcher in a new vc.c_2. The receiver itself is not changed.
 */
infix fun vc.a_2.withDispatcher(dispatcher: tc.a_2): vc.c_2 =
    vc.c_2(this, dispatcher)

/**
 * Fills 16 bytes from input[pos, limit). b is the next byte to write, compress is the byte index
 * just after the "::" marker, and groupOffset is the start of the current group's text. The result
 * is null for any malformed input.
 */
fun parseIpv6(
    input: String,
    pos: Int,
    limit: Int
): InetAddress? {
    val address = ByteArray(16)
    var b = 0
    var compress = -1
    var groupOffset = -1

    var i = pos
    // Each pass parses one group, which takes two bytes. Reaching the limit, or a "::" at the very
    // end, leaves the loop.
    while (true) {
        if (i < limit) {
            // A 17th group is rejected because all 16 bytes are already filled.
            if (b == address.size) {
                return null
            }

            if ((i + 2) <= limit && input.startsWith("::", i)) {
                if (compress != -1) {
                    return null
                }
                // A "::" reserves one zero group by advancing b by 2 and records where the
                // compressed run starts. A second "::" returns null.
                b += 2
                compress = b
                i += 2

                // A trailing "::" such as "1::" stops parsing here. The reserved zeros are
                // expanded after the loop.
                if (i == limit) {
                    break
                }
                groupOffset = i
            } else {
                // After the first group, each group must be preceded by ':'. The only exception is
                // a '.', which marks the group just read as the start of an embedded IPv4 address.
                if (b != 0) {
                    if (input.startsWith(":", i)) {
                        i += 1
                    } else {
                        if (input.startsWith(".", i)) {
                            // The last group is an embedded IPv4 address
                            val addressOffset = b - 2
                            // The hex group just written is discarded by restarting at b - 2. Its
                            // text is parsed again from groupOffset as dotted decimal octets, and
                            // each octet takes one byte.
                            var b4 = addressOffset
                            var j = groupOffset
                            while (j < limit) {
                                if (b4 == 16) {
                                    return null
                                }
                                // Every octet after the first must be preceded by a '.'.
                                if (b4 != addressOffset) {
                                    if (input[j] != '.') {
                                        return null
                                    }
                                    j++
                                }
                                var octet = 0
                                val octetStart = j
                                while (j < limit) {
                                    val c = input[j]
                                    if (c < '0' || c > '9') {
                                        break
                                    }
                                    // Leading zeros are rejected: "01" returns null, but a single
                                    // "0" is accepted.
                                    if (octet == 0 && octetStart != j) {
                                        return null
                                    }
                                    octet = octet * 10 + c.code - '0'.code
                                    if (octet > 255) {
                                        return null
                                    }
                                    j++
                                }
                                // An empty octet, as in "1.2..4", returns null, and so does a
                                // value above 255.
                                if (j - octetStart == 0) {
                                    return null
                                }
                                address[b4++] = octet.toByte()
                            }
                            // Exactly four octets are required: writing started at b - 2 and must
                            // end at b + 2. For example, "::1.2.3" stops two bytes short and
                            // returns null.
                            if (b4 != b + 2) {
                                return null
                            }
                            // An embedded IPv4 address must be the last part of the text, so
                            // parsing ends here.
                            b += 2
                            break
                        }
                        return null
                    }
                }
                // Records where the group's hex text starts, so its length and any IPv4 reparse
                // can be measured from here.
                groupOffset = i
            }

            var value = 0
            while (i < limit) {
                // Ta.c_2.r returning -1 ends the group, so the first character that is not
                // accepted stops the hex digits.
                val hexDigit = Ta.c_2.r(input[i])
                if (hexDigit == -1) {
                    break
                }
                value = (value shl 4) + hexDigit
                ++i
            }
            val groupLength = i - groupOffset

            // One to four hex digits are allowed per group. For example, "12345" and an empty
            // group both return null.
            if (groupLength == 0 || groupLength > 4) {
                return null
            }
            // The group's value is stored big-endian in two bytes: 0x1a2b becomes 0x1a then 0x2b.
            address[b++] = (value ushr 8 and 255).toByte()
            address[b++] = (value and 255).toByte()
            continue
        }
        break
    }

    // Fewer than 16 bytes is valid only with a "::". The bytes written after the marker are moved
    // to the end, and the gap is filled with zeros.
    if (b != address.size) {
        if (compress == -1) {
            return null
        }

        // For "1::2", b is 6 and compress is 4, so the shift is 10. Bytes 4 and 5 move to 14 and
        // 15, bytes 4 to 13 become zero, and bytes 2 and 3 stay zero from allocation.
        val shift = address.size - b
        System.arraycopy(address, compress, address, compress + shift, b - compress)
        Arrays.fill(address, compress, compress + shift, 0.toByte())
    }

    // getByAddress does no lookup here. An IPv4-mapped 16-byte array comes back as a 4-byte IPv4
    // address, which normalizeHost handles.
    return InetAddress.getByAddress(address)
}

/**
 * Returns a canonical host string, or null when the input is not acceptable. Any colon routes the
 * input to IPv6 parsing, and everything else is converted with IDN.
 */
fun normalizeHost(input: String): String? {
    if (input.contains(":")) {
        // The brackets are removed only when both are present. With just one bracket, the whole
        // string goes to the parser and the bracket is rejected there.
        val address = if (
            !input.startsWith("[") || !input.endsWith("]")
        ) parseIpv6(input, 0, input.length) else parseIpv6(input, 1, input.length - 1)

        if (address == null) {
            return null
        }

        val addressBytes = address.address
        if (addressBytes.size == 16) {
            var longestRunOffset = -1
            var longestRunLength = 0

            var i = 0
            // Finds the first longest run of zero groups. A run needs at least two groups (four
            // bytes), so a lone zero group stays written as "0".
            while (i < addressBytes.size) {
                val currentRunOffset = i
                // The i < 16 test stops the scan at the end before it reads the pair at i and i +
                // 1.
                while (i < 16 && addressBytes[i].toInt() == 0 && addressBytes[i + 1].toInt() == 0) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset

                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }

                // Skips the group that ended the run, which is non-zero, or moves past the end.
                i += 2
            }

            val result = StringBuilder()
            i = 0
            while (i < addressBytes.size) {
                // The run is replaced by a single ':', which together with the preceding separator
                // gives "::". For bytes of 2001:db8:0:0:0:0:0:1 the output is "2001:db8::1".
                if (i == longestRunOffset) {
                    result.append(':')
                    i += longestRunLength
                    // A run that reaches the end needs a second ':' so the text ends with "::". An
                    // all-zero address gives "::".
                    if (i == 16) {
                        result.append(':')
                    }
                } else {
                    if (i > 0) {
                        result.append(':')
                    }
                    val group = (addressBytes[i].toInt() and 255 shl 8) or
                            (addressBytes[i + 1].toInt() and 255)
                    result.append(group.toString(16))
                    i += 2
                }
            }
            return result.toString()
        } else {
            // A 4-byte result comes from an IPv4-mapped input, and it is returned in dotted form.
            if (addressBytes.size == 4) {
                return address.hostAddress
            }
            throw AssertionError("Invalid IPv6 address: '$input'")
        }
    } else {
        try {
            // Converts to ASCII and lowercases it with a fixed locale, so the output does not
            // depend on the device language.
            val result = IDN.toASCII(input).lowercase(Locale.US)
            if (result.isNotEmpty()) {
                val forbiddenCharacters = " #%/:?@[\\]"

                for (i in 0 until result.length) {
                    val charAt = result[i]
                    // Control characters, non-ASCII and the listed characters reject the whole
                    // host. An empty result falls through to the final null.
                    if (charAt.code <= 31 || charAt.code >= 127 ||
                        forbiddenCharacters.indexOf(charAt) != -1) {
                        return null
                    }
                }
                return result
            }
        } catch (e: IllegalArgumentException) {
            // IDN.toASCII signals invalid labels with IllegalArgumentException, and this maps that
            // exception to null.
            return null
        }
    }
    return null
}

/**
 * Unlike StepEditorScreen, it computes no dirty flags and never calls composer.L(), so its body
 * runs on every composition.
 */
fun NoteEditorScreen(
    uiState: EditNoteUiState,
    navController: ViewModelCallback,
    onSave: () -> Unit,
    onDelete: () -> Unit,
    onTextValueChanged: (String) -> Unit,
    onImageUriChanged: (Uri) -> Unit,
    onClearImage: () -> Unit,
    composer: T.q_2,
    changed: Int,
) {
    composer.S(-964701664)
    composer.Q(2095780915)
    var menuVisible = composer.G()
    val empty = T.l_2.a
    val policy = T.S_2.f
    // Each state holder is created with T.d_2.J(false, policy) only when its slot still holds the
    // marker. Later compositions reuse the stored holder. The menu and dialog states are then
    // shared by the top-bar lambda and the content lambda.
    if (menuVisible === empty) {
        menuVisible = T.d_2.J(false, policy)
        composer.a0(menuVisible)
    }
    val menuState = menuVisible as T.Y_2
    composer.p(false)
    composer.Q(2095782931)
    var dialogVisible = composer.G()
    if (dialogVisible === empty) {
        dialogVisible = T.d_2.J(false, policy)
        composer.a0(dialogVisible)
    }
    val dialogState = dialogVisible as T.Y_2
    composer.p(false)
    // The scroll behavior is attached to the scaffold's modifier through the nested-scroll call.
    // The same object is given to ScreenLambda, so the bar and the content use one scroll state.
    val scrollBehavior = Q.J3_2.a(composer)
    Q.U2_2.a(
        androidx.compose.ui.input.nestedscroll.a_2.a(f0.o_2.a, scrollBehavior.c as Q.H2_2),
        b0.b_2.c(1275622372, composer, ScreenLambda(scrollBehavior, navController, onSave, menuState, dialogState, 8)),
        null, null, null, 0, 0L, 0L, null,
        b0.b_2.c(
            -750722449, composer,
            NoteContent(uiState, onTextValueChanged, onImageUriChanged, onClearImage, dialogState, onDelete, 2)
        ),
        composer, 805306416, 508
    )
    // The NoteEditorRestart is built from the original arguments and changed, and is stored only
    // when composer.r() returns a scope.
    val scope = composer.r()
    if (scope != null) {
        scope.d = NoteEditorRestart(
            uiState, navController, onSave, onDelete, onTextValueChanged, onImageUriChanged, onClearImage, changed, 4
        )
    }
}

/**
 * IdParameters is rebuilt only when noteId differs from the previous composition or nothing is
 * stored yet. Otherwise the stored parameters are passed to ab.l_2.L again.
 */
fun NoteRoute(
    noteId: Long,
    referenceInvoker: ReferenceInvoker,
    navController: ViewModelCallback,
    composer: T.q_2,
    changed: Int,
) {
    composer.S(1667821243)
    composer.Q(1885988904)
    val noteIdChanged = composer.e(noteId)
    var parameters = composer.G()
    if (noteIdChanged || parameters === T.l_2.a) {
        parameters = IdParameters(10, noteId)
        composer.a0(parameters)
    }
    composer.p(false)
    composer.R(-1614864554)
    // Throws when no ViewModelStoreOwner is available from the composition.
    val store = V1.b_2.a(composer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = J2.a_2.q(store, composer)
    val scope = pb.b_2.a(composer)
    // The view model comes from ab.l_2.L using the class, store.g(), the extras, the scope and the
    // parameters.
    val viewModel = ab.l_2.L(
        EditNoteViewModel::class, store.g(), extras, scope, parameters as IdParameters
    ) as EditNoteViewModel
    composer.p(false)

    val uiState = T.d_2.u(viewModel.uiModel, composer)

    // Each event in the state is handed to a.a_2.f with its consumed callback and its
    // NoteEventAction. Integer tags 0 and 1 select between the two actions.
    a.a_2.f(
        (uiState.value as EditNoteUiState).noteUpdatedEvent,
        viewModel::onConsumedNoteUpdatedEvent,
        NoteEventAction(referenceInvoker, navController, null, 0),
        composer, 512
    )
    a.a_2.f(
        (uiState.value as EditNoteUiState).noteDeletedEvent,
        viewModel::onConsumedNoteDeletedEvent,
        NoteEventAction(referenceInvoker, navController, null, 1),
        composer, 512
    )
    // The screen's callbacks are bound method references on the view model, so changes to text and
    // image go straight to it.
    NoteEditorScreen(
        uiState = uiState.value as EditNoteUiState,
        navController = navController,
        onSave = viewModel::save,
        onDelete = viewModel::delete,
        onTextValueChanged = viewModel::onTextValueChanged,
        onImageUriChanged = viewModel::onImageUriChanged,
        onClearImage = viewModel::onClearImage,
        composer = composer,
        changed = 8,
    )
    // The restart stores noteId and the other original arguments, not the derived view model or
    // state.
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = RouteRestart(noteId, referenceInvoker, navController, changed, 7)
    }
}

/**
 * Each parameter has its own three-bit slot in changed. A slot is computed here only when the
 * caller left it as 0. In that case the higher of its two values is set when composer.f or
 * composer.h returns true, and the lower value otherwise.
 */
fun StepEditorScreen(
    uiState: EditStepUiState,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onDelete: () -> Unit,
    onTitleValueChanged: (String) -> Unit,
    onDescriptionValueChanged: (String) -> Unit,
    composer: T.q_2,
    changed: Int,
) {
    composer.S(-138762324)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composer.f(uiState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.h(onBack)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.h(onSave)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.h(onDelete)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composer.h(onTitleValueChanged)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composer.h(onDescriptionValueChanged)) 131072 else 65536)
    }
    // The body is skipped only when every slot holds its lower value: 2 + 16 + 128 + 1024 + 8192 +
    // 65536 = 74898, and composer.x() must also be true.
    if ((dirty and 0x5b6db) == 74898 && composer.x()) {
        composer.L()
    } else {
        composer.Q(1991599123)
        var menuVisible = composer.G()
        val empty = T.l_2.a
        val policy = T.S_2.f
        if (menuVisible === empty) {
            menuVisible = T.d_2.J(false, policy)
            composer.a0(menuVisible)
        }
        val menuState = menuVisible as T.Y_2
        composer.p(false)
        composer.Q(1991601139)
        var dialogVisible = composer.G()
        if (dialogVisible === empty) {
            dialogVisible = T.d_2.J(false, policy)
            composer.a0(dialogVisible)
        }
        val dialogState = dialogVisible as T.Y_2
        composer.p(false)
        val scrollBehavior = Q.J3_2.a(composer)
        // The layout matches NoteEditorScreen: remembered menu and dialog states, a scroll
        // behavior linked through nested scroll, ScreenLambda as the top bar and StepContent as
        // the body.
        Q.U2_2.a(
            androidx.compose.ui.input.nestedscroll.a_2.a(f0.o_2.a, scrollBehavior.c as Q.H2_2),
            b0.b_2.c(-871764368, composer, ScreenLambda(scrollBehavior, onBack, onSave, menuState, dialogState)),
            null, null, null, 0, 0L, 0L, null,
            b0.b_2.c(
                135659195, composer,
                StepContent(uiState, onTitleValueChanged, onDescriptionValueChanged, dialogState, onDelete)
            ),
            composer, 805306416, 508
        )
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = StepEditorRestart(
            uiState, onBack, onSave, onDelete, onTitleValueChanged, onDescriptionValueChanged, changed
        )
    }
}

/**
 * Same flow as NoteRoute, using IdParameters tag 2 keyed on stepId and EditStepViewModel.
 */
fun StepRoute(
    stepId: Long,
    referenceInvoker: ReferenceInvoker,
    navController: ViewModelCallback,
    composer: T.q_2,
    changed: Int,
) {
    composer.S(1366495213)
    composer.Q(-888342136)
    val stepIdChanged = composer.e(stepId)
    var parameters = composer.G()
    if (stepIdChanged || parameters === T.l_2.a) {
        parameters = IdParameters(2, stepId)
        composer.a0(parameters)
    }
    composer.p(false)
    composer.R(-1614864554)
    val store = V1.b_2.a(composer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = J2.a_2.q(store, composer)
    val scope = pb.b_2.a(composer)
    val viewModel = ab.l_2.L(
        EditStepViewModel::class, store.g(), extras, scope, parameters as IdParameters
    ) as EditStepViewModel
    composer.p(false)

    val uiState = T.d_2.u(viewModel.uiModel, composer)

    a.a_2.f(
        (uiState.value as EditStepUiState).stepUpdatedEvent,
        viewModel::onConsumedStepUpdatedEvent,
        StepEventAction(referenceInvoker, navController, null, 0),
        composer, 512
    )
    // The deletion action also receives uiState, so it can read the state when the event is
    // handled.
    a.a_2.f(
        (uiState.value as EditStepUiState).stepDeletedEvent,
        viewModel::onConsumedStepDeletedEvent,
        StepDeletedAction(referenceInvoker, navController, uiState, null, 1),
        composer, 512
    )
    // navController serves directly as onBack. The screen is called with changed 0, so it computes
    // every slot itself.
    StepEditorScreen(
        uiState = uiState.value as EditStepUiState,
        onBack = navController,
        onSave = viewModel::save,
        onDelete = viewModel::delete,
        onTitleValueChanged = viewModel::onTitleValueChanged,
        onDescriptionValueChanged = viewModel::onDescriptionValueChanged,
        composer = composer,
        changed = 0,
    )
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = RouteRestart(stepId, referenceInvoker, navController, changed, 2)
    }
}

/**
 * Identical references, including two nulls, compare equal. Otherwise null sorts before any value,
 * and two non-null values use compareTo.
 */
fun compareNullable(o1: Comparable<Any>?, o2: Comparable<Any>?): Int {
    return if (o1 === o2) 0 else if (o1 == null) -1 else if (o2 == null) 1 else o1.compareTo(o2)
}

/**
 * Throws NullPointerException with the given message when the value is null, and does nothing
 * otherwise.
 */
fun requireNonNull(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * The name must not be blank. It also must not match, ignoring case, any name derived from the
 * keys of Oa.h0_2.a.
 */
fun createSerialDescriptor(
    serialName: String,
    kind: Ma.f_2
): Oa.g0_2 {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    // Each key's simple name is passed through Oa.h0_2.a. If that gives X, both "kotlin.X" and "x"
    // are rejected.
    for (primitive in (Oa.h0_2.a as Map<KClass<*>, *>).keys) {
        val simpleName = primitive.simpleName!!
        val capitalized = Oa.h0_2.a(simpleName)
        if (serialName.equals("kotlin.$capitalized", ignoreCase = true) ||
            serialName.equals(capitalized, ignoreCase = true)
        ) {
            throw IllegalArgumentException(
                ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                        serialName + " there already exist " + Oa.h0_2.a(capitalized) +
                        "Serializer.\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                    .trimIndent()
            )
        }
    }
    return Oa.g0_2(serialName, kind)
}

/**
 * Rejects blank names and the kind Ma.l_2.c, which has its own builder below.
 */
fun buildSerialDescriptor(
    serialName: String,
    kind: w0.c_2,
    typeParameters: Array<Ma.g_2>,
    builderAction: Ma.a_2.() -> Unit
): Ma.h_2 {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    if (kind == Ma.l_2.c) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }
    val builder = Ma.a_2(serialName)
    // builderAction runs before the descriptor is made, so builder.b.size counts the elements the
    // action added.
    builder.builderAction()
    return Ma.h_2(serialName, kind, builder.b.size, typeParameters.toList(), builder)
}

/**
 * Applies the same checks as buildSerialDescriptor but runs no builder action, so the element
 * count is that of a fresh builder.
 */
fun buildPlainSerialDescriptor(
    serialName: String,
    kind: w0.c_2,
    typeParameters: Array<Ma.g_2>
): Ma.h_2 {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    if (kind == Ma.l_2.c) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }
    val builder = Ma.a_2(serialName)
    return Ma.h_2(serialName, kind, builder.b.size, typeParameters.toList(), builder)
}

/**
 * The kind is always Ma.l_2.c, and only the name is checked here.
 */
fun buildClassSerialDescriptor(
    serialName: String,
    typeParameters: Array<Ma.g_2>,
    builderAction: Ma.a_2.() -> Unit,
): Ma.h_2 {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    val builder = Ma.a_2(serialName)
    builder.builderAction()
    return Ma.h_2(serialName, Ma.l_2.c, builder.b.size, typeParameters.toList(), builder)
}

/**
 * 1 selects E4.d_2. 0 and every other value select E4.i_2.
 */
fun createEngine(i: Int): g5.u0_2 =
    when (i) {
        0 -> E4.i_2()
        1 -> E4.d_2()
        else -> E4.i_2()
    }

/**
 * Returns a two-bit mask: bold sets 1 and italic sets 2, so a bold italic style gives 3 and a
 * regular style gives 0.
 */
fun resolveSortFlags(fontWeight: S0.l_2, fontStyle: Int): Int {
    // Bold means the weight's a field is at least that of the reference weight S0.l_2.b. Italic
    // means fontStyle equals 1.
    val isBold = fontWeight.a >= S0.l_2.b.a
    val isItalic = fontStyle == 1
    if (isItalic && isBold) {
        return 3
    }
    if (isBold) {
        return 1
    }
    if (isItalic) {
        return 2
    }
    return 0
}

/**
 * Adds items in depth-first pre-order, each parent before its children. The LinkedHashSet keeps
 * that order and ignores repeats. A repeated item's children are still walked again, and the
 * nesting reachable through e must be finite because nothing tracks visited items.
 */
fun collectNested(listIn: List<xb.a_2>, listOut: LinkedHashSet<xb.a_2>) {
    for (obj in listIn) {
        listOut.add(obj)
        collectNested(obj.e, listOut)
    }
}

// Bottom bar with a divider above a full-width button
fun clickableWithIndicationIfNeeded(
    changed: Int,
    composer: T.q_2,
    modifier: f0.r_2,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    composer.S(1356956652)
    // Only the enabled slot (32/16) and the onClick slot (256/128) are computed here. The other
    // slots come from changed as given.
    val dirty = changed or (if (composer.g(enabled)) 32 else 16) or (if (composer.h(onClick)) 256 else 128)
    // Skips only when the lower values 2, 16 and 128 are all present, which sum to 146.
    if ((dirty and 0x2db) == 146 && composer.x()) {
        composer.L()
    } else {
        val colorScheme = Q.W_2.a
        val background = androidx.compose.foundation.a_2.a(modifier, (composer.k(colorScheme) as Q.U_2).p, graphics.M.a)
        val columnPolicy = z.r_2.a(z.k.c, f0.b_2.m, composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnModifier = f0.a_2.c(composer, background)
        val constructor = E0.j.b
        // Each node is emitted in this order: composer.U, then composer.l with the constructor
        // when composer.O is true or composer.d0 otherwise. After that come the policy, the
        // locals, the composite key when it is new or changed, and the modifier.
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        val setMeasurePolicy = E0.j.g
        T.d_2.Q(composer, columnPolicy, setMeasurePolicy)
        val setLocals = E0.j.f
        T.d_2.Q(composer, columnLocals, setLocals)
        val setCompositeKey = E0.j.j
        if (composer.O || composer.G() != columnKey) {
            com.google.android.gms.internal.measurement.A0_2.v(columnKey, composer, columnKey, setCompositeKey)
        }
        val setModifier = E0.j.d
        T.d_2.Q(composer, columnModifier, setModifier)
        val modifierCompanion = f0.o_2.a
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
        // The call with width fraction 1 uses color B of the scheme. The background above uses
        // color p.
        Q.R1_2.d(fillMaxWidth, 1f, (composer.k(colorScheme) as Q.U_2).B, composer, 54, 0)
        val spacing = 16f
        z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, spacing))
        // Adds 20 along one axis through the padding call, then opens a box node using the same
        // emission sequence.
        val boxModifierInput = androidx.compose.foundation.layout.b_2.i(fillMaxWidth, 20f, 0.0f, 2)
        val boxPolicy = z.o_2.e(f0.b_2.a, false)
        val boxKey = composer.P
        val boxLocals = composer.m()
        val boxModifier = f0.a_2.c(composer, boxModifierInput)
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        T.d_2.Q(composer, boxPolicy, setMeasurePolicy)
        T.d_2.Q(composer, boxLocals, setLocals)
        if (composer.O || composer.G() != boxKey) {
            com.google.android.gms.internal.measurement.A0_2.v(boxKey, composer, boxKey, setCompositeKey)
        }
        T.d_2.Q(composer, boxModifier, setModifier)
        // The flags remap slots for the callee: (dirty shr 6) and 0xe moves onClick's 256 to 4,
        // and (dirty shl 3) and 0x380 moves enabled's 32 to 256.
        Q.R1_2.b(
            onClick, fillMaxWidth, enabled, null, null, null, null, null, BottomButtonContent.content, composer,
            ((dirty shr 6) and 0xe) or 0x30000030 or ((dirty shl 3) and 0x380), 504
        )
        // The first p(true) closes the box and the second closes the column. Every node opened
        // above must be closed before composer.r() is read.
        composer.p(true)
        z.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, spacing))
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = BottomButtonRestart(changed, modifier, onClick, enabled)
    }
}

/**
 * Same dirty scheme as StepEditorScreen, except that the uiState slot is always computed even when
 * the caller set it.
 */
fun PaymentScreen(
    uiState: PremiumUiState,
    onBack: () -> Unit,
    onPurchaseClick: () -> Unit,
    onLinkClick: () -> Unit,
    onRestoreClick: () -> Unit,
    composer: T.q_2,
    changed: Int,
) {
    composer.S(1210201363)
    var dirty = (if (composer.f(uiState)) 4 else 2) or changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.h(onBack)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.h(onPurchaseClick)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.h(onLinkClick)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composer.h(onRestoreClick)) 16384 else 8192)
    }
    // 9362 is 2 + 16 + 128 + 1024 + 8192, which means every slot holds its lower value.
    if ((dirty and 0xb6db) == 9362 && composer.x()) {
        composer.L()
    } else {
        Q.U2_2.a(
            null,
            b0.b_2.c(1925153751, composer, PaymentTopBar(1, onBack)),
            null, null, null, 0, 0L, 0L, null,
            b0.b_2.c(-1177318878, composer, PaymentContent(uiState, onPurchaseClick, onLinkClick, onRestoreClick)),
            composer, 805306416, 509
        )
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = PaymentScreenRestart(uiState, onBack, onPurchaseClick, onLinkClick, onRestoreClick, changed)
    }
}

/**
 * Unlike the other routes, every slot is computed whatever the value of changed.
 */
fun PaymentRoute(
    source: String,
    onBack: ViewModelCallback,
    onOnboardingBack: ViewModelCallback,
    onPremiumReceived: ViewModelCallback,
    onPremiumRestored: ViewModelCallback,
    composer: T.q_2,
    changed: Int,
) {
    composer.S(-811757799)
    val dirty = changed or
            (if (composer.f(source)) 4 else 2) or
            (if (composer.h(onBack)) 32 else 16) or
            (if (composer.h(onOnboardingBack)) 256 else 128) or
            (if (composer.h(onPremiumReceived)) 2048 else 1024) or
            (if (composer.h(onPremiumRestored)) 16384 else 8192)
    if ((0xb6db and dirty) == 9362 && composer.x()) {
        composer.L()
    } else {
        composer.R(-1614864554)
        val store = V1.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = J2.a_2.q(store, composer)
        val scope = pb.b_2.a(composer)
        val viewModel = ab.l_2.L(PaymentViewModel::class, store.g(), extras, scope, null) as PaymentViewModel
        composer.p(false)
        val uiState = T.d_2.u(viewModel.uiModel, composer)
        // The Android Context is read from a composition local and shared by the message, error
        // and purchase actions.
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        a.a_2.g(
            (uiState.value as PremiumUiState).userMessageEvent,
            viewModel::onConsumedUserMessageEvent,
            UserMessageAction(context, null),
            composer
        )
        a.a_2.g(
            (uiState.value as PremiumUiState).ruStoreExceptionEvent,
            viewModel::onConsumedRuStoreExceptionEvent,
            RuStoreErrorAction(context, null),
            composer
        )
        val receivedEvent = (uiState.value as PremiumUiState).userReceivedPremiumEvent
        val onConsumedReceived = viewModel::onConsumedUserReceivedPremiumEvent
        composer.Q(1549886186)
        // The slot equals 2048 only when composer.h reported a change for onPremiumReceived. The
        // NavigateAction is then rebuilt, so the effect always uses the current callback.
        val receivedChanged = (dirty and 0x1c00) == 2048
        var receivedAction = composer.G()
        val empty = T.l_2.a
        if (receivedChanged || receivedAction === empty) {
            receivedAction = NavigateAction(onPremiumReceived, null, 2)
            composer.a0(receivedAction)
        }
        composer.p(false)
        a.a_2.f(receivedEvent, onConsumedReceived, receivedAction as NavigateAction, composer, 512)
        val restoredEvent = (uiState.value as PremiumUiState).userRestoredPremiumEvent
        val onConsumedRestored = viewModel::onConsumedUserRestoredPremiumEvent
        composer.Q(1549892046)
        val restoredChanged = (dirty and 0xe000) == 16384
        var restoredAction = composer.G()
        if (restoredChanged || restoredAction === empty) {
            restoredAction = NavigateAction(onPremiumRestored, null, 3)
            composer.a0(restoredAction)
        }
        composer.p(false)
        a.a_2.f(restoredEvent, onConsumedRestored, restoredAction as NavigateAction, composer, 512)
        // When source is "onboarding", back goes to onOnboardingBack. Any other source uses
        // onBack.
        PaymentScreen(
            uiState.value as PremiumUiState,
            if (source == "onboarding") onOnboardingBack else onBack,
            PurchaseAction(viewModel, source, context, uiState, 0),
            Eb.a_2(context, 1),
            Bb.a_2(18, viewModel),
            composer,
            0
        )
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        // The restart is a ScreenLambda with tag 0, storing the original five arguments and
        // changed.
        restartScope.d = ScreenLambda(source, onBack, onOnboardingBack, onPremiumReceived, onPremiumRestored, changed, 0)
    }
}

/**
 * Skips when the text slot holds 2 and composer.x() is true. The mask 0xb also checks bits of
 * changed outside that slot.
 */
fun CheckedLabel(
    text: String,
    composer: T.q_2,
    changed: Int,
) {
    composer.S(-1284059495)
    val dirty = changed or (if (composer.f(text)) 4 else 2)
    if ((dirty and 0xb) == 2 && composer.x()) {
        composer.L()
    } else {
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
        val centerVertically = f0.b_2.k
        val rowPolicy = z.N.a(z.k.a, centerVertically, composer, 48)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowModifier = f0.a_2.c(composer, fillMaxWidth)
        val constructor = E0.j.b
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        T.d_2.Q(composer, rowPolicy, E0.j.g)
        T.d_2.Q(composer, rowLocals, E0.j.f)
        val setCompositeKey = E0.j.j
        if (composer.O || composer.G() != rowKey) {
            com.google.android.gms.internal.measurement.A0_2.v(rowKey, composer, rowKey, setCompositeKey)
        }
        T.d_2.Q(composer, rowModifier, E0.j.d)
        // Builds and caches the outlined check icon on first use
        var checkIcon = c7.g_2.b
        // The icon is built only once and stored in the static field c7.g_2.b. Every later
        // CheckedLabel call reuses that same instance.
        if (checkIcon == null) {
            val builder = s0.d_2("Outlined.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = graphics.T_2(m0.v_2.b)
            val pathNodes = arrayListOf(
                s0.m_2(9.0f, 16.17f),
                s0.l_2(4.83f, 12.0f),
                s0.t_2(-1.42f, 1.41f),
                s0.l_2(9.0f, 19.0f),
                s0.l_2(21.0f, 7.0f),
                s0.t_2(-1.41f, -1.41f),
                s0.l_2(9.0f, 16.17f),
                s0.i_2.c,
            )
            s0.d_2.a(builder, pathNodes, fill)
            checkIcon = builder.b()
            c7.g_2.b = checkIcon
        }
        val colorScheme = Q.W_2.a
        // The icon is tinted with color a of the scheme and has no content description. A 16
        // spacer separates it from the text.
        Q.z1_2.b(checkIcon, null, null, (composer.k(colorScheme) as Q.U_2).a, composer, 48, 4)
        z.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(16f))
        // The text uses color q and the j style, and dirty and 0xe forwards only the text slot.
        Q.H3_2.b(
            text, z.P_2.a(), (composer.k(colorScheme) as Q.U_2).q, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.k(Q.M3_2.a) as Q.L3_2).j, composer, dirty and 0xe, 0, 65528
        )
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = CheckedLabelRestart(text, changed)
    }
}

fun withAlpha(modifier: f0.r_2, alpha: Float): f0.r_2 =
    if (alpha == 1f) {
        // An alpha of exactly 1 returns the same modifier, so opaque calls add no extra modifier.
        modifier
    } else {
        androidx.compose.ui.graphics.a_2.b(modifier, alpha, 0.0f, 0.0f, null, true, 126971)
    }

/**
 * Reads in 8192-byte chunks until read returns a negative value and returns the total number of
 * bytes copied. A zero-length read just loops again. Neither stream is closed or flushed.
 */
fun copyStream(inputStream: InputStream, outputStream: OutputStream): Long {
    val buffer = ByteArray(8192)
    var bytesCopied: Long = 0
    var bytes = inputStream.read(buffer)
    while (bytes >= 0) {
        outputStream.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = inputStream.read(buffer)
    }
    return bytesCopied
}

/**
 * Throws when the scrolling axis's maximum is Int.MAX_VALUE. The vertical orientation checks the
 * value from Z0.a_2.h, and any other orientation checks Z0.a_2.i.
 */
fun checkScrollConstraints(constraints: Long, orientation: w.Y_2) {
    if (orientation == w.Y_2.Vertical) {
        if (Z0.a_2.h(constraints) == Int.MAX_VALUE) {
            throw IllegalStateException(
                "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
            )
        }
    } else if (Z0.a_2.i(constraints) == Int.MAX_VALUE) {
        throw IllegalStateException(
            "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
        )
    }
}

/**
 * Packs start into the high 32 bits and end into the low 32 bits. For example, start 3 and end 7
 * give 12884901895. Negative values are rejected by require with IllegalArgumentException.
 */
fun packTextRange(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
    // The mask keeps a large end from sign-extending into the start bits.
    return start.toLong() shl 32 or (end.toLong() and 4294967295L)
}

/**
 * Reverses packTextRange: the high half gives start and the low half gives end. Each is passed
 * through E_2.l with the bounds 0 and textLength.
 */
fun coerceTextRange(textLength: Int, textRange: Long): Long {
    val start = (textRange shr 32).toInt()
    val coercedStart = com.google.android.gms.internal.play_billing.E_2.l(start, 0, textLength)
    val end = (textRange and 4294967295L).toInt()
    val coercedEnd = com.google.android.gms.internal.play_billing.E_2.l(end, 0, textLength)

    // If the start and end of the TextRange are already in bounds, return the original TextRange
    return if (coercedStart == start && coercedEnd == end) {
        textRange
    } else {
        // Otherwise, return a new TextRange with the coerced start and end values
        packTextRange(coercedStart, coercedEnd)
    }
}

/**
 * Stores the raw IEEE bits of val1 in the high half and val2 in the low half, so NaN payloads and
 * negative zero are kept exactly.
 */
fun packFloats(val1: Float, val2: Float): Long {
    val int1 = val1.toRawBits()
    val int2 = val2.toRawBits()
    // The mask is needed for negative floats. The raw bits of -1f form a negative Int, and without
    // the mask they would sign-extend and overwrite val1's bits.
    return int1.toLong() shl 32 or (int2.toLong() and 4294967295L)
}
