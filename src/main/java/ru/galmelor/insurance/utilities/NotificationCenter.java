/*
 * Keeps one process-wide registry, reached through getInstance, that maps a notification id to the
 * observers added for it, in the order they were added. postNotificationName calls each of them in
 * turn with the id and the posted arguments. It returns without doing anything when no list exists
 * for the id.
 */
package ru.galmelor.insurance.utilities;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Delivers a posted notification at once, on the posting thread, to every observer of its id.
 */
public class NotificationCenter {

    public static final int didSelectingChange = 1;
    public static final int didCheckingChange = 2;

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, Object... args);
    }

    private static final NotificationCenter INSTANCE = new NotificationCenter();

    private final SparseArray<ArrayList<NotificationCenterDelegate>> observers = new SparseArray<>();

    public static NotificationCenter getInstance() {
        return INSTANCE;
    }

    /**
     * An observer added twice is notified twice per post.
     */
    public void addObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(id, list);
        }
        list.add(observer);
    }

    public void removeObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            // Removes one occurrence, and the possibly empty list stays in the map.
            list.remove(observer);
        }
    }

    public void postNotificationName(int id, Object... args) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            return;
        }
        // A copy, so an observer may remove itself while it is being notified.
        for (NotificationCenterDelegate observer : new ArrayList<>(list)) {
            observer.didReceivedNotification(id, args);
        }
    }
}
