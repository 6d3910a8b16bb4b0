package app.api

/**
 * Where the payment the user last chose is kept (SelectedCardStore keeps it in the
 * "selected_card" preferences).
 */
interface SelectRepository
