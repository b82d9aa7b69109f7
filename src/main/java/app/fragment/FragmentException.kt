package app.fragment

import fragments.Fragment

/**
 * Carries the related fragment alongside the message so handlers can inspect it.
 */
class FragmentException(val fragment: Fragment, message: String?) : RuntimeException(message)
