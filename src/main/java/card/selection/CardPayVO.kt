/*
 * Pairs a card with a flag telling whether its selection is shown.
 */
package card.selection

import cards.CardVO

data class CardPayVO(val cardVO: CardVO, val showSelection: Boolean)
