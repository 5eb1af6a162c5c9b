/*
 * Holds one MM order request stored by initJsctPay. run places that order through the linker's
 * Purchase with the linker's IAPListener, so JsctMM.init must have completed first; otherwise
 * purchase is null.
 */
package wyd.jsct.mm;

import android.app.Activity;
import android.util.Log;

import wyd.jsct.JsctLinker;
import wyd.jsct.WydJsctPayRunnable;

public class WydMMMainThreadRunnable extends WydJsctPayRunnable 
{
	
	public static final int SUCCESS = 0;
	public static final int CANCEL  = 1;
	public static final int FAILED  = -1;
	
	public String m_arg;
	public Activity  thisActivity;
	public int       m_bIsDebug;
	public JsctMM    m_pJsctLinker;

	public void initJsctPay(String arg,Activity _thisActivity,JsctLinker _jsctLinker,int isDebug)
	{
		m_arg = arg;
		thisActivity = _thisActivity;
		m_bIsDebug = isDebug;
		m_pJsctLinker = (JsctMM)_jsctLinker;
	}

	public void run() 
	{
		Log.i("MM", "enterThread");
		Log.i("MM", "e:"+m_arg);
		m_pJsctLinker.purchase.order(thisActivity, m_arg, m_pJsctLinker.mListener);
		Log.i("MM", "overThrend");
	}

}
