/*
 * Holds a cart of Price items in LiveData that several screens can share, writing the value back
 * after each change so observers fire.
 */
package by.solvidor.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solvidor.price.entities.Price

class SharedModel:ViewModel() {

    val priceItem = MutableLiveData<ArrayList<Price>>()

    fun inCartList(price: Price): Boolean {
        // contains uses Price.equals, so an added copy is found only if equality compares
        // contents.
        return (priceItem.value ?: arrayListOf<Price>()).contains(price)
    }

    fun clearAll() {
        priceItem.value?.clear()
        priceItem.value = priceItem.value
    }

    fun addToCart(price: Price) {
        val list = priceItem.value ?: arrayListOf<Price>()
        // Stores price.copy(), not the caller's instance.
        list.add(price.copy())
        // Reassigning the value notifies observers, as clearAll does after emptying the list in place.
        priceItem.value = list
    }

    fun removeFromCart(price: Price) {
        val list = priceItem.value ?: arrayListOf<Price>()
        // remove drops only the first equal item, so a duplicate stays in the cart.
        list.remove(price)
        priceItem.value = list
    }


}
