/*
 * Applies a reported message count after a delay: it refreshes the list footer, then sets the
 * title from the count captured when the change was reported.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class MessageCountUpdater implements Runnable {
    final MessageLoadCallback callback;
    private final long count;

    MessageCountUpdater(MessageLoadCallback messageLoadCallback, long count) {
        this.callback = messageLoadCallback;
        this.count = count;
    }

    @Override
    public void run() {
        this.callback.loader.activity.messageList.updateFooter();
        // The captured count is used, for example 3, even if the list changed again during the
        // half-second wait.
        this.callback.loader.activity.updateTitle(this.count);
    }
}
