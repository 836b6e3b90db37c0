/*
 * Callbacks the price list fires when a row is opened or bought.
 */
package com.solvidor.price.adapters

import com.solvidor.price.entities.Price

interface PriceActionListener {
    fun onPriceShow(price: Price, position: Int)
    fun onPriceBuy(price: Price, position: Int)

}
