package com.belretec.messenger.core

/**
 * A row that asks the customer for an answer: the ids of the responses given to it and the state
 * of its answer.
 */
interface Respondable {
    val responsesIds: List<String>
    val responseState: ResponseState

    /**
     * The state of the answer to a row, one sealed family per kind of row.
     */
    interface ResponseState
}

typealias ResponseState = Respondable.ResponseState
typealias ResponseAware = Respondable
