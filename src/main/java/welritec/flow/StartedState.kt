/*
 * Holds a product flow before any invoice exists, with only its arguments.
 */
package welritec.flow

/**
 * Inner flow: Started
 */
data class StartedState(
    private val flowArgs: ProductFlowArgs
) : FlowState() {

    override fun getFlowArgs() = flowArgs

    override fun toString(): String = "Started(flowArgs=$flowArgs)"
}
