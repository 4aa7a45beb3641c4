// Stand-in for EventBus 2.4 under the shrunk name some files import (c.a() = getDefault, a = register,
// d = unregister, e = post): hands every call to the default de.greenrobot.event.EventBus, so these files share one
// bus with the files that use EventBus by its own name.
package de.greenrobot.event;

public final class c {

    private static final c DEFAULT = new c();

    public static c a() {
        return DEFAULT;
    }

    public void a(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void d(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void e(Object event) {
        EventBus.getDefault().post(event);
    }
}
