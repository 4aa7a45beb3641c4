// Stand-in for the spinner wheel's change listener (shrunk name g).
package antistatic.spinnerwheel;

public interface g {

    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
