// Stand-in for the app's own server, which cannot be had: a small local HTTP server speaking its protocol.
package stub.server

import com.encrypt.utility.AppEncrypt
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.random.Random

class StandInServer {
    private val data = obj(resource("server-data.json").toString(Charsets.UTF_8))
    private val png = resource("placeholder.png")
    private val enc = AppEncrypt()
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null
    private var base = ""

    var appVersion: Int = data["iNightAppVersion"].asInt

    /** Binds 127.0.0.1 on [port] (0 picks a free one), starts serving, and gives the base URL. */
    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        pool = Executors.newFixedThreadPool(4)
        s.executor = pool
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        base = "http://localhost:${s.address.port}/"
        return base
    }

    fun stop() {
        server?.stop(0)
        pool?.shutdown()
        server = null
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            when {
                path.startsWith("/img/") -> send(ex, 200, "image/png", png)
                path == "/timestamp" -> json(ex, 200, answer(enc.c(JsonObject().apply {
                    addProperty("iValidity", 1)
                    addProperty("iTimeStamp", System.currentTimeMillis())
                }.toString())))
                path == "/data" -> {
                    request(ex)
                    json(ex, 200, answer(part("video"), part("resource"), data["vRandomId"].asString))
                }
                path == "/room" -> {
                    request(ex)
                    json(ex, 200, answer(enc.c((100_000_000 + Random.nextInt(900_000_000)).toString())))
                }
                else -> json(ex, 404, failure("Not found: $path"))
            }
        } catch (e: Exception) {
            json(ex, if (e is IllegalArgumentException) 400 else 500, failure(e.message ?: e.toString()))
        } finally {
            ex.close()
        }
    }

    /** The form field vData of a POST body, URL-decoded, decoded with AppEncrypt.b and parsed as a JSON object. */
    private fun request(ex: HttpExchange): JsonObject {
        val form = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val field = form.split("&").firstOrNull { it.startsWith("vData=") }?.substring(6) ?: ""
        val text = enc.b(URLDecoder.decode(field, "UTF-8"))
        return try {
            obj(text)
        } catch (e: Exception) {
            throw IllegalArgumentException("vData is not an encoded JSON object")
        }
    }

    private fun part(name: String) = enc.c(data[name].toString().replace("{base}", base))

    private fun answer(vData: String, vResource: String = "", vRandomId: String = "") = JsonObject().apply {
        addProperty("isSuccess", true)
        addProperty("vMessage", "")
        addProperty("vData", vData)
        addProperty("vResource", vResource)
        addProperty("vRandomId", vRandomId)
        addProperty("iNightAppVersion", appVersion)
        addProperty("iAdsInterval", data["iAdsInterval"].asInt)
        addProperty("isAdMob", data["isAdMob"].asBoolean)
    }

    private fun failure(message: String) = JsonObject().apply {
        addProperty("isSuccess", false)
        addProperty("vMessage", message)
    }

    private fun json(ex: HttpExchange, code: Int, body: JsonObject) =
        send(ex, code, "application/json; charset=utf-8", body.toString().toByteArray(Charsets.UTF_8))

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.write(body)
    }

    @Suppress("DEPRECATION") // JsonParser.parseString is missing from older Gson
    private fun obj(text: String): JsonObject = JsonParser().parse(text).asJsonObject

    private fun resource(name: String) =
        StandInServer::class.java.getResourceAsStream("/stub/server/$name")!!.use { it.readBytes() }
}

fun main(args: Array<String>) {
    println(StandInServer().start(args.firstOrNull()?.toInt() ?: 8080))
}
