/*
 * Receives the result of the playlist fetch, writes it into the HlsUrlResolver it holds, and then
 * notifies that resolver's listener. A handled result marks a failure: the resolver gets hasError
 * set and the opened-error message string, and nothing is parsed. Otherwise the payload's text is
 * passed to parseVariantPlaylist.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent;

class FetchResultHandler extends ResultListener {
    final HlsUrlResolver resolver;

    FetchResultHandler(HlsUrlResolver hlsUrlResolver) {
        this.resolver = hlsUrlResolver;
    }

    @Override
    public void onEvent(Resettable task) {
        ObjectEvent result = (ObjectEvent) task;
        if (result.isHandled()) {
            this.resolver.hasError = true;
            this.resolver.errorMessage = Bibimbap.getInstance().getString(R.string.player_state_error_opened);
            this.resolver.notifyListener();
            return;
        }
        this.resolver.parseVariantPlaylist(result.getPayload().toString());
        this.resolver.notifyListener();
    }
}
