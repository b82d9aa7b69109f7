package app.goals

import androidx.compose.ui.graphics.drawscope.DrawScope

/** Drawing lambda for a LinearProgressIndicator that draws nothing. */
val emptyProgressDrawing: DrawScope.() -> Unit = {}
