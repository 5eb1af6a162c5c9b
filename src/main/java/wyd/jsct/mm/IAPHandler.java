/*
 * Shows the text of an INIT_FINISH message as a short toast on the main thread, then has the
 * JsctMM linker close its progress dialog; any other message code is ignored.
 */
package wyd.jsct.mm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import wyd.adapter.WydExtenderBase;

/**
 * Handles IAPListener's messages on the main thread.
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;

	private JsctMM m_pJsctLinker;

	public IAPHandler(JsctMM jsctLinker) {
		super(Looper.getMainLooper());
		m_pJsctLinker = jsctLinker;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == INIT_FINISH) {
			Toast.makeText(WydExtenderBase.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();
			m_pJsctLinker.dismissProgressDialog();
		}
	}
}
