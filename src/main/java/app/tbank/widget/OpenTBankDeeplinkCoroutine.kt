/*
 * Fetches a deeplink from deeplinkInteractor and tries to open it, reporting progress through
 * openStateFlow. It emits a loading state first and then exactly one success or failure. To
 * succeed, the fetch must succeed, the content must be DeeplinkContent, the checker must accept
 * the deeplink and the opener must report it opened. Any failing step yields a TBankOpenFailure
 * that carries the content and a reason text.
 */
package app.tbank.widget

import paymentcontent.DeeplinkContent

internal suspend fun TBankWidgetPresenter.openTBankDeeplink() {
    openStateFlow.emit(TBankOpenLoading)

    val result = deeplinkInteractor.getTBankDeeplink()
    val exception = result.exceptionOrNull()
    val message = if (exception != null) {
        TBankOpenFailure(exception)
    } else {
        val (deeplinkContent, content) = result.getOrThrow()

        if (deeplinkContent !is DeeplinkContent) {
            val message = TBankOpenException(content, "not valid content($deeplinkContent)")

            TBankOpenFailure(message)
        } else {
            val isDeeplinkSupported = deeplinkChecker.isDeeplinkHandled(
                deeplink = deeplinkContent.deeplink
            )
            if (!isDeeplinkSupported) {
                val message = TBankOpenException(content, "isDeepLinkSupported -> false")

                TBankOpenFailure(message)
            } else {
                val hasOpenedDeeplink = deeplinkOpener.openDeeplink(
                    deeplinkContent.deeplink,
                    context.getString(2131886517),
                )
                if (hasOpenedDeeplink) {
                    // Finishes the router only after a successful open, so on failure the screen
                    // stays to show the failure state.
                    router.finish()
                    TBankOpenSuccess
                } else {
                    val message = TBankOpenException(content, "openTBankDeeplink -> false")

                    TBankOpenFailure(message)
                }
            }
        }
    }

    openStateFlow.emit(message)
}
