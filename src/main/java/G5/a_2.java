/*
 * Holds an immutable pair of name and version strings, compared, hashed and printed by value; the
 * constructor rejects only a null version.
 */
package G5;

public final class a_2 {
  // Library name.
  public final String a;

  // Library version.
  public final String b;

  public a_2(String libraryName, String version) {
    a = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.b = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof a_2) {
      a_2 other = (a_2) o;
      if (a.equals(other.a) && b.equals(other.b)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplication binds tighter than XOR, so the name's mixed hash is scaled before the
    // version's hash is XORed in; equal pairs hash equally.
    return (a.hashCode() ^ 0xf4243) * 1000003 ^ b.hashCode();
  }

  @Override
  public final String toString() {
    return new StringBuilder("LibraryVersion{libraryName=").append(a).append(", version=").append(b).append("}").toString();
  }
}
