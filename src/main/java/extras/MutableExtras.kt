package extras

import creation.Extras

class MutableExtras : Extras {

    /**
     * Creates extras holding a copy of the entries of [initialExtras].
     */
    constructor(initialExtras: Extras) : super(1) {
        (map as LinkedHashMap<Any?, Any?>).putAll(initialExtras.map as LinkedHashMap<Any?, Any?>)
    }

    /**
     * Creates empty extras; the argument is not used.
     */
    constructor(initialCapacity: Int) : this(EmptyExtras)
}
