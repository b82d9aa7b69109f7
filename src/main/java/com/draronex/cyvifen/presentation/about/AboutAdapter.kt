/*
 * Adapter over Any items; the registered delegates decide how each item renders.
 */
package com.draronex.cyvifen.presentation.about

import com.draronex.cyvifen.base.adapter.BaseDelegationAdapter

class AboutAdapter : BaseDelegationAdapter<Any>()
