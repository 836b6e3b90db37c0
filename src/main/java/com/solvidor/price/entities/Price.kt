package com.solvidor.price.entities

/**
 * One row of the price sheet; count is 0 when the item is not in stock, else 1, and in the cart
 * the ordered quantity.
 */
data class Price(
    val group: String,
    val article: String,
    var count: Int,
    val name: String,
    val spec: String,
    val cost: Double,
    val link: String
)
