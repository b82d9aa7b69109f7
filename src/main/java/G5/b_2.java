package G5;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class b_2 {
  // Versions known at construction time, joined as "name/version" pairs.
  public final String a;

  // Keep a reference to the provider so we always get the latest list.
  public final c_2 b;

  public b_2(Set libraryVersions, c_2 libraries) {
    a = b(libraryVersions);
    b = libraries;
  }

  /**
   * Joins entries as "name/version" with one space between, and no space at the ends. For example,
   * ("x","1") and ("y","2") give "x/1 y/2" in iteration order. An empty set gives "".
   */
  public static String b(Set versions) {
    StringBuilder ans = new StringBuilder();
    Iterator iter = versions.iterator();
    while (iter.hasNext()) {
      a_2 version = (a_2) iter.next();
      ans.append(version.a).append('/').append(version.b);
      if (iter.hasNext()) {
        ans.append(' ');
      }
    }
    return ans.toString();
  }

  /** Returns a string describing the libraries. */
  public final String a() {
    c_2 libraries = b;
    Set registered;
    synchronized ((HashSet) libraries.a) {
      registered = Collections.unmodifiableSet((HashSet) libraries.a);
    }
    // With nothing registered, the result is the construction-time string alone, with no trailing
    // space.
    if (registered.isEmpty()) {
      return a;
    }
    Set latest;
    synchronized ((HashSet) libraries.a) {
      latest = Collections.unmodifiableSet((HashSet) libraries.a);
    }
    return a + ' ' + b(latest);
  }
}
