/*
 * Wraps a CallbackHandler as a View.OnClickListener tagged with a fixed source id, so one handler
 * can serve many views and tell their clicks apart by that id.
 */
package callback;

import android.view.View;

/** A view's click handed to its binding with the id of the listener that caught it. */
public class CallbackListener implements View.OnClickListener {
    private final CallbackHandler handler;
    private final int sourceId;

    public interface CallbackHandler {
        void onClick(int sourceId, View v);
    }

    public CallbackListener(CallbackHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        handler.onClick(sourceId, v);
    }
}
