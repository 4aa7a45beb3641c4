// Stand-in for the spinner wheel's item (shrunk name k): a text, its index, whether it is the default choice, and
// the items of the next column that it opens. Shrunk members: a() = default choice, b() = text, d() = next items.
package antistatic.spinnerwheel;

import java.io.Serializable;
import java.util.List;

public class k implements Serializable {

    private final String text;
    private final int index;
    private boolean selected;
    private List<k> children;

    public k(String text, int index) {
        this.text = text;
        this.index = index;
    }

    public boolean a() {
        return selected;
    }

    public String b() {
        return text;
    }

    public List<k> d() {
        return children;
    }

    @Override
    public String toString() {
        return text;
    }
}
