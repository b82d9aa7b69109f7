/*
 * Packs many unrelated zero-argument actions into one function object, choosing the action by kind
 * and casting arg to the type that action needs. Several kinds only format a log message around
 * arg. Others start or stop screen view models, resolve a CoreService through Koin or build a
 * SQLiteOpenHelper. Kind 6 flushes pending elements to change listeners, and kind 14 lists
 * classpath roots, opening each jar's central directory by hand. The object keeps no state of its
 * own, so every invoke works only from kind and arg.
 */
package app.billing

import P1.Q_2
import Q.B1_2
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.T_2
import androidx.lifecycle.g0_2
import app.onboarding.OnboardingRepository
import c1.r_2
import core.CoreService
import d0.s_2
import d0.t_2
import details.InvoiceDetailsResult
import fb.J_2
import invoice.InvoiceInteractor
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.URI
import java.util.Collections
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.decodeFromString
import messages.HistoryMessagesSource
import model.HistoryMessages
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import processing.ProcessingFragment
import result.ResultFragment
import sheet.SheetFragment
import status.StatusFragment

class BillingLambda(
    @JvmField val kind: Int,
    @JvmField val arg: Any,
) : Lambda<Any?>(0), Function0<Any?> {

    constructor(arg: Any, error: Throwable?, kind: Int) : this(kind, arg)

    /**
     * A kind whose cast does not match arg's real type fails with ClassCastException. Any kind not
     * listed, including negative ones and 29 or more, falls to the last branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return "pushInvoiceDetailsScreen actionButtonStyle($arg)"
            1 -> return "pushPaymentErrorScreen $arg"
            2 -> return (arg as Q_2).f.g()
            3 -> return T_2.i(arg as g0_2)
            4 -> {
                val it = arg as c0.b_2
                // A null d is rejected before the call, so a.d always receives a non-null second
                // argument.
                return it.a.d(
                    it,
                    it.d ?: throw IllegalArgumentException("Value should be initialized")
                )
            }
            5 -> {
                val it = arg as r_2
                val layoutNode = r_2.i(it)
                val alignmentLinesOwner = if (layoutNode?.H() == true) layoutNode else null
                // True only when r_2.i finds a node, that node's H() is true and popupContentSize
                // has been set.
                return alignmentLinesOwner != null && it.popupContentSize != null
            }
            6 -> {
                // Runs a full pass, then repeats for as long as t_2.a(arg) returns true.
                do {
                    val endApplyChangesListeners = arg as t_2
                    // Holds the lock on f for the whole pass. Because synchronized is reentrant,
                    // the c flag is what keeps a listener on the same thread from starting a
                    // nested pass.
                    synchronized(endApplyChangesListeners.f) {
                        if (!endApplyChangesListeners.c) {
                            endApplyChangesListeners.c = true

                            try {
                                // Despite its name, this is the index of the listener being
                                // processed, from 0 to size - 1.
                                var elementsSize = 0
                                val mutableVector = endApplyChangesListeners.f
                                val size = mutableVector.c
                                if (size > 0) {
                                    val content = mutableVector.a

                                    do {
                                        val listener = content[elementsSize] as s_2
                                        val scatterSet = listener.g
                                        val elements = scatterSet.b
                                        val metadata = scatterSet.a
                                        // Metadata words are visited from index 0 through size -
                                        // 2. When the array has fewer than two words, lastIndex is
                                        // negative and no slot is read.
                                        val lastIndex = metadata.size - 2
                                        if (lastIndex >= 0) {
                                            var i = 0
                                            while (true) {
                                                var slot = metadata[i]
                                                // Each metadata word describes 8 slots; only full slots are visited.
                                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                    // Gives 8 for every word before lastIndex and 7 for
                                                    // the word at lastIndex. For i = 2 and lastIndex =
                                                    // 5, (-3).inv() = 2 and 2 ushr 31 = 0, so the count
                                                    // is 8. For i = 5, 0.inv() = -1 and -1 ushr 31 = 1,
                                                    // so the count is 7.
                                                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                                                    for (j in 0 until bitCount) {
                                                        // A slot byte whose high bit is clear counts as
                                                        // full. Its element sits at index i * 8 + j, so word
                                                        // 1, byte 3 reads elements[11].
                                                        if ((slot and 0xffL) < 0x80L) {
                                                            listener.a.invoke(elements[(i shl 3) + j])
                                                        }
                                                        slot = slot shr 8
                                                    }
                                                    // A short count only happens on the last word, so
                                                    // the scan ends here.
                                                    if (bitCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (i == lastIndex) {
                                                    break
                                                }
                                                i++
                                            }
                                        }
                                        // Called once for each listener after its elements have
                                        // been passed, even when none were visited.
                                        scatterSet.b()
                                    } while (++elementsSize < size)
                                }
                            } finally {
                                // Clearing the flag in finally means a listener that throws does
                                // not block later passes.
                                endApplyChangesListeners.c = false
                            }
                        }
                    }
                } while (t_2.a(arg as t_2))

                return Unit
            }
            7 -> return "set invoiceId (${(arg as InvoiceInteractor).invoiceId})"
            8 -> return "getPaymentStatusForExecutedInvoice(waitSec: $arg) starting..."
            9 -> return "getInvoiceStatus() completed $arg"
            10 -> {
                val screen = arg as SheetFragment
                // Starts the view model with the fragment's own screenArgs.
                screen.viewModel.start(screen.screenArgs)
                return Unit
            }
            11 -> return kotlin.jvm.internal.l_2.j(arg as Array<Any?>)
            12 -> return "selectPaymentMethod($arg)"
            13 -> {
                val details = arg as InvoiceDetailsResult
                return "getInvoiceDetails completed: invoice(${details.invoice}) loyaltyInfoState(${T.m_2.q(details.loyaltyInfoState)})"
            }
            14 -> {
                val it = arg as gb.e_2
                val classLoader = it.b
                // Keeps only classpath roots that resolve to plain directories, and pairs each one
                // with it.c.
                val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol == "file") {
                        val uri = url.toURI()
                        Pair(it.c, f4.z_2.f(File(uri)))
                    } else {
                        null
                    }
                }
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    // Only manifests served from a local jar are handled. Any other URL form adds
                    // no root.
                    if (!urlString.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }
                    val separatorIndex = urlString.lastIndexOf("!")
                    if (separatorIndex == -1) {
                        return@mapNotNull null
                    }
                    // Removes the leading "jar:" and everything from the last "!". For example,
                    // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar".
                    val zipPath = f4.z_2.f(File(URI.create(urlString.substring(4, separatorIndex))))
                    val fileSystem = it.c
                    val fileHandle = fileSystem.g(zipPath)
                    val zipFileSystem = try {
                        // The end of central directory record sits within the last 64 KiB of the archive.
                        var scanOffset = fileHandle.a() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.a())
                        }
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        lateinit var record: B1_2
                        var commentByteCount = 0
                        while (true) {
                            val source = com.bumptech.glide.d_2.o(fileHandle.b(scanOffset))
                            try {
                                // Checks the end-of-central-directory signature at the current
                                // offset. On a miss, the scan moves back one byte.
                                if (source.k() == 101010256) {
                                    val diskNumber = source.s().toInt() and 0xffff
                                    val diskWithCentralDir = source.s().toInt() and 0xffff
                                    val entryCount = (source.s().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (source.s().toInt() and 0xffff).toLong()
                                    // Multi-disk archives are rejected. Counts that differ, or a
                                    // disk number other than 0, mean the archive is spanned.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the four-byte field that sits between the entry counts
                                    // and the central directory offset.
                                    source.y(4L)
                                    // The offset is read as an unsigned 32-bit value, so it cannot
                                    // become negative.
                                    val centralDirectoryOffset = source.k().toLong() and 0xffffffffL
                                    commentByteCount = source.s().toInt() and 0xffff
                                    record = B1_2(entryCount, centralDirectoryOffset, commentByteCount)
                                    source.t(commentByteCount.toLong())
                                    break
                                }
                            } finally {
                                source.close()
                            }
                            // The scan moves backward one byte at a time and fails once it passes
                            // stopOffset, which is 64 KiB before the starting offset or 0.
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }

                        // A zip64 locator, if one exists, sits 20 bytes before the end record. It
                        // is only probed when that offset is positive.
                        val zip64LocatorOffset = scanOffset - 20
                        if (zip64LocatorOffset > 0L) {
                            com.bumptech.glide.d_2.o(fileHandle.b(zip64LocatorOffset)).use { locatorSource ->
                                if (locatorSource.k() == 117853008) {
                                    val diskWithCentralDir = locatorSource.k()
                                    val zip64RecordOffset = locatorSource.l()
                                    // Only a single-disk zip64 archive is accepted.
                                    if (locatorSource.k() != 1 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    com.bumptech.glide.d_2.o(fileHandle.b(zip64RecordOffset)).use { recordSource ->
                                        val signature = recordSource.k()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + gb.b_2.c(101075792) + " but was " + gb.b_2.c(signature)
                                            )
                                        }
                                        // Skips the fields between the signature and the disk
                                        // numbers.
                                        recordSource.y(12L)
                                        val diskNumber = recordSource.k()
                                        val diskWithCentralDirStart = recordSource.k()
                                        val entryCount = recordSource.l()
                                        if (entryCount != recordSource.l() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the field between the entry counts and the 64-bit
                                        // central directory offset.
                                        recordSource.y(8L)
                                        val centralDirectoryOffset = recordSource.l()
                                        // The zip64 values replace the entry count and offset, but
                                        // commentByteCount from the classic record is kept.
                                        record = B1_2(entryCount, centralDirectoryOffset, commentByteCount)
                                    }
                                }
                            }
                        }

                        val entries = ArrayList<gb.f_2>()
                        com.bumptech.glide.d_2.o(fileHandle.b(record.b)).use { source ->
                            val entryCount = record.a
                            var index = 0L
                            while (index < entryCount) {
                                val entry = gb.b_2.d(source)
                                // Every local header must come before the central directory.
                                // Otherwise the archive is rejected.
                                if (entry.h >= record.b) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Only entries for which f4.A_2.b(entry.a) is true are kept.
                                if (f4.A_2.b(entry.a)) {
                                    entries.add(entry)
                                }
                                index++
                            }
                        }
                        // The result for this jar is built from the jar path, the outer file
                        // system and gb.b_2.b applied to the kept entries.
                        J_2(zipPath, fileSystem, gb.b_2.b(entries))
                    } catch (e: Throwable) {
                        // On any failure, the handle is closed and any error from closing is added
                        // to the original exception as suppressed.
                        try {
                            fileHandle.close()
                        } catch (closeError: Throwable) {
                            e.addSuppressed(closeError)
                        }
                        throw e
                    }
                    try {
                        // On success, errors from closing are ignored, so a finished jar is always
                        // returned.
                        fileHandle.close()
                    } catch (ignored: Throwable) {
                    }
                    Pair(zipFileSystem, gb.e_2.e)
                }
                // Directory roots come first, followed by jar roots.
                return fileRoots + jarRoots
            }
            15 -> return (arg as OnboardingRepository).load()
            16 -> return "createInvoiceForProduct createPurchaseModel.update: $arg"
            17 -> {
                val viewModel = (arg as ProcessingFragment).viewModel
                // Kinds 17 and 21 run the same two steps on their fragment's view model.
                viewModel.statusJob.a(null)
                viewModel.timer.e()
                return Unit
            }
            18 -> {
                val node = arg as j0.b_2
                var cache = node.p
                // Creates the cache once and stores it on the node, so later calls reuse it.
                if (cache == null) {
                    cache = j0.i_2()
                    node.p = cache
                }
                // The graphics context is attached only when none is set. c() runs on the cache
                // before the context is assigned.
                if (cache.b == null) {
                    val graphicsContext = (E0.f_2.w(node) as F0.w_2).graphicsContext
                    cache.c()
                    cache.b = graphicsContext
                }
                return cache
            }
            19 -> {
                T3.f_2.q0((arg as ResultFragment).viewModel.state)
                return Unit
            }
            20 -> {
                val it = arg as HistoryMessagesSource

                // Any failure while reading or decoding yields an empty set. Because the result is
                // a set, duplicate messages collapse.
                return runCatching {
                    val historyMsgStream = it.context.resources.openRawResource(R.raw.history_messages)
                    val historyMsgReader =
                        BufferedReader(InputStreamReader(historyMsgStream, "UTF8"))
                    val json = it.json
                    // use closes the reader and the raw resource stream under it, even when
                    // reading fails.
                    val dump = historyMsgReader.use { reader -> reader.readText() }
                    json.decodeFromString<HistoryMessages>(dump).messages.map { message ->
                        message.replace("🔒", String(charArrayOf('n', 'o', 'v', 'a')))
                    }.toSet()
                }.getOrElse { emptySet() }
            }
            21 -> {
                val viewModel = (arg as StatusFragment).viewModel
                viewModel.statusJob.a(null)
                viewModel.timer.e()
                return Unit
            }
            22 -> {
                (arg as kc.c_2).b()
                return Unit
            }
            23 -> {
                (arg as kc.a_2).a.b()
                return Unit
            }
            // Kinds 24 and 25 both resolve CoreService from Koin.
            24 -> return (arg as KoinComponent).get<CoreService>()
            25 -> return (arg as KoinComponent).get<CoreService>()
            26 -> return (arg as l9.a_2).a
            27 -> {
                val it = arg as m2.g_2
                val holder = m2.c_2()
                holder.a = null
                val sqLiteOpenHelper: SQLiteOpenHelper = m2.f_2(it.a, it.b, holder, it.c)
                // Write-ahead logging follows it.e.
                sqLiteOpenHelper.setWriteAheadLoggingEnabled(it.e)
                return sqLiteOpenHelper
            }
            28 -> {
                (arg as Y1.q_2).invoke()
                return Unit
            }
            else -> {
                (arg as m6.c_2).invoke()
                return Unit
            }
        }
    }
}
