/*
 * Menu list adapter typed over Any, adding nothing to BaseDelegationAdapter.
 */
package com.draronex.cyvifen.presentation.menu

import com.draronex.cyvifen.base.adapter.BaseDelegationAdapter

class MenuAdapter : BaseDelegationAdapter<Any>()
