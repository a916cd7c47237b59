package ru.galmelor.insurance

import java.io.Serializable

/**
 * One picked insurer: id is its InsuranceData id, uuid its key in the insurer database, image the
 * logo's uri.
 */
class ResultData(
    val id: Int,
    val uuid: String,
    val image: String,
    val name: String
) : Serializable
