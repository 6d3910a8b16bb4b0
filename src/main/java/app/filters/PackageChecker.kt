package app.filters

/**
 * The installed-app check SberPayAvailability holds (its `packageChecker`). The first commit
 * calls no member of it: the checks for the Sberbank app ("ru.sberbankmobile") are done in place
 * by SberPayAvailability.submit and OpenSberPayAppAction.run.
 */
class PackageChecker
