/*
 * Cancelable handle for an enqueued call. It reports canceled when it holds no call, as on a cache
 * hit.
 */
package vic.common.network;

import com.squareup.okhttp.Call;

public class HttpCall {
	protected Call call;

	public void cancel() {
		if (call != null) {
			call.cancel();
		}
	}

	public boolean isCanceled() {
		if (call != null) {
			return call.isCanceled();
		}
		return true;
	}
}
