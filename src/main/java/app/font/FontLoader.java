/*
 * Resolves a list of font families at a given weight to a Typeface. It first checks a 16-entry
 * typefaceCache keyed by the string from buildCacheKey. On a miss, it queries b_2.a and builds the
 * Typeface from the returned font lists, caching only successes. The outcome is wrapped in f_2,
 * holding either a Typeface or an integer code. The single-thread executor, lock and requestMap
 * are static shared state that loadFontSync itself does not touch.
 */
package app.font;

import B.w_2;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;
import g2.s0_2;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import q.F_2;

public abstract class FontLoader {
   public static final ThreadPoolExecutor executor;
   public static final Object lock;
   public static final F_2 requestMap;
   public static final s0_2 typefaceCache;

   static {
      typefaceCache = new s0_2(16);
      Q2.b_2 factory = new Q2.b_2(1);
      // With zero core threads and a maximum of one, queued tasks run one at a time on a thread
      // created on demand. Because core timeout is allowed, that thread ends after 10000 ms idle.
      ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), factory);
      threadPoolExecutor.allowCoreThreadTimeOut(true);
      executor = threadPoolExecutor;
      lock = new Object();
      requestMap = new F_2(0);
   }

   /**
    * Joins each family's e value with "-" and the weight, separating entries with ";". For
    * example, families with e values "a" and "b" at weight 400 give "a-400;b-400". The same
    * families in another order give a different key.
    */
   public static String buildCacheKey(int realWeight, List<c_2> families) {
      StringBuilder builder = new StringBuilder();

      for (int index = 0; index < families.size(); index++) {
         builder.append(((c_2)families.get(index)).e);
         builder.append("-");
         builder.append(realWeight);
         if (index < families.size() - 1) {
            builder.append(";");
         }
      }

      return builder.toString();
   }


   /**
    * Returns f_2 with the Typeface on a cache hit or a successful build. Otherwise it returns f_2
    * with a code: -1 when the package is not found, the code merged from the provider result, or
    * -3 when building returns null.
    */
   public static f_2 loadFontSync(
      String cacheKey,
      Context context,
      List<c_2> families,
      int realWeight
   ) {
      R3.a_2.n("getFontSync");

      f_2 result;
      resolved: {
         try {
            s0_2 cache = typefaceCache;
            // A hit returns immediately without querying the provider.
            Typeface cachedTypeface = (Typeface)cache.h(cacheKey);
            if (cachedTypeface != null) {
               result = new f_2(cachedTypeface);
               break resolved;
            }

            w_2 providerResult;
            try {
               providerResult = b_2.a(context, families);
            } catch (PackageManager.NameNotFoundException ignored) {
               result = new f_2(-1);
               break resolved;
            }

            int resultCode = providerResult.b;
            List<h_2[]> allFonts = (List<h_2[]>)providerResult.c;
            // Combine the provider status and the first non-zero font result into one code.
            int finalResultCode;
            // Only the first font array is inspected. With status 0 and font e values 0, 0, 5, the
            // result is 5. If the first non-zero value is -7, it becomes -3. A null or empty first
            // array gives 1, status 1 gives -2, and any other status gives -3.
            if (resultCode == 0) {
               h_2[] fonts = (h_2[])allFonts.get(0);
               if (fonts != null && fonts.length != 0) {
                  finalResultCode = 0;
                  for (h_2 font : fonts) {
                     int resolvedCode = font.e;
                     if (resolvedCode != 0) {
                        if (resolvedCode < 0) {
                           finalResultCode = -3;
                        } else {
                           finalResultCode = resolvedCode;
                        }
                        break;
                     }
                  }
               } else {
                  finalResultCode = 1;
               }
            } else if (resultCode == 1) {
               finalResultCode = -2;
            } else {
               finalResultCode = -3;
            }

            if (finalResultCode != 0) {
               result = new f_2(finalResultCode);
               break resolved;
            }

            Typeface resolvedTypeface;
            // The variant taking all font lists is used only when there is more than one list and
            // the SDK level is at least 29. Otherwise only the first list is passed.
            if (allFonts.size() > 1 && Build.VERSION.SDK_INT >= 29) {
               R3.a_2.n("TypefaceCompat.createFromFontInfoWithFallback");

               try {
                  resolvedTypeface = r1.f_2.a.u(context, allFonts, realWeight);
               } finally {
                  Trace.endSection();
               }
            } else {
               h_2[] fonts = (h_2[])allFonts.get(0);
               R3.a_2.n("TypefaceCompat.createFromFontInfo");

               try {
                  resolvedTypeface = r1.f_2.a.t(context, fonts, realWeight);
               } finally {
                  Trace.endSection();
               }
            }

            // Only a non-null Typeface is cached, so a failed build is attempted again on the next
            // call with the same key.
            if (resolvedTypeface != null) {
               cache.l(cacheKey, resolvedTypeface);
               result = new f_2(resolvedTypeface);
            } else {
               result = new f_2(-3);
            }
         } finally {
            // Runs on every exit from the try, including each break resolved and any exception,
            // pairing with the R3.a_2.n call made before the try.
            Trace.endSection();
         }

         return result;
      }

      return result;
   }
}
