package app.catalog

import app.address.flow.DeliveryAddressViewModel
import com.google.android.gms.internal.measurement.m4_2

/**
 * Throws ClassCastException unless addressInteractor is a DeliveryAddressViewModel.
 */
internal suspend fun CatalogViewModel.collectSelectedAddress() {
    m4_2.n0(
        m4_2.E0((addressInteractor as DeliveryAddressViewModel).selectedAddressFlow),
        SelectedAddressCollector(this)
    )
}
