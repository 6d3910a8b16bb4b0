package app.basket2

import com.google.android.gms.internal.measurement.m4_2
import payment.card.SberPayCardOption

internal class LoadAndCheckLambda(private val viewModel: CheckoutViewModel) {

    suspend operator fun invoke() {
        val flow = m4_2.A0(m4_2.z0(viewModel.sberSpasiboUseCase.scope), 1)
        val sberSpasiboModel = m4_2.F0(flow)
        val sberCardExist = m4_2.F0(viewModel.paymentsUseCase.awaitCards())
                .any { it.payment is SberPayCardOption }
        // With no SberPay card, bonuses marked checked are toggled. A null model or unchecked
        // bonuses are left alone.
        if (!sberCardExist && sberSpasiboModel?.checked == true)
            viewModel.sberSpasiboUseCase.toggleBonuses()
    }
}
