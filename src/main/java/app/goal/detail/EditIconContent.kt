/*
 * Supplies row content for an edit action: an 18dp outlined pencil icon, an 8dp gap, then a label
 * from string resources.
 */
package app.goal.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit

import androidx.compose.material3.Icon
import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Needs a RowScope receiver to be invoked.
 */
val EditIconContent: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Outlined.Edit,
        contentDescription = null,
        modifier = Modifier
            .size(18.dp),
        )
    Spacer(Modifier.width(8.dp))
    Text(
        text = stringResource(2131886126),
        )
    }
