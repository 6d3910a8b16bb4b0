package ru.veldarex.feature.payment.impl.data.card.db

import java.util.Collections
import app.payments.data.PaymentsDao
import app.db.schema.DatabaseSchemaDelegate
import app.galvenor.g0_2
import app.galvenor.i_2
import app.galvenor.s_2
import z5.c_2
import z5.d_2
import z5.f_2

public class PaymentsDatabase_Impl : PaymentsDatabase() {
  /**
   * Built on the first paymentDao() call and reused after that.
   */
  private val _paymentDao: Lazy<PaymentsDao> = lazy {
    PaymentsDao(this)
  }

  /**
   * Keeps config.a and config.b and swaps in the open callback. The factory in config.c opens the
   * database.
   */
  public override fun e(config: i_2): f_2 {
    val _openCallback: g0_2 = g0_2(config, DatabaseSchemaDelegate(this, 1, 4),
        "1d0ba3a7b9376264c5f738d571f95159", "3e1c08722f28a8f2375aff601f3f0573")
    val _configBuilder: c_2 = d_2.a(config.a)
    _configBuilder.b = config.b
    _configBuilder.c = _openCallback
    val _sqliteConfig: d_2 = _configBuilder.a()
    return config.c.f(_sqliteConfig)
  }

  public override fun d(): s_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only the payments table is tracked, with no shadow or view tables.
    return s_2(this, _shadowTablesMap, _viewTables, "payments")
  }

  /**
   * No auto-migrations are declared, and the specs passed in are ignored.
   */
  public override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations: MutableList<Any> = ArrayList()
    return _autoMigrations
  }

  public override fun h(): Set<*> {
    val _autoMigrationSpecs: MutableSet<Any> = HashSet()
    return _autoMigrationSpecs
  }

  public override fun i(): Map<*, *> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap[PaymentsDao::class.java] = Collections.emptyList()
    return _typeConvertersMap
  }

  public override fun paymentDao(): PaymentsDao = _paymentDao.value
}
