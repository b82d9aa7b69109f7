/*
 * Wraps one mutable int count, with value-based equals, hashCode and a toString like
 * DeltaCounter(count=3).
 */
package app.counter;

/**
 * Represents a counter with an associated count value.
 */
public final class DeltaCounter {
    /**
     * count is public and mutable, and hashCode follows it, so changing it while the object sits
     * in a hash-based collection breaks lookups.
     */
    public int count;

    public String toString() {
        return new StringBuilder("DeltaCounter(count=").append(count).append(')').toString();
    }

    public int hashCode() {
        return Integer.hashCode(count);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DeltaCounter)) {
            return false;
        }

        DeltaCounter other = (DeltaCounter) object;
        // Two counters are equal exactly when their counts match.
        return count == other.count;
    }
}
