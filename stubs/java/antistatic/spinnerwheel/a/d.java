// Stand-in for the spinner wheel's list adapter (shrunk name d): the items of one wheel. Shrunk members:
// g(index) = the item, f(index) = its text.
package antistatic.spinnerwheel.a;

import android.content.Context;

import java.util.List;

public class d {

    private final List<?> items;

    public d(Context context, List<?> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public Object g(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }

    public CharSequence f(int index) {
        Object item = g(index);
        return item == null ? "" : item.toString();
    }
}
