/*
 * Receives callbacks from the MM purchase SDK. Init completion is forwarded to an IAPHandler as an
 * INIT_FINISH message, and billing results go to the native onBillingFinish method. The apply,
 * download, query and unsubscribe callbacks do nothing. setLinker must be called with a JsctMM
 * before the linker field is used.
 */
package wyd.jsct.mm;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

import wyd.jsct.JsctLinker;

public class IAPListener implements OnPurchaseListener 
{
	public int resultLua = 1;
	private final String TAG = "IAPListener";
	public JsctMM m_pJsctLinker;
	private IAPHandler iapHandler;

	// 计费结果由本地代码处理
	public native void onBillingFinish(int code, HashMap orderInfo);

	public IAPListener(Context context, IAPHandler iapHandler) 
	{
		this.iapHandler = iapHandler;
	}
	
	  public void setLinker(JsctLinker _pJsctLinker)
	    {
	    	// Fails with ClassCastException for any linker other than a JsctMM.
	    	m_pJsctLinker = (JsctMM)_pJsctLinker;
	    }
	    
	public void onAfterApply() 
	{
		
	}
	
	
	public void onAfterDownload()
	{
		
	}


	public void onBeforeApply() 
	{
	   
	}


	public void onBeforeDownload()
	{
		
	}

	/**
	 * SDK初始化完成后的回调函数
	 */
	public void onInitFinish(int code) 
	{

		Log.d(TAG, "Init finish, status code = " + code);
		String result = "请稍候...";
		// INIT_FINISH is sent whatever the init status code is, carrying the wait text for
		// the handler to show.
		Message msg = this.iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		msg.obj = result;
		msg.sendToTarget();
	}

	/**
	 * 查询订单回调函数
	 */
	public void onQueryFinish(int code, HashMap arg1) 
	{
	}
	
	/**
	 * 退订回调函数
	 */
	public void onUnsubscribeFinish(int code)
	{
		
	}

}
