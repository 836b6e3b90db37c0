/*
 * Caches a row's label view so it is looked up once per inflated row.
 */
package by.solvidor.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.solvidor.price.R

class ViewHolder(row: View?) {

    val label: AppCompatTextView = row?.findViewById(R.id.txtListName)!!

}
