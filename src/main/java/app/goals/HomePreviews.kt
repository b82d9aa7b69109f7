/*
 * Holds reusable composable slot lambdas, each drawing a single Text from a fixed string resource
 * id or a single Icon.
 */
package app.goals

import J2.rememberIcon
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import xc.iconVector

/** Composable content lambdas: texts from string resources and icons. */
object HomeComposables {
    val text2131886563: @Composable () -> Unit = {
        Text(stringResource(2131886563))
    }

    /**
     * Only this icon sets a tint, the theme's primary color; the other icons use Icon's default
     * tint.
     */
    val tintedIcon: @Composable () -> Unit = {
        Icon(rememberIcon(), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }

    /**
     * A null content description makes accessibility services treat these icons as decorative.
     */
    val plainIcon: @Composable () -> Unit = {
        Icon(com.bumptech.glide.c_2.t(), contentDescription = null)
    }

    val text2131886342: @Composable () -> Unit = {
        Text(stringResource(2131886342))
    }

    val text2131886340: @Composable () -> Unit = {
        Text(stringResource(2131886340))
    }

    val text2131886345: @Composable () -> Unit = {
        Text(stringResource(2131886345))
    }

    val otherPlainIcon: @Composable () -> Unit = {
        Icon(iconVector(), contentDescription = null)
    }
}
