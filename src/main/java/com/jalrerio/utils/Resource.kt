package com.jalrerio.utils

/**
 * State of one API call: loading, success with its data, or error with a message.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    companion object {
        /**
         * A success may carry null data.
         */
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * An error never carries data, so observers must not read data on ERROR.
         */
        fun <T> error(msg: String): Resource<T> = Resource(Status.ERROR, null, msg)

        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
