/*
 * Holds stateless helpers that extract a lowercase extension from a URL, format byte counts,
 * convert between files and Base64, and read text or JSON from app assets. readJsonFile builds on
 * readTextFile, so an unreadable asset becomes an empty string and then null rather than an
 * exception. Utility.ctx must be set before either reader is used.
 */
package ru.dalnoto.sokosmile.utils

import android.util.Base64
import android.util.Base64OutputStream

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import kotlin.io.copyTo
import kotlin.io.use
import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object FilesUtility {

    fun fileExt(url: String): String? {
        var url = url
        // The query string is cut first, so "a/b.png?x=1.txt" gives "png". Then any "%" or "/"
        // after the last dot ends the extension, so "img.jpg%20x" gives "jpg". A URL with no dot
        // yields null.
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"))
        }
        return if (url.lastIndexOf(".") == -1) {
            null
        } else {
            var ext = url.substring(url.lastIndexOf(".") + 1)
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"))
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"))
            }
            ext.lowercase(Locale.getDefault())
        }
    }

    fun getSize(size: Int): String {
        var s = ""
        val kb = size / 1024.0
        val mb = kb / 1024
        val gb = mb / 1024
        val tb = gb / 1024
        // Thresholds are powers of 1024 with two decimals, so 1536 becomes "1.50 KB" and 1023
        // stays "1023 Bytes". The decimal separator follows the default locale.
        if (size < 1024) {
            s = String.format("%d Bytes", size)
        } else if (size in 1024..1048575) {
            s = String.format("%.2f", kb)
            s += " KB"
        } else if (size in 1048576..1073741823) {
            s = String.format("%.2f", mb)
            s += " MB"
        } else if (size in 1073741824..2147483647) {
            s = String.format("%.2f", gb)
            s += " GB"
        } else if (size >= 2147483648L) {
            s = String.format("%.2f", tb)
            s += " TB"
        }
        return s
    }

    // Функция для перевода файла в base64
    @Throws(IOException::class)
    fun convertFileToBase64(file: File): String =
        file.inputStream().use {
            ByteArrayOutputStream().use { output ->
                Base64OutputStream(output, Base64.DEFAULT).use { base64filterStream ->
                    it.copyTo(base64filterStream)
                    // Closing the Base64 stream flushes its final bytes and padding into output,
                    // so output holds the complete encoding before it is read.
                    base64filterStream.close()
                    output.toString()
                }
            }
        }

    // Функция для перевода base64 в файл
    @Throws(IOException::class)
    fun saveBase64ToFile(dir: String, filename: String, base64: String): File {
        val storageDir = File(dir)
        if (!storageDir.exists())
            storageDir.mkdirs()
        val file = File(storageDir, filename)
        // Malformed input throws IllegalArgumentException.
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        // The stream is opened with append set to false, so an existing file with that name is
        // overwritten.
        val os = FileOutputStream(file, false)
        os.write(bytes)
        os.flush()
        os.close()
        return file
    }

    // Функция для чтения файлов из assets
    fun readTextFile(filename: String): String {
        Timber.d("readTextFile filename: $filename")
        return try {
            val stream = Utility.ctx.assets.open(filename)
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    // Функция для чтения json файлов из assets
    fun readJsonFile(filename: String): JSONObject? {
        Timber.d("readJsonFile filename: $filename")
        var json: JSONObject? = null
        val str = readTextFile(filename)
        if (str.isNotEmpty()) {
            try {
                json = JSONObject(str)
            } catch (t: JSONException) {
                t.printStackTrace()
            }
        }
        return json
    }
}
