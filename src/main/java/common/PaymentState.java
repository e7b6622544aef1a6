package common;

/** State of the top-up screen; AccountFragment makes one for its top-up kind. */
public final class PaymentState {
}
