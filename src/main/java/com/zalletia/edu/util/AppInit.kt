/*
 * Keeps values in one private SharedPreferences file. init opens the file and a single shared
 * editor; put, putObject and remove write through that editor and commit at once, while the typed
 * getters go through get, which picks the accessor from the runtime class of the default. Objects
 * are stored as Java-serialized bytes in a Base64 string.
 */
@file:JvmName("AppInit")
package com.zalletia.edu.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OptionalDataException
import java.io.StreamCorruptedException

/**
 * Both stay null until init runs; every function but remove dereferences them with !!, so calling
 * any of them first throws a NullPointerException.
 */
private var sharedPreferences: SharedPreferences? = null
private var editor: SharedPreferences.Editor? = null

fun init(context: Context, spname: String) {
    sharedPreferences = context.getSharedPreferences(spname, Context.MODE_PRIVATE)
    editor = sharedPreferences!!.edit()
}

fun put(key: String, value: Any) {
    // Matches on the boxed Java class name, so a Kotlin Int arrives as "Integer". A Double is kept as
    // its bits in a long. Any other type stores nothing, yet commit still runs.
    when (value.javaClass.simpleName) {
        "String" -> editor!!.putString(key, value as String)
        "Integer" -> editor!!.putInt(key, value as Int)
        "Long" -> editor!!.putLong(key, value as Long)
        "Float" -> editor!!.putFloat(key, value as Float)
        "Double" -> editor!!.putLong(key, (value as Double).toRawBits())
        "Boolean" -> editor!!.putBoolean(key, value as Boolean)
    }
    editor!!.commit()
}

/**
 * The object must be Serializable; otherwise writeObject throws NotSerializableException, an
 * IOException, so the stack trace is printed and the key keeps its old value.
 */
fun putObject(key: String, o: Any?) {
    if (o == null) {
        editor!!.putString(key, null);
        editor!!.commit()
    } else {
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(o)
            val readableData = String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT))
            editor!!.putString(key, readableData)
            editor!!.commit()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

fun remove(key: String) {
    if (editor != null) {
        editor!!.remove(key)
        editor!!.commit()
    }
}

/**
 * Returns null for an absent or empty key and on any read failure; the cast to T is unchecked, so
 * a stored object of another class fails only where the caller uses it.
 */
fun <T : Any> getObject(key: String): T?
{
    try {
        val objectVal = getString(key, "")
        if (objectVal.isEmpty()) return null
        val byteArrayInputStream = ByteArrayInputStream(Base64.decode(objectVal, Base64.DEFAULT))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        return objectInputStream.readObject() as T
    }catch (e: StreamCorruptedException) {
        e.printStackTrace()
        return null
    } catch (e: OptionalDataException) {
        e.printStackTrace()
        return null
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
        return null
    }
}

fun getString(key: String, defValue: String): String {
    return (get(key, defValue) as String?)!!
}

fun getInt(key: String, i: Int): Int {
    return get(key, i) as Int
}

fun getFloat(key: String, f: Float): Float {
    return get(key, f) as Float
}

/**
 * Reads the long that put writes for a Double and turns the bits back, so put(key, 1.5) then
 * getDouble(key, 0.0) gives 1.5.
 */
fun getDouble(key: String, d: Double): Double {
    return get(key, d) as Double
}

/**
 * Mirrors the class-name match in put; an unmatched type returns null.
 */
private fun get(key: String, any: Any): Any? {
    when (any.javaClass.simpleName) {
        "String" -> return sharedPreferences!!.getString(key, any as String)
        "Integer" -> return sharedPreferences!!.getInt(key, any as Int)
        "Long" -> return sharedPreferences!!.getLong(key, any as Long)
        "Float" -> return sharedPreferences!!.getFloat(key, any as Float)
        "Double" -> return Double.fromBits(sharedPreferences!!.getLong(key, (any as Double).toRawBits()))
        "Boolean" -> return sharedPreferences!!.getBoolean(key, any as Boolean)
    }
    return null
}
