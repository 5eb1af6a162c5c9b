/*
 * Carries one EgamePay purchase. initJsctPay stores the item alias, activity, debug flag and
 * linker, and must be called before run. run then puts the alias under toolsAlias and starts the
 * payment with a result listener bound to that linker.
 */
package wyd.jsct.egame;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;
import java.util.Map;

import wyd.jsct.JsctLinker;
import wyd.jsct.WydJsctPayRunnable;

public class WydEGameMainThreadRunnable extends WydJsctPayRunnable
{
	public String m_arg;
	public Activity  thisActivity;
	public int       m_bIsDebug;
	public JsctEGame m_pJsctLinker;
    //支付控制参数
    Map<String,String> payParams = new HashMap<String,String>();
	@Override
	public void run() {
	//支付参数放入MAP
		payParams.put("toolsAlias",m_arg);
	//支付状态的响应监听
		PayResultListener payResultListener = new PayResultListener(m_pJsctLinker);
		
		EgamePay.pay(thisActivity, payParams, payResultListener);
	}
	public void initJsctPay(String arg,Activity _thisActivity,JsctLinker _jsctLinker,int isDebug)
	{
		m_arg = arg;
		thisActivity = _thisActivity;
		m_bIsDebug = isDebug;
		// Throws ClassCastException for any linker other than a JsctEGame.
		m_pJsctLinker = (JsctEGame)_jsctLinker;
	}

}
