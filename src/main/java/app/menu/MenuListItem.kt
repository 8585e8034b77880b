/*
 * Holds one menu entry's label, optional icon and click handler, with value equality so entries
 * can be compared and deduplicated.
 */
package app.menu

import android.view.View

/**
 * Equality and hash use text, icon and listener together, so two items with the same label but
 * different listeners are distinct. Reading any field before text or onClickListener is set
 * throws.
 */
class MenuListItem {
    lateinit var text: String
    var icon: Int? = null
    lateinit var onClickListener: View.OnClickListener

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuListItem) return false
        if (text != other.text) return false
        if (icon != other.icon) return false
        // A listener that does not override equals matches only the same instance, so separately
        // created lambdas never compare equal.
        if (onClickListener != other.onClickListener) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // A null icon adds 0 to the hash.
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + onClickListener.hashCode()
        return result
    }

    override fun toString(): String {
        return "MenuItem(text=$text, icon=$icon, onClickListener=$onClickListener)"
    }
}
