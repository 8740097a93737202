/*
 * Adapts one JDBC URL to the DataSource interface with no pooling, so each getConnection call
 * opens a fresh connection. The log writer and login timeout go to DriverManager's settings, which
 * are global, so they affect every DriverManager user in the JVM.
 */
package cn.drabedor.allinstats.db

import java.io.PrintWriter
import java.sql.Connection
import java.sql.DriverManager
import java.util.logging.Logger
import javax.sql.DataSource

/**
 * A DataSource without a pool: every call opens a new connection through DriverManager.
 */
class SimpleDataSource(private val url: String) : DataSource {
    override fun getConnection(): Connection = DriverManager.getConnection(url)
    override fun getConnection(username: String?, password: String?): Connection =
        DriverManager.getConnection(url, username, password)
    override fun getLogWriter(): PrintWriter? = DriverManager.getLogWriter()
    override fun setLogWriter(out: PrintWriter?) = DriverManager.setLogWriter(out)
    override fun setLoginTimeout(seconds: Int) = DriverManager.setLoginTimeout(seconds)
    override fun getLoginTimeout(): Int = DriverManager.getLoginTimeout()
    override fun getParentLogger(): Logger = Logger.getLogger("cn.drabedor.allinstats.db")
    /**
     * Succeeds only for a type this object is; for any other, Class.cast throws
     * ClassCastException.
     */
    override fun <T> unwrap(iface: Class<T>): T = iface.cast(this)
    override fun isWrapperFor(iface: Class<*>): Boolean = iface.isInstance(this)
}
