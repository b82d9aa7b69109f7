/*
 * Converts between sp and dp using two paired lookup tables, passing each conversion to
 * DateConverter.interpolate with the tables in opposite roles. Equality, hashing and the text form
 * are based on array contents rather than array identity.
 */
package app.fontscale

import util.DateConverter
import java.util.Arrays

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : ScaleConverter {

    init {
        // Both tables must be non-empty and the same length, because each sp entry pairs with the
        // dp entry at the same index.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertToDp(sp: Float) = DateConverter.interpolate(sp, toDpValues, fromSpValues)

    override fun convertToSp(dp: Float) = DateConverter.interpolate(dp, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FontScaleConverter) return false
        return this.fromSpValues.contentEquals(other.fromSpValues)
                && this.toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        // For example, content hashes of 5 and 7 give 31 * 5 + 7 = 162.
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + Arrays.toString(fromSpValues) +
                ", toDpValues=" + Arrays.toString(toDpValues) +
                '}'
    }
}
