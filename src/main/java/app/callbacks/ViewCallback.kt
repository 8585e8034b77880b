/*
 * Single-method callback that receives the View that was clicked.
 */
package app.callbacks

import android.view.View

interface ViewCallback {
    fun onClick(view: View)
}
