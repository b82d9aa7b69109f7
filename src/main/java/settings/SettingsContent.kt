/*
 * Builds the settings screen's top app bar from small composables: a title text, and a back-arrow
 * button whose click asks the navigator to go up. A section label composable is also exposed
 * within the module.
 */
package settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.goal.R
import navigation.Navigator
import ui.backArrowIcon

@Composable
private fun SettingsContent() {
    Text(text = stringResource(R.string.settings_screen_title))
}

@Composable
internal fun SettingsSectionLabel() {
    // The label is looked up by a raw resource id instead of an R constant.
    Text(text = stringResource(2131886570))
}

@Composable
private fun SettingsBackIcon() {
    // With a null contentDescription, accessibility services get no label for this icon.
    Icon(imageVector = backArrowIcon, contentDescription = null)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsTopBar(navigator: Navigator) {
    TopAppBar(
        title = { SettingsContent() },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = { navigator.navigateUp() }) {
                SettingsBackIcon()
            }
        }
    )
}
