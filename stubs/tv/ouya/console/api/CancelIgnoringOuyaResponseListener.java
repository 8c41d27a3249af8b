// Stand-in for the OUYA store library, which no registry serves: the answer listener of the store
// requests, with the two answers this stand-in gives. A cancelled request gets no answer at all.
package tv.ouya.console.api;

import android.os.Bundle;

public abstract class CancelIgnoringOuyaResponseListener<T> {

	public abstract void onSuccess(T result);

	public abstract void onFailure(int errorCode, String errorMessage, Bundle errorBundle);
}
