// Stand-in for OneSignal's subscription change: the state before and after.
package com.onesignal.user.subscriptions;

import com.onesignal.OneSignal;

public final class PushSubscriptionChangedState {
    private final OneSignal.PushSubscription previous;
    private final OneSignal.PushSubscription current;

    public PushSubscriptionChangedState(OneSignal.PushSubscription previous, OneSignal.PushSubscription current) {
        this.previous = previous;
        this.current = current;
    }

    public OneSignal.PushSubscription getPrevious() {
        return previous;
    }

    public OneSignal.PushSubscription getCurrent() {
        return current;
    }
}
