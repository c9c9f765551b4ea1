/*
 * Loads the relationship list into relationshipState: after a reset to Result.Idle, a
 * RelationshipListContinuation built on the same repository with a fixed CommonRequest runs
 * through safeApiCall, and its result replaces the state.
 */
package app.sendmoney

import app.network.Result
import app.repository.RelationshipListContinuation
import org.fenvaren.forex.data.api.request.CommonRequest
import org.fenvaren.forex.ui.send_money.SendMoneyViewModel

class GetRelationListCoroutine(private val viewModel: SendMoneyViewModel) {

    suspend operator fun invoke() {
        viewModel.relationshipState.value = Result.Idle
        viewModel.relationshipState.value = viewModel.userRepository.safeApiCall(
            RelationshipListContinuation(
                viewModel.userRepository,
                CommonRequest("MFGetRelationShip")
            )
        )
    }
}
