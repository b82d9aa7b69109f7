/*
 * Decides whether a card payment must first pass device authentication, then either rechecks the
 * payment state or shows an error screen. Authentication is asked for only when authRequired is
 * true and the view model's JSON config has device_auth_on_card_payment set to true. run suspends,
 * so it must be called from a coroutine.
 */
package payment.ui

import actions.CloseAction
import deviceauth.DeviceAuthFailure
import deviceauth.DeviceAuthHardwareUnavailable
import deviceauth.DeviceAuthLockout
import deviceauth.DeviceAuthNoSecurity
import deviceauth.DeviceAuthSuccess
import app.billing.ErrorAction
import errors.ErrorKind
import errorscreen.ErrorScreenState
import errorscreen.FormErrorPayload

class DeviceAuthCoroutine(
    private val authRequired: Boolean,
    private val viewModel: PaymentViewModel,
    private val fragment: PaymentFragment,
) {
    suspend fun run() {
        when {
            // A null config, or a flag that is missing or false, skips authentication and goes
            // straight to checkState.
            authRequired && viewModel.configSource.json()?.optBoolean("device_auth_on_card_payment") == true -> {
                fragment.getString(R.string.welritec_native_device_auth_prompt_title)
                fragment.getString(R.string.welritec_native_payment_cancel)
                // Success resumes the normal flow through checkState, while any failure stops it
                // at an error screen.
                when (val result = viewModel.deviceAuthenticator.authenticate()) {
                    is DeviceAuthSuccess -> {
                        viewModel.checkState()
                    }

                    is DeviceAuthFailure -> {
                        val action = CloseAction
                        // Each failure subtype maps to its own message, which is shown on the
                        // unhandled form error screen with a close action.
                        val messageRes = when (result) {
                            is DeviceAuthHardwareUnavailable -> {
                                R.string.device_auth_error_hw_unavailable
                            }

                            is DeviceAuthLockout -> {
                                R.string.device_auth_error_lockout
                            }

                            is DeviceAuthNoSecurity -> {
                                R.string.device_auth_error_no_security
                            }
                        }
                        viewModel.router.showErrorScreen(
                            ErrorScreenState(
                                errorPayload = FormErrorPayload(fragment.getString(messageRes), null, null),
                                action = ErrorAction(4, action),
                                screen = ErrorKind.UNHANDLED_FORM_ERROR
                            )
                        )
                    }
                }
            }

            else -> {
                viewModel.checkState()
            }
        }
    }
}
