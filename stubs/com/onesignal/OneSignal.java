// Stand-in for the OneSignal push SDK (a push service, not rebuilt here): one user with one push
// subscription whose observers are kept and told of changes.
package com.onesignal;

import android.content.Context;

import com.onesignal.user.subscriptions.IPushSubscriptionObserver;
import com.onesignal.user.subscriptions.PushSubscriptionChangedState;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class OneSignal {
    public static final class PushSubscription {
        public final List<IPushSubscriptionObserver> observers = new ArrayList<>();
        private String id = "";
        private boolean optedIn;

        public String getId() {
            return id;
        }

        public boolean getOptedIn() {
            return optedIn;
        }

        public void addObserver(IPushSubscriptionObserver observer) {
            observers.add(observer);
        }

        public void removeObserver(IPushSubscriptionObserver observer) {
            observers.remove(observer);
        }

        /** Subscribes the device: observers hear the change. */
        public void optIn() {
            PushSubscription previous = new PushSubscription();
            previous.id = id;
            previous.optedIn = optedIn;
            id = UUID.randomUUID().toString();
            optedIn = true;
            for (IPushSubscriptionObserver observer : new ArrayList<>(observers)) {
                observer.onPushSubscriptionChange(new PushSubscriptionChangedState(previous, this));
            }
        }
    }

    public static final class User {
        private final String onesignalId = UUID.randomUUID().toString();
        private final PushSubscription pushSubscription = new PushSubscription();

        public String getOnesignalId() {
            return onesignalId;
        }

        public PushSubscription getPushSubscription() {
            return pushSubscription;
        }
    }

    private static User user = new User();

    private OneSignal() {
    }

    public static void initWithContext(Context context, String appId) {
        user = new User();
    }

    public static User getUser() {
        return user;
    }
}
