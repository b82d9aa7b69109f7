/*
 * Holds an XmlResourceParser and a config bitmask that ORs in the changingConfigurations of every
 * TypedArray read through a.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.billing2.c_2
import q1.b_2

data class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
    var config: Int = 0
) {
    val c: c_2

    init {
        val v = c_2(15)
        v.b = FloatArray(64)
        c = v
    }

    fun b(changingConfigs: Int) {
        config = changingConfigs or config
    }

    fun a(tintType: TypedArray, name: String, resId: Int, type: Float): Float {
        // getFloat is read only when b_2.d(xmlParser, name) is true; otherwise the passed-in type
        // value is returned unchanged as the default.
        val value = if (b_2.d(this.xmlParser, name)) tintType.getFloat(resId, type) else type
        this.b(tintType.changingConfigurations)
        return value
    }
}
