// Stand-ins for the servers that the app talks to and that can't be had here: the price server
// (OkHttp's MockWebServer) and the mail server (GreenMail), both on this machine. stubs/hosts
// points the app's host names at 127.0.0.1, and one generated certificate is the servers' key and
// the JVM's trust store.
package stubs

import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.concurrent.thread
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer

object StandIns {
    private val handshake: HandshakeCertificates

    init {
        val store = KeyStore.getInstance("PKCS12")
        val file = File(System.getProperty("java.io.tmpdir"), "price-stubs-${ProcessHandle.current().pid()}.p12")
        if (file.exists()) {
            file.inputStream().use { store.load(it, "changeit".toCharArray()) }
        } else {
            val held = HeldCertificate.Builder()
                .addSubjectAlternativeName("test.pricelist.example")
                .addSubjectAlternativeName("smtp.mail.test")
                .build()
            store.load(null, null)
            store.setKeyEntry("stub", held.keyPair.private, "changeit".toCharArray(), arrayOf(held.certificate))
            file.outputStream().use { store.store(it, "changeit".toCharArray()) }
            file.deleteOnExit()
        }
        val key = store.getEntry("stub", KeyStore.PasswordProtection("changeit".toCharArray())) as KeyStore.PrivateKeyEntry
        val certificate = HeldCertificate(java.security.KeyPair(key.certificate.publicKey, key.privateKey), key.certificate as java.security.cert.X509Certificate)
        handshake = HandshakeCertificates.Builder().heldCertificate(certificate).build()
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
    }

    /**
     * The price server on port 443: the sheet at every .xls path under /data, the APK at /data/Price.apk.
     * A test may have it answer every download with another status, or send no file date.
     */
    fun priceServer(sheet: File, apk: File, downloadStatus: Int = 200, dated: Boolean = true): MockWebServer {
        val server = MockWebServer()
        server.useHttps(handshake.sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                val file = when {
                    path == "/data/Price.apk" -> apk
                    path.startsWith("/data/") && path.endsWith(".xls") -> sheet
                    else -> null
                }
                if (file == null || !file.isFile) return MockResponse().setResponseCode(404)
                val date = DateTimeFormatter.RFC_1123_DATE_TIME
                    .format(Instant.ofEpochMilli(file.lastModified()).atOffset(ZoneOffset.UTC))
                val response = MockResponse()
                if (dated) response.setHeader("Last-Modified", date)
                return if (request.method == "HEAD") response
                else response.setResponseCode(downloadStatus).setBody(Buffer().apply { file.inputStream().use { readFrom(it) } })
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 443)
        return server
    }

    /**
     * The mail server: GreenMail's SMTP with the given accounts (address to password), behind SMTP
     * over SSL on port 465 (GreenMail's own SSL enables cipher suites that this JDK no longer has).
     */
    fun mailServer(vararg accounts: Pair<String, String>): MailStandIn {
        val mail = GreenMail(ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
        mail.start()
        for ((address, password) in accounts) mail.setUser(address, address, password)
        val tls = handshake.sslContext().serverSocketFactory.createServerSocket(465, 50, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            while (true) {
                val client = try { tls.accept() } catch (e: IOException) { break }
                val smtp = Socket("127.0.0.1", 3025)
                pipe(client, smtp)
                pipe(smtp, client)
            }
        }
        return MailStandIn(mail, tls)
    }

    private fun pipe(from: Socket, to: Socket) = thread(isDaemon = true) {
        try { from.getInputStream().copyTo(to.getOutputStream()) } catch (e: IOException) { }
        from.close()
        to.close()
    }
}

class MailStandIn(val greenMail: GreenMail, private val tls: ServerSocket) {
    fun stop() {
        tls.close()
        greenMail.stop()
    }
}
