package app.options

data class Option(
    val text: String,
    val id: Int,
    val selected: Boolean,
) {
    // Hashed and printed in id, text, selected order.
    override fun hashCode(): Int {
        // The data class equals still compares all three properties, so equal options always get
        // equal hashes.
        var result = id.hashCode()
        result = result * 31 + text.hashCode()
        return result * 31 + selected.hashCode()
    }

    override fun toString(): String = "Option(id=$id, text=$text, selected=$selected)"
}
