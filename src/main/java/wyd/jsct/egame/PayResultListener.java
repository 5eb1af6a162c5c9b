package wyd.jsct.egame;

import java.util.Map;

import cn.egame.terminal.paysdk.EgamePayListener;

/**
 * Hears the China Telecom pay result; the native game handles it.
 */
public class PayResultListener implements EgamePayListener {
	public JsctEGame m_pJsctLinker;

	/**
	 * Keeps the linker; payFailed gets params such as {toolsAlias=tool_5} and an error code.
	 */
	public PayResultListener(JsctEGame jsctLinker) {
		m_pJsctLinker = jsctLinker;
	}

	// 支付结果由本地代码处理
	@Override
	public native void payFailed(Map<String, String> params, int errorInt);
}
