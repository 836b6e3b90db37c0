/*
 * Fills a list widget with the fixed category names held in sList. The row count and each row's
 * text come from the map's keys, in the order they are listed. Each newly inflated row keeps a
 * ViewHolder in its tag, so a recycled row skips the findViewById lookup. The lists mapped to each
 * key are not read here.
 */
package by.solvidor.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.solvidor.price.R

class ListAdapter(context: Context) :BaseAdapter(){

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    companion object {
        // mapOf keeps insertion order, so position 0 is always the first key written here. The
        // companion makes this map shared by every adapter instance.
        val sList:Map<String, List<String>> = mapOf("Дисплеи - LCD" to listOf("LCD"),
            "Разъемы" to listOf("Разъёмы"),
            "Аккумуляторы" to listOf("АКБ"),
            "Корпусное" to listOf("Корпуса","Клавиатуры","Стекла", "Other"),
            "Микрофоны - Mic" to listOf("Microphone"),
            "Динамики - Speaker, Buzzer" to listOf("Speaker"),
            "SIM и MMC считыватели" to listOf("Sim, MMC Reader"),
            "Платы - Main Board" to listOf("Платы"),
            "Программаторы" to listOf("Программаторы"),
            "Шлейфа - Flex" to listOf("Шлейф"),
            "Микровыключатели" to listOf("On /Off","Jojstik"),
            "Химия, материалы" to listOf("Материалы", "Химия"),
            "Микросхемы" to listOf("Power IC", "CPU", "RF IC", "Light IC", "Audio IC", "Charger IC", "Flash"),
            "Оборудование" to listOf("Оборудование", "Инструменты")
        )
    }


    override fun getCount(): Int {
        return sList.size
    }

    override fun getItem(position: Int): String {
        // Copies the keys into a new list on every call in order to index them. A position outside
        // 0 until size throws IndexOutOfBoundsException.
        return sList.keys.toList()[position]
    }

    override fun getItemId(position: Int): Long {
        // The position itself serves as the id, which stays consistent because the map never
        // changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var rowView: View? = convertView
        // reuse views
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.list_item, parent, false)
            // configure view holder
            holder = ViewHolder(rowView)
            rowView.tag = holder
        } else {
            // A recycled row carries the holder stored when it was first inflated, so this cast
            // holds while only this adapter fills these rows.
            holder = rowView.tag as ViewHolder
        }
        holder.label.text = sList.keys.toList()[position]
        return rowView
    }

}
