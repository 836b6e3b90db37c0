/*
 * Callbacks the cart list fires for a changed count or a removed item.
 */
package com.solvidor.price.adapters

import com.solvidor.price.entities.Price

interface OrderActionListener {
    fun onCountChange(price: Price, position: Int)
    fun onDelete(price: Price, position: Int)
}
