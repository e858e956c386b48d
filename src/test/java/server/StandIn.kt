/*
 * start() launches a StandInServer and points the api.base.url system property at it; stop() stops
 * it and clears the property.
 */
package server

/** The stand-in server of a test class: started with the app's api.base.url pointed at it, and stopped. */
object StandIn {
    lateinit var server: StandInServer
        private set

    fun start() {
        server = StandInServer.start()
        System.setProperty("api.base.url", server.baseUrl)
    }

    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }
}
