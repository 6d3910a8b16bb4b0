package ru.veldarex.core.analytics.impl

import darkstairs.DarkStairsEventDao
import java.util.Collections
import app.db.schema.DatabaseSchemaDelegate
import app.galvenor.g0_2
import app.galvenor.i_2
import app.galvenor.s_2
import z5.c_2
import z5.d_2
import z5.f_2

public class AnalyticsDatabase_Impl : AnalyticsDatabase() {
  /**
   * Built on the first dao() call and reused after that, so all callers share one DAO.
   */
  private val _dao: Lazy<DarkStairsEventDao> = lazy {
    DarkStairsEventDao(this, 0)
  }

  /**
   * Keeps the caller's config.a and config.b and attaches the open callback. The factory in
   * config.c then opens the database.
   */
  public override fun e(config: i_2): f_2 {
    val _openCallback: g0_2 = g0_2(config, DatabaseSchemaDelegate(this, 1, 3),
        "76f809f87420aaf1fd934261b6257fed", "e719b5d6e7b872bf7c107615359b3461")
    val _configBuilder: c_2 = d_2.a(config.a)
    _configBuilder.b = config.b
    _configBuilder.c = _openCallback
    val _sqliteConfig: d_2 = _configBuilder.a()
    return config.c.f(_sqliteConfig)
  }

  public override fun d(): s_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only dark_stairs_events is tracked. There are no shadow or view tables.
    return s_2(this, _shadowTablesMap, _viewTables, "dark_stairs_events")
  }

  /**
   * No auto-migrations are declared, and the specs passed in are not read.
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
    // The DAO is registered with an empty list of type converters.
    _typeConvertersMap[DarkStairsEventDao::class.java] = Collections.emptyList()
    return _typeConvertersMap
  }

  public override fun dao(): DarkStairsEventDao = _dao.value
}
