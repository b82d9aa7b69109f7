/*
 * Acts as one object that can serve as a flag source, a flag provider and an event sink, with its
 * behaviour picked by the integer kind given at construction. Only value() does real work: a when
 * over kind runs one branch that first calls get() on an object and discards the result, then
 * returns that branch's a() result cast to the branch's type. The companion turns strings and
 * files into fb.w_2 paths by way of a buffer.
 */
package app.flags

import app.config.FlagProvider
import app.events.EventSink
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.F3
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.a3
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.b4
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.e4
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.u3_2
import java.io.File

/**
 * Returns the flag value selected by [kind]; the other members are no-op defaults.
 */
public class FlagValues(@JvmField public val kind: Int) : FlagSource, FlagProvider, EventSink {
  /**
   * No state is held besides kind, so there is nothing to clear.
   */
  public override fun reset() {}

  /**
   * Always null, whatever the kind.
   */
  public override fun body(): String? {
    return null
  }

  /**
   * The return type is Any? because branches give Boolean, Int, Long or String? depending on kind,
   * so callers must cast to the type that their kind yields.
   */
  public override fun value(): Any? {
    // Kinds 0 through 24 each have a branch. Any other value, including a negative one, falls to
    // the else branch instead of failing.
    return when (kind) {
      0 -> {
        h4_2.b.get()
        j4_2.b.a() as Boolean
      }
      1 -> {
        J3_2.b.get()
        L3_2.a.a() as Boolean
      }
      // The Long flag is narrowed with toInt(), which keeps only the low 32 bits, so 4294967297
      // would come back as 1. Kinds 5, 10, 11, 13, 14, 19 and 22 narrow the same way.
      2 -> {
        U2_2.b.get()
        (W2_2.U.a() as Long).toInt()
      }
      3 -> {
        D3_2.b.get()
        F3.a.a() as Boolean
      }
      4 -> {
        b4.b.get()
        d4_2.f.a() as Boolean
      }
      5 -> {
        U2_2.b.get()
        (W2_2.W.a() as Long).toInt()
      }
      6 -> {
        U2_2.b.get()
        // The String? cast lets a null flag value through instead of throwing, as in kinds 12 and
        // 16.
        W2_2.c0.a() as String?
      }
      7 -> {
        a3.b.get()
        c3_2.b.a() as Boolean
      }
      8 -> {
        U2_2.b.get()
        // The Long is returned as is, as in kinds 9, 15 and 17.
        W2_2.h.a() as Long
      }
      9 -> {
        U2_2.b.get()
        W2_2.C.a() as Long
      }
      10 -> {
        U2_2.b.get()
        (W2_2.a0.a() as Long).toInt()
      }
      11 -> {
        U2_2.b.get()
        (W2_2.m.a() as Long).toInt()
      }
      12 -> {
        V3_2.b.get()
        X3_2.f.a() as String?
      }
      13 -> {
        V3_2.b.get()
        (X3_2.d.a() as Long).toInt()
      }
      14 -> {
        U2_2.b.get()
        (W2_2.s.a() as Long).toInt()
      }
      15 -> {
        U2_2.b.get()
        W2_2.M.a() as Long
      }
      16 -> {
        U2_2.b.get()
        W2_2.K.a() as String?
      }
      17 -> {
        U2_2.b.get()
        W2_2.i.a() as Long
      }
      18 -> {
        b4.b.get()
        d4_2.c.a() as Boolean
      }
      19 -> {
        U2_2.b.get()
        (W2_2.t.a() as Long).toInt()
      }
      20 -> {
        W3_2.b.get()
        Y3_2.a.a() as Boolean
      }
      21 -> {
        s3_2.b.get()
        u3_2.c.a() as Boolean
      }
      22 -> {
        Z2_2.b.get()
        (b3_2.a.a() as Long).toInt()
      }
      23 -> {
        c4_2.b.get()
        e4.a.a() as Boolean
      }
      24 -> {
        i4_2.b.get()
        k4_2.c.a() as Boolean
      }
      else -> {
        K3_2.b.get()
        M3_2.a.a() as Boolean
      }
    }
  }

  /**
   * Each call builds a new empty list, so no two callers share one.
   */
  override fun newList(): Any {
    return ArrayList<Any>()
  }

  /**
   * Both arguments are ignored, so nothing is recorded.
   */
  public override fun record(time: Long, name: String) {
  }

  public companion object {
    /**
     * Converts [string] to a path without normalizing it.
     */
    @JvmStatic
    public fun toPath(string: String): fb.w_2 {
      val marker = gb.c_2.a
      val stream = fb.f_2()
      // The string is written into a fresh fb.f_2. That buffer is then passed with false to
      // gb.c_2.d, and its result is returned directly.
      stream.O(string)
      return gb.c_2.d(stream, false)
    }

    /**
     * File.toString() gives the path as the File was built, so a relative file yields a relative
     * path.
     */
    @JvmStatic
    public fun fileToPath(file: File): fb.w_2 {
      val pathMarker = fb.w_2.b
      return toPath(file.toString())
    }
  }
}
