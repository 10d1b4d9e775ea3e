/*
 * Carries a message name with an optional string value and an arbitrary payload.
 */
package ru.dalnoto.sokosmile.utils

open class MessageEvent(var message: String, var value: String = "", var data: Any? = null)
