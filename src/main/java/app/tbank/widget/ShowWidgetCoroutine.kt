/*
 * Collects widgetStateFlow into the given view through a ViewStateCollector, suspending for as
 * long as collection runs.
 */
package app.tbank.widget

import widgetstate.ViewStateCollector

internal suspend fun TBankWidgetPresenter.showWidget(view: CheckboxWidgetView) {
    widgetStateFlow.collect(
        ViewStateCollector(
            1,
            view,
        ),
    )
}
