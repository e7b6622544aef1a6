package app.notifications

/** The notification store that the default-argument forms in NotificationDefaults call through. */
interface NotificationRepository
