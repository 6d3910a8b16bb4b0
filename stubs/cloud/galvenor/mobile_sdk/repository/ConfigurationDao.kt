// Stand-in for the push SDK's configuration DAO (cloud.galvenor.mobile_sdk.repository, Room-generated
// in the SDK); the SDK itself is not served by any registry.
package cloud.galvenor.mobile_sdk.repository

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import cloud.galvenor.mobile_sdk.models.Configuration

/** Reads and writes the one row of galvenor_configuration_table. */
class ConfigurationDao(val database: GalvenorDatabase) {

    /** Inserts a configuration, replacing the stored one of the same id. */
    val insertAdapter: EntityInsertionAdapter<Configuration> = object : EntityInsertionAdapter<Configuration>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `galvenor_configuration_table` (`configurationId`,`previousInstallationId`," +
                "`previousDeviceUUID`,`endpointId`,`domain`,`packageName`,`versionName`,`versionCode`," +
                "`subscribeCustomerIfCreated`,`shouldCreateCustomer`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Configuration) {
            statement.bindLong(1, entity.configurationId)
            statement.bindString(2, entity.previousInstallationId)
            statement.bindString(3, entity.previousDeviceUUID)
            statement.bindString(4, entity.endpointId)
            statement.bindString(5, entity.domain)
            statement.bindString(6, entity.packageName)
            statement.bindString(7, entity.versionName)
            statement.bindString(8, entity.versionCode)
            statement.bindLong(9, if (entity.subscribeCustomerIfCreated) 1 else 0)
            statement.bindLong(10, if (entity.shouldCreateCustomer) 1 else 0)
        }
    }

    /** The stored configuration, or null when none is stored. */
    fun load(): Configuration? =
        database.openHelper.readableDatabase.query("SELECT * FROM galvenor_configuration_table LIMIT 1").use { c ->
            if (!c.moveToFirst()) {
                null
            } else {
                Configuration(
                    c.getLong(c.getColumnIndexOrThrow("configurationId")),
                    c.getString(c.getColumnIndexOrThrow("previousInstallationId")),
                    c.getString(c.getColumnIndexOrThrow("previousDeviceUUID")),
                    c.getString(c.getColumnIndexOrThrow("endpointId")),
                    c.getString(c.getColumnIndexOrThrow("domain")),
                    c.getString(c.getColumnIndexOrThrow("packageName")),
                    c.getString(c.getColumnIndexOrThrow("versionName")),
                    c.getString(c.getColumnIndexOrThrow("versionCode")),
                    c.getInt(c.getColumnIndexOrThrow("subscribeCustomerIfCreated")) != 0,
                    c.getInt(c.getColumnIndexOrThrow("shouldCreateCustomer")) != 0,
                )
            }
        }
}
