/*
 * Holds one Unicom payment request stored by initJsctPay. run builds a PayResultListener bound to
 * the linker and pays the stored code on the activity returned by WydExtenderBase, not on the
 * stored activity.
 */
package wyd.jsct.unipay;

import android.app.Activity;
import android.util.Log;

import com.unicom.dcLoader.Utils;

import wyd.adapter.WydExtenderBase;
import wyd.jsct.JsctLinker;
import wyd.jsct.WydJsctPayRunnable;

public class WydUniPayMainThreadRunnable extends WydJsctPayRunnable 
{
	
	public static final int SUCCESS = 0;
	public static final int CANCEL  = 1;
	public static final int FAILED  = -1;
	
	public String m_arg;
	public Activity  thisActivity;
	public int       m_bIsDebug;
	public JsctUniPay  m_pJsctLinker;

	public void initJsctPay(String arg,Activity _thisActivity,JsctLinker _jsctLinker,int isDebug)
	{
		m_arg = arg;
		thisActivity = _thisActivity;
		m_bIsDebug = isDebug;
		m_pJsctLinker = (JsctUniPay)_jsctLinker;
	}

	public void run() 
	{
		String vaccode = "";
		PayResultListener payListener = new PayResultListener();
        payListener.setLinker(m_pJsctLinker);
        // A null argument is sent as an empty code instead of null, and the log call below still
        // gets a non-null string.
        if (m_arg !=null)
        {
	 		vaccode = m_arg;
         }
 		Log.v("vaccode:",vaccode);

		Utils.getInstances().pay(WydExtenderBase.getActivity(), vaccode,payListener);
	}

}
