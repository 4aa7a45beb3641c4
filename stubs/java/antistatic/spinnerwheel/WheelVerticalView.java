// Stand-in for the spinner wheel's WheelVerticalView (small working replacement): a vertical wheel. Shrunk member
// the app calls: a(Drawable) = the divider drawn around the selected item.
package antistatic.spinnerwheel;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class WheelVerticalView extends AbstractWheel {

    private static int textSize = 24;

    public WheelVerticalView(Context context) {
        super(context);
        picker.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Text size in sp used by wheels made after this call. */
    public static void setTextSize(int size) {
        textSize = size;
    }

    public void a(Drawable divider) {
        picker.setBackground(divider);
    }
}
